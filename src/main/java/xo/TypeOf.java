package xo;

import kotlin.g_2;

import app.arrays.SinceVersion;

/**
 * Placeholder for an intrinsic; calling it directly always throws.
 */
public final class TypeOf {
    @g_2
    @SinceVersion(version = "1.3")
    public static final <T> KType typeOf() {
        throw new UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.");
    }
}
