package com.wm.adk.odata;

import com.softwareag.is.odata.elements.WmAbstractProperty;
import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.factory.ODataVersion;
import com.softwareag.is.odata.factory.ODataVersionHelper;
import com.softwareag.is.odata.factory.Transformer;
import com.softwareag.is.odata.factory.TransformerMaker;
import com.wm.adk.connection.WmManagedConnection;
import com.wm.adk.error.AdapterException;
import com.wm.adk.odata.util.DataTypeMapper;
import com.wm.adk.odata.util.DefaultDataTypeMapperFactory;
import com.wm.data.IData;
import com.wm.data.IDataFactory;
import com.wm.data.IDataUtil;
import com.wm.pkg.art.deployment.AdapterTypeManager;
import com.wm.pkg.art.error.DetailedException;
import com.wm.pkg.art.log.ARTJLog;
import com.wm.pkg.art.ns.ConnectionDataNode;
import com.wm.pkg.art.ns.ConnectionDataNodeManager;
import com.wm.pkg.art.ns.ConnectionResource;
import com.wm.pkg.art.util.StringExt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;

/**
 * This is used to manage the OData metadata representation for a given adapter type.
 */
public class ODataMetadataManager {

	/**
	 * Cache of providers keyed "adapter.entityType", shared by all callers for the life of the
	 * class; entries are never removed.
	 */
	private static HashMap<String, EntityMetadataProvider> adapterODataMetadata = new HashMap<String, EntityMetadataProvider>();

	/**
	 * Returns the EntityMetadataProvider registered for a given adapter and
	 * entity type.
	 *
	 * @param adapter
	 * @param entityType
	 * @throws DetailedException
	 */
	private static synchronized EntityMetadataProvider getEntityMetadataProvider(
			String adapter, String entityType) throws DetailedException {
		// Adapter and entity type are joined with a dot, e.g. "JDBC.Table"; different pairs that
		// join to the same string share one entry.
		String key = adapter + "." + entityType;
		if (adapterODataMetadata.containsKey(key)) {
			return adapterODataMetadata.get(key);
		} else {
			EntityMetadataProvider metadataProvider = AdapterTypeManager
					.getAdapterType(adapter).getEntityMetadataProvider(
							entityType);
			// A null provider is cached too, so a later call for the same key returns null without
			// asking the adapter type again.
			addMetadataProvider(key, metadataProvider);
			ARTJLog.debugPlus(5, 808, new String[] { adapter, entityType });

			return metadataProvider;
		}
	}

	/**
	 * Add a new entry for the EntityMetadataProvider to the
	 * EntityMetadataProvider registry
	 */
	private static void addMetadataProvider(String key,
			EntityMetadataProvider provider) {
		adapterODataMetadata.put(key, provider);
	}

	/**
	 * Utility method to get a ManagedConnection instance from
	 * ConnectionDataNode
	 *
	 * @param connectionAlias
	 *            the alias to the backend resource
	 * @return an instance of WmManagedConnection.
	 * @throws DetailedException
	 *             thrown in the case of a connection data node problem
	 *             and/or if the connection resource cannott be obtained to
	 *             create a ManagedConnection
	 */
	private static WmManagedConnection getConnection(String connectionAlias)
			throws DetailedException {
		ConnectionResource connResource = null;
		WmManagedConnection wmManagedConn = null;
		// Returns null when no node exists for the alias; callers then pass a null connection to
		// the metadata provider.
		ConnectionDataNode node = ConnectionDataNodeManager
				.getConnectionDataNode(connectionAlias);

		if (node != null) {
			connResource = node.getConnectionResource();
			// A resource with no value or with any state other than 2 is rejected with the same
			// error used for creation failures.
			if ((connResource == null)
					|| (2 != connResource.getState())) {
				throw new DetailedException(
						118,
						5046,
						new String[] { connectionAlias },
						"com.wm.pkg.art.i18n.resources.AdapterRuntimeResourceBundle");
			}

			try {
				// The managed connection is created with null subject and request info, so only
				// the factory's configured settings apply.
				wmManagedConn = (WmManagedConnection) connResource
						.getManagedConnectionFactory().createManagedConnection(
								null, null);
			} catch (ResourceException rex) {
				throw new DetailedException(
						118,
						5046,
						new String[] { connectionAlias },
						"com.wm.pkg.art.i18n.resources.AdapterRuntimeResourceBundle",
						rex);
			}
		}
		return wmManagedConn;
	}

