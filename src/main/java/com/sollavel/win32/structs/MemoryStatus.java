/*
 * Mirrors the Win32 MEMORYSTATUS; set dwLength to 32, the byte size of its eight ints, before the
 * call.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MemoryStatus
{
	public int dwLength;
	public int dwMemoryLoad;
	public int dwTotalPhys;
	public int dwAvailPhys;
	public int dwTotalPageFile;
	public int dwAvailPageFile;
	public int dwTotalVirtual;
	public int dwAvailVirtual;
}
