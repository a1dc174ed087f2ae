/*
 * Mirrors the Win32 PROCESS_MEMORY_COUNTERS with its sizes held as 32-bit ints; set cb to 40, the
 * byte size of its ten ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ProcessMemoryCounters
{
	public int cb;
	public int PageFaultCount;
	public int PeakWorkingSetSize;
	public int WorkingSetSize;
	public int QuotaPeakPagedPoolUsage;
	public int QuotaPagedPoolUsage;
	public int QuotaPeakNonPagedPoolUsage;
	public int QuotaNonPagedPoolUsage;
	public int PagefileUsage;
	public int PeakPagefileUsage;
}
