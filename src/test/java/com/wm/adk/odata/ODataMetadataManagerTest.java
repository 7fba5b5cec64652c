/*
 * Drives ODataMetadataManager the way the host would. @BeforeAll adds three aliases: "on" (state
 * 2, working factory), "off" (state 1) and "down" (state 2, factory that always throws). Each test
 * then registers an adapter whose entity types "Table" and "View" are both served by a fixed
 * Provider. The tests cover listing, property conversion, mapper choice, two error codes, and that
 * calls leave no connection open.
 */
package com.wm.adk.odata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.wm.adk.connection.WmManagedConnection;
import com.wm.adk.connection.WmManagedConnectionFactory;
import com.wm.adk.odata.util.DataTypeMapper;
import com.wm.data.IData;
import com.wm.data.IDataUtil;
import com.wm.pkg.art.deployment.AdapterType;
import com.wm.pkg.art.deployment.AdapterTypeManager;
import com.wm.pkg.art.error.DetailedException;
import com.wm.pkg.art.ns.ConnectionDataNode;
import com.wm.pkg.art.ns.ConnectionDataNodeManager;
import com.wm.pkg.art.ns.ConnectionResource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.resource.ResourceException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Registers adapter types and aliases as the host does, then calls the manager. Providers are
 * cached per adapter name for the life of the class, so each test uses its own adapter name.
 */
class ODataMetadataManagerTest {

	/**
	 * Gives the same two entities and two properties for any connection and name, and the mapper
	 * passed in for every version. With a null mapper, the manager falls back to the default one.
	 */
	static class Provider implements EntityMetadataProvider {
		final DataTypeMapper mapper;

		Provider(DataTypeMapper mapper) {
			this.mapper = mapper;
		}

		public List<String> getEntities(WmManagedConnection connection) {
			return List.of("HR.EMPLOYEE", "DEPT");
		}

		public List<EntityProperty> getEntityProperties(WmManagedConnection connection, String entityName) {
			return List.of(new EntityProperty("ID", "java.lang.Integer", true, false, null, new String[] { "java.lang.Integer", "java.lang.Long" }),
					new EntityProperty("HIRED", "java.sql.Timestamp", false, true, "30", new String[] { "java.sql.Timestamp" }));
		}

		public DataTypeMapper getDataTypeMapper(String version, WmManagedConnection connection) {
			return mapper;
		}
	}

	/**
	 * A single shared instance, so unusableAliasFails can check with assertSame that the factory's
	 * exception is kept as the cause.
	 */
	static final ResourceException down = new ResourceException("down");

	@BeforeAll
	static void aliases() {
		alias("on", 2, (subject, info) -> new WmManagedConnection());
		alias("off", 1, (subject, info) -> new WmManagedConnection());
		alias("down", 2, (subject, info) -> {
			throw down;
		});
	}

	static void alias(String name, int state, WmManagedConnectionFactory factory) {
		ConnectionDataNodeManager.addConnectionDataNode(name, new ConnectionDataNode(new ConnectionResource(state, factory)));
	}

	static void adapter(String name, DataTypeMapper mapper) {
		AdapterType type = new AdapterType();
		type.addEntityMetadataProvider("Table", new Provider(mapper));
		// "View" goes in second; entityTypesInOrder expects the types back in this order.
		type.addEntityMetadataProvider("View", new Provider(mapper));
		AdapterTypeManager.addAdapterType(name, type);
	}

	static Object get(IData data, String key) {
		return IDataUtil.get(data.getCursor(), key);
	}

	@Test
	void entityTypesInOrder() {
		adapter("A1", null);
		assertEquals(List.of("Table", "View"), ODataMetadataManager.getODataEntityTypes("A1"));
	}

	@Test
	void entitiesReplaceDotsAndKeepSourceId() throws Exception {
		adapter("A2", null);
		// An empty version is accepted. Names lose their dots ("HR.EMPLOYEE" becomes
		// "HR_EMPLOYEE") while sourceId keeps the original, and "DEPT" passes through unchanged.
		IData[] entities = ODataMetadataManager.getEntities("A2", "on", "Table", "");
		assertEquals(2, entities.length);
		assertEquals("HR_EMPLOYEE", get(entities[0], "name"));
		assertEquals("HR.EMPLOYEE", get(entities[0], "sourceId"));
		assertEquals("DEPT", get(entities[1], "name"));
	}

