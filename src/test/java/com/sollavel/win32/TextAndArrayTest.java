/*
 * Checks how text and arrays cross the native boundary: UTF-16 environment values, ANSI file
 * writes, host names, in-place buffer edits, and long and float out-parameters passed as
 * one-element arrays. Each test compares the native result with what Java or the file system
 * reports.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextAndArrayTest
{
	@Test
	void environmentVariablesRoundTripAsUtf16()
	{
		assertTrue(Kernel32.SetEnvironmentVariable("SOLLAVEL_TEST", "grüße €"));
		StringBuffer value = new StringBuffer(32);
		// ü, ß and € are one UTF-16 unit each, so the value is 7 characters; the count excludes
		// the terminator.
		assertEquals(7, Kernel32.GetEnvironmentVariable("SOLLAVEL_TEST", value, 32));
		assertEquals("grüße €", value.toString());
		// A null value deletes the variable, so the next read returns 0.
		assertTrue(Kernel32.SetEnvironmentVariable("SOLLAVEL_TEST", null));
		assertEquals(0, Kernel32.GetEnvironmentVariable("SOLLAVEL_TEST", value, 32));
		assertEquals(203, Kernel32.GetLastError());
	}

	@Test
	void ansiFileCallsWriteTheBytes(@TempDir Path dir) throws Exception
	{
		Path file = dir.resolve("written.txt");
		int handle = Kernel32._lcreat(file.toString(), 0);
		// -1 is the failure result of _lcreat.
		assertNotEquals(-1, handle);
		assertEquals(11, Kernel32._lwrite(handle, "hello world", 11));
		assertEquals(0, Kernel32._lclose(handle));
		assertEquals("hello world", Files.readString(file));
	}

	@Test
	void computerNameIsTheHostName() throws Exception
	{
		String host = Files.readString(Path.of("/proc/sys/kernel/hostname")).trim();
		StringBuffer name = new StringBuffer(256);
		int [] size = { 256 };
		assertTrue(Kernel32.GetComputerName(name, size));
		assertEquals(host, name.toString());
		// On success size is set to the name length without a terminator; at 318, on failure, it
		// becomes the length plus 1, the room needed including the terminator.
		assertEquals(host.length(), size[0]);

		size[0] = 1;
		assertFalse(Kernel32.GetComputerName(new StringBuffer(), size));
		assertEquals(111, Kernel32.GetLastError());
		assertEquals(host.length() + 1, size[0]);
	}

	@Test
	void buffersTakeTheNativeText()
	{
		StringBuffer copy = new StringBuffer("previous text");
		// The count of 5 includes the terminator, so only "abcd" is copied and the old contents
		// are replaced entirely.
		Kernel32.lstrcpyn(copy, "abcdefgh", 5);
		assertEquals("abcd", copy.toString());

		StringBuffer text = new StringBuffer("hello world");
		// Only the first 5 characters are converted, and 5 is returned.
		assertEquals(5, User32.CharUpperBuff(text, 5));
		assertEquals("HELLO world", text.toString());
	}

	@Test
	void performanceCounterAdvancesAtItsFrequency() throws Exception
	{
		long [] frequency = new long[1];
		long [] start = new long[1];
		long [] end = new long[1];
		assertTrue(Kernel32.QueryPerformanceFrequency(frequency));
		assertTrue(Kernel32.QueryPerformanceCounter(start));
		long nanos = System.nanoTime();
		Thread.sleep(200);
		assertTrue(Kernel32.QueryPerformanceCounter(end));
		double elapsed = (System.nanoTime() - nanos) / 1e9;
		// Tick difference divided by ticks per second gives seconds, which must match nanoTime's
		// elapsed time within 0.05 s.
		assertEquals(elapsed, (end[0] - start[0]) / (double) frequency[0], 0.05);
	}

	@Test
	void miterLimitComesBackThroughTheFloatArray()
	{
		int dc = Gdi32.CreateCompatibleDC(0);
		float [] limit = new float[1];
		assertTrue(Gdi32.SetMiterLimit(dc, 4.5f, limit));
		// SetMiterLimit hands back the previous limit, 10 for a new memory DC.
		assertEquals(10.0f, limit[0]);
		assertTrue(Gdi32.GetMiterLimit(dc, limit));
		assertEquals(4.5f, limit[0]);
		assertTrue(Gdi32.DeleteDC(dc));
	}
}
