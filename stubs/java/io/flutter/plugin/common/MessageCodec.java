/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * codec types are kept so channels can be built as in the app. */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
