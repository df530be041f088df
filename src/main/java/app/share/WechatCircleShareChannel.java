/*
 * WeChat share variant for key "6" that reports isTimelineScene as true and swaps in timeline icon
 * and title fallbacks, leaving all other behavior to WechatShareChannel.
 */
package app.share;

import app.share3.ShareBuilder;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.impl.WechatShareChannel;

public class WechatCircleShareChannel extends WechatShareChannel {

    /**
     * This class's own reference to the resolver, used by the icon and title lookups below.
     */
    private ShareBuilder.LinkTypeResolver provider;

    public WechatCircleShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider) {
        super(channelId, type, provider);
        this.provider = provider;
    }

    @Override
    public String getChannel() {
        return "6";
    }

    @Override
    public boolean isTimelineScene() {
        return true;
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("6") : 0;
        // Resolver results of 0 or less, or a null resolver, fall back to
        // share_icon_wechat_circle.
        return icon <= 0 ? R.drawable.share_icon_wechat_circle : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("6") : 0;
        return title <= 0 ? R.string.share_share_weichat_circle : title;
    }

}
