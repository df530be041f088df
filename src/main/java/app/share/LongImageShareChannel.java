/*
 * Share channel under key "10" that opens a long-image share screen. share replaces the config's
 * channel list with WeChat, WeChat timeline and save-image channels built from this channel's id,
 * type and resolver, then shows a KwShareLongBitmapFragment created from that config and dismisses
 * the current share UI. Unlike PosterShareChannel it sets no fragment extra on the config. Icon
 * and title fall back to bundled resources when the resolver gives 0 or less.
 */
package app.share;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.fragment.KwShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.impl.SaveImageChannel;
import com.quarinex.kwmoduleshare.impl.WechatShareChannel;

import java.util.ArrayList;
import java.util.List;

public class LongImageShareChannel implements ShareChannel {

    private String channelId;
    private int type;

    private Fragment fragment;
    private ShareBuilder.LinkTypeResolver provider;

    public LongImageShareChannel(String channelId, int type, Fragment fragment, ShareBuilder.LinkTypeResolver provider) {
        this.channelId = channelId;
        this.type = type;
        this.fragment = fragment;
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        return "10";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("10") : 0;
        return icon <= 0 ? R.drawable.share_icon_longimage : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("10") : 0;
        return title <= 0 ? R.string.share_share_longimage : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        List<ShareChannel> channels = new ArrayList<ShareChannel>();
        channels.add(new WechatShareChannel(channelId, type, provider));
        channels.add(new WechatCircleShareChannel(channelId, type, provider));
        channels.add(new SaveImageChannel(provider));
        // Overwrites whatever channels the config held, so the long-image screen offers only these
        // three, in this order.
        config.setChannels(channels);
        // Created after setChannels so the new screen is built from the replaced channel list.
        KwShareLongBitmapFragment bitmapFragment = KwShareLongBitmapFragment.createLongBitmap(config);
        // Shown through the share fragment's fragment manager with no tag.
        bitmapFragment.show(fragment.getFragmentManager(), null);
        callback.dismiss();
        // Returns false after handing off to the new screen, unlike the Bbs, copy-link, IM and
        // invitation channels, which return true.
        return false;
    }

}
