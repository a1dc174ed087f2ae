/*
 * Mirrors the Win32 SECURITY_ATTRIBUTES; bInheritHandle crosses as a four-byte BOOL.
 */
package com.sollavel.win32.structs;

import com.sollavel.NativeStruct;

@NativeStruct
public class SecurityAttributes
{
	public int nLength;
	public int lpSecurityDescriptor;
	public boolean bInheritHandle;
}
