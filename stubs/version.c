/* Stand-in for Windows' version.dll that does the work for real on Linux: VerLanguageName looks the
 * language id up in a table of English language names and copies what fits into the caller's buffer. */
#include "win.h"
#include <stddef.h>

static const struct { WORD id; const char *name; } langs[] = {
	{ 0x0000, "Language Neutral" }, { 0x0401, "Arabic (Saudi Arabia)" }, { 0x0404, "Chinese (Traditional, Taiwan)" },
	{ 0x0405, "Czech (Czech Republic)" }, { 0x0406, "Danish (Denmark)" }, { 0x0407, "German (Germany)" },
	{ 0x0408, "Greek (Greece)" }, { 0x0409, "English (United States)" }, { 0x040B, "Finnish (Finland)" },
	{ 0x040C, "French (France)" }, { 0x040D, "Hebrew (Israel)" }, { 0x040E, "Hungarian (Hungary)" },
	{ 0x0410, "Italian (Italy)" }, { 0x0411, "Japanese (Japan)" }, { 0x0412, "Korean (Korea)" },
	{ 0x0413, "Dutch (Netherlands)" }, { 0x0414, "Norwegian, Bokm\xe5l (Norway)" }, { 0x0415, "Polish (Poland)" },
	{ 0x0416, "Portuguese (Brazil)" }, { 0x0419, "Russian (Russia)" }, { 0x041D, "Swedish (Sweden)" },
	{ 0x041F, "Turkish (Turkey)" }, { 0x0804, "Chinese (Simplified, PRC)" }, { 0x0807, "German (Switzerland)" },
	{ 0x0809, "English (United Kingdom)" }, { 0x080A, "Spanish (Mexico)" }, { 0x0816, "Portuguese (Portugal)" },
	{ 0x0C07, "German (Austria)" }, { 0x0C09, "English (Australia)" }, { 0x0C0A, "Spanish (Spain)" },
	{ 0x0C0C, "French (Canada)" }, { 0x1009, "English (Canada)" },
};

/* Copies at most cchLang-1 characters and a NUL; returns the characters copied. With szLang NULL
   or cchLang 0 nothing is written and the result is the full length of the name. */
DWORD VerLanguageNameW(DWORD wLang, LPWSTR szLang, DWORD cchLang)
{
	const char *name = "Language Neutral";
	size_t i, n;
	for (i = 0; i < sizeof langs / sizeof langs[0]; i++) if (langs[i].id == (wLang & 0xFFFF)) { name = langs[i].name; break; }
	for (n = 0; name[n]; n++) ;
	if (!szLang || !cchLang) return n;
	if (n > cchLang - 1) n = cchLang - 1;
	for (i = 0; i < n; i++) szLang[i] = (unsigned char)name[i]; /* the names are Latin-1 */
	szLang[n] = 0;
	return n;
}
