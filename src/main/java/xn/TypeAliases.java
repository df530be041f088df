/*
 * Holds empty static methods whose only role is to carry a SinceVersion annotation. Calling any of
 * them does nothing.
 */
package xn;

import app.arrays.SinceVersion;

/**
 * Annotation holders for the collection type aliases.
 */
public final class TypeAliases {
    /**
     * Every holder method below carries the same version string.
     */
    @SinceVersion(version = "1.1")
    public static void arrayListAnnotations() {}

    @SinceVersion(version = "1.1")
    public static void hashMapAnnotations() {}

    @SinceVersion(version = "1.1")
    public static void hashSetAnnotations() {}

    @SinceVersion(version = "1.1")
    public static void linkedHashMapAnnotations() {}

    @SinceVersion(version = "1.1")
    public static void linkedHashSetAnnotations() {}

    @SinceVersion(version = "1.1")
    public static void randomAccessAnnotations() {}
}
