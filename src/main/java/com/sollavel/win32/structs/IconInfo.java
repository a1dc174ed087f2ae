/*
 * Icon or cursor description: the hotspot, plus mask and color bitmap handles as ints.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class IconInfo
{
	public boolean fIcon;
	public int xHotspot;
	public int yHotspot;
	public int hbmMask;
	public int hbmColor;
}
