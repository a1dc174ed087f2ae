/*
 * Stand-in for Windows' kernel32.dll that does the work for real on Linux: clocks, the process
 * environment, processes and files through POSIX calls, with handles from one table of its own.
 */
#define _GNU_SOURCE
#include "win.h"
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <signal.h>
#include <stdio.h>
#include <sys/utsname.h>
#include <time.h>
#include <unistd.h>

typedef struct { WORD wYear, wMonth, wDayOfWeek, wDay, wHour, wMinute, wSecond, wMilliseconds; } SYSTEMTIME;
typedef struct { DWORD dwLowDateTime, dwHighDateTime; } FILETIME;
typedef struct {
	DWORD dwOSVersionInfoSize, dwMajorVersion, dwMinorVersion, dwBuildNumber, dwPlatformId;
	WCHAR szCSDVersion[128];
} OSVERSIONINFOW;
typedef struct {
	UINT NumDigits, LeadingZero, Grouping;
	LPWSTR lpDecimalSep, lpThousandSep;
	UINT NegativeOrder;
} NUMBERFMTW;
typedef BOOL (*PHANDLER_ROUTINE)(DWORD);

/* ---- last error, clocks, process ---- */

static __thread DWORD last_error;

void SetLastError(DWORD dwErrCode) { last_error = dwErrCode; }
DWORD GetLastError(void) { return last_error; }

DWORD GetTickCount(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_BOOTTIME, &ts);
	return (DWORD)((uint64_t)ts.tv_sec * 1000 + ts.tv_nsec / 1000000);
}

BOOL QueryPerformanceFrequency(LONGLONG *f)
{
	*f = 1000000000;
	return TRUE;
}

BOOL QueryPerformanceCounter(LONGLONG *c)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	*c = (LONGLONG)ts.tv_sec * 1000000000 + ts.tv_nsec;
	return TRUE;
}

DWORD GetCurrentProcessId(void) { return getpid(); }
HANDLE GetCurrentProcess(void) { return -1; }

int MulDiv(int nNumber, int nNumerator, int nDenominator)
{
	int64_t p = (int64_t)nNumber * nNumerator, d = nDenominator, q;
	if (!d) return -1;
	if (d < 0) p = -p, d = -d;
	q = p < 0 ? -((-p + d / 2) / d) : (p + d / 2) / d;	/* rounded half away from zero */
	return q > INT32_MAX || q < INT32_MIN ? -1 : (int)q;	/* -1 on overflow too */
}

/* ---- handles: process ids and file descriptors; handle h is slots[h - 1] ---- */

enum { FREE, PROCESS, FILE_FD };
typedef struct { int kind, val; } Slot;
static Slot *slots;
static int nslots;
static pthread_mutex_t slots_lock = PTHREAD_MUTEX_INITIALIZER;

static HANDLE handle_new(int kind, int val)
{
	int i;
	pthread_mutex_lock(&slots_lock);
	for (i = 0; i < nslots && slots[i].kind != FREE; i++);
	if (i == nslots) slots = realloc(slots, ++nslots * sizeof *slots);
	slots[i] = (Slot){ kind, val };
	pthread_mutex_unlock(&slots_lock);
	return i + 1;
}

/* The value behind h if it is a live handle of that kind, else -1; with drop, the handle is freed. */
static int handle_get(HANDLE h, int kind, int drop)
{
	int v = -1;
	pthread_mutex_lock(&slots_lock);
	if (h > 0 && h <= nslots && slots[h - 1].kind == kind) {
		v = slots[h - 1].val;
		if (drop) slots[h - 1].kind = FREE;
	}
	pthread_mutex_unlock(&slots_lock);
	return v;
}

HANDLE OpenProcess(DWORD dwDesiredAccess, BOOL bInheritHandle, DWORD dwProcessId)
{
	if ((int)dwProcessId <= 0 || (kill(dwProcessId, 0) && errno != EPERM)) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	return handle_new(PROCESS, dwProcessId);
}

int stub_process_id(HANDLE hProcess)
{
	return hProcess == -1 ? getpid() : handle_get(hProcess, PROCESS, 0);
}

