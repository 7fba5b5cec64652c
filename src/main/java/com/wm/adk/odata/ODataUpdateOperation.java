/*
 * ODataOperation subclass whose execute ignores both the managed connection and input record and
 * returns null.
 */
package com.wm.adk.odata;

import com.wm.adk.cci.record.WmRecord;
import com.wm.adk.connection.WmManagedConnection;

import javax.resource.ResourceException;

public class ODataUpdateOperation extends ODataOperation {

	@Override
	public WmRecord execute(WmManagedConnection conn, WmRecord input)
			throws ResourceException {
		return null;
	}

}
