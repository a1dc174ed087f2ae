/*
 * Mirrors the Win32 SERVICE_STATUS: seven ints that report a service's state, checkpoint and wait
 * hint.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ServiceStatus
{
	public int dwServiceType;
	public int dwCurrentState;
	public int dwControlsAccepted;
	public int dwWin32ExitCode;
	public int dwServiceSpecificExitCode;
	public int dwCheckPoint;
	public int dwWaitHint;
}
