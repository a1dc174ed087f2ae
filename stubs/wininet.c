/*
 * Stand-in for Windows' wininet.dll that does the work for real on Linux: InternetOpenUrlW
 * resolves the host of an http:// URL, connects a TCP socket, sends an HTTP/1.0 GET and reads
 * past the response headers; InternetReadFile then hands out the body from that socket.
 */
#define _GNU_SOURCE	/* EAI_NODATA */
#include "win.h"
#include <errno.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define ERROR_INTERNET_TIMEOUT 12002
#define ERROR_INTERNET_INVALID_URL 12005
#define ERROR_INTERNET_UNRECOGNIZED_SCHEME 12006
#define ERROR_INTERNET_NAME_NOT_RESOLVED 12007
#define ERROR_INTERNET_CANNOT_CONNECT 12029
#define ERROR_INTERNET_CONNECTION_ABORTED 12030
#define ERROR_HTTP_INVALID_SERVER_RESPONSE 12152

#define MAX_HANDLES 256
#define MAX_HEAD 65536
#define RECV_TIMEOUT_S 60

typedef struct {
	int refs, request;		/* request: 0 for a session, 1 for an InternetOpenUrl handle */
	char *agent;			/* session: User-Agent, or NULL */
	pthread_mutex_t lock;		/* request: one reader at a time */
	int fd;
	char *pending;			/* body bytes received along with the headers */
	size_t npending, off;
	long long length, got;		/* Content-Length (-1: none) and body bytes handed out */
} Entry;

static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;
static Entry *table[MAX_HANDLES];

static void release(Entry *e)
{
	int last;
	pthread_mutex_lock(&table_lock);
	last = --e->refs == 0;
	pthread_mutex_unlock(&table_lock);
	if (!last)
		return;
	if (e->request) {
		close(e->fd);
		pthread_mutex_destroy(&e->lock);
	}
	free(e->agent);
	free(e->pending);
	free(e);
}

/* The entry behind a handle with a reference taken (release it), or NULL. */
static Entry *lookup(HINTERNET h)
{
	Entry *e = NULL;
	pthread_mutex_lock(&table_lock);
	if (h > 0 && h <= MAX_HANDLES && (e = table[h - 1]))
		e->refs++;
	pthread_mutex_unlock(&table_lock);
	return e;
}

static HINTERNET add(Entry *e)
{
	int i;
	e->refs = 1;
	pthread_mutex_lock(&table_lock);
	for (i = 0; i < MAX_HANDLES && table[i]; i++)
		;
	if (i < MAX_HANDLES)
		table[i] = e;
	pthread_mutex_unlock(&table_lock);
	return i < MAX_HANDLES ? i + 1 : 0;
}

/* UTF-16 (n units, or up to the NUL when n < 0) to a malloc'ed NUL-terminated UTF-8 string. */
static char *utf8(const WCHAR *s, long n)
{
	long i, len = 0;
	char *out, *p;
	if (n < 0)
		for (n = 0; s[n]; n++)
			;
	if (!(out = p = malloc(3 * n + 1)))
		return NULL;
	for (i = 0; i < n; i++) {
		uint32_t c = s[i];
		if (c >= 0xD800 && c < 0xDC00 && i + 1 < n && s[i + 1] >= 0xDC00 && s[i + 1] < 0xE000)
			c = 0x10000 + ((c - 0xD800) << 10) + (s[++i] - 0xDC00);
		else if (c >= 0xD800 && c < 0xE000)
			c = 0xFFFD;
		if (c < 0x80)
			*p++ = c;
		else if (c < 0x800)
			*p++ = 0xC0 | c >> 6, *p++ = 0x80 | (c & 0x3F);
		else if (c < 0x10000)
			*p++ = 0xE0 | c >> 12, *p++ = 0x80 | (c >> 6 & 0x3F), *p++ = 0x80 | (c & 0x3F);
		else
			*p++ = 0xF0 | c >> 18, *p++ = 0x80 | (c >> 12 & 0x3F), *p++ = 0x80 | (c >> 6 & 0x3F), *p++ = 0x80 | (c & 0x3F);
		len = p - out;
	}
	out[len] = 0;
	return out;
}

HINTERNET InternetOpenW(LPCWSTR lpszAgent, DWORD dwAccessType, LPCWSTR lpszProxy, LPCWSTR lpszProxyBypass, DWORD dwFlags)
{
	Entry *e = calloc(1, sizeof *e);
	HINTERNET h;
	if (!e || (lpszAgent && !(e->agent = utf8(lpszAgent, -1)))) {
		free(e);
		SetLastError(8);	/* ERROR_NOT_ENOUGH_MEMORY */
		return 0;
	}
	if (!(h = add(e))) {
		free(e->agent);
		free(e);
		SetLastError(4);	/* ERROR_TOO_MANY_OPEN_FILES */
		return 0;
	}
	SetLastError(0);
	return h;
}

/* Splits an http:// URL into host and port (written to the caller's buffers, each at least as
   long as the URL) and the request target (3 times as long: "/" first, no fragment); returns 0 or an error code. */
