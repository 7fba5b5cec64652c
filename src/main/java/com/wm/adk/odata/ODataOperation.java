package com.wm.adk.odata;

import com.wm.adk.cci.record.WmRecord;
import com.wm.adk.connection.WmManagedConnection;

import javax.resource.ResourceException;

/**
 * Base of the OData operation types (insert, update, delete and post).
 */
public abstract class ODataOperation {

	/**
	 * The example calls each subclass with a null input.
	 */
	public abstract WmRecord execute(WmManagedConnection conn, WmRecord input)
			throws ResourceException;

}
