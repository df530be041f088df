/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs:
 * a BinaryMessenger is the engine side that channels are bound to. It keeps each channel's native
 * handler, so that a call made as a Dart page would make it reaches that handler, and it keeps
 * what native code sends to the Dart side. */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** binds a channel's native handler (a MethodCallHandler or a MessageHandler); null unbinds it */
    void setMessageHandler(String channel, Object handler);

    /** native code sends a method call or message to the Dart side of a channel */
    void send(String channel, Object message);
}
