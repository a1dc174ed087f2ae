/*
 * Stand-in for Windows' wininet.dll that does the work for real on Linux: InternetOpenUrlW
 * resolves the host of an http:// URL, connects a TCP socket, sends an HTTP/1.0 GET and reads
 * past the response headers; InternetReadFile then hands out the body from that socket.
 */
#define _GNU_SOURCE	/* memmem, strcasestr */
#include "win.h"
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <sys/socket.h>
#include <unistd.h>

/* A session (fd -1, the agent) or a request (the socket, and the body bytes that came with the headers). */
typedef struct {
	char *agent;
	int fd;
	char *buf;
	size_t len, off;	/* buf[off..len) is body not handed out yet */
	long long left;		/* body bytes still to come by Content-Length, or -1 without one */
} Entry;

/* Handle h is table[h - 1]; NULL once closed. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Entry **table;
static int ntable;

static HINTERNET add(Entry *e)
{
	pthread_mutex_lock(&lock);
	table = realloc(table, (ntable + 1) * sizeof *table);
	table[ntable++] = e;
	HINTERNET h = ntable;
	pthread_mutex_unlock(&lock);
	return h;
}

/* The entry behind h, or NULL; with drop, the handle is closed. */
static Entry *get(HINTERNET h, int drop)
{
	Entry *e = NULL;
	pthread_mutex_lock(&lock);
	if (h > 0 && h <= ntable) {
		e = table[h - 1];
		if (drop) table[h - 1] = NULL;
	}
	pthread_mutex_unlock(&lock);
	return e;
}

HINTERNET InternetOpenW(LPCWSTR lpszAgent, DWORD dwAccessType, LPCWSTR lpszProxy, LPCWSTR lpszProxyBypass, DWORD dwFlags)
{
	Entry *e = calloc(1, sizeof *e);
	e->agent = to_utf8(lpszAgent);
	e->fd = -1;
	return add(e);
}

/* Connects to the host and port, or returns -1. */
static int connect_to(const char *host, const char *port)
{
	struct addrinfo hints = { .ai_socktype = SOCK_STREAM }, *res, *ai;
	int fd = -1;
	if (getaddrinfo(host, port, &hints, &res)) return -1;
	for (ai = res; ai && fd < 0; ai = ai->ai_next) {
		fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC, ai->ai_protocol);
		if (fd >= 0 && connect(fd, ai->ai_addr, ai->ai_addrlen)) {
			close(fd);
			fd = -1;
		}
	}
	freeaddrinfo(res);
	return fd;
}

/* lpszHeaders is not sent. */
HINTERNET InternetOpenUrlW(HINTERNET hInternet, LPCWSTR lpszUrl, LPCWSTR lpszHeaders, DWORD dwHeadersLength, DWORD dwFlags, void *dwContext)
{
	Entry *s = get(hInternet, 0), *r;
	char *url, *host, *path, *port, *req, *end = NULL;
	int fd, n;
	ssize_t k;
	if (!s || s->fd >= 0) {
		SetLastError(ERROR_INVALID_HANDLE);
		return 0;
	}
	url = to_utf8(lpszUrl);
	if (strncmp(url, "http://", 7)) {
		free(url);
		SetLastError(12006);	/* ERROR_INTERNET_UNRECOGNIZED_SCHEME */
		return 0;
	}
	/* url is http://host[:port][/path]: the request is made, then the URL is cut into its parts */
	host = url + 7;
	path = host + strcspn(host, "/");
	req = malloc(strlen(url) + strlen(s->agent) + 80);
	n = sprintf(req, "GET %s HTTP/1.0\r\nHost: %.*s\r\nUser-Agent: %s\r\nConnection: close\r\n\r\n",
		*path ? path : "/", (int)(path - host), host, s->agent);
	*path = 0;
	port = strchr(host, ':');
	if (port) *port++ = 0;
	fd = connect_to(host, port ? port : "80");
	free(url);
	if (fd < 0) {
		free(req);
		SetLastError(12029);	/* ERROR_INTERNET_CANNOT_CONNECT */
		return 0;
	}
	send(fd, req, n, MSG_NOSIGNAL);
	free(req);
	/* read until the blank line after the headers (or the end), keeping what follows it */
	r = calloc(1, sizeof *r);
	r->fd = fd;
	do {
		r->buf = realloc(r->buf, r->len + 4096);
		k = recv(fd, r->buf + r->len, 4096, 0);
		r->len += k > 0 ? k : 0;
	} while (k > 0 && !(end = memmem(r->buf, r->len, "\r\n\r\n", 4)));
	r->off = end ? end + 4 - r->buf : r->len;
	r->left = -1;
	if (end) {
		char *cl;
		*end = 0;
		if ((cl = strcasestr(r->buf, "\nContent-Length:"))) r->left = atoll(cl + 16) - (r->len - r->off);
	}
	return add(r);
}

BOOL InternetReadFile(HINTERNET hFile, void *lpBuffer, DWORD dwNumberOfBytesToRead, DWORD *lpdwNumberOfBytesRead)
{
	Entry *r = get(hFile, 0);
	ssize_t k = 0;
	if (!r || r->fd < 0) {
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	if (r->off < r->len) {
		k = r->len - r->off < dwNumberOfBytesToRead ? r->len - r->off : dwNumberOfBytesToRead;
		memcpy(lpBuffer, r->buf + r->off, k);
		r->off += k;
	} else if (r->left && dwNumberOfBytesToRead) {
		k = recv(r->fd, lpBuffer, r->left >= 0 && r->left < dwNumberOfBytesToRead ? r->left : dwNumberOfBytesToRead, 0);
		if (k < 0) {
			SetLastError(12030);	/* ERROR_INTERNET_CONNECTION_ABORTED */
			return FALSE;
		}
		if (r->left > 0) r->left -= k;
	}
	*lpdwNumberOfBytesRead = k;
	return TRUE;
}

BOOL InternetCloseHandle(HINTERNET hInternet)
{
	Entry *e = get(hInternet, 1);
	if (!e) {
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	if (e->fd >= 0) close(e->fd);
	free(e->agent);
	free(e->buf);
	free(e);
	return TRUE;
}
