/* Stand-in for the Qiniu PLDroidPlayer SDK (com.pili.pldroid.player, not served by any registry): only the members the live player code calls. */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
