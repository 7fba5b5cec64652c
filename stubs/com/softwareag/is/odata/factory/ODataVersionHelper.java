// Stand-in for the host integration server's OData framework.
package com.softwareag.is.odata.factory;

public class ODataVersionHelper {
	public static ODataVersion toODataVersion(String version) {
		return ODataVersion.valueOf(version);
	}
}
