// Stand-in for the host integration server's OData framework: the Nullable and MaxLength facets, null until set.
package com.softwareag.is.odata.elements;

public class WmPropertyFacets {
	private Boolean nullable;
	private String maxLength;

	public boolean isFacetSupported(String facet) {
		return "Nullable".equals(facet) || "MaxLength".equals(facet);
	}

	public Boolean getNullable() {
		return nullable;
	}

	public void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public String getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}
}
