/*
 * Converts between the IS OData entity framework objects and this package's Entity and
 * EntityProperty models, using static methods that keep no state. createEntity reads an entity
 * type's name and its properties' external details into an Entity. transformToWmProperties turns
 * adapter property metadata into typed properties with facets. tranformToWmEntityType turns
 * external entity names into entity types that carry the adapter type, connection alias and
 * original name. Both framework-building methods get their element factory from the requested
 * OData version, so the same input can produce different elements per version.
 */
package com.wm.adk.odata;

import com.softwareag.is.odata.elements.WmAbstractProperty;
import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.elements.WmPrimitiveType;
import com.softwareag.is.odata.elements.WmProperty;
import com.softwareag.is.odata.elements.WmPropertyFacets;
import com.softwareag.is.odata.external.WmEntityExternalDetail;
import com.softwareag.is.odata.external.WmPropertyExternalDetail;
import com.softwareag.is.odata.factory.FactoryMaker;
import com.softwareag.is.odata.factory.ODataElementFactory;
import com.softwareag.is.odata.factory.ODataVersion;
import com.wm.adk.odata.util.DataTypeMapper;
import com.wm.pkg.art.error.DetailedException;
import com.wm.pkg.art.log.ARTJLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 *
 * This class is used to transform respective models to and fro - mainly
 * between the IS OData Entityframework (WmEntityType and WmProperty) and adk
 *
 *
 */
public class EntityTransformer {

	/**
	 * This transforms the EntityFramework entity into the ADK domain model.
	 * @param entity
	 */
	public static Entity createEntity(WmEntityType entity){
		ARTJLog.entered("Transforming WmEntityType to  com.wm.adk.odata.Entity");
		Entity entityModel = new Entity();
		// Two parallel lists: the source id at index i and the Java type at index i come from the
		// same property, in the collection's iteration order.
		ArrayList<String> properties  = new ArrayList<String>();
		ArrayList<String> propertyTypes  = new ArrayList<String>();
		entityModel.setName(entity.getName());
		// The external source id, not the framework name, becomes the entity's external mapping.
		entityModel.setExternalMapping(entity.getExternalDetail().getSourceId());
		Collection<WmAbstractProperty> props =  entity.getProperties();

		for (Iterator<WmAbstractProperty> iterator = props.iterator(); iterator.hasNext();) {
			WmAbstractProperty prop = iterator.next();
			properties.add(prop.getExternalDetail().getSourceId());
			propertyTypes.add(prop.getExternalDetail().getJavaType());
		}

		// An entity without properties yields two empty arrays rather than null.
		entityModel.setPropertyNames(properties.toArray(new String[0]));
		entityModel.setPropertyTypes(propertyTypes.toArray(new String[0]));
		ARTJLog.returned("Completed Transformation. Returing com.wm.adk.odata.Entity");
		return entityModel;
	}

	/**
	 * Transform the adk entity properties to list of EntityFramework Properties.
	 * @param adapterType
	 * @param entityType
	 * @param properties
	 * @param version
	 * @param dataTypeMapper
	 * @return Collection<WmAbstractProperty>
	 * @throws DetailedException
	 */
	public static Collection<WmAbstractProperty> transformToWmProperties(String adapterType, String entityType, List<EntityProperty> properties, ODataVersion version, DataTypeMapper dataTypeMapper) throws DetailedException{

		ARTJLog.entered("Transforming Entityproerty Collection to  WmProperty Collection");
		ArrayList<WmAbstractProperty> props = new ArrayList<WmAbstractProperty>();
		ODataElementFactory factory = FactoryMaker.getInstance().makeFactory(version);

		for (EntityProperty property : properties) {
			WmProperty prop = factory.createProperty(property.getName());
			// The adapter's default data type is mapped to an EDM type name, which the factory
			// then resolves to a primitive type.
			String edmType = dataTypeMapper.getEdmType(property.getDefaultdataType());
			WmPrimitiveType primitiveType = factory.getPrimitiveType(edmType);
			prop.setType(primitiveType);
			prop.setKey(property.isKey);
			// The external detail keeps the adapter-side type and name so the property can be tied
			// back to its source.
			prop.setExternalDetail(new WmPropertyExternalDetail(property.getDefaultdataType(), property.getName()));
			WmPropertyFacets facets = prop.getFacets();
			// Facets are set only when this version's facets support them; otherwise the value is
			// skipped without error.
			if (facets.isFacetSupported("Nullable")) {
				facets.setNullable(property.isNullable());
			}
			// A null maximum length leaves the facet unset.
			if (property.getMaxLength()!= null) {
				if(facets.isFacetSupported("MaxLength")){
					facets.setMaxLength(property.getMaxLength());
				}
			}
			props.add(prop);
		}
		ARTJLog.returned("Transformation Completed . Returing the Collection of WmAbstractProperty");
		return props;
	}

	/**
	 * Transform the external entities to EntityFramework WmEntity Type
	 * @param entities
	 * @param connectionAlias
	 * @param version
	 * @param adapterType
	 * @return Collection<WmEntityType>
	 */
	public static Collection<WmEntityType> tranformToWmEntityType(List<String> entities, String connectionAlias, ODataVersion version,String adapterType) {
		ARTJLog.entered("Transforming list of external entities to Collection of WmEntityType");
		ArrayList<WmEntityType> collection = new ArrayList<WmEntityType>();
		ODataElementFactory factory = FactoryMaker.getInstance().makeFactory(version);
		for (String entity : entities) {
			String entityName = entity;
			// Dots are replaced by underscores in the entity type name, e.g. SCHEMA.ORDERS becomes
			// SCHEMA_ORDERS, while the external detail keeps the original SCHEMA.ORDERS.
			if(entity.contains(".")) {
				entityName = entity.replace('.', '_');
			}
			WmEntityType externalEntityType = factory.createExternalEntityType(entityName, new WmEntityExternalDetail(adapterType,connectionAlias,entity));
			collection.add(externalEntityType);
		}
		ARTJLog.returned("Completed Transformation. Returing the collection of WmEntityType");
		return collection;
	}
}
