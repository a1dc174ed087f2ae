/*
 * Mirrors the Win32 PIXELFORMATDESCRIPTOR; set nSize to 40, its byte count (8 + 20 single bytes +
 * 12), and nVersion to 1.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class PixelFormatDescriptor
{
	public short nSize;
	public short nVersion;
	public int dwFlags;
	public byte iPixelType;
	public byte cColorBits;
	public byte cRedBits;
	public byte cRedShift;
	public byte cGreenBits;
	public byte cGreenShift;
	public byte cBlueBits;
	public byte cBlueShift;
	public byte cAlphaBits;
	public byte cAlphaShift;
	public byte cAccumBits;
	public byte cAccumRedBits;
	public byte cAccumGreenBits;
	public byte cAccumBlueBits;
	public byte cAccumAlphaBits;
	public byte cDepthBits;
	public byte cStencilBits;
	public byte cAuxBuffers;
	public byte iLayerType;
	public byte bReserved;
	/**
	 * The three masks follow the bytes directly, because 28 bytes already end on a four-byte
	 * boundary.
	 */
	public int dwLayerMask;
	public int dwVisibleMask;
	public int dwDamageMask;
}