static DWORD parse_url(const char *url, char *host, char *port, char *target)
{
	const char *a, *end, *c, *e;
	size_t n;
	if (strncasecmp(url, "http://", 7))
		return ERROR_INTERNET_UNRECOGNIZED_SCHEME;
	a = url + 7;
	end = a + strcspn(a, "/?#");
	for (c = end; c > a && c[-1] != '@'; c--)	/* drop user:password@ */
		;
	a = c;
	if (*a == '[') {	/* IPv6 literal */
		if (!(e = memchr(a, ']', end - a)))
			return ERROR_INTERNET_INVALID_URL;
		a++;
		c = e + 1;
	} else
		c = e = (c = memchr(a, ':', end - a)) ? c : end;
	memcpy(host, a, e - a);
	host[e - a] = 0;
	strcpy(port, "80");
	if (c < end) {
		if (*c != ':' || end - c > 6)
			return ERROR_INTERNET_INVALID_URL;
		for (n = 1; c + n < end; n++)
			if (c[n] < '0' || c[n] > '9')
				return ERROR_INTERNET_INVALID_URL;
		if (n > 1) {
			memcpy(port, c + 1, n - 1);
			port[n - 1] = 0;
		}
		if (atoi(port) < 1 || atoi(port) > 65535)
			return ERROR_INTERNET_INVALID_URL;
	}
	if (*end != '/')
		*target++ = '/';
	for (; *end && *end != '#'; end++)	/* spaces, controls and non-ASCII bytes are escaped */
		if ((unsigned char)*end <= ' ' || (unsigned char)*end >= 0x7F)
			target += sprintf(target, "%%%02X", (unsigned char)*end);
		else
			*target++ = *end;
	*target = 0;
	return *host ? 0 : ERROR_INTERNET_INVALID_URL;
}

static int send_all(int fd, const char *s, size_t n)
{
	while (n) {
		ssize_t k = send(fd, s, n, MSG_NOSIGNAL);
		if (k < 0 && errno == EINTR)
			continue;
		if (k <= 0)
			return -1;
		s += k, n -= k;
	}
	return 0;
}

static long long content_length(const char *head, size_t n)
{
	const char *p = head, *end = head + n;
	while (p < end) {
		const char *eol = memchr(p, '\n', end - p);
		if (!eol)
			break;
		if (eol - p > 15 && !strncasecmp(p, "Content-Length:", 15)) {
			char *q;
			long long v = strtoll(p + 15, &q, 10);
			if (q > p + 15 && v >= 0)
				return v;
		}
		p = eol + 1;
	}
	return -1;
}

/* Connects, sends the GET and reads up to the blank line; returns 0 or an error code. */
static DWORD http_get(Entry *r, const char *agent, const char *url, const char *headers)
{
	size_t ulen = strlen(url) + 2;
	char host[ulen], port[ulen], target[3 * ulen], *req, *buf;
	struct addrinfo hints = { .ai_socktype = SOCK_STREAM }, *res, *ai;
	struct timeval tv = { RECV_TIMEOUT_S, 0 };
	size_t n = 0, hlen;
	DWORD err = parse_url(url, host, port, target);
	int fd = -1, rc;
	if (err)
		return err;
	if ((rc = getaddrinfo(host, port, &hints, &res)))
		return rc == EAI_NONAME || rc == EAI_NODATA || rc == EAI_FAIL ? ERROR_INTERNET_NAME_NOT_RESOLVED : ERROR_INTERNET_CANNOT_CONNECT;
	for (ai = res; ai; ai = ai->ai_next) {
		if ((fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC, ai->ai_protocol)) < 0)
			continue;
		if (!connect(fd, ai->ai_addr, ai->ai_addrlen))
			break;
		close(fd);
		fd = -1;
	}
	freeaddrinfo(res);
	if (fd < 0)
		return ERROR_INTERNET_CANNOT_CONNECT;
	setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
	setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
	r->fd = fd;	/* closed by release() from here on */
	/* headers the caller gave, without trailing line ends (one CRLF is added) */
	for (hlen = headers ? strlen(headers) : 0; hlen && (headers[hlen - 1] == '\r' || headers[hlen - 1] == '\n'); hlen--)
		;
	if (!(req = malloc(strlen(target) + strlen(host) + (agent ? strlen(agent) : 0) + hlen + 128)))
		return 8;
	n = sprintf(req, "GET %s HTTP/1.0\r\nHost: %s%s%s%s%s\r\n", target,
		strchr(host, ':') ? "[" : "", host, strchr(host, ':') ? "]" : "", strcmp(port, "80") ? ":" : "", strcmp(port, "80") ? port : "");
	if (agent)
		n += sprintf(req + n, "User-Agent: %s\r\n", agent);
	if (hlen)
		n += sprintf(req + n, "%.*s\r\n", (int)hlen, headers);
	n += sprintf(req + n, "Connection: close\r\n\r\n");
	rc = send_all(fd, req, n);
	free(req);
	if (rc)
		return ERROR_INTERNET_CONNECTION_ABORTED;
	if (!(buf = malloc(MAX_HEAD)))
		return 8;
	for (n = 0;;) {
		ssize_t k = recv(fd, buf + n, MAX_HEAD - n, 0);
		char *p, *body = NULL;
		if (k < 0 && errno == EINTR)
			continue;
		if (k <= 0) {
			free(buf);
			return k < 0 && (errno == EAGAIN || errno == EWOULDBLOCK) ? ERROR_INTERNET_TIMEOUT : ERROR_HTTP_INVALID_SERVER_RESPONSE;
		}
		n += k;
		for (p = buf; (p = memchr(p, '\n', buf + n - p)); p++)	/* blank line: "\n\n" or "\n\r\n" */
			if (p + 1 < buf + n && p[1] == '\n') {
				body = p + 2;
				break;
			} else if (p + 2 < buf + n && p[1] == '\r' && p[2] == '\n') {
				body = p + 3;
				break;
			}
		if (body) {
			r->length = content_length(buf, body - buf);
			r->npending = buf + n - body;
			memmove(buf, body, r->npending);
			r->pending = buf;
			return 0;
		}
		if (n == MAX_HEAD) {
			free(buf);
			return ERROR_HTTP_INVALID_SERVER_RESPONSE;
		}
	}
}

