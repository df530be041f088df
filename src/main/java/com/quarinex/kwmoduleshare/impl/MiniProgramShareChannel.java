package com.quarinex.kwmoduleshare.impl;

import androidx.fragment.app.Fragment;

import com.quarinex.kwmoduleshare.fragment.KwSharePosterOptionFragment;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.share3.ShareBuilder;

/**
 * The poster channel of a mini-program share (page, scene, user name and path set): its poster
 * screen offers the mini code next to the QR code.
 */
public class MiniProgramShareChannel extends BitmapShareChannel {

    public MiniProgramShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider, Fragment host) {
        super(channelId, type, provider, host);
    }

    @Override
    public Fragment createPosterFragment(ShareEntity shareEntity) {
        return KwSharePosterOptionFragment.newInstance(shareEntity);
    }
}
