/*
 * Operating system version data; dwOSVersionInfoSize carries the structure's size, and
 * szCSDVersion is a 128-length embedded buffer for the service pack text.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class OSVersionInfo
{
	public int dwOSVersionInfoSize;
	public int dwMajorVersion;
	public int dwMinorVersion;
	public int dwBuildNumber;
	public int dwPlatformId;

	@Embedded(length = 128)
	public StringBuffer szCSDVersion = new StringBuffer(128);
}
