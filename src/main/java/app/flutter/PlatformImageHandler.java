/*
 * Handles platform_image calls with string map data; true claims the result.
 */
package app.flutter;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface PlatformImageHandler extends FlutterHandler {
    public boolean handleImageMethod(String code, Map<String, String> data, MethodChannel.Result result);
}
