package app.flutter;

/**
 * A native handler for calls from Flutter pages; the bridge plugin offers each call to the
 * registered handlers by their kind (NativeMethodHandler, PlatformImageHandler).
 */
public interface FlutterHandler {
}
