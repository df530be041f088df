/* Stand-in for the Tencent LiteAV UGC SDK (not served by any registry): the licence the app hands
 * over at start. It keeps the licence URL and key; nothing is checked against Tencent's servers. */
package com.tencent.ugc;

import android.content.Context;

public class TXUGCBase {

    private static final TXUGCBase INSTANCE = new TXUGCBase();

    private volatile String licenceUrl;
    private volatile String licenceKey;

    private TXUGCBase() {
    }

    public static TXUGCBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        this.licenceUrl = url;
        this.licenceKey = key;
    }
}
