// Stand-in for the host integration server's OData framework: where an entity type comes from.
package com.softwareag.is.odata.external;

public class WmEntityExternalDetail {
	private final String sourceId;

	public WmEntityExternalDetail(String adapterType, String connectionAlias, String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceId() {
		return sourceId;
	}
}
