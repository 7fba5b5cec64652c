// Stand-in for the host integration server's adapter kit.
package com.wm.adk.error;

public class AdapterException extends Exception {
	public AdapterException(String message, Throwable cause) {
		super(message, cause);
	}
}
