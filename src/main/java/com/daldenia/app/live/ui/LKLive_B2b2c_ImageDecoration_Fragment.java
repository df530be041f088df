/*
 * Image decoration fragment that uses channel code S2b2c.
 */
package com.daldenia.app.live.ui;

public class LKLive_B2b2c_ImageDecoration_Fragment extends LiveWorkbenchImageDecorationFragment {
    @Override
    public String getChannelCode() {
        return "S2b2c";
    }
}
