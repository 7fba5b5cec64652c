// Stand-in for the host integration server's data API: an ordered list of key/value pairs; a key may repeat.
package com.wm.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class IData {
	final List<Object[]> pairs = new ArrayList<Object[]>();

	public IDataCursor getCursor() {
		return new IDataCursor(this);
	}

	@Override
	public String toString() {
		StringJoiner text = new StringJoiner(", ", "{", "}");
		for (Object[] pair : pairs) {
			text.add(pair[0] + "=" + (pair[1] instanceof Object[] ? Arrays.deepToString((Object[]) pair[1]) : pair[1]));
		}
		return text.toString();
	}
}
