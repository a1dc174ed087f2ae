/*
 * Single int flag reporting whether an event log is full.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class EventLogFullInformation
{
	public int dwFull;
}
