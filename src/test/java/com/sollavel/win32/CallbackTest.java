/*
 * Drives Callbacks in each way native code calls them here: during an enumeration, once per point
 * of a line, as a window procedure under sends, posts and a message loop, and as a console handler
 * on another thread. A class name can be registered only once per process, so each test uses its
 * own.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sollavel.Callback;
import com.sollavel.win32.structs.Msg;
import com.sollavel.win32.structs.WndClass;

class CallbackTest
{
	private static final int WM_DESTROY = 0x0002;
	private static final int WM_USER = 0x0400;

	@Test
	void enumWindowsCallsBackDuringTheCall()
	{
		int first = window("SollaVelEnum", "first");
		// Reuses the class that window registered, since registering the same name again would
		// fail.
		int second = User32.CreateWindowEx(0, "SollaVelEnum", "second", 0, 0, 0, 10, 10, 0, 0, 0, 0);
		List<Integer> seen = new ArrayList<>();
		assertTrue(User32.EnumWindows(new Callback()
		{
			public boolean callback(int hwnd, int lParam)
			{
				// Packs the handle and lParam into one int, so first * 100 + 7 shows both that
				// first was visited and that 7 arrived unchanged.
				seen.add(hwnd * 100 + lParam);
				return true;
			}
		}, 7));
		assertTrue(seen.indexOf(first * 100 + 7) >= 0 && seen.indexOf(first * 100 + 7) < seen.indexOf(second * 100 + 7), seen.toString());

		int [] calls = { 0 };
		assertFalse(User32.EnumWindows(new Callback()
		{
			public boolean callback(int hwnd, int lParam)
			{
				calls[0]++;
				// Returning false stops the enumeration after the first window, and EnumWindows
				// then returns false.
				return false;
			}
		}, 0));
		assertEquals(1, calls[0]);

		List<String> texts = new ArrayList<>();
		assertTrue(User32.EnumWindows(new Callback()
		{
			// A String parameter makes the thunk read lParam as UTF-16 text, so the "marker"
			// passed in comes back as a String.
			public boolean callback(int hwnd, String lParam)
			{
				texts.add(lParam);
				return true;
			}
		}, "marker"));
		assertEquals("marker", texts.get(0));
		assertTrue(User32.DestroyWindow(first));
		assertTrue(User32.DestroyWindow(second));
	}

	@Test
	void lineDdaCallsBackForEachPoint()
	{
		List<String> points = new ArrayList<>();
		// From (0,0) to (4,2) the end point is left out, which gives x = 0 to 3 with y rising half
		// a step each time. Only (0,0) and (2,1) land exactly, so only those are checked whole.
		assertTrue(Gdi32.LineDDA(0, 0, 4, 2, new Callback()
		{
			public void callback(int x, int y, int data)
			{
				points.add(x + "," + y + "," + data);
			}
		}, 9));
		assertEquals(4, points.size(), points.toString());
		assertEquals("0,0,9", points.get(0));
		assertEquals("2,1,9", points.get(2));
		assertTrue(points.get(1).startsWith("1,") && points.get(3).startsWith("3,"), points.toString());
	}

	@Test
	void windowProcedureRunsTheMessageLoop()
	{
		List<String> received = new ArrayList<>();
		WndClass windowClass = new WndClass();
		windowClass.lpszClassName = "SollaVelLoop";
		windowClass.lpfnWndProc = new Callback()
		{
			public int callback(int hwnd, int msg, int wParam, int lParam)
			{
				if (msg >= WM_USER)
					received.add(hwnd + ":" + (msg - WM_USER) + ":" + wParam + ":" + lParam);
				if (msg == WM_USER)
					return wParam + lParam;
				if (msg == WM_USER + 1)
					User32.DestroyWindow(hwnd);
				if (msg == WM_DESTROY)
					User32.PostQuitMessage(42);
				return User32.DefWindowProc(hwnd, msg, wParam, lParam);
			}
		};
		assertNotEquals(0, User32.RegisterClass(windowClass));
		int hwnd = User32.CreateWindowEx(0, "SollaVelLoop", "loop", 0, 0, 0, 100, 100, 0, 0, 0, 0);
		assertNotEquals(0, hwnd);
		// SendMessage runs the procedure at once and returns its result: 2 + 3 = 5.
		assertEquals(5, User32.SendMessage(hwnd, WM_USER, 2, 3));

		int posted = Kernel32.GetTickCount();
		assertTrue(User32.PostMessage(hwnd, WM_USER + 1, 7, 8));
		Msg msg = new Msg();
		// Cleared so that the assertNotNull after the loop shows the call sets pt itself.
		msg.pt = null;
		// The posted message destroys the window, and WM_DESTROY posts quit with 42. GetMessage
		// then returns false with 42 in wParam.
		while (User32.GetMessage(msg, 0, 0, 0))
		{
			assertTrue(msg.time - posted >= 0 && msg.time - posted < 1000);
			User32.DispatchMessage(msg);
		}
		assertEquals(42, msg.wParam);
		assertNotNull(msg.pt);
		assertEquals(List.of(hwnd + ":0:2:3", hwnd + ":1:7:8"), received);
		assertFalse(User32.IsWindow(hwnd));
	}

	@Test
	void createWindowOfAnUnregisteredClassFails()
	{
		assertEquals(0, User32.CreateWindowEx(0, "SollaVelNoSuchClass", "", 0, 0, 0, 10, 10, 0, 0, 0, 0));
		assertEquals(1407, Kernel32.GetLastError());
	}

	@Test
	void consoleHandlerRunsOnAnotherThread() throws Exception
	{
		CompletableFuture<String> event = new CompletableFuture<>();
		Thread caller = Thread.currentThread();
		Callback handler = new Callback()
		{
			public boolean callback(int ctrlType)
			{
				event.complete(ctrlType + " " + (Thread.currentThread() == caller));
				return true;
			}
		};
		assertTrue(Kernel32.SetConsoleCtrlHandler(handler, true));
		try
		{
			assertTrue(Kernel32.GenerateConsoleCtrlEvent(0, 0));
			// The 0 passed to GenerateConsoleCtrlEvent arrives as ctrlType, and false shows the
			// handler ran on another thread.
			assertEquals("0 false", event.get(10, TimeUnit.SECONDS));
		}
		finally
		{
			// Removing the handler in finally keeps later tests from receiving console events.
			Kernel32.SetConsoleCtrlHandler(handler, false);
		}
	}

	private static int window(String className, String title)
	{
		WndClass windowClass = new WndClass();
		windowClass.lpszClassName = className;
		windowClass.lpfnWndProc = new Callback()
		{
			public int callback(int hwnd, int msg, int wParam, int lParam)
			{
				return User32.DefWindowProc(hwnd, msg, wParam, lParam);
			}
		};
		assertNotEquals(0, User32.RegisterClass(windowClass));
		int hwnd = User32.CreateWindowEx(0, className, title, 0, 0, 0, 10, 10, 0, 0, 0, 0);
		assertNotEquals(0, hwnd);
		return hwnd;
	}
}
