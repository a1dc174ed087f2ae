/*
 * Mirrors the Win32 WIN32_FIND_DATA with three FileTime members inline. The file size is
 * nFileSizeHigh × 2^32 + nFileSizeLow, with both halves read as unsigned.
 */
package com.sollavel.win32.structs;

import com.sollavel.Embedded;
import com.sollavel.NativeStruct;

@NativeStruct
public class Win32FindData
{
	public int dwFileAttributes;
	public FileTime ftCreationTime = new FileTime();
	public FileTime ftLastAccessTime = new FileTime();
	public FileTime ftLastWriteTime = new FileTime();
	public int nFileSizeHigh;
	public int nFileSizeLow;
	public int dwReserved0;
	public int dwReserved1;
	@Embedded(length = 260)
	public StringBuffer cFileName = new StringBuffer(260);
	@Embedded(length = 14)
	public StringBuffer cAlternateFileName = new StringBuffer(14);
}
