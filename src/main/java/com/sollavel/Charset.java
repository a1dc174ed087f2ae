/*
 * Picks the character width that SollaVel passes to sizeOf and to bind.
 */
package com.sollavel;

/**
 * How characters cross to native code: one byte in the platform's encoding (ANSI), or UTF-16.
 */
public enum Charset
{
	ANSI,
	UNICODE
}
