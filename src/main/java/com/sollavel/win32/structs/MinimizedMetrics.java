/*
 * Minimized window width, gaps and arrangement, preceded by cbSize.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class MinimizedMetrics
{
	public int cbSize;
	public int iWidth;
	public int iHorzGap;
	public int iVertGap;
	public int iArrange;
}
