/*
 * Share channel under key "12" that forwards the share entity to the in-app IM proxy. share reads
 * content, icon, link and title from the entity, plus an IM info string from its extras, builds
 * KWIMOptions with the dialog tag and calls the proxy's share. The share UI is dismissed
 * afterwards in every case. Icon and title fall back to bundled resources when the
 * LinkTypeResolver is absent or returns 0 or less.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.component.function.kwim.KWIMOptions;
import com.quarinex.component.function.kwim.KWIMProxy;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

public class ImShareChannel implements ShareChannel {

    private ShareBuilder.LinkTypeResolver provider;

    public ImShareChannel(ShareBuilder.LinkTypeResolver provider) {
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        return "12";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("12") : 0;
        return icon <= 0 ? R.drawable.share_icon_im : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("12") : 0;
        return title <= 0 ? R.string.share_send_by_im : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        ShareEntity shareEntity = config.getShareEntity();
        Bundle extras = shareEntity.getExtras();
        // An entity with no extras gives a null info string rather than failing; the key read is
        // ShareBuilder.SHARE_KEY_IM_INFO.
        String info = extras != null ? extras.getString(ShareBuilder.SHARE_KEY_IM_INFO) : null;
        String link = shareEntity.getLink();
        String title = shareEntity.getTitle();
        String content = shareEntity.getContent();
        String cover = shareEntity.getIcon();
        KWIMProxy im = InternalManager.getInstance().getIm();
        // With no IM proxy available nothing is sent, yet the callback below still dismisses the
        // share UI.
        if (im != null) {
            // The dialog tag passed into share is forwarded as the options tag.
            im.share(fragment.getContext(), new KWIMOptions.Builder()
                    .setContent(content)
                    .setIcon(cover)
                    .setLink(link)
                    .setImInfo(info)
                    .setTag(dialogTag)
                    .setTitle(title)
                    .build());
        }
        callback.dismiss();
        return true;
    }

}
