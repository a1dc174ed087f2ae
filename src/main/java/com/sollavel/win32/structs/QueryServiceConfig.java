/*
 * Service configuration: type, start mode, error control, tag id and five text buffers, each
 * created with capacity 256; unlike MixerLine's buffers, these carry no Embedded annotation.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class QueryServiceConfig
{
	public int dwServiceType;
	public int dwStartType;
	public int dwErrorControl;
	public StringBuffer lpBinaryPathName = new StringBuffer(256);
	public StringBuffer lpLoadOrderGroup = new StringBuffer(256);
	public int dwTagId;
	public StringBuffer lpDependenciese = new StringBuffer(256);
	public StringBuffer lpServiceStartNamee = new StringBuffer(256);
	public StringBuffer lpDisplayNamee = new StringBuffer(256);
}
