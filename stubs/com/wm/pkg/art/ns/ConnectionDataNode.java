// Stand-in for the host integration server's adapter runtime: the node of a connection alias.
package com.wm.pkg.art.ns;

public class ConnectionDataNode {
	private final ConnectionResource resource;

	public ConnectionDataNode(ConnectionResource resource) {
		this.resource = resource;
	}

	public ConnectionResource getConnectionResource() {
		return resource;
	}
}
