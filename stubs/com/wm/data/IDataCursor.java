// Stand-in for the host integration server's data API: a cursor on one IData.
package com.wm.data;

public class IDataCursor {
	IData data;

	IDataCursor(IData data) {
		this.data = data;
	}

	public void destroy() {
		data = null;
	}
}
