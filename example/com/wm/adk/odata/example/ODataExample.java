/*
 * Runs the OData metadata path end to end from a main method. It first puts a "JDBC" adapter type
 * into the host registries, holding TableProvider under the entity type "Table", and adds an
 * enabled alias "hr"; every later manager call finds its provider and connection only by these
 * names. Steps 1 to 4 query ODataMetadataManager, steps 5 and 6 build an Entity by hand from
 * TableProvider's columns, and step 7 runs the four operation types once each. Step 8 adds an
 * alias in state 1 and prints the DetailedException that such an alias gives.
 */
package com.wm.adk.odata.example;

import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.factory.ODataVersion;
import com.wm.adk.connection.WmManagedConnection;
import com.wm.adk.odata.Entity;
import com.wm.adk.odata.EntityMetadataProvider;
import com.wm.adk.odata.EntityProperty;
import com.wm.adk.odata.EntityTransformer;
import com.wm.adk.odata.ODataDeleteOperation;
import com.wm.adk.odata.ODataInsertOperation;
import com.wm.adk.odata.ODataMetadataManager;
import com.wm.adk.odata.ODataPostOperation;
import com.wm.adk.odata.ODataUpdateOperation;
import com.wm.adk.odata.util.DataTypeMapper;
import com.wm.adk.odata.util.DefaultDataTypeMapperFactory;
import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataUtil;
import com.wm.pkg.art.deployment.AdapterType;
import com.wm.pkg.art.deployment.AdapterTypeManager;
import com.wm.pkg.art.error.DetailedException;
import com.wm.pkg.art.ns.ConnectionDataNode;
import com.wm.pkg.art.ns.ConnectionDataNodeManager;
import com.wm.pkg.art.ns.ConnectionResource;

import java.util.Arrays;
import java.util.List;

/**
 * Does the host's part: registers an adapter type and a connection alias as the host would when
 * the adapter loads, then calls each job and prints what it returns.
 */
public class ODataExample {

	/**
	 * The adapter's own in-memory provider of the "Table" entity type.
	 */
	static class TableProvider implements EntityMetadataProvider {
		public List<String> getEntities(WmManagedConnection connection) {
			return Arrays.asList("HR.EMPLOYEE", "HR.DEPT");
		}

		/**
		 * Ignores both arguments and returns the same three columns for any entity. The arguments
		 * are name, Java type, key flag, nullable flag, maxLength and the Java types offered as
		 * choices, so only ID is a key and only NAME has a maxLength ("40").
		 */
		public List<EntityProperty> getEntityProperties(WmManagedConnection connection, String entityName) {
			return Arrays.asList(
					new EntityProperty("ID", "java.lang.Integer", true, false, null, new String[] { "java.lang.Integer", "java.lang.Long" }),
					new EntityProperty("NAME", "java.lang.String", false, true, "40", new String[] { "java.lang.String" }),
					new EntityProperty("HIRED", "java.sql.Timestamp", false, true, null, new String[] { "java.sql.Timestamp", "java.util.Date" }));
		}

		/**
		 * Returning null for every version makes steps 3 and 4 use the default mapper. HIRED's
		 * java.sql.Timestamp therefore comes out as Edm.DateTimeOffset under V4 and as
		 * Edm.DateTime under V2.
		 */
		public DataTypeMapper getDataTypeMapper(String version, WmManagedConnection connection) {
			return null;
		}
	}

	public static void main(String[] args) throws Exception {
		TableProvider provider = new TableProvider();
		AdapterType adapterType = new AdapterType();
		adapterType.addEntityMetadataProvider("Table", provider);
		AdapterTypeManager.addAdapterType("JDBC", adapterType);
		// State 2 makes the alias usable. The factory lambda ignores its subject and request info
		// and gives a new connection for each request.
		ConnectionDataNodeManager.addConnectionDataNode("hr", new ConnectionDataNode(new ConnectionResource(2, (subject, info) -> new WmManagedConnection())));

		System.out.println("1 entity types: " + ODataMetadataManager.getODataEntityTypes("JDBC"));
		System.out.println("2 entities (V2): " + Arrays.toString(ODataMetadataManager.getEntities("JDBC", "hr", "Table", "V2")));
		// The arguments are adapter, alias, entity name, entity type and version. An empty entity
		// type still resolves to a provider, and since "Table" is the only type registered, that
		// provider is TableProvider.
		IDataCursor cursor = ODataMetadataManager.getProperties("JDBC", "hr", "HR.EMPLOYEE", "", "V4").getCursor();
		System.out.println("3 props (V4): " + Arrays.toString((IData[]) IDataUtil.get(cursor, "props")));
		System.out.println("  metadataChoices: " + Arrays.toString((IData[]) IDataUtil.get(cursor, "metadataChoices")));
		System.out.println("4 Java to EDM (V2): " + ODataMetadataManager.getJavaToEdmTypeMappings("JDBC", "hr", "Table", "V2"));

		List<EntityProperty> columns = provider.getEntityProperties(null, "HR.EMPLOYEE");
		WmEntityType type = EntityTransformer.tranformToWmEntityType(Arrays.asList("HR.EMPLOYEE"), "hr", ODataVersion.V2, "JDBC").iterator().next();
		// The properties go into the type's own list before createEntity, which reads them from
		// there. The V2 default mapper is passed explicitly because TableProvider's
		// getDataTypeMapper returns null.
		type.getProperties().addAll(EntityTransformer.transformToWmProperties("JDBC", "Table", columns, ODataVersion.V2,
				DefaultDataTypeMapperFactory.getInstance().getDataTypeMapper(ODataVersion.V2, null)));
		// Going by the test, this gives the name HR_EMPLOYEE and the mapping HR.EMPLOYEE. The
		// property types stay Java types, not EDM types: [java.lang.Integer, java.lang.String,
		// java.sql.Timestamp].
		Entity entity = EntityTransformer.createEntity(type);
		System.out.println("5 entity: " + entity.getName() + ", mapping " + entity.getExternalMapping() + ", properties "
				+ Arrays.toString(entity.getPropertyNames()) + ", types " + Arrays.toString(entity.getPropertyTypes()));
		System.out.println("6 toIData: " + columns.get(0).toIData());

		WmManagedConnection connection = new WmManagedConnection();
		System.out.println("7 execute: insert " + new ODataInsertOperation().execute(connection, null) + ", update "
				+ new ODataUpdateOperation().execute(connection, null) + ", delete " + new ODataDeleteOperation().execute(connection, null)
				+ ", post " + new ODataPostOperation().execute(connection, null));

		ConnectionDataNodeManager.addConnectionDataNode("hr_disabled", new ConnectionDataNode(new ConnectionResource(1, (subject, info) -> new WmManagedConnection())));
		try {
			ODataMetadataManager.getEntities("JDBC", "hr_disabled", "Table", "V2");
		} catch (DetailedException e) {
			// The message holds the code and the alias as its one argument, "[118.5046]
			// hr_disabled", as the test for an alias in state 1 shows.
			System.out.println("8 disabled alias: " + e.getMessage());
		}
	}
}
