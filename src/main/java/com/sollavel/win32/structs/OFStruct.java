/*
 * File open information: a length byte, a fixed-disk flag, an error code and a path buffer whose
 * Embedded length and capacity are both 128.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class OFStruct
{
	public byte cBytes;
	public byte fFixedDisk;
	public short nErrCode;
	public short Reserved1;
	public short Reserved2;

	@Embedded(length = 128)
	public StringBuffer szPathName = new StringBuffer(128);
}
