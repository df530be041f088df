/*
 * Poster share channel that follows the same steps as PosterShareChannel, attaching a
 * KwShareBitmapFragment as the fragment extra and replacing the channels with WeChat, WeChat
 * timeline and save-image, but shows the result in KwSPHShareLongBitmapFragment instead. It uses
 * the same key "2" and the same icon and title fallbacks.
 */
package app.share;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.fragment.KwSPHShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.fragment.KwShareBitmapFragment;
import com.quarinex.kwmoduleshare.impl.SaveImageChannel;
import com.quarinex.kwmoduleshare.impl.WechatShareChannel;

import java.util.ArrayList;
import java.util.List;

public class SphPosterShareChannel implements ShareChannel {

    private String channelId;
    private int type;

    private ShareBuilder.LinkTypeResolver provider;

    public SphPosterShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider) {
        this.channelId = channelId;
        this.type = type;
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        // Same key as PosterShareChannel, so both look up the same resolver entries and fall back
        // to the same bundled resources.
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

        // Set before newInstance below, so the new fragment is created from a config that already
        // holds the poster and the channel list.
        config.setFragmentExtra(KwShareBitmapFragment.newInstance(config.getShareEntity()));
        config.setChannels(channels);
        // newInstance here, in place of createLongBitmap in PosterShareChannel, is the only step
        // that differs.
        KwSPHShareLongBitmapFragment bitmapFragment = KwSPHShareLongBitmapFragment.newInstance(config);
        bitmapFragment.show(fragment.getFragmentManager(), null);
        callback.dismiss();
        // Returns false after handing off, like the other poster channels.
        return false;
    }

}
