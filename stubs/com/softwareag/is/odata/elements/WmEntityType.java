// Stand-in for the host integration server's OData framework: an entity type and its properties.
package com.softwareag.is.odata.elements;

import com.softwareag.is.odata.external.WmEntityExternalDetail;

import java.util.ArrayList;
import java.util.List;

public class WmEntityType {
	private final String name;
	private final WmEntityExternalDetail externalDetail;
	private final List<WmAbstractProperty> properties = new ArrayList<WmAbstractProperty>();

	public WmEntityType(String name, WmEntityExternalDetail externalDetail) {
		this.name = name;
		this.externalDetail = externalDetail;
	}

	public String getName() {
		return name;
	}

	public WmEntityExternalDetail getExternalDetail() {
		return externalDetail;
	}

	public List<WmAbstractProperty> getProperties() {
		return properties;
	}
}
