package com.wm.adk.odata;

/**
 * The adk domain model of an entity: its name, the external mapping (source id) and the names and
 * Java types of its properties, one slot per property.
 */
public class Entity {
	private String name;
	private String externalMapping;
	/**
	 * propertyNames and propertyTypes run in parallel: slot i of each describes one property, e.g.
	 * {"ID","NAME"} with {"java.lang.Long","java.lang.String"}.
	 */
	private String[] propertyNames;
	private String[] propertyTypes;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getExternalMapping() {
		return externalMapping;
	}
	public void setExternalMapping(String externalMapping) {
		this.externalMapping = externalMapping;
	}
	public String[] getPropertyNames() {
		return propertyNames;
	}
	public void setPropertyNames(String[] propertyNames) {
		this.propertyNames = propertyNames;
	}
	public String[] getPropertyTypes() {
		return propertyTypes;
	}
	public void setPropertyTypes(String[] propertyTypes) {
		this.propertyTypes = propertyTypes;
	}
}
