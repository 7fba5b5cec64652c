// Stand-in for the host integration server's adapter runtime: the message holds the codes and arguments, for example "[114.803] JDBC, Table".
package com.wm.pkg.art.error;

import com.wm.adk.error.AdapterException;

public class DetailedException extends AdapterException {
	public DetailedException(int major, int minor, String[] args, String bundle) {
		this(major, minor, args, bundle, null);
	}

	public DetailedException(int major, int minor, String[] args, String bundle, Throwable cause) {
		super("[" + major + "." + minor + "] " + String.join(", ", args), cause);
	}
}
