// Stand-in for the host integration server's adapter runtime: the registry of loaded adapter types.
package com.wm.pkg.art.deployment;

import java.util.HashMap;
import java.util.Map;

public class AdapterTypeManager {
	private static final Map<String, AdapterType> types = new HashMap<String, AdapterType>();

	public static void addAdapterType(String name, AdapterType type) {
		types.put(name, type);
	}

	public static AdapterType getAdapterType(String name) {
		return types.get(name);
	}
}
