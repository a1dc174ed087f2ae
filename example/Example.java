/*
 * Prints the computer name, the user name and the UTC time through the Kernel32 and Advapi32
 * bindings. It then registers a window class whose procedure is a Callback and creates a window of
 * that class. Finally, EnumWindows calls a second Callback once for each top-level window.
 */
import com.sollavel.Callback;
import com.sollavel.win32.Advapi32;
import com.sollavel.win32.Kernel32;
import com.sollavel.win32.User32;
import com.sollavel.win32.structs.SystemTime;
import com.sollavel.win32.structs.WndClass;

/**
 * Prints the computer and user names and the current time, then creates a window and lists the
 * top-level windows through a Callback.
 */
public class Example
{
	public static void main(String[] args)
	{
		StringBuffer computer = new StringBuffer(256);
		// The one-element int array carries the buffer's capacity in and gets back the length that
		// was written.
		Kernel32.GetComputerName(computer, new int[] { 256 });
		StringBuffer user = new StringBuffer(256);
		Advapi32.GetUserName(user, new int[] { 256 });
		SystemTime now = new SystemTime();
		Kernel32.GetSystemTime(now);
		System.out.println("Computer: " + computer);
		System.out.println("User:     " + user);
		System.out.printf("Time:     %04d-%02d-%02d %02d:%02d:%02d UTC%n", now.wYear, now.wMonth, now.wDay, now.wHour, now.wMinute, now.wSecond);

		WndClass windowClass = new WndClass();
		windowClass.lpszClassName = "SollaVelExample";
		windowClass.lpfnWndProc = new Callback()
		{
			public int callback(int hwnd, int msg, int wParam, int lParam)
			{
				return User32.DefWindowProc(hwnd, msg, wParam, lParam);
			}
		};
		// Registration has to come before CreateWindowEx, which finds the class by the name held
		// in lpszClassName.
		User32.RegisterClass(windowClass);
		User32.CreateWindowEx(0, "SollaVelExample", "Hello from SollaVel", 0, 0, 0, 320, 200, 0, 0, 0, 0);
		User32.EnumWindows(new Callback()
		{
			public boolean callback(int hwnd, int lParam)
			{
				StringBuffer title = new StringBuffer(256);
				User32.GetWindowText(hwnd, title, 256);
				System.out.println("Window " + hwnd + ": " + title);
				return true;
			}
		}, 0);
	}
}