	/**
	 * Destroys a connection that getConnection created, once the call that used it is done. A
	 * failure to destroy it leaves the call's result as it is.
	 */
	private static void destroyConnection(WmManagedConnection connection) {
		if (connection != null) {
			try {
				connection.destroy();
			} catch (ResourceException rex) {
				// The metadata is already read, so the call's result stands.
			}
		}
	}

	/**
	 * Retrieve a list of Entity type names associated with a given Adapter type
	 * @param adapterType
	 * @return List<String>
	 */
	public static List<String> getODataEntityTypes(String adapterType){
		return AdapterTypeManager.getAdapterType(adapterType).getODataEntityTypes();
	}

	/**
	 * Queries the data source through the respective EntityMetadataProvider to
	 * retrieve list of entities associated with a given adapter type
	 *
	 * @param adapterType
	 * @param connectionAlias
	 * @param entityType
	 * @return List of entities as an IData envelope
	 * @throws AdapterException
	 *             if the retrieval of entities fails
	 */

	public static IData[] getEntities(String adapterType,
			String connectionAlias, String entityType,String version) throws AdapterException {
		// An empty entity type falls back to the adapter's first OData entity type; a list with no
		// entries throws IndexOutOfBoundsException.
		entityType = getFirstEntityTypeName(adapterType,entityType);
		ODataVersion oDataVersion = getODataVersion(version);
		WmManagedConnection connection = getConnection(connectionAlias);
		try {
			EntityMetadataProvider metadataProvider = getEntityMetadataProvider(
					adapterType, entityType);

			// Both the null-provider case and a later failure surface as AdapterException subtypes
			// through DetailedException.
			if (metadataProvider != null) {
				List<String> entities = metadataProvider.getEntities(connection);
				ARTJLog.debugPlus(5, 807, new String[] { entityType, connectionAlias });
				Collection<WmEntityType> wmEntityType = EntityTransformer.tranformToWmEntityType(entities, connectionAlias, oDataVersion, adapterType);
				Transformer transformer = TransformerMaker.getInstance().makeTransformer(oDataVersion);
				return transformer.transformEntityTypes(wmEntityType);
			} else {
				throw new DetailedException(
						114,
						803,
						new String[] { adapterType, entityType },
						"com.wm.pkg.art.i18n.resources.AdapterRuntimeResourceBundle");
			}
		} finally {
			destroyConnection(connection);
		}
	}

	private static ODataVersion getODataVersion(String version){
		// An empty version defaults to "V2" before conversion.
		version = StringExt.empty(version)? "V2":version;
		return ODataVersionHelper.toODataVersion(version);
	}

	/**
	 * This method validates the entity type name and ensure that we always
	 * have a valid entity type name. If the entityType value been passed is empty,
	 * the first of the entity types associated with the adapter is returned.
	 *
	 * @param adapterType
	 * @param entityType
	 */
	private static String getFirstEntityTypeName(String adapterType,String entityType){
		if(StringExt.empty(entityType)){
			entityType = getODataEntityTypes(adapterType).get(0);
		}
		return entityType;
	}

