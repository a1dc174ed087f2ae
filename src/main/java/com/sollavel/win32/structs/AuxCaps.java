/*
 * Auxiliary audio device capabilities; szPname is a StringBuffer created with capacity 32 to
 * receive the device name.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class AuxCaps
{
	public short wMid;
	public short wPid;

	public int vDriverVersion;
	public StringBuffer szPname = new StringBuffer(32);
	public short wTechnology;
	public short wReserved1;
	public int dwSupport;
}
