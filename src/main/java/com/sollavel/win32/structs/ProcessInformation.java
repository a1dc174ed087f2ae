/*
 * Handles and identifiers of a newly created process and its main thread.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ProcessInformation
{
	public int hProcess;
	public int hThread;
	public int dwProcessId;
	public int dwThreadId;
}
