// Stand-in for the host integration server's adapter runtime: writes to java.util.logging at FINE.
package com.wm.pkg.art.log;

import java.util.Arrays;
import java.util.logging.Logger;

public class ARTJLog {
	private static final Logger log = Logger.getLogger(ARTJLog.class.getName());

	public static void entered(String text) {
		log.fine(text);
	}

	public static void returned(String text) {
		log.fine(text);
	}

	public static void debugPlus(int major, int minor, String[] args) {
		log.fine("[" + major + "." + minor + "] " + Arrays.toString(args));
	}

	public static void debugPlus(int major, int minor) {
		log.fine("[" + major + "." + minor + "]");
	}
}
