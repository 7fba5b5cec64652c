// Stand-in for the host integration server's adapter kit: a record.
package com.wm.adk.cci.record;

public interface WmRecord {
}
