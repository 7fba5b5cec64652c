// Stand-in for the host integration server's adapter runtime: the registry of connection aliases.
package com.wm.pkg.art.ns;

import java.util.HashMap;
import java.util.Map;

public class ConnectionDataNodeManager {
	private static final Map<String, ConnectionDataNode> nodes = new HashMap<String, ConnectionDataNode>();

	public static void addConnectionDataNode(String alias, ConnectionDataNode node) {
		nodes.put(alias, node);
	}

	public static ConnectionDataNode getConnectionDataNode(String alias) {
		return nodes.get(alias);
	}
}