HINTERNET InternetOpenUrlW(HINTERNET hInternet, LPCWSTR lpszUrl, LPCWSTR lpszHeaders, DWORD dwHeadersLength, DWORD dwFlags, void *dwContext)
{
	Entry *s = lookup(hInternet), *r;
	char *url, *headers = NULL;
	DWORD err = 0;
	HINTERNET h = 0;
	if (!s || s->request) {
		if (s)
			release(s);
		SetLastError(ERROR_INVALID_HANDLE);
		return 0;
	}
	if (!lpszUrl) {
		release(s);
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	r = calloc(1, sizeof *r);
	url = utf8(lpszUrl, -1);
	if (lpszHeaders && dwHeadersLength)
		headers = utf8(lpszHeaders, dwHeadersLength == (DWORD)-1 ? -1 : (long)dwHeadersLength);
	if (!r || !url || (lpszHeaders && dwHeadersLength && !headers))
		err = 8;
	else {
		r->request = 1;
		r->fd = -1;
		pthread_mutex_init(&r->lock, NULL);
		if (!(err = http_get(r, s->agent, url, headers)) && !(h = add(r)))
			err = 4;
	}
	free(url);
	free(headers);
	release(s);
	if (err) {
		if (r) {
			r->refs = 1;
			if (r->request)
				release(r);
			else
				free(r);
		}
		SetLastError(err);
		return 0;
	}
	SetLastError(0);
	return h;
}

BOOL InternetReadFile(HINTERNET hFile, void *lpBuffer, DWORD dwNumberOfBytesToRead, DWORD *lpdwNumberOfBytesRead)
{
	Entry *r = lookup(hFile);
	unsigned char *out = lpBuffer;
	DWORD n = 0, err = 0;
	if (!r || !r->request) {
		if (r)
			release(r);
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	if (!lpdwNumberOfBytesRead || (!lpBuffer && dwNumberOfBytesToRead)) {
		release(r);
		SetLastError(ERROR_INVALID_PARAMETER);
		return FALSE;
	}
	pthread_mutex_lock(&r->lock);
	if (r->length >= 0 && (long long)dwNumberOfBytesToRead > r->length - r->got)
		dwNumberOfBytesToRead = r->length - r->got;
	/* like WinInet's synchronous mode: fill the buffer unless the data ends first */
	while (n < dwNumberOfBytesToRead) {
		ssize_t k;
		if (r->off < r->npending) {
			size_t m = r->npending - r->off;
			if (m > dwNumberOfBytesToRead - n)
				m = dwNumberOfBytesToRead - n;
			memcpy(out + n, r->pending + r->off, m);
			r->off += m, n += m;
			continue;
		}
		if ((k = recv(r->fd, out + n, dwNumberOfBytesToRead - n, 0)) > 0)
			n += k;
		else if (k == 0)
			break;
		else if (errno != EINTR) {
			err = errno == EAGAIN || errno == EWOULDBLOCK ? ERROR_INTERNET_TIMEOUT : ERROR_INTERNET_CONNECTION_ABORTED;
			break;
		}
	}
	r->got += n;
	pthread_mutex_unlock(&r->lock);
	release(r);
	*lpdwNumberOfBytesRead = n;
	if (err && !n) {
		SetLastError(err);
		return FALSE;
	}
	SetLastError(0);
	return TRUE;
}

BOOL InternetCloseHandle(HINTERNET hInternet)
{
	Entry *e = NULL;
	pthread_mutex_lock(&table_lock);
	if (hInternet > 0 && hInternet <= MAX_HANDLES) {
		e = table[hInternet - 1];
		table[hInternet - 1] = NULL;
	}
	pthread_mutex_unlock(&table_lock);
	if (!e) {
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	if (e->request)
		shutdown(e->fd, SHUT_RDWR);	/* wakes a reader blocked on the socket */
	release(e);
	SetLastError(0);
	return TRUE;
}
