/*
 * Low-level keyboard hook event: virtual key, scan code, flags, timestamp and extra info typed as
 * Callback.
 */
package com.sollavel.win32.structs;

import com.sollavel.Callback;
import com.sollavel.NativeStruct;

@NativeStruct
public class KBDllHookStruct
{
	public int vkCode;
	public int scanCode;
	public int flags;
	public int time;
	public Callback dwExtraInfo;
}
