// Stand-in for the host integration server's OData framework.
package com.softwareag.is.odata.factory;

public class FactoryMaker {
	private static final FactoryMaker instance = new FactoryMaker();

	public static FactoryMaker getInstance() {
		return instance;
	}

	public ODataElementFactory makeFactory(ODataVersion version) {
		return new ODataElementFactory();
	}
}
