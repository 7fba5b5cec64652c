// Stand-in for the host integration server's adapter kit: an adapter's connection.
package com.wm.adk.connection;

public class WmManagedConnection {
}
