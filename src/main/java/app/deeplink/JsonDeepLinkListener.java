/*
 * Callback that receives deep link data as a JSONObject, together with its LinkCallback.
 */
package app.deeplink;

import org.json.JSONObject;

import app.link.LinkCallback;

public interface JsonDeepLinkListener {
  void onJsonData(JSONObject jsonData, LinkCallback linkCallback);
}
