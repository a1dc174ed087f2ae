/*
 * Mirrors the Win32 SOUNDSENTRY, which shows system sounds visually; set cbSize first, and
 * lpszWindowsEffectDLL crosses as a pointer to text.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SoundSentry
{
	public int cbSize;
	public int dwFlags;
	public int iFSTextEffect;
	public int iFSTextEffectMSec;
	public int iFSTextEffectColorBits;
	public int iFSGrafEffect;
	public int iFSGrafEffectMSec;
	public int iFSGrafEffectColor;
	public int iWindowsEffect;
	public int iWindowsEffectMSec;
	public String lpszWindowsEffectDLL;
	public int iWindowsEffectOrdinal;
}
