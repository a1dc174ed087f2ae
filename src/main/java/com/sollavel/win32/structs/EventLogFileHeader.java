/*
 * Event log file header; HeaderSize and EndHeaderSize bracket the header, StartOffset and
 * EndOffset locate the records, and the current and oldest record numbers track the log's range.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class EventLogFileHeader
{
	public int HeaderSize;
	public int Signature;
	public int MajorVersion;
	public int MinorVersion;
	public int StartOffset;
	public int EndOffset;
	public int CurrentRecordNumber;
	public int OldestRecordNumber;
	public int MaxSize;
	public int Flags;
	public int Retention;
	public int EndHeaderSize;
}
