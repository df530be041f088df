/*
 * Share channel under key "1" that hands the share entity to the router instead of sharing itself.
 * share copies the entity's icon, title, link, object id and object type into a Bundle, opens the
 * "sqtopiclinkshare" route with the fragment's context, then dismisses the share UI through the
 * callback. Icon and title come from the optional LinkTypeResolver, falling back to bundled
 * resources.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;

import com.quarinex.component.internal.InternalManager;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

public class BbsShareChannel implements ShareChannel {

    private ShareBuilder.LinkTypeResolver provider;

    public BbsShareChannel(ShareBuilder.LinkTypeResolver provider) {
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public String getChannel() {
        return "1";
    }

    @Override
    public int getIcon() {
        // A resolver result of 0 or less, or no resolver at all, picks the bundled drawable; for
        // example a null provider gives 0, so share_icon_bbs is used.
        int icon = provider != null ? provider.getChannelCode("1") : 0;
        return icon <= 0 ? R.drawable.share_icon_bbs : icon;
    }

    @Override
    public int getTitle() {
        // Same fallback rule as getIcon, applied to the title string resource.
        int title = provider != null ? provider.getChannelIndex("1") : 0;
        return title <= 0 ? R.string.share_share_bbs : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        ShareEntity shareEntity = config.getShareEntity();
        Bundle bundle = new Bundle();
        bundle.putString("icon", shareEntity.getIcon());
        bundle.putString("title", shareEntity.getTitle());
        bundle.putString("link", shareEntity.getLink());
        bundle.putString("objectId", shareEntity.getObjectId());
        // The object type goes in as its string form, so every Bundle entry here is a string.
        bundle.putString("objectType", String.valueOf(shareEntity.getObjectType()));
        InternalManager.getInstance().getRouter().kwOpenRouter(fragment.getContext(), "sqtopiclinkshare", bundle);
        // The share UI is dismissed right after the route is opened, and the call always returns
        // true.
        callback.dismiss();
        return true;
    }
}
