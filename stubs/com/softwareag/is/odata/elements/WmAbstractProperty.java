// Stand-in for the host integration server's OData framework.
package com.softwareag.is.odata.elements;

import com.softwareag.is.odata.external.WmPropertyExternalDetail;

public abstract class WmAbstractProperty {
	private WmPropertyExternalDetail externalDetail;

	public WmPropertyExternalDetail getExternalDetail() {
		return externalDetail;
	}

	public void setExternalDetail(WmPropertyExternalDetail externalDetail) {
		this.externalDetail = externalDetail;
	}
}
