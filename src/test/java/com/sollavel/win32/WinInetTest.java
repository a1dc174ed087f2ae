/*
 * Fetches a page from a local HttpServer through WinInet, reading it in small pieces until a read
 * returns nothing, and checks that a refused connection yields a zero handle and an error code.
 * Session and request handles are closed after use, and the server is stopped in finally.
 */
package com.sollavel.win32;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class WinInetTest
{
	@Test
	void readsThePageAsSent() throws Exception
	{
		String page = "<html><body>Hello from SollaVel, read in small pieces.</body></html>\n";
		// Port 0 lets the system pick a free port, which the URL later reads back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/page", exchange ->
		{
			byte [] body = page.getBytes(StandardCharsets.US_ASCII);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(body);
			}
		});
		server.start();
		int session = WinInet.InternetOpen("SollaVelTest", 0, null, null, 0);
		try
		{
			int request = WinInet.InternetOpenUrl(session, "http://127.0.0.1:" + server.getAddress().getPort() + "/page", null, 0, 0, null);
			assertNotEquals(0, request);
			StringBuilder text = new StringBuilder();
			int [] read = new int[1];
			// Eight characters per read makes the page arrive over many calls; only read[0]
			// characters are appended, and the loop ends when a read reports 0.
			do
			{
				StringBuffer buffer = new StringBuffer(8);
				assertTrue(WinInet.InternetReadFile(request, buffer, 8, read));
				text.append(buffer, 0, read[0]);
			}
			while (read[0] > 0);
			assertEquals(page, text.toString());
			WinInet.InternetCloseHandle(request);
		}
		finally
		{
			WinInet.InternetCloseHandle(session);
			server.stop(0);
		}
	}

	@Test
	void aPortWithNoListenerCannotConnect() throws Exception
	{
		int port;
		// Binding and then closing a socket yields a port with nothing listening on it.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		int session = WinInet.InternetOpen("SollaVelTest", 0, null, null, 0);
		assertEquals(0, WinInet.InternetOpenUrl(session, "http://127.0.0.1:" + port + "/", null, 0, 0, null));
		assertEquals(12029, Kernel32.GetLastError());
		WinInet.InternetCloseHandle(session);
	}
}
