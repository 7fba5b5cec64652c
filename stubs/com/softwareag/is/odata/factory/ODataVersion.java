// Stand-in for the host integration server's OData framework.
package com.softwareag.is.odata.factory;

public enum ODataVersion {
	V2, V4
}
