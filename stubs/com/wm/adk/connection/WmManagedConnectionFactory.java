// Stand-in for the host integration server's adapter kit.
package com.wm.adk.connection;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionRequestInfo;
import javax.security.auth.Subject;

public interface WmManagedConnectionFactory {
	WmManagedConnection createManagedConnection(Subject subject, ConnectionRequestInfo info) throws ResourceException;
}
