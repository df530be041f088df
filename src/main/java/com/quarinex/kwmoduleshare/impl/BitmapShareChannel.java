package com.quarinex.kwmoduleshare.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.fragment.KwShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import app.share.WechatCircleShareChannel;
import app.share2.ShareConfig;
import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;

/**
 * Channel "2" for shares without a ready picture: a poster screen is shown (the host's poster
 * fragment when it gave one, else {@link #createPosterFragment}), and the poster is then shared to
 * WeChat, to Moments or saved, like PosterShareChannel.
 */
public abstract class BitmapShareChannel implements ShareChannel {

    protected final String channelId;
    protected final int type;
    protected final ShareBuilder.LinkTypeResolver provider;
    /** the host's own poster fragment; null to build one from the entity */
    protected final Fragment host;

    public BitmapShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider, Fragment host) {
        this.channelId = channelId;
        this.type = type;
        this.provider = provider;
        this.host = host;
    }

    /** The poster screen for the entity; it supplies the poster bytes (ShareBuilder.ImageFetcher). */
    public abstract Fragment createPosterFragment(ShareEntity shareEntity);

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        return "2";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("2") : 0;
        return icon <= 0 ? R.drawable.share_icon_poster : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("2") : 0;
        return title <= 0 ? R.string.share_share_poster : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        List<ShareChannel> channels = new ArrayList<ShareChannel>();
        channels.add(new WechatShareChannel(channelId, type, provider));
        channels.add(new WechatCircleShareChannel(channelId, type, provider));
        channels.add(new SaveImageChannel(provider));

        Fragment poster = host != null ? host : createPosterFragment(config.getShareEntity());
        config.setFragmentExtra(poster);
        config.setChannels(channels);
        KwShareLongBitmapFragment bitmapFragment = KwShareLongBitmapFragment.createLongBitmap(config);
        bitmapFragment.show(fragment.getFragmentManager(), null);
        callback.dismiss();
        // The poster screen takes over; the panel reports no share of its own.
        return false;
    }
}
