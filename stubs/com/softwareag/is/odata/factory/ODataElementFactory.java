// Stand-in for the host integration server's OData framework: makes the OData elements.
package com.softwareag.is.odata.factory;

import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.elements.WmPrimitiveType;
import com.softwareag.is.odata.elements.WmProperty;
import com.softwareag.is.odata.external.WmEntityExternalDetail;

public class ODataElementFactory {
	public WmProperty createProperty(String name) {
		return new WmProperty(name);
	}

	public WmPrimitiveType getPrimitiveType(String edmName) {
		return new WmPrimitiveType(edmName);
	}

	public WmEntityType createExternalEntityType(String name, WmEntityExternalDetail detail) {
		return new WmEntityType(name, detail);
	}
}
