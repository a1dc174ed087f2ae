package com.sollavel;

/**
 * Java code handed to native code as a function pointer. A subclass declares one public method
 * named callback; its parameter types (the primitives, boolean as BOOL, and String for a pointer
 * to NUL-terminated UTF-16 text) and its result (int, boolean or void) give the native signature.
 * The thunk made for an object stays valid for as long as the program runs.
 */
public abstract class Callback
{
	/**
	 * The thunk's address, made by the native part when the object first crosses to native code.
	 */
	private long thunk;
}
