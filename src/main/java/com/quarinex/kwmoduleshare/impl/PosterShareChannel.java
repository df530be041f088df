/*
 * Offers a poster option that picks the fragment to render the poster, then opens a long-bitmap
 * dialog with its own share targets: WeChat and WeChat Moments when WeChat is available, plus
 * image saving. share builds that target list and maps the share entity to a content fragment on
 * the io scheduler. On the main thread it stores the targets, entity and content fragment in the
 * ShareConfig and shows the dialog. The fragment given to the constructor may take over the share
 * data itself, while the fragment passed to share supplies the lifecycle, fragment manager and
 * activity.
 */
package com.quarinex.kwmoduleshare.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.fragment.KwShareLongBitmapFragment;
import com.quarinex.kwmoduleshare.fragment.KwSharePosterFragment;
import com.quarinex.kwmoduleshare.fragment.KwSharePosterOptionFragment;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.sharechannel.ShareCallback;
import app.sharechannel.ShareChannel;
import app.share2.ShareConfig;
import lifecycle.ShareLifecycle;
import app.share3.ShareBuilder;
import app.share.WechatCircleShareChannel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PosterShareChannel implements ShareChannel {

    private int shareType;
    /**
     * This comes from the constructor and is not the fragment that share receives. Only
     * getFragment reads it, to decide whether it handles the share data itself.
     */
    private Fragment fragment;
    private String appId;
    /**
     * This resolver is optional. When it is null or returns 0, the icon and title fall back to the
     * built-in resources.
     */
    private ShareBuilder.LinkTypeResolver shareConfig;

    public PosterShareChannel(String appId, int shareType, ShareBuilder.LinkTypeResolver shareConfig, Fragment fragment) {
        this.appId = appId;
        this.shareType = shareType;
        this.shareConfig = shareConfig;
        this.fragment = fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean share(final Fragment fragment, ShareConfig config, String location, final ShareCallback callback) {

        final ShareEntity shareEntity = config.getShareEntity();
        final List<ShareChannel> channels = new ArrayList<>();
        // This instance is used only for the availability check, and fresh instances go into the
        // list.
        WechatShareChannel channel = new WechatShareChannel(appId, shareType, shareConfig);
        if (channel.isAvailable(fragment.getContext())) {
            channels.add(new WechatShareChannel(appId, shareType, shareConfig));
            channels.add(new WechatCircleShareChannel(appId, shareType, shareConfig));
        }
        // Image saving is offered whether or not WeChat is available, so the list holds either one
        // or three targets.
        channels.add(new SaveImageChannel(shareConfig));

        // The lifecycle binding below casts to ShareLifecycle, so other fragments are turned away
        // before anything is subscribed. The target list built above is dropped in that case and
        // the callback is not invoked.
        if (fragment instanceof ShareLifecycle == false) {
            return false;
        }

        // The subscriber later reads the activity and the fragment manager. A fragment without an
        // activity stops here without invoking the callback.
        if (fragment.getActivity() == null) return false;

        // Because of subscribeOn, the mapping runs on an io thread, so the handler calls inside it
        // also run off the main thread.
        Observable.just(shareEntity)
                .map(new Function<ShareEntity, Fragment>() {
                    @Override
                    public Fragment apply(ShareEntity entity) throws Exception {
                        // 外部传入的Fragment自己处理分享数据时，直接使用它
                        boolean handlesShareData = (getFragment() instanceof ShareBuilder.LegacyShareHandler || getFragment() instanceof ShareBuilder.ShareHandler) && getFragment() instanceof ShareBuilder.ImageFetcher;
                        // Both handler kinds also need the fragment to be an ImageFetcher. For
                        // example, a ShareHandler that is not an ImageFetcher falls through to the
                        // poster branches.
                        if (handlesShareData) {
                            // Only fields marked with Gson's Expose annotation are serialised, and
                            // the JSON is re-parsed into a JSONObject for the handler.
                            // ShareHandler wins when a fragment implements both interfaces, and
                            // only it also gets the click listener and result subject.
                            String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(entity);
                            if (getFragment() instanceof ShareBuilder.ShareHandler) {
                                ((ShareBuilder.ShareHandler) getFragment()).handleShare(new JSONObject(json), entity.getExtras(), config.getClickListener(), config.getResultSubject());
                            } else {
                                ((ShareBuilder.LegacyShareHandler) getFragment()).handleLegacy(new JSONObject(json), entity.getExtras());
                            }
                            return getFragment();
                        } else {
                            // Null extras, a missing isBackground key or a false value all lead to
                            // the plain poster fragment.
                            if (entity.getExtras() != null && entity.getExtras().getBoolean("isBackground")) {
                                return KwSharePosterOptionFragment.newInstance(entity);
                            } else {
                                return createPosterFragment(entity);
                            }
                        }
                    }
                })
                .compose(((ShareLifecycle) fragment).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Fragment>() {
                    @Override
                    public void accept(Fragment fragment1) {
                        // This uses the manager of the fragment passed to share. If the manager is
                        // null, the dialog is skipped, but loading is still hidden and the
                        // callback still finishes.
                        FragmentManager fm = fragment.getFragmentManager();
                        if (fm != null) {
                            // These setters must run before createLongBitmap, which receives this
                            // config carrying the dialog's targets, entity and content fragment.
                            config.setChannels(channels);
                            config.setShareEntity(shareEntity);
                            config.setFragmentExtra(fragment1);
                            KwShareLongBitmapFragment.createLongBitmap(config).show(fm, null);
                        }

                        if (fragment.getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                        }

                        // Success and error both end with onShareFinish, so each share that
                        // reaches a consumer finishes once. If the DESTROY binding disposes the
                        // stream first, neither consumer runs.
                        callback.onShareFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        if (fragment.getActivity() instanceof KidBaseActivity) {
                            ((KidBaseActivity) fragment.getActivity()).hideLoadingProgress();
                        }

                        callback.onShareFinish();
                    }
                });


        // share returns false on every path, and the outcome arrives only through callback.
        return false;
    }

    private Fragment getFragment() {
        return this.fragment;
    }

    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public int getIcon() {
        // A positive code from the resolver replaces the default drawable. A zero or negative
        // value, or a null resolver, keeps R.drawable.share_icon_poster.
        int code = shareConfig != null ? shareConfig.getChannelCode("2") : 0;
        return code > 0 ? code : R.drawable.share_icon_poster;
    }

    @Override
    public int getTitle() {
        // This follows the same rule as getIcon but goes through getChannelIndex and falls back to
        // the poster title string.
        int code = shareConfig != null ? shareConfig.getChannelIndex("2") : 0;
        return code > 0 ? code : R.string.share_share_poster;
    }

    /**
     * The method is public and overridable, so subclasses can supply a different fragment for the
     * default poster branch.
     */
    public Fragment createPosterFragment(ShareEntity entity) {
        return KwSharePosterFragment.newInstance(entity);
    }

    @Override
    public String getChannel() {
        return "2";
    }
}
