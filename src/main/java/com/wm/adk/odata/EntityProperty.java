/*
 * Holds the metadata of one property of an entity as plain mutable fields with getters and
 * setters. EntityTransformer reads the name, default data type, key flag, nullable flag and
 * maximum length to build an IS OData property. ODataMetadataManager reads the Java data types to
 * build the per-property metadata choices.
 */
package com.wm.adk.odata;

import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataFactory;
import com.wm.data.IDataUtil;

public class EntityProperty {
		String name;
		String defaultdataType;
		boolean isKey;
		boolean isNullable;
		String[] javaDataTypes;
		/**
		 * Kept as a string and passed to the MaxLength facet unchanged; null means no facet is
		 * set.
		 */
		String maxLength;

		public EntityProperty() {
		}

		/**
		 * The argument order puts maxLength before the Java types array, the reverse of the field
		 * order.
		 */
		public EntityProperty(
				String name,
				String defaultdataType,
				boolean isKey,
				boolean isNullable,
				String maxLength,
				String[] javaTypes) {
				this.name = name;
				this.defaultdataType = defaultdataType;
				this.isKey = isKey;
				this.isNullable = isNullable;
				this.javaDataTypes = javaTypes;
				this.maxLength =maxLength;
		}

		public String getName() {
			return name;

		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isKey() {
			return isKey;
		}
		public void setKey(boolean isKey) {
			this.isKey = isKey;
		}

		public boolean isNullable() {
			return isNullable;
		}
		public void setNullable(boolean isNullable) {
		  this.isNullable = isNullable;
		}

		public String getDefaultdataType() {
			return defaultdataType;
		}
		public void setDefaultdataType(String defaultdataType) {
			this.defaultdataType = defaultdataType;
		}
		public String[] getJavaDataTypes() {
			return javaDataTypes;
		}
		public void setJavaDataTypes(String[] javaDataTypes) {
			this.javaDataTypes = javaDataTypes;
		}
		public String getMaxLength() {
			return maxLength;
		}
		public void setMaxLength(String maxLength) {
			this.maxLength = maxLength;
		}

		/**
		 * Creates a new IData, fills it through one cursor and destroys that cursor before
		 * returning.
		 */
		public IData toIData(){
			IData props = IDataFactory.create();
			IDataCursor cursor = props.getCursor();
			IDataUtil.put(cursor,"",this.name);
			IDataUtil.put(cursor,"",this.defaultdataType);
			IDataUtil.put(cursor,"",this.isKey);
			IDataUtil.put(cursor,"",this.isNullable);
			IDataUtil.put(cursor,"",this.maxLength);
			cursor.destroy();
			return props;
		}

	}
