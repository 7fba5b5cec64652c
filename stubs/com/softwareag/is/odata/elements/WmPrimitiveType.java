// Stand-in for the host integration server's OData framework: a primitive type by its EDM name.
package com.softwareag.is.odata.elements;

public class WmPrimitiveType {
	private final String name;

	public WmPrimitiveType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
