// Stand-in for the host integration server's adapter runtime: a connection's state (2 is enabled) and its factory.
package com.wm.pkg.art.ns;

import com.wm.adk.connection.WmManagedConnectionFactory;

public class ConnectionResource {
	private final int state;
	private final WmManagedConnectionFactory factory;

	public ConnectionResource(int state, WmManagedConnectionFactory factory) {
		this.state = state;
		this.factory = factory;
	}

	public int getState() {
		return state;
	}

	public WmManagedConnectionFactory getManagedConnectionFactory() {
		return factory;
	}
}
