/*
 * Checks two conversions without registering any adapter or alias. In the first, a one-name type
 * list plus two V2 properties becomes an Entity; in the second, one EntityProperty becomes an
 * IData.
 */
package com.wm.adk.odata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.factory.ODataVersion;
import com.wm.adk.odata.util.DefaultDataTypeMapperFactory;

import java.util.List;

import org.junit.jupiter.api.Test;

class EntityTransformerTest {

	@Test
	void createEntityFromTransformedTypeAndProperties() throws Exception {
		List<EntityProperty> properties = List.of(new EntityProperty("ID", "java.lang.Long", true, false, null, null),
				new EntityProperty("NAME", "java.lang.String", false, true, "40", null));
		WmEntityType type = EntityTransformer.tranformToWmEntityType(List.of("HR.EMPLOYEE"), "on", ODataVersion.V2, "JDBC").iterator().next();
		// The properties are added to the type before createEntity, which takes its names and
		// types from that list in order.
		type.getProperties().addAll(EntityTransformer.transformToWmProperties("JDBC", "Table", properties, ODataVersion.V2,
				DefaultDataTypeMapperFactory.getInstance().getDataTypeMapper(ODataVersion.V2, null)));
		Entity entity = EntityTransformer.createEntity(type);
		// The dot in the entity name becomes an underscore, while the unchanged name survives as
		// the external mapping.
		assertEquals("HR_EMPLOYEE", entity.getName());
		assertEquals("HR.EMPLOYEE", entity.getExternalMapping());
		assertArrayEquals(new String[] { "ID", "NAME" }, entity.getPropertyNames());
		assertArrayEquals(new String[] { "java.lang.Long", "java.lang.String" }, entity.getPropertyTypes());
	}

	@Test
	void toIDataKeepsAllFiveValuesInOrder() {
		EntityProperty property = new EntityProperty("NAME", "java.lang.String", false, true, "40", null);
		// Every value sits under an empty key, in constructor order: name, Java type, key,
		// nullable, maxLength. The null choices do not appear.
		assertEquals("{=NAME, =java.lang.String, =false, =true, =40}", property.toIData().toString());
	}
}
