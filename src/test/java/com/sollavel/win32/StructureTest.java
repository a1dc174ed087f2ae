/*
 * Checks that the structure classes are laid out the way native calls expect. Each test fills a
 * SystemTime, FileTime, OSVersionInfo, NumberFmt, Rect or Point, passes it to a Kernel32, User32
 * or Gdi32 call, and compares the fields written back against values worked out in Java: the
 * system clock, epoch arithmetic, the os.version property or plain geometry. Failure paths pair a
 * false or zero result with the code GetLastError reports afterwards. The helpers at the end build
 * structures so each test states only its numbers.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.sollavel.win32.structs.FileTime;
import com.sollavel.win32.structs.NumberFmt;
import com.sollavel.win32.structs.OSVersionInfo;
import com.sollavel.win32.structs.Point;
import com.sollavel.win32.structs.Rect;
import com.sollavel.win32.structs.SystemTime;

class StructureTest
{
	@Test
	void systemTimeAgreesWithJavasClock()
	{
		SystemTime now = new SystemTime();
		Kernel32.GetSystemTime(now);
		// The structure holds milliseconds but LocalDateTime takes nanoseconds, hence the factor
		// of 1,000,000; the fields are then read as UTC on the next line.
		LocalDateTime time = LocalDateTime.of(now.wYear, now.wMonth, now.wDay, now.wHour, now.wMinute, now.wSecond, now.wMilliseconds * 1_000_000);
		Instant instant = time.toInstant(ZoneOffset.UTC);
		// Allows two seconds between the native clock and Java's, and prints the decoded time if
		// they differ by more.
		assertTrue(Math.abs(instant.toEpochMilli() - System.currentTimeMillis()) < 2000, time.toString());
		// Java numbers Monday 1 through Sunday 7, so modulo 7 turns Sunday into 0 to match the
		// structure's Sunday-based day of week.
		assertEquals(time.getDayOfWeek().getValue() % 7, now.wDayOfWeek);
	}

	@Test
	void systemTimeGoesToFileTimeAndBack()
	{
		SystemTime time = systemTime(2024, 2, 29, 13, 45, 30, 123);
		FileTime file = new FileTime();
		assertTrue(Kernel32.SystemTimeToFileTime(time, file));
		// The 64-bit tick count is split into two 32-bit halves; the low half is masked so a set
		// top bit is not sign-extended over the high half.
		long ticks = ((long) file.dwHighDateTime << 32) | (file.dwLowDateTime & 0xFFFFFFFFL);
		long epochMillis = Instant.parse("2024-02-29T13:45:30.123Z").toEpochMilli();
		// Ticks are 100 ns units counted from 1601; 11,644,473,600,000 ms lie between 1601 and
		// 1970, and each millisecond is 10,000 ticks.
		assertEquals((epochMillis + 11_644_473_600_000L) * 10_000, ticks);

		SystemTime back = new SystemTime();
		assertTrue(Kernel32.FileTimeToSystemTime(file, back));
		// The day of week was never set on the way in but is filled on the way back: 29 February
		// 2024 is a Thursday, 4 when Sunday is 0.
		assertArrayEquals(new short[] { 2024, 2, 4, 29, 13, 45, 30, 123 },
			new short[] { back.wYear, back.wMonth, back.wDayOfWeek, back.wDay, back.wHour, back.wMinute, back.wSecond, back.wMilliseconds });

		// Month 13 is out of range, so the conversion fails and leaves an error code behind.
		assertFalse(Kernel32.SystemTimeToFileTime(systemTime(2024, 13, 1, 0, 0, 0, 0), file));
		assertEquals(87, Kernel32.GetLastError());
	}

	@Test
	void versionExFillsTheEmbeddedText() throws Exception
	{
		OSVersionInfo info = new OSVersionInfo();
		// The size field must be set before the call; the call checks it, and the smaller size at
		// 67 is refused.
		info.dwOSVersionInfoSize = 276;
		assertTrue(Kernel32.GetVersionEx(info));
		// Takes major, minor and an optional third number from the start of os.version; a missing
		// third part counts as 0, so "6.1" gives 6, 1, 0.
		Matcher release = Pattern.compile("(\\d+)\\.(\\d+)\\.?(\\d*)").matcher(System.getProperty("os.version"));
		assertTrue(release.lookingAt());
		assertArrayEquals(new int[] { Integer.parseInt(release.group(1)), Integer.parseInt(release.group(2)), release.group(3).isEmpty() ? 0 : Integer.parseInt(release.group(3)), 2 },
			new int[] { info.dwMajorVersion, info.dwMinorVersion, info.dwBuildNumber, info.dwPlatformId });
		// The embedded character array must hold the Linux kernel's version text, and its toString
		// must equal the trimmed file content.
		assertEquals(Files.readString(Path.of("/proc/sys/kernel/version")).trim(), info.szCSDVersion.toString());

		info.dwOSVersionInfoSize = 148;
		assertFalse(Kernel32.GetVersionEx(info));
		assertEquals(122, Kernel32.GetLastError());
	}

	@Test
	void numberFormatFollowsTheStructure()
	{
		NumberFmt format = new NumberFmt();
		format.NumDigits = 2;
		format.LeadingZero = 1;
		format.Grouping = 3;
		format.lpDecimalSep = ",";
		format.lpThousandSep = " ";
		format.NegativeOrder = 0;
		StringBuffer text = new StringBuffer(32);
		// Traced: -1234567.891 rounds to two digits as 1234567.89, groups of three get a space,
		// the decimal mark is a comma and order 0 wraps negatives in parentheses, giving 14
		// characters; the count of 15 includes the terminator.
		assertEquals(15, Kernel32.GetNumberFormat(0, 0, "-1234567.891", format, text, 32));
		assertEquals("(1 234 567,89)", text.toString());
		// Text that is not a number yields 0 instead of a length.
		assertEquals(0, Kernel32.GetNumberFormat(0, 0, "12a", format, text, 32));
		assertEquals(87, Kernel32.GetLastError());
	}

	@Test
	void rectanglesFollowTheGeometry()
	{
		Rect a = rect(0, 0, 10, 10);
		Rect b = rect(5, 5, 20, 15);
		Rect result = new Rect();
		assertTrue(User32.IntersectRect(result, a, b));
		assertRect(5, 5, 10, 10, result);
		// These rectangles share only the edge x = 10, and right edges are exclusive, so there is
		// no overlap and the result is set to all zeros.
		assertFalse(User32.IntersectRect(result, a, rect(10, 0, 20, 10)));
		assertRect(0, 0, 0, 0, result);
		assertTrue(User32.UnionRect(result, a, b));
		assertRect(0, 0, 20, 15, result);
		// Both corners move: (0, 0, 10, 10) shifted by (5, -5) becomes (5, -5, 15, 5).
		assertTrue(User32.OffsetRect(a, 5, -5));
		assertRect(5, -5, 15, 5, a);

		Point inside = new Point();
		inside.x = 14;
		inside.y = 4;
		assertTrue(User32.PtInRect(a, inside));
		inside.x = 15;
		// x = 15 equals the right edge, which counts as outside, while 14 is inside.
		assertFalse(User32.PtInRect(a, inside));
	}

	@Test
	void polygonRegionTakesAnArrayOfPoints()
	{
		Point [] triangle = { point(0, 0), point(20, 0), point(0, 20) };
		int region = Gdi32.CreatePolygonRgn(triangle, 3, 1);
		assertNotEquals(0, region);
		Rect box = new Rect();
		assertNotEquals(0, Gdi32.GetRgnBox(region, box));
		assertRect(0, 0, 20, 20, box);
		assertTrue(Gdi32.PtInRegion(region, 3, 3));
		// (15, 15) is inside the bounding box but beyond the hypotenuse x + y = 20, so the region
		// tests the triangle itself, not its box.
		assertFalse(Gdi32.PtInRegion(region, 15, 15));
		assertTrue(Gdi32.DeleteObject(region));
	}

	/**
	 * Leaves wDayOfWeek at its default; the int arguments are narrowed to the structure's short
	 * fields.
	 */
	private static SystemTime systemTime(int year, int month, int day, int hour, int minute, int second, int millis)
	{
		SystemTime time = new SystemTime();
		time.wYear = (short) year;
		time.wMonth = (short) month;
		time.wDay = (short) day;
		time.wHour = (short) hour;
		time.wMinute = (short) minute;
		time.wSecond = (short) second;
		time.wMilliseconds = (short) millis;
		return time;
	}

	/**
	 * Fills the fields through SetRect, so the native call writes the structure instead of Java
	 * assigning it.
	 */
	private static Rect rect(int left, int top, int right, int bottom)
	{
		Rect r = new Rect();
		User32.SetRect(r, left, top, right, bottom);
		return r;
	}

	private static Point point(int x, int y)
	{
		Point p = new Point();
		p.x = x;
		p.y = y;
		return p;
	}

	private static void assertRect(int left, int top, int right, int bottom, Rect r)
	{
		assertArrayEquals(new int[] { left, top, right, bottom }, new int[] { r.left, r.top, r.right, r.bottom });
	}
}
