/* Stand-in for Windows' version.dll that does the work for real on Linux: VerLanguageName looks the
 * language id up in a table of English language names and copies what fits into the caller's buffer. */
#include "win.h"

static const struct { WORD id; const char *name; } langs[] = {
	{ 0x0000, "Language Neutral" }, { 0x0407, "German (Germany)" }, { 0x0409, "English (United States)" },
	{ 0x040C, "French (France)" }, { 0x0410, "Italian (Italy)" }, { 0x0411, "Japanese (Japan)" },
	{ 0x0419, "Russian (Russia)" }, { 0x0804, "Chinese (Simplified, PRC)" }, { 0x0809, "English (United Kingdom)" },
	{ 0x0C0A, "Spanish (Spain)" },
};

/* Copies at most cchLang - 1 characters and a NUL; returns the characters copied. */
DWORD VerLanguageNameW(DWORD wLang, LPWSTR szLang, DWORD cchLang)
{
	const char *name = langs[0].name;
	DWORD i, n;
	if (!cchLang) return 0;
	for (i = 0; i < sizeof langs / sizeof langs[0]; i++)
		if (langs[i].id == wLang) name = langs[i].name;
	n = from_utf8(name, szLang, cchLang - 1);
	if (n > cchLang - 1) n = cchLang - 1;
	szLang[n] = 0;
	return n;
}
