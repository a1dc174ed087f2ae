/* Stand-in for Windows' psapi.dll that does the work for real on Linux: processes are the numeric
 * entries of /proc, and a process's executable and memory figures come from /proc/<pid>/{exe,status,stat}. */
#include "win.h"
#include <dirent.h>
#include <limits.h>
#include <stdio.h>
#include <unistd.h>

typedef struct {
	DWORD cb, PageFaultCount, PeakWorkingSetSize, WorkingSetSize, QuotaPeakPagedPoolUsage, QuotaPagedPoolUsage,
		QuotaPeakNonPagedPoolUsage, QuotaNonPagedPoolUsage, PagefileUsage, PeakPagefileUsage;
} PROCESS_MEMORY_COUNTERS;

BOOL EnumProcesses(DWORD *lpidProcess, DWORD cb, DWORD *lpcbNeeded)
{
	DIR *d = opendir("/proc");
	struct dirent *e;
	DWORD n = 0;
	while (n < cb / sizeof(DWORD) && (e = readdir(d)))
		if (e->d_name[0] >= '0' && e->d_name[0] <= '9') lpidProcess[n++] = atoi(e->d_name);
	closedir(d);
	*lpcbNeeded = n * sizeof(DWORD);
	return TRUE;
}

DWORD GetModuleBaseNameW(HANDLE hProcess, HMODULE hModule, LPWSTR lpBaseName, DWORD nSize)
{
	char link[64], exe[PATH_MAX];
	int pid = stub_process_id(hProcess);
	ssize_t len;
	DWORD n;
	if (hModule) {
		SetLastError(ERROR_INVALID_PARAMETER);
		return 0;
	}
	snprintf(link, sizeof link, "/proc/%d/exe", pid);
	if (pid < 0 || (len = readlink(link, exe, sizeof exe - 1)) < 0) {
		SetLastError(ERROR_INVALID_HANDLE);
		return 0;
	}
	exe[len] = 0;
	n = from_utf8(strrchr(exe, '/') + 1, lpBaseName, nSize - 1);
	if (n > nSize - 1) n = nSize - 1;
	lpBaseName[n] = 0;
	return n;
}

BOOL GetProcessMemoryInfo(HANDLE Process, PROCESS_MEMORY_COUNTERS *ppsmemCounters, DWORD cb)
{
	char path[64], line[256];
	unsigned long v, minflt = 0, majflt = 0;
	int pid = stub_process_id(Process);
	FILE *f;
	if (cb < sizeof *ppsmemCounters) {
		SetLastError(ERROR_INSUFFICIENT_BUFFER);
		return FALSE;
	}
	snprintf(path, sizeof path, "/proc/%d/status", pid);
	if (pid < 0 || !(f = fopen(path, "r"))) {
		SetLastError(ERROR_INVALID_HANDLE);
		return FALSE;
	}
	memset(ppsmemCounters, 0, sizeof *ppsmemCounters);
	while (fgets(line, sizeof line, f)) {
		if (sscanf(line, "VmRSS: %lu", &v) == 1) ppsmemCounters->WorkingSetSize = v * 1024;
		if (sscanf(line, "VmHWM: %lu", &v) == 1) ppsmemCounters->PeakWorkingSetSize = v * 1024;
	}
	fclose(f);
	/* /proc/<pid>/stat: pid (comm) state ppid pgrp session tty tpgid flags minflt cminflt majflt */
	snprintf(path, sizeof path, "/proc/%d/stat", pid);
	if ((f = fopen(path, "r"))) {
		if (fscanf(f, "%*d (%*[^)]) %*c %*d %*d %*d %*d %*d %*u %lu %*u %lu", &minflt, &majflt) == 2)
			ppsmemCounters->PageFaultCount = minflt + majflt;
		fclose(f);
	}
	return TRUE;
}
