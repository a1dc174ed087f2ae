/*
 * Mirrors the Win32 SYSTEM_INFO, which the call fills with page size, address range and processor
 * details. The addresses and the processor mask are held as 32-bit ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SystemInfo
{
	/**
	 * dwOemId stands for the union; its low 16 bits are wProcessorArchitecture.
	 */
	public int dwOemId;
	public int dwPageSize;
	public int lpMinimumApplicationAddress;
	public int lpMaximumApplicationAddress;
	public int dwActiveProcessorMask;
	public int dwNumberOfProcessors;
	public int dwProcessorType;
	public int dwAllocationGranularity;
	public short wProcessorLevel;
	public short wProcessorRevision;
}
