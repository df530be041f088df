/*
 * Registers the S2b2c image decoration screen. The base activity checks the token and hosts the
 * fragment built here, and this class sets no presenter and channel type S2b2c.
 */
package com.daldenia.app.live.ui;

import androidx.fragment.app.Fragment;

import com.quarinex.basic.base.mvp.ExBasePresenter;

import router.Route;

@Route(path = "live_S2b2c_S_imagedecoration")
public class LKLive_B2b2C_ImageDecoration_Activity extends LKLiveWorkbenchImageDecorationActivity {
    @Override
    public Fragment createFragment(String token) {
        return new LKLive_B2b2c_ImageDecoration_Fragment();
    }

    @Override
    public String getChannelType() {
        return "S2b2c";
    }

    @Override
    public ExBasePresenter createPresenter() {
        return null;
    }

}
