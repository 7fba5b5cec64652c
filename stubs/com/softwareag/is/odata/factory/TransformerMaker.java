// Stand-in for the host integration server's OData framework.
package com.softwareag.is.odata.factory;

public class TransformerMaker {
	private static final TransformerMaker instance = new TransformerMaker();

	public static TransformerMaker getInstance() {
		return instance;
	}

	public Transformer makeTransformer(ODataVersion version) {
		return new Transformer();
	}
}
