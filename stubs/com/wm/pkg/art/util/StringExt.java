// Stand-in for the host integration server's adapter runtime.
package com.wm.pkg.art.util;

public class StringExt {
	public static boolean empty(String text) {
		return text == null || text.isEmpty();
	}
}
