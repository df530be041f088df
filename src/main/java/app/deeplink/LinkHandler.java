/*
 * Abstract base offering two optional hooks: one for LinkProperties, and one for an Intent
 * together with its LinkCallback.
 */
package app.deeplink;

import android.content.Intent;

import com.microquation.linkedme.android.util.LinkProperties;

import app.link.LinkCallback;

public abstract class LinkHandler {
    public void onLinkProperties(LinkProperties linkProperties) {
        // 默认不处理，子类按需重写
    }

    public void onIntent(Intent intent, LinkCallback linkCallback) {
        // 默认不处理，子类按需重写
    }
}
