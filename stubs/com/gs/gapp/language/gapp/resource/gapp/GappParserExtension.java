/* Stand-in for the interface that the language bundle declares. */
package com.gs.gapp.language.gapp.resource.gapp;

import java.net.URL;
import java.util.Set;

public interface GappParserExtension {

	Set<URL> getAssets();
}
