package listener;

/**
 * Common base of the app's callback interfaces (dialog listeners and the like); it declares no
 * callbacks of its own.
 */
public interface BaseListener {
}
