/* Stand-in for Windows' psapi.dll that does the work for real on Linux: processes are the numeric
 * entries of /proc, and a process's executable and memory figures come from /proc/<pid>/{exe,status,stat}. */
#include "win.h"
#include <dirent.h>
#include <errno.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define ERROR_ACCESS_DENIED 5
#define ERROR_GEN_FAILURE 31

typedef struct {
	DWORD cb, PageFaultCount, PeakWorkingSetSize, WorkingSetSize, QuotaPeakPagedPoolUsage, QuotaPagedPoolUsage,
		QuotaPeakNonPagedPoolUsage, QuotaNonPagedPoolUsage, PagefileUsage, PeakPagefileUsage;
} PROCESS_MEMORY_COUNTERS;

BOOL EnumProcesses(DWORD *lpidProcess, DWORD cb, DWORD *lpcbNeeded)
{
	DIR *d;
	struct dirent *e;
	DWORD n = 0, max = cb / sizeof(DWORD);
	if (!lpcbNeeded || (!lpidProcess && max)) { SetLastError(ERROR_INVALID_PARAMETER); return FALSE; }
	if (!(d = opendir("/proc"))) { SetLastError(ERROR_GEN_FAILURE); return FALSE; }
	while (n < max && (e = readdir(d))) {
		char *end;
		unsigned long pid = strtoul(e->d_name, &end, 10);
		if (e->d_name[0] >= '0' && e->d_name[0] <= '9' && !*end && pid <= 0xFFFFFFFFul) lpidProcess[n++] = pid;
	}
	closedir(d);
	*lpcbNeeded = n * sizeof(DWORD);
	return TRUE;
}

/* The pid behind hProcess, or -1 after setting the last error. */
static int pid_of(HANDLE hProcess)
{
	int pid = stub_process_id(hProcess);
	if (pid < 0) SetLastError(ERROR_INVALID_HANDLE);
	return pid;
}

static void set_errno_error(void)
{
	SetLastError(errno == EACCES || errno == EPERM ? ERROR_ACCESS_DENIED : ERROR_INVALID_HANDLE);
}

DWORD GetModuleBaseNameW(HANDLE hProcess, HMODULE hModule, LPWSTR lpBaseName, DWORD nSize)
{
	char link[64], exe[PATH_MAX + 1];
	int pid;
	if (hModule) { SetLastError(ERROR_INVALID_PARAMETER); return 0; }
	if ((pid = pid_of(hProcess)) < 0) return 0;
	if (!lpBaseName || !nSize) { SetLastError(ERROR_INSUFFICIENT_BUFFER); return 0; }
	snprintf(link, sizeof link, "/proc/%d/exe", pid);
	ssize_t len = readlink(link, exe, PATH_MAX);
	if (len < 0) { set_errno_error(); return 0; }
	exe[len] = 0;
	if (len > 10 && !strcmp(exe + len - 10, " (deleted)")) exe[len -= 10] = 0;
	const char *base = strrchr(exe, '/');
	const unsigned char *p = (const unsigned char *)(base ? base + 1 : exe);
	DWORD n = 0;
	while (*p) { /* UTF-8 to UTF-16, stopping before what does not fit */
		uint32_t c = *p++;
		int more = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
		if (more) c &= 0x3F >> more;
		for (; more && (*p & 0xC0) == 0x80; more--) c = (c << 6) | (*p++ & 0x3F);
		if (more || c > 0x10FFFF) c = 0xFFFD;
		if (n + (c >= 0x10000) + 1 >= nSize) { SetLastError(ERROR_INSUFFICIENT_BUFFER); break; }
		if (c >= 0x10000) { lpBaseName[n++] = 0xD800 | ((c - 0x10000) >> 10); lpBaseName[n++] = 0xDC00 | (c & 0x3FF); }
		else lpBaseName[n++] = c;
	}
	lpBaseName[n] = 0;
	return n;
}

static DWORD clamp(unsigned long long v) { return v > 0xFFFFFFFFull ? 0xFFFFFFFFu : (DWORD)v; }

BOOL GetProcessMemoryInfo(HANDLE Process, PROCESS_MEMORY_COUNTERS *ppsmemCounters, DWORD cb)
{
	char path[64], line[256];
	unsigned long long rss = 0, hwm = 0, swap = 0, pte = 0, minflt = 0, majflt = 0, v;
	int pid;
	FILE *f;
	if (!ppsmemCounters || cb < sizeof(PROCESS_MEMORY_COUNTERS)) { SetLastError(ERROR_INSUFFICIENT_BUFFER); return FALSE; }
	if ((pid = pid_of(Process)) < 0) return FALSE;
	snprintf(path, sizeof path, "/proc/%d/status", pid);
	if (!(f = fopen(path, "r"))) { set_errno_error(); return FALSE; }
	while (fgets(line, sizeof line, f)) {
		if (sscanf(line, "VmRSS: %llu", &v) == 1) rss = v * 1024;
		else if (sscanf(line, "VmHWM: %llu", &v) == 1) hwm = v * 1024;
		else if (sscanf(line, "VmSwap: %llu", &v) == 1) swap = v * 1024;
		else if (sscanf(line, "VmPTE: %llu", &v) == 1) pte = v * 1024;
	}
	fclose(f);
	snprintf(path, sizeof path, "/proc/%d/stat", pid);
	if (!(f = fopen(path, "r"))) { set_errno_error(); return FALSE; }
	char buf[1024];
	size_t len = fread(buf, 1, sizeof buf - 1, f);
	fclose(f);
	buf[len] = 0;
	char *p = strrchr(buf, ')'); /* the fields after the command name: state ppid pgrp session tty tpgid flags minflt cminflt majflt */
	if (!p || sscanf(p + 1, " %*c %*d %*d %*d %*d %*d %*u %llu %*u %llu", &minflt, &majflt) != 2) { SetLastError(ERROR_GEN_FAILURE); return FALSE; }
	memset(ppsmemCounters, 0, sizeof *ppsmemCounters);
	ppsmemCounters->cb = sizeof *ppsmemCounters;
	ppsmemCounters->PageFaultCount = clamp(minflt + majflt);
	ppsmemCounters->WorkingSetSize = clamp(rss);
	ppsmemCounters->PeakWorkingSetSize = clamp(hwm > rss ? hwm : rss);
	ppsmemCounters->QuotaNonPagedPoolUsage = ppsmemCounters->QuotaPeakNonPagedPoolUsage = clamp(pte); /* page tables */
	ppsmemCounters->PagefileUsage = ppsmemCounters->PeakPagefileUsage = clamp(swap); /* Linux keeps no swap peak */
	return TRUE;
}
