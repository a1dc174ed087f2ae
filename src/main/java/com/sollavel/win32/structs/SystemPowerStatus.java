/*
 * Mirrors the Win32 SYSTEM_POWER_STATUS; a lifetime of -1 seconds means the lifetime is unknown.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SystemPowerStatus
{
	public byte ACLineStatus;
	public byte BatteryFlag;
	public byte BatteryLifePercent;
	public byte Reserved1;
	public int BatteryLifeTime;
	public int BatteryFullLifeTime;
}
