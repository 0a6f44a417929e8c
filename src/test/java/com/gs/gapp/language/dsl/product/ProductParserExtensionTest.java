/*
 * Launches the host and checks that the GappParserExtension service serves three readable assets
 * and returns the identical set on repeated calls, then checks that stopping the providing bundle
 * unregisters it.
 */
package com.gs.gapp.language.dsl.product;

import static org.junit.Assert.*;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.Set;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class ProductParserExtensionTest {

	@Test
	public void servesThreeAssetsUntilStopped() throws Exception {
		Framework framework = ProductHostExample.launch();
		BundleContext context = framework.getBundleContext();
		ServiceReference<GappParserExtension> reference = context.getServiceReference(GappParserExtension.class);
		Set<URL> assets = context.getService(reference).getAssets();
		assertEquals(3, assets.size());
		for (URL asset : assets) {
			asset.openStream().readAllBytes();
		}
		// assertSame requires the very same set instance, not just an equal one.
		assertSame(assets, context.getService(reference).getAssets());
		reference.getBundle().stop();
		// Once the bundle stops, no such service remains, so the lookup yields null.
		assertNull(context.getServiceReference(GappParserExtension.class));
		framework.stop();
	}
}
