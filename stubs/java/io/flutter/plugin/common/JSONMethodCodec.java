/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs: 
 * the JSON method codec. */
package io.flutter.plugin.common;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }
}
