// Stand-in for the host integration server's adapter runtime: an adapter type and the metadata providers of its OData entity types.
package com.wm.pkg.art.deployment;

import com.wm.adk.odata.EntityMetadataProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdapterType {
	private final Map<String, EntityMetadataProvider> providers = new LinkedHashMap<String, EntityMetadataProvider>();

	public void addEntityMetadataProvider(String entityType, EntityMetadataProvider provider) {
		providers.put(entityType, provider);
	}

	public List<String> getODataEntityTypes() {
		return new ArrayList<String>(providers.keySet());
	}

	public EntityMetadataProvider getEntityMetadataProvider(String entityType) {
		return providers.get(entityType);
	}
}
