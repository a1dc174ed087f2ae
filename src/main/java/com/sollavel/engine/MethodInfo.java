package com.sollavel.engine;

/**
 * A class for storing and transporting all necessary information
 * about a method.
 */
public class MethodInfo
{
    public String    signature;  // the method signature
    public int       jargsize;   // argument size in java
    public int       nargsize;   // argument size in native code
    public int []    argtypes;   // list of argument types

    /**
     * Throws NullPointerException when at is null. The other arguments are stored as given.
     */
    public MethodInfo(String sig, int jas, int nas, int [] at)
    {
        signature = sig;
        jargsize = jas;
        nargsize = nas;
        // The copy means a later change to the caller's array does not alter argtypes.
        argtypes = new int[at.length];
        System.arraycopy(at, 0, argtypes, 0, at.length);
    }
}
