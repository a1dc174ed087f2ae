/*
 * Mirrors the Win32 SHFILEINFO; the display name and type name are inline buffers of 260 and 80
 * characters that the call fills in.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class ShFileInfo
{
	public int hIcon;
	public int iIcon;
	public int dwAttributes;
	@Embedded(length = 260)
	public StringBuffer szDisplayName = new StringBuffer(260);
	@Embedded(length = 80)
	public StringBuffer szTypeName = new StringBuffer(80);
}
