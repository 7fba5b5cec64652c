/*
 * Builds a fresh insertion-ordered Java-to-EDM map on every call and wraps it in a new
 * DataTypeMapper. Ten entries are shared by all versions; four date and time entries then take EDM
 * names that depend on the version. The connection argument is never read, so null is accepted.
 */
package com.wm.adk.odata.util;

import com.softwareag.is.odata.factory.ODataVersion;
import com.wm.adk.connection.WmManagedConnection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the default DataTypeMapper of an OData version.
 */
public class DefaultDataTypeMapperFactory {
	private static final DefaultDataTypeMapperFactory instance = new DefaultDataTypeMapperFactory();

	public static DefaultDataTypeMapperFactory getInstance() {
		return instance;
	}

	/**
	 * Returns a mapper with the version's default mapping; the connection is not needed for it.
	 */
	public DataTypeMapper getDataTypeMapper(ODataVersion version, WmManagedConnection connection) {
		Map<String, String> mappings = new LinkedHashMap<String, String>();
		mappings.put("java.lang.String", "Edm.String");
		mappings.put("java.lang.Boolean", "Edm.Boolean");
		mappings.put("java.lang.Byte", "Edm.SByte");
		mappings.put("java.lang.Short", "Edm.Int16");
		mappings.put("java.lang.Integer", "Edm.Int32");
		mappings.put("java.lang.Long", "Edm.Int64");
		mappings.put("java.lang.Float", "Edm.Single");
		mappings.put("java.lang.Double", "Edm.Double");
		mappings.put("java.math.BigDecimal", "Edm.Decimal");
		mappings.put("byte[]", "Edm.Binary");
		// Only V4 takes this branch; V2 and a null version both get the else entries. For example,
		// java.sql.Timestamp maps to Edm.DateTimeOffset under V4 but to Edm.DateTime otherwise.
		if (version == ODataVersion.V4) {
			mappings.put("java.util.Date", "Edm.DateTimeOffset");
			mappings.put("java.sql.Timestamp", "Edm.DateTimeOffset");
			mappings.put("java.sql.Date", "Edm.Date");
			mappings.put("java.sql.Time", "Edm.TimeOfDay");
		} else {
			mappings.put("java.util.Date", "Edm.DateTime");
			mappings.put("java.sql.Timestamp", "Edm.DateTime");
			mappings.put("java.sql.Date", "Edm.DateTime");
			mappings.put("java.sql.Time", "Edm.Time");
		}
		return new DataTypeMapper(mappings);
	}
}
