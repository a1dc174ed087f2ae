/*
 * Mirrors the Win32 TIME_ZONE_INFORMATION. Bias is in minutes, with UTC = local time + Bias, and
 * the two 32-character names lie inline.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class TimeZoneInformation
{
	public int Bias;
	@Embedded(length = 32)
	public StringBuffer StandardName = new StringBuffer(32);
	public SystemTime StandardDate = new SystemTime();
	public int StandardBias;
	@Embedded(length = 32)
	public StringBuffer DaylightName = new StringBuffer(32);
	public SystemTime DaylightDate = new SystemTime();
	public int DaylightBias;
}