	/**
	 * Retrieve the list of IData items of the reference going to be used as
	 * the input and output schema at the service generation stage as well as a list of IData items that contain the
	 * remaining metadata pertaining to each of the properties respectively.
	 *
	 * Note: The IS OData EntityFrameWork is used to represent the EntityType
	 * and its properties.
	 *
	 *
	 * @param adapterType
	 * @param connectionAlias
	 * @param entityName
	 * @param entityType
	 * @param version
	 * @return an IData object representing the metadata. The returned IData contains two elements:
	 * "props", the array of IData items pertaining to the list of properties associated with the entityType,
	 * and "metadataChoices", the java data types of each property
	 *
	 * @throws AdapterException
	 *             if there is an error in getting the source schema
	 */
	public static IData getProperties(String adapterType,
			String connectionAlias, String entityName, String entityType,String version)
			throws AdapterException {
		// Unlike getEntities, the connection is obtained before the entity type is resolved, so a
		// bad alias fails first.
		WmManagedConnection connection = getConnection(connectionAlias);
		try {
			entityType = getFirstEntityTypeName(adapterType, entityType);
			EntityMetadataProvider entityMetadataProvider = getEntityMetadataProvider(
					adapterType, entityType);
			ODataVersion oDataVersion = getODataVersion(version);

			if (entityMetadataProvider != null) {
				List<EntityProperty> entityProperties = entityMetadataProvider
						.getEntityProperties(connection, entityName);

				ARTJLog.debugPlus(5, 809, new String[] { entityName,
						connectionAlias });

				//create the metadatachoice array
				ArrayList<IData> choice = new ArrayList<IData>();
				// One IData per property, keyed by the property name and holding its array of Java
				// data types; order matches props.
				for (EntityProperty property : entityProperties) {
					IData metadataChoice = IDataFactory.create();
					IDataUtil.put(metadataChoice.getCursor(), property.getName(),
							property.getJavaDataTypes());
					choice.add(metadataChoice);
				}

				// The mapper receives the raw version string, which getDataTypeMapper itself defaults
				// to "V2" when empty.
				DataTypeMapper dataTypeMapper = getDataTypeMapper(adapterType, entityType, version, connection);
				Transformer transformer = TransformerMaker.getInstance().makeTransformer(oDataVersion);
				Collection<WmAbstractProperty> wmProperties = EntityTransformer.transformToWmProperties(adapterType, entityType, entityProperties, oDataVersion, dataTypeMapper);
				IData[] props = transformer.transformProperties(wmProperties);
				IData[] metadataChoices = choice.toArray(new IData[0]);

				IData metainfoProps = IDataFactory.create();
				// Both arrays are returned together under "props" and "metadataChoices" so callers can
				// pair them by index.
				IDataUtil.put(metainfoProps.getCursor(), "props", props);
				IDataUtil.put(metainfoProps.getCursor(), "metadataChoices", metadataChoices);

				return metainfoProps;
			} else {
				throw new DetailedException(
						114,
						803,
						new String[] { adapterType, entityType },
						"com.wm.pkg.art.i18n.resources.AdapterRuntimeResourceBundle");
			}
		} finally {
			destroyConnection(connection);
		}
	}

	/**
	 * Retrieves a set of java to edm [The conceptual data model] type mappings for
	 * a specificed entity type in an adapter.
	 *
	 * @param adapterType
	 * @param connectionAlias
	 * @param entityType
	 * @param version
	 * @return javaToEdmTypeMapping as a Map<String,String>
	 * @throws DetailedException
	 */
	public static Map<String, String> getJavaToEdmTypeMappings(String adapterType,
			String connectionAlias, String entityType, String version ) throws DetailedException {
		WmManagedConnection connection = getConnection(connectionAlias);
		try {
			// This check repeats the one inside getFirstEntityTypeName; the result is the same either
			// way.
			if(StringExt.empty(entityType)){
				entityType = getFirstEntityTypeName(adapterType, entityType);
			}
			DataTypeMapper dataTypeMapper = getDataTypeMapper(adapterType, entityType, version, connection);
			return dataTypeMapper.getJavaToEdmTypeMappings();
		} finally {
			destroyConnection(connection);
		}
	}

	/**
	 * Retrieve an instance of data type mapper for a given back-end adapter. If the
	 * adapter's metadata provider returns no DataTypeMapper, the default data type
	 * mapper for the version is used.
	 *
	 * @param adapterType
	 * @param entityType
	 * @param version
	 * @param connection
	 * @return DataTypeMapper
	 * @throws DetailedException
	 */
	private static DataTypeMapper getDataTypeMapper(String adapterType,String entityType,String version,WmManagedConnection connection )throws DetailedException {
		if(StringExt.empty(version)){
			version = "V2";
		}
		ARTJLog.debugPlus(5, 810, new String[] { adapterType,entityType, version });
		EntityMetadataProvider entityMetadataProvider = getEntityMetadataProvider(adapterType, entityType);
		if (entityMetadataProvider == null) {
			throw new DetailedException(
					114,
					803,
					new String[] { adapterType, entityType },
					"com.wm.pkg.art.i18n.resources.AdapterRuntimeResourceBundle");
		}
		DataTypeMapper dataTypeMapper = entityMetadataProvider.getDataTypeMapper(version, connection);
		// A provider may return null to use the version's default mapper.
		if(dataTypeMapper == null){
			dataTypeMapper = DefaultDataTypeMapperFactory.getInstance().getDataTypeMapper(ODataVersionHelper.toODataVersion(version), connection);
			ARTJLog.debugPlus(5, 811);
		}
		return dataTypeMapper;
	}

}
