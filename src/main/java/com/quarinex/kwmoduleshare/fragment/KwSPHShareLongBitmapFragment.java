package com.quarinex.kwmoduleshare.fragment;

import app.share2.ShareConfig;

/**
 * The poster screen of the "appthb" app (WeChat Channels posters): the same full-screen poster
 * with WeChat, Moments and save as KwShareLongBitmapFragment.
 */
public class KwSPHShareLongBitmapFragment extends KwShareLongBitmapFragment {

    public static KwSPHShareLongBitmapFragment newInstance(ShareConfig config) {
        KwSPHShareLongBitmapFragment fragment = new KwSPHShareLongBitmapFragment();
        fragment.setShareParamBox(config);
        return fragment;
    }
}