BOOL CloseHandle(HANDLE hObject)
{
	if (handle_get(hObject, PROCESS, 1) < 0) {
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	return TRUE;
}

/* ---- ANSI file calls ---- */

int _lcreat(LPCSTR lpPathName, int iAttribute)
{
	int fd = open(lpPathName, O_RDWR | O_CREAT | O_TRUNC | O_CLOEXEC, 0666);
	if (fd < 0) {
		SetLastError(errno == ENOENT || errno == ENOTDIR ? 3 : 5);	/* path not found, access denied */
		return -1;
	}
	return handle_new(FILE_FD, fd);
}

UINT _lwrite(int hFile, LPCSTR lpBuffer, UINT uBytes)
{
	int fd = handle_get(hFile, FILE_FD, 0);
	return fd < 0 ? (UINT)-1 : (UINT)write(fd, lpBuffer, uBytes);
}

int _lclose(int hFile)
{
	int fd = handle_get(hFile, FILE_FD, 1);
	return fd < 0 ? -1 : close(fd);
}

/* ---- computer name, environment, strings ---- */

BOOL GetComputerNameW(LPWSTR lpBuffer, DWORD *nSize)
{
	char name[256] = "";
	size_t n;
	gethostname(name, sizeof name - 1);
	n = from_utf8(name, NULL, 0);
	if (*nSize < n + 1) {
		*nSize = n + 1;
		SetLastError(ERROR_BUFFER_OVERFLOW);
		return FALSE;
	}
	lpBuffer[from_utf8(name, lpBuffer, n)] = 0;
	*nSize = n;
	return TRUE;
}

DWORD GetEnvironmentVariableW(LPCWSTR lpName, LPWSTR lpBuffer, DWORD nSize)
{
	char *name = to_utf8(lpName);
	const char *v = getenv(name);
	size_t n;
	free(name);
	if (!v) {
		SetLastError(203);	/* ERROR_ENVVAR_NOT_FOUND */
		return 0;
	}
	n = from_utf8(v, NULL, 0);
	if (nSize < n + 1) return n + 1;
	lpBuffer[from_utf8(v, lpBuffer, n)] = 0;
	return n;
}

BOOL SetEnvironmentVariableW(LPCWSTR lpName, LPCWSTR lpValue)
{
	char *name = to_utf8(lpName), *value = lpValue ? to_utf8(lpValue) : NULL;
	int r = value ? setenv(name, value, 1) : unsetenv(name);
	free(name);
	free(value);
	if (r) SetLastError(ERROR_INVALID_PARAMETER);
	return !r;
}

LPWSTR lstrcpynW(LPWSTR lpString1, LPCWSTR lpString2, int iMaxLength)
{
	int i;
	for (i = 0; i < iMaxLength - 1 && lpString2[i]; i++) lpString1[i] = lpString2[i];
	if (iMaxLength > 0) lpString1[i] = 0;
	return lpString1;
}

/* ---- time: SYSTEMTIME and FILETIME (100 ns since 1601-01-01 UTC) ---- */

#define EPOCH_1601 11644473600LL	/* seconds from 1601-01-01 to 1970-01-01 */

static void fill_systemtime(time_t secs, int ms, SYSTEMTIME *st)
{
	struct tm tm;
	gmtime_r(&secs, &tm);
	*st = (SYSTEMTIME){ tm.tm_year + 1900, tm.tm_mon + 1, tm.tm_wday, tm.tm_mday, tm.tm_hour, tm.tm_min, tm.tm_sec, ms };
}

void GetSystemTime(SYSTEMTIME *lpSystemTime)
{
	struct timespec ts;
	clock_gettime(CLOCK_REALTIME, &ts);
	fill_systemtime(ts.tv_sec, ts.tv_nsec / 1000000, lpSystemTime);
}

BOOL SystemTimeToFileTime(const SYSTEMTIME *st, FILETIME *ft)
{
	struct tm tm = { .tm_year = st->wYear - 1900, .tm_mon = st->wMonth - 1, .tm_mday = st->wDay,
		.tm_hour = st->wHour, .tm_min = st->wMinute, .tm_sec = st->wSecond };
	uint64_t t = (timegm(&tm) + EPOCH_1601) * 10000000 + st->wMilliseconds * 10000;
	/* timegm normalises out-of-range fields, so an invalid date comes back changed */
	if (st->wYear < 1601 || st->wMilliseconds > 999 || tm.tm_mon != st->wMonth - 1 || tm.tm_mday != st->wDay
		|| tm.tm_hour != st->wHour || tm.tm_min != st->wMinute || tm.tm_sec != st->wSecond) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return FALSE;
	}
	ft->dwLowDateTime = t;
	ft->dwHighDateTime = t >> 32;
	return TRUE;
}

BOOL FileTimeToSystemTime(const FILETIME *ft, SYSTEMTIME *st)
{
	uint64_t t = (uint64_t)ft->dwHighDateTime << 32 | ft->dwLowDateTime;
	if (t >> 63) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return FALSE;
	}
	fill_systemtime(t / 10000000 - EPOCH_1601, t / 10000 % 1000, st);
	return TRUE;
}

/* ---- version ---- */

BOOL GetVersionExW(OSVERSIONINFOW *vi)
{
	struct utsname u;
	if (vi->dwOSVersionInfoSize != sizeof *vi) {
		SetLastError(ERROR_INSUFFICIENT_BUFFER);
		return FALSE;
	}
	uname(&u);
	vi->dwMajorVersion = vi->dwMinorVersion = vi->dwBuildNumber = 0;
	sscanf(u.release, "%u.%u.%u", &vi->dwMajorVersion, &vi->dwMinorVersion, &vi->dwBuildNumber);
	vi->dwPlatformId = 2;	/* VER_PLATFORM_WIN32_NT */
	memset(vi->szCSDVersion, 0, sizeof vi->szCSDVersion);
	from_utf8(u.version, vi->szCSDVersion, 127);
	return TRUE;
}

