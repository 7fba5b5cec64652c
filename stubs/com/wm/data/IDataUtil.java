// Stand-in for the host integration server's data API.
package com.wm.data;

public class IDataUtil {
	/** Appends the pair to the cursor's IData. */
	public static void put(IDataCursor cursor, String key, Object value) {
		// This stub always appends, so a repeated key holds several pairs. The library's
		// IDataUtil.put instead replaces the value of an existing key.
		cursor.data.pairs.add(new Object[] { key, value });
	}

	/** Returns the first value under the key, or null. */
	public static Object get(IDataCursor cursor, String key) {
		for (Object[] pair : cursor.data.pairs) {
			if (pair[0].equals(key)) {
				return pair[1];
			}
		}
		return null;
	}
}
