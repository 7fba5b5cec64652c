// Stand-in for the host integration server's OData framework: a property with its type, key flag and facets.
package com.softwareag.is.odata.elements;

public class WmProperty extends WmAbstractProperty {
	private final String name;
	private final WmPropertyFacets facets = new WmPropertyFacets();
	private WmPrimitiveType type;
	private boolean key;

	public WmProperty(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public WmPrimitiveType getType() {
		return type;
	}

	public void setType(WmPrimitiveType type) {
		this.type = type;
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	public WmPropertyFacets getFacets() {
		return facets;
	}
}
