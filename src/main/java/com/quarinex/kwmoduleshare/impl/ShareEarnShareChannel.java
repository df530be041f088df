package com.quarinex.kwmoduleshare.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.share2.ShareConfig;
import app.share3.ShareBuilder;
import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;

/**
 * Channel "7": shares the card to Sina Weibo. The builder hands it the Weibo app key (with the
 * redirect url and scope an authorised share would use); without the Weibo SDK the card goes to
 * the Weibo app as a text share (title, text and link), so the channel is offered only when the
 * app is installed and a key is configured.
 */
public class ShareEarnShareChannel implements ShareChannel {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final String appKey;
    private final String redirectUrl;
    private final String scope;
    private final int type;
    private final ShareBuilder.LinkTypeResolver provider;

    public ShareEarnShareChannel(String appKey, String redirectUrl, String scope, int type, ShareBuilder.LinkTypeResolver provider) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
        this.type = type;
        this.provider = provider;
    }

    @Override
    public boolean isAvailable(Context context) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getChannel() {
        return "7";
    }

    @Override
    public int getIcon() {
        int icon = provider != null ? provider.getChannelCode("7") : 0;
        return icon <= 0 ? R.drawable.share_icon_weibo : icon;
    }

    @Override
    public int getTitle() {
        int title = provider != null ? provider.getChannelIndex("7") : 0;
        return title <= 0 ? R.string.share_share_weibo : title;
    }

    @Override
    public boolean share(Fragment fragment, ShareConfig config, String dialogTag, ShareCallback callback) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        ShareEntity entity = config.getShareEntity();
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{entity.getTitle(), entity.getContent(), entity.getLink()}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(WEIBO_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewUtils.showToast(context, R.string.share_share_fail);
            callback.onShareFail();
            return false;
        }
        // Weibo gives no result for a text share; handing the card over is the share.
        callback.onShareComplete();
        return true;
    }
}
