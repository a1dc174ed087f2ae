/*
 * Asynchronous I/O state: status, transfer count, a 64-bit offset split into two ints, and an
 * event handle.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class Overlapped
{
	public int Internal;
	public int InternalHigh;
	public int Offset;

	public int OffsetHigh;
	public int  hEvent;
}
