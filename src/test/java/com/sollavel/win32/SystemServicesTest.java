/*
 * Checks native system services against what Java knows independently: the user name, registry
 * values written and read back in string, int and byte form, shell file information in wide and
 * ANSI form, language names, and the process list, module name and memory counters of this very
 * JVM. Sizes are passed in and out through one-element arrays, and failures are checked through
 * return codes or GetLastError.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sollavel.win32.structs.ProcessMemoryCounters;
import com.sollavel.win32.structs.ShFileInfo;

class SystemServicesTest
{
	/**
	 * Root key handle under which the test key is created.
	 */
	private static final int HKEY_CURRENT_USER = 0x80000001;
	private static final int SHGFI_DISPLAYNAME = 0x200;
	private static final int SHGFI_TYPENAME = 0x400;

	@Test
	void userNameIsTheUserRunningTheTests()
	{
		StringBuffer name = new StringBuffer(64);
		int [] size = { 64 };
		// size carries the buffer capacity in; the name filled in must match the JVM's user.name.
		assertTrue(Advapi32.GetUserName(name, size));
		assertEquals(System.getProperty("user.name"), name.toString());
	}

	@Test
	void registryValuesReadBackThroughEachForm()
	{
		int [] key = new int[1];
		int [] disposition = new int[1];
		// On success the handle of the opened key comes back in key[0] and is used by every later
		// call until RegCloseKey.
		assertEquals(0, Advapi32.RegCreateKeyEx(HKEY_CURRENT_USER, "Software\\SollaVel\\Test", 0, null, 0, 0xF003F, null, key, disposition));
		assertEquals(1, disposition[0]);
		// Sizes count bytes: "hello" plus its terminator is 6 UTF-16 characters, 12 bytes.
		assertEquals(0, Advapi32.RegSetValueEx(key[0], "text", 0, 1, "hello", 12));
		// Bytes are written low first, so reading them back as an int gives 0x12345678.
		assertEquals(0, Advapi32.RegSetValueEx(key[0], "number", 0, 4, new byte[] { 0x78, 0x56, 0x34, 0x12 }, 4));
		assertEquals(0, Advapi32.RegSetValueEx(key[0], "bytes", 0, 3, new byte[] { 1, 2, 3 }, 3));

		int [] type = new int[1];
		// size is reset before each query because every query overwrites it with the stored
		// length, as checked at 213.
		int [] size = { 64 };
		StringBuffer text = new StringBuffer(32);
		assertEquals(0, Advapi32.RegQueryValueExStr(key[0], "text", null, type, text, size));
		assertEquals("hello", text.toString());
		assertEquals(1, type[0]);
		int [] number = new int[1];
		size[0] = 4;
		assertEquals(0, Advapi32.RegQueryValueExInt(key[0], "number", null, type, number, size));
		assertEquals(0x12345678, number[0]);
		byte [] bytes = new byte[8];
		size[0] = 8;
		assertEquals(0, Advapi32.RegQueryValueExByte(key[0], "bytes", null, type, bytes, size));
		assertEquals(3, size[0]);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Arrays.copyOf(bytes, 3));

		// Two bytes of room for a 3-byte value: the query returns a nonzero code and still reports
		// the required size, 3.
		size[0] = 2;
		assertEquals(234, Advapi32.RegQueryValueEx(key[0], "bytes", null, type, bytes, size));
		assertEquals(3, size[0]);
		assertEquals(2, Advapi32.RegQueryValueEx(key[0], "never set", null, type, bytes, size));
		assertEquals(0, Advapi32.RegCloseKey(key[0]));
	}

	@Test
	void fileInfoNamesTheFileInBothCharsets(@TempDir Path dir) throws Exception
	{
		Path file = Files.writeString(dir.resolve("notes.txt"), "x");
		ShFileInfo wide = new ShFileInfo();
		// The same structure type is filled by the wide and the ANSI call, each given its own byte
		// size.
		assertNotEquals(0, Shell32.SHGetFileInfo(file.toString(), 0, wide, 692, SHGFI_DISPLAYNAME | SHGFI_TYPENAME));
		assertEquals("notes.txt", wide.szDisplayName.toString());
		assertEquals("TXT File", wide.szTypeName.toString());
		ShFileInfo ansi = new ShFileInfo();
		assertNotEquals(0, Shell32.SHGetFileInfoA(dir.toString(), 0, ansi, 352, SHGFI_DISPLAYNAME | SHGFI_TYPENAME));
		assertEquals(dir.getFileName().toString(), ansi.szDisplayName.toString());
		assertEquals("File folder", ansi.szTypeName.toString());
		// A path that does not exist yields 0.
		assertEquals(0, Shell32.SHGetFileInfo(dir.resolve("missing").toString(), 0, wide, 692, SHGFI_DISPLAYNAME));
	}

	@Test
	void languageNamesComeFromTheTable()
	{
		StringBuffer name = new StringBuffer(64);
		// Returns the characters copied, without a terminator: "English (United States)" is 23.
		assertEquals(23, Version.VerLanguageName(0x0409, name, 64));
		assertEquals("English (United States)", name.toString());
		// An id missing from the table falls back to the neutral name.
		Version.VerLanguageName(0x7777, name, 64);
		assertEquals("Language Neutral", name.toString());
	}

	@Test
	void processStatusDescribesThisProcess() throws Exception
	{
		int pid = Kernel32.GetCurrentProcessId();
		int [] ids = new int[4096];
		int [] needed = new int[1];
		// Sizes are in bytes, 4 per id, so needed[0] / 4 entries of ids are valid.
		assertTrue(Psapi.EnumProcesses(ids, ids.length * 4, needed));
		assertTrue(Arrays.stream(ids, 0, needed[0] / 4).anyMatch(id -> id == pid));

		String executable = Path.of(ProcessHandle.current().info().command().orElseThrow()).getFileName().toString();
		StringBuffer name = new StringBuffer(260);
		// The return value is the name length without a terminator, compared with the executable
		// running this JVM.
		assertEquals(executable.length(), Psapi.GetModuleBaseName(Kernel32.GetCurrentProcess(), 0, name, 260));
		assertEquals(executable, name.toString());

		ProcessMemoryCounters counters = new ProcessMemoryCounters();
		assertTrue(Psapi.GetProcessMemoryInfo(Kernel32.GetCurrentProcess(), counters, 40));
		assertTrue(counters.WorkingSetSize > 0);
		// One byte less than the 40 accepted above is refused.
		assertFalse(Psapi.GetProcessMemoryInfo(Kernel32.GetCurrentProcess(), counters, 39));
		assertEquals(122, Kernel32.GetLastError());
	}
}
