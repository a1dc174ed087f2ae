/*
 * Mirrors the Win32 MEMORY_BASIC_INFORMATION, with the addresses and the region size held as
 * 32-bit ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MemoryBasicInformation
{
	public int BaseAddress;
	public int AllocationBase;
	public int AllocationProtect;
	public int RegionSize;
	public int State;
	public int Protect;
	public int Type;
}
