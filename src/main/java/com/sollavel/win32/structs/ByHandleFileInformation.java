/*
 * File metadata for an open handle, with three FileTime stamps and 64-bit size and index values
 * split into int halves.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class ByHandleFileInformation
{
	public int dwFileAttributes;
	public FileTime ftCreationTime;
	public FileTime ftLastAccessTime;
	public FileTime ftLastWriteTime;
	public int dwVolumeSerialNumber;
	/**
	 * Combine as ((long) nFileSizeHigh << 32) | (nFileSizeLow & 0xFFFFFFFFL); high 1 and low 0
	 * give 4294967296 bytes.
	 */
	public int nFileSizeHigh;
	public int nFileSizeLow;
	public int nNumberOfLinks;
	public int nFileIndexHigh;
	public int nFileIndexLow;
}