/* ---- GetNumberFormat ---- */

/* The output: written while it fits in cap, counted in full. */
typedef struct { LPWSTR s; int cap, n; } Out;
static void put(Out *o, WCHAR c) { if (o->n < o->cap) o->s[o->n] = c; o->n++; }
static void put_ascii(Out *o, const char *s) { while (*s) put(o, *s++); }
static void put_wide(Out *o, LPCWSTR s) { while (*s) put(o, *s++); }

int GetNumberFormatW(DWORD Locale, DWORD dwFlags, LPCWSTR lpValue, const NUMBERFMTW *lpFormat,
	LPWSTR lpNumberStr, int cchNumber)
{
	static const char *before[] = { "(", "-", "- ", "", "" }, *after[] = { ")", "", "", "-", " -" };
	int neg = *lpValue == '-', ni = 0, nf = 0, nd = lpFormat->NumDigits, i, start, len;
	int g1 = lpFormat->Grouping == 32 ? 3 : lpFormat->Grouping, g2 = lpFormat->Grouping == 32 ? 2 : g1;
	const WCHAR *p = lpValue + neg, *q;
	Out o = { lpNumberStr, cchNumber, 0 };
	char *d;
	for (q = p; *q >= '0' && *q <= '9'; q++) ni++;
	if (*q == '.') for (q++; *q >= '0' && *q <= '9'; q++) nf++;
	if (*q || ni + nf == 0) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	/* d: a '0' for a carry, the integer digits, then nd decimals, rounded half away from zero */
	len = 1 + ni + nd;
	d = malloc(len);
	d[0] = '0';
	for (i = 0; i < ni; i++) d[1 + i] = p[i];
	for (i = 0; i < nd; i++) d[1 + ni + i] = i < nf ? p[ni + 1 + i] : '0';
	if (nf > nd && p[ni + 1 + nd] >= '5') {
		for (i = len - 1; d[i] == '9'; i--) d[i] = '0';
		d[i]++;
	}
	for (start = 0; start <= ni && d[start] == '0'; start++);	/* integer digits are d[start..ni] */
	if (neg) put_ascii(&o, before[lpFormat->NegativeOrder]);
	if (start > ni && (lpFormat->LeadingZero || !nd)) put(&o, '0');
	for (i = start; i <= ni; i++) {
		int left = ni - i;	/* integer digits after this one */
		put(&o, d[i]);
		if (g1 && left >= g1 && (left - g1) % g2 == 0) put_wide(&o, lpFormat->lpThousandSep);
	}
	if (nd) put_wide(&o, lpFormat->lpDecimalSep);
	for (i = 0; i < nd; i++) put(&o, d[ni + 1 + i]);
	if (neg) put_ascii(&o, after[lpFormat->NegativeOrder]);
	put(&o, 0);
	free(d);
	if (cchNumber && o.n > cchNumber) {
		SetLastError(ERROR_INSUFFICIENT_BUFFER);
		return 0;
	}
	return o.n;
}

/* ---- console control handlers ---- */

static PHANDLER_ROUTINE *handlers;
static int nhandlers;
static pthread_mutex_t handlers_lock = PTHREAD_MUTEX_INITIALIZER;

/* A NULL handler is ignored. */
BOOL SetConsoleCtrlHandler(PHANDLER_ROUTINE HandlerRoutine, BOOL Add)
{
	int i;
	pthread_mutex_lock(&handlers_lock);
	if (Add && HandlerRoutine) {
		handlers = realloc(handlers, (nhandlers + 1) * sizeof *handlers);
		handlers[nhandlers++] = HandlerRoutine;
	} else if (!Add) {
		for (i = nhandlers - 1; i >= 0 && handlers[i] != HandlerRoutine; i--);
		if (i >= 0) memmove(handlers + i, handlers + i + 1, (--nhandlers - i) * sizeof *handlers);
	}
	pthread_mutex_unlock(&handlers_lock);
	return TRUE;
}

typedef struct { DWORD event; int n; PHANDLER_ROUTINE h[]; } CtrlJob;

static void *ctrl_thread(void *arg)
{
	CtrlJob *job = arg;
	int i;
	for (i = job->n - 1; i >= 0 && !job->h[i](job->event); i--);
	free(job);
	return NULL;
}

/* The process group is not looked at: the handlers of this process get the event. */
BOOL GenerateConsoleCtrlEvent(DWORD dwCtrlEvent, DWORD dwProcessGroupId)
{
	pthread_t t;
	pthread_mutex_lock(&handlers_lock);
	CtrlJob *job = malloc(sizeof *job + nhandlers * sizeof *handlers);
	job->event = dwCtrlEvent;
	job->n = nhandlers;
	memcpy(job->h, handlers, nhandlers * sizeof *handlers);
	pthread_mutex_unlock(&handlers_lock);
	pthread_create(&t, NULL, ctrl_thread, job);
	pthread_detach(t);
	return TRUE;
}
