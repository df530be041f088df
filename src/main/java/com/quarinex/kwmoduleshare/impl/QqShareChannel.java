/*
 * Shares a link card to QQ through the Tencent SDK and reports the outcome to the caller's
 * ShareCallback. share stores the callback, starts the SDK share from the fragment's context, then
 * subscribes to the fragment's activity results. It forwards each result to
 * Tencent.onActivityResultData, which reports back through uiListener. The Tencent instance is
 * kept so it can be released when that subscription is disposed.
 */
package com.quarinex.kwmoduleshare.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;
import app.share3.ActivityResult;
import app.share3.ShareBuilder;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class QqShareChannel implements ShareChannel {

    /**
     * The listener reads the callback field at call time, so it reports to whichever callback the
     * latest share stored. Before any share the field is null and events are dropped.
     */
    private IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (callback != null) {
                callback.onShareSuccess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onShareFail();
            }
        }

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onShareCancel();
            }
        }
    };

    private String appId;
    private ShareBuilder.LinkTypeResolver shareConfig;
    /**
     * This holds the instance from the last shareToQq call and is released when the result
     * subscription is disposed.
     */
    private Tencent tencent;
    private ShareCallback callback;

    public QqShareChannel(String appId, ShareBuilder.LinkTypeResolver shareConfig) {
        this.appId = appId;
        this.shareConfig = shareConfig;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean share(Fragment fragment, ShareConfig shareConfig, String s, ShareCallback callback) {

        // Activity results and the lifecycle binding come from KidDialogFragment. Other fragments
        // return true without sharing or touching the callback.
        if (fragment instanceof KidDialogFragment == false) return true;
        this.callback = callback;

        // shareToQq casts this context to Activity, so the fragment's context must be an Activity
        // here.
        shareToQq(fragment.getContext(), shareConfig.getShareEntity());

        // The subject goes to bindLifeActivityResult, whose returned stream carries ActivityResult
        // values. The subscription ends at the fragment's DESTROY event.
        PublishSubject<ActivityResult> subject = PublishSubject.create();

        ((KidDialogFragment) fragment)
                .bindLifeActivityResult(subject)
                .compose(((KidDialogFragment) fragment).bindUntilEvent(FragmentEvent.DESTROY))
                //Fragment销毁时释放Tencent资源
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (tencent != null) {
                            tencent.releaseResource();
                        }
                    }
                })
                .subscribe(new Consumer<ActivityResult>() {
                    @Override
                    public void accept(ActivityResult activityResult) {
                        // The SDK interprets the result and calls uiListener, which maps it to
                        // success, fail or cancel on the stored callback.
                        Tencent.onActivityResultData(activityResult.getRequestCode(), activityResult.getResultCode(), activityResult.getData(), uiListener);
                    }
                }, new Consumer<Throwable>() {
                    // Errors on the result stream are ignored, so no callback method fires for
                    // them.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
        return true;
    }

    @Override
    public boolean isAvailable(Context context) {
        // An empty or null appId hides the channel without touching the SDK. Otherwise the channel
        // is available only when QQ is installed.
        if (TextUtils.isEmpty(appId)) return false;
        return Tencent.createInstance(appId, context).isQQInstalled(context);
    }

    @Override
    public int getIcon() {
        // A positive resolver code for channel "3" overrides the default; otherwise the QQ
        // drawable is used.
        int code = shareConfig != null ? shareConfig.getChannelCode("3") : 0;
        return code > 0 ? code : R.drawable.share_icon_qq;
    }

    @Override
    public int getTitle() {
        int code = shareConfig != null ? shareConfig.getChannelIndex("3") : 0;
        return code > 0 ? code : R.string.share_share_qq;
    }

    @Override
    public String getChannel() {
        return "3";
    }

    private void shareToQq(Context context, ShareEntity shareEntity) {
        Tencent tencent = Tencent.createInstance(appId, context);

        Bundle bundle = new Bundle();
        // These are the bundle keys the Tencent SDK reads for a QQ share. The entity supplies the
        // title, summary, target link and formatted icon URL.
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareEntity.getTitle());
        bundle.putString("summary", shareEntity.getContent());

        bundle.putString("targetUrl", shareEntity.getLink());
        bundle.putString("imageUrl", ViewUtils.formatImageUrl(shareEntity.getIcon()));

        tencent.shareToQQ((Activity) context, bundle, uiListener);
        // The instance is stored only after shareToQq returns, replacing any earlier one.
        this.tencent = tencent;
    }
}
