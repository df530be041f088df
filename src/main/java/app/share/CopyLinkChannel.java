/*
 * Share channel under key "8" that copies the share entity's link to the clipboard and shows a
 * success toast. It only acts while the fragment is added and has a context; otherwise, and when
 * the link is empty, it returns without dismissing the share UI. Icon and title use the
 * LinkTypeResolver, falling back to bundled resources for results of 0 or less.
 */
package app.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;

public class CopyLinkChannel implements ShareChannel {

    private ShareBuilder.LinkTypeResolver provider;

    public CopyLinkChannel(ShareBuilder.LinkTypeResolver provider) {
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        return "8";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("8") : 0;
        return icon <= 0 ? R.drawable.share_icon_copyurl : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("8") : 0;
        return title <= 0 ? R.string.share_share_copy_url : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        Context context = fragment.getContext();
        // A detached fragment or missing context skips both the copy and callback.dismiss(), so
        // the share UI stays open.
        if (fragment.isAdded() && context != null) {
            String link = config.getShareEntity().getLink();
            // An empty or null link leaves the clipboard unchanged and the share UI open.
            if (TextUtils.isEmpty(link)) {
                return true;
            }
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The link serves as both the clip label and its text.
                clipboard.setPrimaryClip(ClipData.newPlainText(link, link));
            }
            // The toast is shown even when no clipboard service was returned.
            ViewUtils.showToast(context, R.string.share_copy_success);
            callback.dismiss();
        }
        // Returns true on every path, including the ones that did nothing.
        return true;
    }

}
