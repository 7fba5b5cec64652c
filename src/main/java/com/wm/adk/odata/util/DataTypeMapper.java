package com.wm.adk.odata.util;

import java.util.Map;

/**
 * Maps Java type names to EDM type names.
 */
public class DataTypeMapper {
	private final Map<String, String> javaToEdmTypeMappings;

	public DataTypeMapper(Map<String, String> javaToEdmTypeMappings) {
		// The map is kept as passed, not copied. getJavaToEdmTypeMappings returns that same
		// instance, and the A4 test asserts it with assertSame.
		this.javaToEdmTypeMappings = javaToEdmTypeMappings;
	}

	/**
	 * Returns the EDM type name for the Java type name, or null when it is not mapped.
	 */
	public String getEdmType(String javaType) {
		return javaToEdmTypeMappings.get(javaType);
	}

	public Map<String, String> getJavaToEdmTypeMappings() {
		return javaToEdmTypeMappings;
	}
}
