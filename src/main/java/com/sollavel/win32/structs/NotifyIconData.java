/*
 * Notification-area icon data; uFlags selects which members apply, and szTip is a tooltip buffer
 * created with capacity 64.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class NotifyIconData
{
	public int cbSize;
	public int hWnd;
	public int uID;
	public int uFlags;
	public int uCallbackMessage;
	public int hIcon;
	public StringBuffer szTip = new StringBuffer(64);
}
