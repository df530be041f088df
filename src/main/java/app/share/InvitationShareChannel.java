/*
 * Share channel under key "11" that reuses the QR code flow. share builds a fresh
 * QrCodeShareChannel from this channel's id, type and resolver with a null host fragment,
 * delegates to it with the same arguments, and returns true whatever the delegate returns. Icon
 * and title fall back to bundled invitation resources when the resolver gives 0 or less.
 */
package app.share;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.kwmoduleshare.R;

public class InvitationShareChannel implements ShareChannel {

    private String channelId;
    private int type;

    private ShareBuilder.LinkTypeResolver provider;

    public InvitationShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider) {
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
        return "11";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("11") : 0;
        return icon <= 0 ? R.drawable.share_icon_invitation : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("11") : 0;
        return title <= 0 ? R.string.share_share_invitation : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        // A new delegate is built on each call, so nothing carries over between shares; the null
        // host fragment goes to BitmapShareChannel's constructor.
        new QrCodeShareChannel(channelId, type, provider, null).share(fragment, config, dialogTag, callback);
        return true;
    }

}
