package com.gs.gapp.language.dsl.product;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator extends Plugin {

	private ServiceRegistration<GappParserExtension> registration = null;

	private static Activator singleton = null;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set before registering the extension, since its getAssets reads getDefault() and can be
		// called as soon as the service is visible.
		singleton = this;

		this.registration = context.registerService(GappParserExtension.class, new ProductParserExtension(), null);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		if (this.registration != null) {
			// Unregister before clearing the singleton so no caller reaches getAssets through the
			// service while getDefault() returns null.
			this.registration.unregister();
		}

		singleton = null;

		super.stop(context);
	}

	/**
	 * Get the default singleton instance of the product plug-in.
	 * 
	 * @return Default instance of the product plug-in. When the bundle isn't started yet return <code>null</code>.
	 */
	public static Activator getDefault() {
		return singleton;
	}

}
