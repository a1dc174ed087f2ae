/*
 * Directory-change record; NextEntryOffset links the entries, and FileNameLength is in bytes, so
 * 10 bytes means 5 characters.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class FileNotifyInformation
{
	public int NextEntryOffset;
	public int Action;
	public int FileNameLength;
	@Embedded(length = 1)
	public char[] FileName;
}