	@Test
	void propertiesOfFirstEntityTypeWithDefaultMapper() throws Exception {
		adapter("A3", null);
		// With an empty entity type and a null mapper, the V4 defaults apply: java.lang.Integer
		// gives Edm.Int32 and java.sql.Timestamp gives Edm.DateTimeOffset.
		IData result = ODataMetadataManager.getProperties("A3", "on", "HR.EMPLOYEE", "", "V4");
		IData[] props = (IData[]) get(result, "props");
		assertEquals("ID", get(props[0], "name"));
		assertEquals("Edm.Int32", get(props[0], "type"));
		assertEquals(true, get(props[0], "key"));
		assertEquals(false, get(props[0], "nullable"));
		// a null maxLength leaves the facet unset
		assertNull(get(props[0], "maxLength"));
		assertEquals("Edm.DateTimeOffset", get(props[1], "type"));
		assertEquals(false, get(props[1], "key"));
		assertEquals(true, get(props[1], "nullable"));
		assertEquals("30", get(props[1], "maxLength"));
		IData[] choices = (IData[]) get(result, "metadataChoices");
		// metadataChoices holds one IData per property, in property order, keyed by that
		// property's name.
		assertArrayEquals(new String[] { "java.lang.Integer", "java.lang.Long" }, (String[]) get(choices[0], "ID"));
		assertArrayEquals(new String[] { "java.sql.Timestamp" }, (String[]) get(choices[1], "HIRED"));
	}

	@Test
	void javaToEdmTypeMappings() throws Exception {
		Map<String, String> own = Map.of("java.lang.String", "Edm.Guid");
		adapter("A4", new DataTypeMapper(own));
		// A provider's own mapper is handed back by identity, with no default entries merged into
		// its one-entry map.
		assertSame(own, ODataMetadataManager.getJavaToEdmTypeMappings("A4", "on", "Table", "V2"));
		adapter("A5", null);
		// An empty entity type and an empty version still resolve, and they give the V2 default
		// Edm.DateTime. "V4" in the next assertion gives Edm.DateTimeOffset.
		assertEquals("Edm.DateTime", ODataMetadataManager.getJavaToEdmTypeMappings("A5", "on", "", "").get("java.sql.Timestamp"));
		assertEquals("Edm.DateTimeOffset", ODataMetadataManager.getJavaToEdmTypeMappings("A5", "on", "Table", "V4").get("java.sql.Timestamp"));
	}

	@Test
	void unusableAliasFails() {
		adapter("A6", null);
		// An alias in state 1 fails with code 118.5046 and the alias name as the only argument.
		DetailedException disabled = assertThrows(DetailedException.class, () -> ODataMetadataManager.getEntities("A6", "off", "Table", "V2"));
		assertEquals("[118.5046] off", disabled.getMessage());
		// "down" is in state 2, but its factory throws, so the same code comes back with the
		// factory's exception as the cause.
		DetailedException failed = assertThrows(DetailedException.class, () -> ODataMetadataManager.getProperties("A6", "down", "X", "Table", "V2"));
		assertEquals("[118.5046] down", failed.getMessage());
		assertSame(down, failed.getCause());
	}

	@Test
	void entityTypeWithoutProviderFails() {
		adapter("A7", null);
		// An entity type the adapter never registered fails with 114.803 in both calls, with the
		// adapter name and the entity type as arguments.
		DetailedException entities = assertThrows(DetailedException.class, () -> ODataMetadataManager.getEntities("A7", "on", "Other", "V2"));
		assertEquals("[114.803] A7, Other", entities.getMessage());
		DetailedException props = assertThrows(DetailedException.class, () -> ODataMetadataManager.getProperties("A7", "on", "X", "Other", "V2"));
		assertEquals("[114.803] A7, Other", props.getMessage());
	}

	@Test
	void eachCallDestroysItsConnection() throws Exception {
		adapter("A8", null);
		AtomicInteger open = new AtomicInteger();
		// The counter goes up when the factory makes a connection and down when that connection's
		// destroy runs, so 0 at the end means nothing is left open.
		alias("counted", 2, (subject, info) -> {
			open.incrementAndGet();
			return new WmManagedConnection() {
				public void destroy() {
					open.decrementAndGet();
				}
			};
		});
		ODataMetadataManager.getEntities("A8", "counted", "Table", "V2");
		ODataMetadataManager.getProperties("A8", "counted", "DEPT", "Table", "V2");
		ODataMetadataManager.getJavaToEdmTypeMappings("A8", "counted", "Table", "V2");
		// The failing call must also leave the balance at zero, whether or not it opened a
		// connection before failing.
		assertThrows(DetailedException.class, () -> ODataMetadataManager.getEntities("A8", "counted", "Other", "V2"));
		assertEquals(0, open.get());
	}
}
