/*
 * Hardware profile dock state, plus GUID and name buffers created with capacities 39 and 80.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class HwProfileInfo
{
	public int dwDockInfo;
	public StringBuffer szHwProfileGuid = new StringBuffer(39);
	public StringBuffer szHwProfileName = new StringBuffer(80);
}
