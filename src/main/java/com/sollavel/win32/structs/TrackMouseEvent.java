/*
 * Mirrors the Win32 TRACKMOUSEEVENT; set cbSize to 16, the byte size of its four ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class TrackMouseEvent
{
	public int cbSize;
	public int dwFlags;
	public int hwndTrack;
	public int dwHoverTime;
}
