/*
 * Compares doubles, floats and arrays of each with an absolute tolerance instead of exact
 * equality.
 */
package app.util2;

public final class NumberArrayUtils {


    private NumberArrayUtils() {
        //no instance
    }

    /**
     * The tolerance is absolute, not relative: 1.000 and 1.009 compare equal, while 1.000 and 1.02
     * do not.
     */
    private static final float EPSILON = 0.01f;

    public static boolean isDoubleArrayEqual(final double[] a, final double[] b) {
        // Two null arrays are equal, while a single null or differing lengths are not; otherwise
        // every pair at the same index must differ by less than EPSILON.
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else if (a.length != b.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (!isDoubleEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDoubleEqual(final double a, final double b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isFloatArrayEqual(final float[] a, final float[] b) {
        if (a == null && b == null) {
            return true;
        } else if (a == null || b == null) {
            return false;
        } else if (a.length != b.length) {
            return false;
        }

        for (int i = 0; i < a.length; i++) {
            if (!isFloatEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFloatEqual(final float a, final float b) {
        return Math.abs(a - b) < EPSILON;
    }

}
