/*
 * Assertion helpers that always run, unlike Java's assert statement, which is off by default.
 * Every check reduces to assertTrue, which calls fail, which throws AssertionError, carrying the
 * message when one is given.
 */
package flutter.bridge;

public class Asserts {

    public static void assertFalse(String message, boolean condition) {
        Asserts.assertTrue(message, !condition);
    }

    public static void assertFalse(boolean condition) {
        Asserts.assertFalse(null, condition);
    }

    public static void assertNotNull(Object actual) {
        assertNotNull(null, actual);
    }

    public static void assertNotNull(String message, Object object) {
        Asserts.assertTrue(message, object != null);
    }

    public static void assertNull(Object object) {
        if (null != object) {
            // The message is built only for a non-null value and passed to the two-argument form,
            // which then fails because the object is non-null.
            Asserts.assertNull("Expected: <null> but was: " + object.toString(), object);
        }
    }

    public static void assertNull(String message, Object object) {
        Asserts.assertTrue(message, object == null);
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            Asserts.fail(message);
        }
    }

    public static void assertTrue(boolean condition) {
        Asserts.assertTrue(null, condition);
    }

    public static void fail() {
        Asserts.fail(null);
    }

    public static void fail(String message) {
        if (message == null) {
            throw new AssertionError();
        }
        throw new AssertionError(message);
    }

}
