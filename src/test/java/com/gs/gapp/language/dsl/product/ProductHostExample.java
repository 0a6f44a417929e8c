/*
 * Boots Equinox in-process, installs the class path's bundles by reference, then starts the
 * plug-in containing Activator. Callers of launch look up the GappParserExtension service through
 * the returned framework and must stop it themselves, as main does after printing the assets.
 */
package com.gs.gapp.language.dsl.product;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.launch.Framework;

/**
 * Starts this plug-in in Equinox and does the parser's part.
 */
public class ProductHostExample {

	/**
	 * @return Started Equinox framework with the class path's bundles and this plug-in started.
	 */
	public static Framework launch() throws Exception {
		// Bundle state persists under target/osgi; the extra system package lets bundles import
		// the interface from the class path, so they and this class share one type.
		Framework framework = new EquinoxFactory().newFramework(Map.of("org.osgi.framework.storage", "target/osgi",
				"org.osgi.framework.system.packages.extra", "com.gs.gapp.language.gapp.resource.gapp"));
		framework.start();
		BundleContext context = framework.getBundleContext();
		for (URL manifest : Collections.list(ProductHostExample.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
			try {
				// Turns jar:file:/a.jar!/META-INF/MANIFEST.MF into file:/a.jar and
				// file:/x/classes/META-INF/MANIFEST.MF into file:/x/classes/.
				context.installBundle("reference:" + manifest.toString().replaceFirst("^jar:(.*)!/.*|META-INF/MANIFEST.MF$", "$1"));
			} catch (BundleException e) {
				/* Equinox's own jar */
			}
		}
		context.installBundle("reference:" + Activator.class.getProtectionDomain().getCodeSource().getLocation()).start();
		return framework;
	}

	public static void main(String[] args) throws Exception {
		Framework framework = launch();
		BundleContext context = framework.getBundleContext();
		for (URL asset : context.getService(context.getServiceReference(GappParserExtension.class)).getAssets()) {
			// Content is decoded with the platform default charset.
			System.out.println(asset.getPath() + "\n" + new String(asset.openStream().readAllBytes()));
		}
		framework.stop();
	}
}
