// Stand-in for the host integration server's OData framework: a property's Java type and source id.
package com.softwareag.is.odata.external;

public class WmPropertyExternalDetail {
	private final String javaType;
	private final String sourceId;

	public WmPropertyExternalDetail(String javaType, String sourceId) {
		this.javaType = javaType;
		this.sourceId = sourceId;
	}

	public String getJavaType() {
		return javaType;
	}

	public String getSourceId() {
		return sourceId;
	}
}
