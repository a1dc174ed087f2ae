/*
 * Defines integer codes for argument types: scalar kinds sit in the low bits, and each array kind
 * sets bit 0x1000 on its scalar code, so ARRAY_INT 0x1006 equals 0x1000 | INT 0x0006.
 */
package com.sollavel.engine;

/**
 * Types of SollaVel arguments.
 */
public interface ArgType
{
    static final int VOID        = 0x0000;
    static final int BOOL        = 0x0001;
    static final int VARIANT_BOOL= 0x0002;
    static final int BYTE        = 0x0003;
    static final int CHAR        = 0x0004;
    static final int SHORT       = 0x0005;
    static final int INT         = 0x0006;
    static final int LONG        = 0x0007;
    static final int FLOAT       = 0x0009;
    static final int DOUBLE      = 0x000a;
    static final int STRING      = 0x000b;
    static final int STRINGBUFFER= 0x000c;
    static final int STRINGBUILDER=0x000d;
    static final int STRUCT      = 0x000e;
    static final int UNION       = 0x000f;
    static final int FUNCTION    = 0x0010;

    // Arrays
    static final int ARRAY_BOOL        = 0x1001;
    static final int ARRAY_VARIANT_BOOL= 0x1002;
    static final int ARRAY_BYTE        = 0x1003;
    static final int ARRAY_CHAR        = 0x1004;
    static final int ARRAY_SHORT       = 0x1005;
    /**
     * ARRAY_LONG is listed before ARRAY_INT, but both keep the 0x1000-plus-scalar rule, so their
     * order here means nothing.
     */
    static final int ARRAY_LONG        = 0x1007;
    static final int ARRAY_INT         = 0x1006;
    static final int ARRAY_FLOAT       = 0x1009;
    static final int ARRAY_DOUBLE      = 0x100a;
    /**
     * Built from STRUCT instead of a literal, giving 0x100e.
     */
    static final int ARRAY_STRUCT      = 0x1000 | STRUCT;
}
