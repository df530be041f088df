/*
 * Callback that receives a deep link as a path string, together with its LinkCallback.
 */
package app.deeplink;

import app.link.LinkCallback;

public interface DeepLinkPathListener {
  void onDeepLinkPath(String deepLinkPath, LinkCallback linkCallback);
}
