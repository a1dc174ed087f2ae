/*
 * Declares static native bindings to WinInet functions, with int values standing for handles. A
 * typical caller opens a session with InternetOpen, opens a URL on that handle, reads it with
 * InternetReadFile, then releases each handle with InternetCloseHandle.
 */
package com.sollavel.win32;

import com.sollavel.Callback;
import com.sollavel.SollaVel;
import com.sollavel.NativeImport;

/**
 * Provides access to native WinInet functions/commands.
 */
public class WinInet {
	/**
	 * Ensures SollaVel is initialized before any native method in this class runs.
	 */
	static
	{
		SollaVel.initialize();
	}
	
	@NativeImport(library="WinInet")
	public static native void InternetCloseHandle(int p_handle);
	
	@NativeImport(library="WinInet")
	public static native int InternetErrorDlg(int hWnd, int hRequest, int dwError, int dwFlags, int[] lppvData);
	
	@NativeImport(library="WinInet")
	public static native int InternetOpen(String p_agent, int dw_access_type, String p_proxy, String p_proxy_bypass, int dw_flags);
	
	@NativeImport(library="WinInet")
	public static native int InternetOpenUrl(int internet, String url, String headers, int headers_length, int flags, int[] context);
	
	@NativeImport(library="WinInet")
	public static native boolean InternetQueryOption(int hInternet, int dwOption, int[] lpBuffer, int[] lpdwBufferLength);

	/**
	 * Only this declaration in the class sets the ANSI charset, so the StringBuffer is filled as
	 * single-byte text; bytes_read[0] receives the count read.
	 */
	@NativeImport(library="WinInet", charset=com.sollavel.Charset.ANSI)
	public static native boolean InternetReadFile(int file, StringBuffer buffer, int buffer_length, int[] bytes_read);
	
	/**
	 * These two overloads differ only in buffer type, so option data can be given as text or raw
	 * bytes; the caller supplies length.
	 */
	@NativeImport(library="WinInet")
	public static native boolean InternetSetOption(int connection, int option, StringBuffer buffer, int length);

	@NativeImport(library="WinInet")
	public static native boolean InternetSetOption(int connection, int option, byte[] buffer, int length);
	
	@NativeImport(library="WinInet")
	public static native int InternetSetStatusCallback(int internet, Callback callback);
}
