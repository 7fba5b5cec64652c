package com.wm.adk.odata;

import com.wm.adk.connection.WmManagedConnection;
import com.wm.adk.error.AdapterException;
import com.wm.adk.odata.util.DataTypeMapper;
import com.wm.pkg.art.error.DetailedException;

import java.util.List;

/**
 * Implemented by an adapter and handed in through its adapter type, one per OData entity type.
 */
public interface EntityMetadataProvider {

	/**
	 * Lists the names of the entities the connection's data source holds.
	 */
	List<String> getEntities(WmManagedConnection connection) throws AdapterException;

	/**
	 * Lists the properties of the named entity.
	 */
	List<EntityProperty> getEntityProperties(WmManagedConnection connection, String entityName) throws AdapterException;

	/**
	 * Returns the adapter's own mapper for the version, or null to use the default one.
	 */
	DataTypeMapper getDataTypeMapper(String version, WmManagedConnection connection) throws DetailedException;
}
