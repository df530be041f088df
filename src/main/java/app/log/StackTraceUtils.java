package app.log;

/**
 * Finds, on the current thread's stack, the code that called the logger, so Logger can name it in
 * the tag.
 */
final class StackTraceUtils {

    private StackTraceUtils() {
    }

    /**
     * The first frame outside Logger and this class (and Thread.getStackTrace), or the last
     * frame when there is none.
     */
    static StackTraceElement getCallerStackTraceElement() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String thisClass = StackTraceUtils.class.getName();
        String logger = Logger.class.getName();
        for (StackTraceElement element : stack) {
            String name = element.getClassName();
            if (name.equals(Thread.class.getName()) || name.equals(thisClass) || name.startsWith(logger)) {
                continue;
            }
            return element;
        }
        return stack[stack.length - 1];
    }
}
