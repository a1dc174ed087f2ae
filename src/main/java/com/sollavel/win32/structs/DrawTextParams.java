package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class DrawTextParams
{
	public boolean fIcon;
	public int xHotspot;
	public int yHotspot;
	public int hbmMask;
	public int hbmColor;
}
