/*
 * Checks bindings end to end. An export that cannot bind throws only when called, and it names
 * both the library and the function. Process ids and last-error codes come back intact, MulDiv
 * keeps its rounding, and a process handle opens and closes.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BindingTest
{
	@Test
	void missingExportThrowsOnlyWhenCalled()
	{
		UnsatisfiedLinkError e = assertThrows(UnsatisfiedLinkError.class, () -> Kernel32.Beep(440, 10));
		assertTrue(e.getMessage().contains("kernel32") && e.getMessage().contains("Beep"), e.getMessage());
		assertEquals(ProcessHandle.current().pid(), Kernel32.GetCurrentProcessId());
		Kernel32.SetLastError(1234);
		assertEquals(1234, Kernel32.GetLastError());
	}

	@Test
	void mulDivRoundsHalfAwayFromZero()
	{
		// 100000 × 100000 = 10^10 exceeds int, yet MulDiv keeps the full product and returns 10^7.
		// 15 / 2 = 7.5 rounds to 8 and −7.5 to −8, and a zero divisor gives −1.
		assertEquals(10_000_000, Kernel32.MulDiv(100000, 100000, 1000));
		assertEquals(8, Kernel32.MulDiv(5, 3, 2));
		assertEquals(-8, Kernel32.MulDiv(-5, 3, 2));
		assertEquals(-1, Kernel32.MulDiv(5, 3, 0));
	}

	@Test
	void openProcessGivesAHandleToClose()
	{
		int handle = Kernel32.OpenProcess(0x0400, false, Kernel32.GetCurrentProcessId());
		assertNotEquals(0, handle);
		assertTrue(Kernel32.CloseHandle(handle));
	}

	@Test
	void openProcessOfAMissingPidFails()
	{
		assertEquals(0, Kernel32.OpenProcess(0x0400, false, Integer.MAX_VALUE - 1));
		assertEquals(87, Kernel32.GetLastError());
	}

	@Test
	void isCharAlphaTellsLettersFromDigits()
	{
		assertTrue(User32.IsCharAlpha('A'));
		assertFalse(User32.IsCharAlpha('1'));
	}
}
