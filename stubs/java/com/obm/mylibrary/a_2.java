/*
 * Stand-in for a class of the OBM device library (com.obm.mylibrary, obfuscated; not served by any
 * registry). Only the member ScanLibraryInstaller calls: the "new 7s" hardware flag, which picks
 * the command set of the newer msm8909 board. The flag is kept for the rest of the library.
 */
package com.obm.mylibrary;

public class a_2 {

    private static volatile boolean new7s;

    public static void setNew7s(boolean isNew7s) {
        new7s = isNew7s;
    }

    public static boolean isNew7s() {
        return new7s;
    }
}
