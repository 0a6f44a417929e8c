/*
 * Lazily fills a static set shared by all instances with three asset URLs from the started bundle,
 * then returns that same set on every call.
 */
package com.gs.gapp.language.dsl.product;

import com.gs.gapp.language.gapp.resource.gapp.GappParserExtension;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class ProductParserExtension implements GappParserExtension {

	final static Set<URL> result = new HashSet<>();
	
	public Set<URL> getAssets() {
		
		synchronized (result) {
			// Runs only once, while the set is empty, and needs the bundle to be started, since
			// getDefault returns null before start.
			if(result.size() == 0) {
				result.add(Activator.getDefault().getBundle().getResource("assets/product/ProductModuleTypes.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/product/ProductElementDefinitions.gapp"));
				result.add(Activator.getDefault().getBundle().getResource("assets/product/ProductOptions.gapp"));
			}
		}
		// The shared mutable set itself is returned, so callers see, and could change, one common
		// instance.
		return result;
	}
}
