/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * a BinaryMessenger only names the engine side channels are bound to. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
