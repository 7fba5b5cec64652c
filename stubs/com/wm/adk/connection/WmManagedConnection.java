// Stand-in for the host integration server's adapter kit: an adapter's connection.
package com.wm.adk.connection;

import javax.resource.ResourceException;

public class WmManagedConnection {
	/** Closes the backend connection; an adapter's connection overrides it. */
	public void destroy() throws ResourceException {
	}
}
