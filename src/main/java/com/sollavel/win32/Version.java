package com.sollavel.win32;

import com.sollavel.SollaVel;
import com.sollavel.NativeImport;

/**
 * Provides access to native Version functions/commands.
 */
public class Version
{
	/**
	 * Typical order: call GetFileVersionInfoSize, then allocate a byte[] of the returned size.
	 * Fill it with GetFileVersionInfo, passing that same length as dwLen, and then query values
	 * from that buffer with VerQueryValue. A zero size means the file has no version information,
	 * so the later calls have nothing to read.
	 */
	static
	{
		// Class initialization runs this once, before any static native method here can be
		// invoked.
		SollaVel.initialize();
	}

	/**
	 * Determines whether the operating system can retrieve version information
	 * for a specified file. If version information is available,
	 * GetFileVersionInfoSize returns the size, in bytes, of that information.
	 * @param lptstrFilename - Address of a zero-terminated string that contains
	 *            the name of the file of interest.
	 * @return A result of zero indicates that the operating system cannot
	 *         retrieve file version information for lptstrFilename. A nonzero
	 *         value is the size, in bytes, of the file's version information.
	 */
	@NativeImport(library="Version")
	public static native int GetFileVersionInfoSize(String lptstrFilename, int[] lpdwHandle);

	/**
	 * Returns version information about a specified file.
	 * @param lptstrFilename - <i>Address</i> - Pointer to a null-terminated
	 *            string that contains the name of the file for which version
	 *            information is required.
	 * @param dwHandle - <i>int</i> - This parameter is ignored. You can use the
	 *            GetFileVersionInfoSize function to obtain the appropriate
	 *            value. Starting with Windows XP, you should supply the correct
	 *            value to this parameter, but it functions the same whether you
	 *            supply the value or not.
	 * @param dwLen - <i>int</i> - Specifies the size, in bytes, of the buffer
	 *            pointed to by the lpData parameter.
	 * @param lpData - <i>byte[]</i> - Address of a buffer that receives the
	 *            file-version information.
	 * @return True if successful. False if failed.
	 */
	@NativeImport(library="Version")
	public static native boolean GetFileVersionInfo(String lptstrFilename, int dwHandle, int dwLen, byte[] lpData);

	/**
	 * Retrieves specified file-version information from a version-information
	 * resource.
	 * @param pBlock - <i>byte[]</i> - Address of the buffer containing the
	 *            version-information resource returned by the
	 *            {@link #GetFileVersionInfo} function.
	 * @param lpSubBlock - <i>String</i> - Address of a zero-terminated string
	 *            specifying the version-information value to retrieve.
	 * @param lplpBuffer - <i>int[]</i> - Address of a buffer that receives a
	 *            pointer to the specified version-information value.
	 * @param puLen - <i>int[]</i> - Address of a buffer that receives the size,
	 *            in bytes, of the buffer pointed to by the lplpBuffer
	 *            parameter. The length is zero if the version-information
	 *            resource does not contain a value for the version-information
	 *            value specified by the lpSubBlock parameter.
	 * @return True if successful. If the specified value is not contained in
	 *         the version-information resource, this function will return
	 *         false. If pBlock is not a valid version-information resource this
	 *         function may perform illegal memory operations, resulting in a
	 *         general protection fault.
	 */
	@NativeImport(library="Version")
	public static native boolean VerQueryValue(byte[] pBlock, String lpSubBlock, int[] lplpBuffer, int[] puLen);

	/**
	 * Converts a language identifier, passed as a parameter, into a localized
	 * string describing the language and stores the string in the given
	 * buffer.
	 * @param wLang - Specifies the language ID whose name is desired. If this
	 *            parameter is NULL, the function retrieves the language name of
	 *            the language for the process or user default GUI language.
	 * @param szLang - Pointer to a buffer that receives the language name when
	 *            the function returns. The buffer must be at least the size
	 *            indicated by the nSize parameter.
	 * @param nSize - Specifies the size of szLang.
	 * @return Returns the number of characters stored in the buffer. If the
	 *         buffer cannot hold the entire string and the terminating null
	 *         character, it will hold as much of the string as possible and
	 *         it will return zero.
	 */
	@NativeImport(library="Version")
	public static native int VerLanguageName(int wLang, StringBuffer szLang, int nSize);
}
