// Stand-in for the host integration server's data API.
package com.wm.data;

public class IDataFactory {
	public static IData create() {
		return new IData();
	}
}
