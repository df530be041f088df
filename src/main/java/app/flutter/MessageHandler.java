/*
 * Handles Flutter messages; returning true claims one and leaves replying to the handler.
 */
package app.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import org.json.JSONObject;

public interface MessageHandler extends FlutterHandler{
    boolean handleMessage(String code, JSONObject data, BasicMessageChannel.Reply reply);
}
