/*
 * Event log end-of-file record; the record size appears at both its start and its end, and One to
 * Four are fixed marker fields.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class EventLogEOF
{
	public int RecordSizeBeginning;
	public int One;
	public int Two;
	public int Three;
	public int Four;
	public int BeginRecord;
	public int EndRecord;
	public int CurrentRecordNumber;
	public int OldestRecordNumber;
	public int RecordSizeEnd;
}
