/*
 * Bitmap info wrapper whose header is created eagerly, so bmiHeader starts non-null.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class BitmapInfo
{
	public BitmapInfoHeader bmiHeader = new BitmapInfoHeader();
}
