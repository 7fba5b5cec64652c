// Stand-in for the host integration server's OData framework: turns OData elements into IData, one per element.
package com.softwareag.is.odata.factory;

import com.softwareag.is.odata.elements.WmAbstractProperty;
import com.softwareag.is.odata.elements.WmEntityType;
import com.softwareag.is.odata.elements.WmProperty;
import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataFactory;
import com.wm.data.IDataUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Transformer {
	public IData[] transformEntityTypes(Collection<WmEntityType> types) {
		List<IData> result = new ArrayList<IData>();
		for (WmEntityType type : types) {
			IData data = IDataFactory.create();
			IDataCursor cursor = data.getCursor();
			IDataUtil.put(cursor, "name", type.getName());
			IDataUtil.put(cursor, "sourceId", type.getExternalDetail().getSourceId());
			result.add(data);
		}
		return result.toArray(new IData[0]);
	}

	public IData[] transformProperties(Collection<WmAbstractProperty> properties) {
		List<IData> result = new ArrayList<IData>();
		for (WmAbstractProperty property : properties) {
			WmProperty prop = (WmProperty) property;
			IData data = IDataFactory.create();
			IDataCursor cursor = data.getCursor();
			IDataUtil.put(cursor, "name", prop.getName());
			IDataUtil.put(cursor, "type", prop.getType().getName());
			IDataUtil.put(cursor, "key", prop.isKey());
			IDataUtil.put(cursor, "nullable", prop.getFacets().getNullable());
			IDataUtil.put(cursor, "maxLength", prop.getFacets().getMaxLength());
			result.add(data);
		}
		return result.toArray(new IData[0]);
	}
}
