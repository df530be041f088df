/*
 * Collects share settings through chained calls, then opens one share panel fragment. Setter
 * methods write into a lazily created ShareEntity, while channel methods append ShareChannel
 * objects built from the builder's title, sourceType and the image source active at that moment.
 * showDialog picks the channel list: a single channel chosen by shareType, else the appended list,
 * else two defaults. It then drops unavailable channels, may swap the QR channel for a poster or
 * mini program channel, and rewrites the entity link. Finally it hands a ShareConfig to a panel
 * whose dismissal clears the per-share state so the instance can be reused.
 */
package com.quarinex.kwmoduleshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.sharechannel.ShareChannel;
import app.share.BbsShareChannel;
import app.share.CopyLinkChannel;
import app.share.ImShareChannel;
import app.share.InvitationShareChannel;
import app.share.LongImageShareChannel;
import app.share.PosterShareChannel;
import app.share.QrCodeShareChannel;
import app.share.SphPosterShareChannel;
import app.share.WechatCircleShareChannel;
import app.share2.ShareConfig;
import app.share3.ShareBuilder.LinkTypeResolver;
import app.share3.ShareBuilder.PlatformInfoProvider;
import app.share3.ShareBuilder.ShareCallback;
import app.share3.ShareBuilder.ShareDataSource;
import app.share3.ShareBuilder.ShareFragmentFactory;
import app.share3.ShareBuilder.ShareResultListener;
import com.quarinex.component.interceptor.UrlConverter;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.kwmoduleshare.fragment.KwShareEmptyFragment;
import com.quarinex.kwmoduleshare.fragment.KwShareFragment;
import com.quarinex.kwmoduleshare.fragment.KwShareOpenFragment;
import com.quarinex.kwmoduleshare.fragment.KwShareStubFragment;
import com.quarinex.kwmoduleshare.impl.MiniProgramShareChannel;
import com.quarinex.kwmoduleshare.impl.QqShareChannel;
import com.quarinex.kwmoduleshare.impl.SaveImageChannel;
import com.quarinex.kwmoduleshare.impl.SaveVideoChannel;
import com.quarinex.kwmoduleshare.impl.ShareEarnShareChannel;
import com.quarinex.kwmoduleshare.impl.WechatShareChannel;
import com.quarinex.kwmoduleshare.model.ShareEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 分享代理
 */
public class ShareBuilder implements app.share3.ShareBuilder {

    /**
     * Used both to detect an already shown panel and to show a new one, so one FragmentManager
     * holds at most one panel from this class at a time.
     */
    private static final String TAG_FRAGMENT_SHARE = "tag_fragment_share";
    private Fragment headerFragment;
    private Fragment footerFragment;
    /**
     * Read when LongImageShareChannel is built, in reset() or shareType "10", so
     * attachPosterFragment must come before those calls to take effect.
     */
    private Fragment extraFragment;
    /**
     * When it matches a case in createChannel, the channel it selects replaces every appended
     * channel in showDialog.
     */
    private String shareType;
    /**
     * Per-share resolver that wins over defaultImageSource; it is cleared on dismiss while the
     * builder default survives.
     */
    private LinkTypeResolver imageSource;
    private String shareKey;
    /**
     * Appended in call order and never deduplicated, so calling a channel method twice lists that
     * channel twice; filterChannels replaces it with a new filtered list.
     */
    private List<ShareChannel> channels;
    private ShareCallback clickListener;
    /**
     * Null means no entity setter ran since construction or the last dismiss; showDialog then
     * emits 3 and shows nothing.
     */
    private ShareEntity shareEntity;
    private Context context;
    private Map<String, String> externalParams;
    private LinkTypeResolver defaultImageSource;
    // 默认文字内容
    private String defaultTitle;
    private String defaultContent;
    /**
     * Passed, together with title, into most channels; neither changes after construction, unlike
     * the entity title written by setTitle.
     */
    private int sourceType;
    private String title;
    private String miniPath;
    private String appCode;
    private String sourceId;
    private String sourceName;
    private String sourceUrl;
    private ShareDataSource keyProvider;
    private ShareFragmentFactory fragmentProvider;
    private PlatformInfoProvider miniProgram;
    private ShareResultListener trackEvent;

    /**
     * Copies every builder value once; the builder's imageSource becomes the lasting default, and
     * channels starts empty for each instance.
     */
    private ShareBuilder(Builder builder) {
        this.context = builder.context;
        this.appCode = builder.appCode;
        this.defaultTitle = builder.defaultTitle;
        this.defaultContent = builder.defaultContent;
        this.sourceType = builder.sourceType;
        this.title = builder.title;
        this.miniPath = builder.miniPath;
        this.sourceId = builder.sourceId;
        this.sourceName = builder.sourceName;
        this.sourceUrl = builder.sourceUrl;
        this.keyProvider = builder.keyProvider;
        this.defaultImageSource = builder.imageSource;
        this.fragmentProvider = builder.fragmentProvider;
        this.miniProgram = builder.miniProgram;
        this.trackEvent = builder.trackEvent;
        this.channels = new ArrayList<>();
        this.externalParams = builder.externalParams;
        // ShareState is process-wide, so the appCode of the most recently constructed instance is
        // the one it holds.
        ShareState.getInstance().setAppCode(appCode);
    }

    @Override
    public app.share3.ShareBuilder useDefaults() {
        // Appends only a QqShareChannel, capturing miniPath and the image source as they are now.
        channels.add(new QqShareChannel(miniPath, getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder fromFragment(Fragment fragment) {
        // Any header or footer fragment selects KwShareOpenFragment when no shareType channel and
        // no self fragment apply.
        headerFragment = fragment;
        return this;
    }

    @Override
    public app.share3.ShareBuilder setProductPriceName(String scene) {
        // Scene is one of four entity fields, with page, userName and path, that filterChannels
        // needs before it turns a QR channel into a mini program channel.
        getOrCreateShareEntity().setScene(scene);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setImageUrl(String img) {
        getOrCreateShareEntity().setLinkType(img);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setExtras(Bundle extras) {
        getOrCreateShareEntity().setExtras(extras);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setPath(String path) {
        // Path is one of the four fields required for the mini program swap in filterChannels.
        getOrCreateShareEntity().setPath(path);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setTitle(String title) {
        getOrCreateShareEntity().setTitle(title);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setImageBytes(byte[] bytes) {
        // Non-null bytes make filterChannels replace an available QR channel with a poster
        // channel.
        getOrCreateShareEntity().setImageBytes(bytes);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setHidden(Boolean hidden) {
        getOrCreateShareEntity().setNoCoverUserName(hidden);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setProductPrice(String price) {
        getOrCreateShareEntity().setToken(price);
        return this;
    }

    @Override
    public app.share3.ShareBuilder hideTitle() {
        // Appends a SaveVideoChannel; like the other appending methods, it reads the image source
        // at call time.
        channels.add(new SaveVideoChannel(getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder disableLink() {
        channels.add(new WechatCircleShareChannel(title, sourceType, getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setWechatTag(String wechatTag) {
        shareKey = wechatTag;
        return this;
    }

    @Override
    public app.share3.ShareBuilder setH5Url(String h5Url) {
        // Stored as the entity's big icon.
        getOrCreateShareEntity().setBigIcon(h5Url);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setServerParams(String params) {
        // Page is one of the four fields required for the mini program swap in filterChannels.
        getOrCreateShareEntity().setPage(params);
        return this;
    }

    @Override
    public app.share3.ShareBuilder enableH5() {
        channels.add(new InvitationShareChannel(title, sourceType, getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setChannel(int type) {
        getOrCreateShareEntity().setMiniType(type);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setCopyText(String content) {
        getOrCreateShareEntity().setLabel(content);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setPriceLabel(String price) {
        getOrCreateShareEntity().setIcon(price);
        return this;
    }

    /**
     * 设置点击监听
     */
    @Override
    public app.share3.ShareBuilder setCallback(ShareCallback listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public app.share3.ShareBuilder setSourceTag(String linkId) {
        getOrCreateShareEntity().setLinkId(linkId);
        return this;
    }

    @Override
    public app.share3.ShareBuilder reset() {
        channels.add(new LongImageShareChannel(title, sourceType, extraFragment, getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder copyLink() {
        channels.add(new ImShareChannel(getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setProductName(String name) {
        // A non-empty value here makes showDialog report it to trackEvent before the panel opens.
        getOrCreateShareEntity().setTrackInfo(name);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setVideoUrl(String videoUrl) {
        getOrCreateShareEntity().setContent(videoUrl);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setPlatformResolver(LinkTypeResolver platformResolver) {
        // Channels appended before this call keep the resolver they captured, so set it before the
        // channel-appending methods.
        imageSource = platformResolver;
        return this;
    }

    @Override
    public PlatformInfoProvider getIKwMiniProgram() {
        return miniProgram;
    }

    @Override
    public app.share3.ShareBuilder attachFragment(Fragment fragment) {
        footerFragment = fragment;
        return this;
    }

    @Override
    public app.share3.ShareBuilder attachPosterFragment(Fragment fragment) {
        extraFragment = fragment;
        return this;
    }

    @Override
    public app.share3.ShareBuilder show() {
        // Only appends a QR channel, asking the fragment factory for a poster fragment now;
        // nothing is displayed until showDialog.
        channels.add(new QrCodeShareChannel(title, sourceType, getActiveImageSource(), getPosterFragment()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setAuthAppListUrl(String url) {
        // userName is one of the four fields required for the mini program swap in filterChannels.
        getOrCreateShareEntity().setUserName(url);
        return this;
    }

    @Override
    public app.share3.ShareBuilder hideCopy() {
        // Appends a WechatShareChannel; showDialog also chains this with disableLink() to get its
        // default pair of channels.
        channels.add(new WechatShareChannel(title, sourceType, getActiveImageSource()));
        return this;
    }

    /**
     * 显示
     */
    @SuppressLint("CheckResult")
    @Override
    public Observable<Integer> showDialog(FragmentManager fragmentManager) {
        // Checked before getOrCreateShareEntity so that a call with no entity setter emits 3
        // instead of showing an empty share.
        if (shareEntity == null) {
            return Observable.just(3);
        }
        ShareEntity shareEntity = getOrCreateShareEntity();
        // The report happens even when a panel is already shown and no new one opens.
        if (trackEvent != null && !TextUtils.isEmpty(shareEntity.getTrackInfo())) {
            trackEvent.onShareResult(shareEntity.getTrackInfo(), null, true);
        }
        // 创建新的分享渠道
        ShareChannel channel = createChannel(shareType);
        // Example: with setSkuId("5"), only a WechatShareChannel remains even if show() and
        // copyLink() appended others; an unknown value such as "4" yields null and keeps the
        // appended list.
        if (channel != null) {
            channels.clear();
            channels.add(channel);
        } else if (channels.isEmpty()) {
            // 默认添加微信好友和朋友圈渠道
            hideCopy().disableLink();
        }
        // 筛选可用的分享渠道
        filterChannels();
        // 拼接分享链接参数
        buildShareLink();
        // The returned subject only carries values pushed through the config; a PublishSubject
        // gives late subscribers only later values, and nothing here pushes when no panel opens.
        PublishSubject<Integer> resultSubject = PublishSubject.create();
        // 显示分享面板
        showShareFragment(fragmentManager, channel, resultSubject);
        return resultSubject;
    }

    @Override
    public app.share3.ShareBuilder enableShareEarn() {
        channels.add(new ShareEarnShareChannel(sourceId, sourceName, sourceUrl, sourceType, getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setPromotionLabel(String price) {
        getOrCreateShareEntity().setPromotion(price);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setRecommendFrom(String from) {
        getOrCreateShareEntity().setLink(from);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setShareKey(String cardNo) {
        getOrCreateShareEntity().setSecondType(cardNo);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setImageBytesMultiple(byte[] bytes2) {
        getOrCreateShareEntity().setIconBytes(bytes2);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setShareType(int type) {
        getOrCreateShareEntity().setObjectType(type);
        return this;
    }

    @Override
    public app.share3.ShareBuilder setObjectId(String objectId) {
        getOrCreateShareEntity().setObjectId(objectId);
        return this;
    }

    @Override
    public app.share3.ShareBuilder enableCopy() {
        channels.add(new BbsShareChannel(getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder enableWipe() {
        channels.add(new CopyLinkChannel(getActiveImageSource()));
        return this;
    }

    @Override
    public app.share3.ShareBuilder setSceneId(String id) {
        getOrCreateShareEntity().setSubText(id);
        return this;
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<Integer> showDialogWithLifecycle(FragmentManager fragmentManager, LifecycleProvider<ActivityEvent> provider) {
        return showDialog(fragmentManager);
    }

    @Override
    public app.share3.ShareBuilder setSkuId(String type) {
        // This string is the shareType that createChannel matches in showDialog.
        shareType = type;
        return this;
    }

    /**
     * Prefers the legacy poster fragment and falls back to the poster fragment, or null without a
     * factory; each call asks the factory again instead of caching.
     */
    private Fragment getPosterFragment() {
        Fragment fragmentPoster = null;
        if (fragmentProvider != null) {
            fragmentPoster = fragmentProvider.createLegacyFragment();
            if (fragmentPoster == null) {
                fragmentPoster = fragmentProvider.createPosterFragment();
            }
        }
        return fragmentPoster;
    }

    /**
     * Same fallback order as getPosterFragment; a non-null result selects KwShareStubFragment in
     * showShareFragment.
     */
    private Fragment getSelfFragment() {
        Fragment fragmentSelf = null;
        if (fragmentProvider != null) {
            fragmentSelf = fragmentProvider.createLegacyJsFragment();
            if (fragmentSelf == null) {
                fragmentSelf = fragmentProvider.createJsFragment();
            }
        }
        return fragmentSelf;
    }

    private ShareEntity getOrCreateShareEntity() {
        if (shareEntity == null) {
            shareEntity = new ShareEntity();
        }
        return shareEntity;
    }

    /**
     * Returns the per-share resolver first, then the builder default, else null.
     */
    private LinkTypeResolver getActiveImageSource() {
        if (imageSource != null) {
            return imageSource;
        }
        if (defaultImageSource != null) {
            return defaultImageSource;
        }
        return null;
    }

    private KwShareFragment showShareFragment(FragmentManager fragmentManager, ShareChannel channel, PublishSubject<Integer> resultSubject) {
        Fragment fragmentSelf = getSelfFragment();
        Fragment fragmentPoster = getPosterFragment();
        ShareConfig config = new ShareConfig();
        config.setAppCode(appCode);
        config.setChannels(channels);
        config.setClickListener(clickListener);
        config.setTrackEvent(trackEvent);
        try {
            // The panel gets its own copy of the entity, which matters because dismissal nulls the
            // field; if cloning fails the trace is printed and the config gets no entity.
            config.setShareEntity(shareEntity.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        config.setKeyProvider(keyProvider);
        config.setFragmentPoster(fragmentPoster);
        config.setFragmentSelf(fragmentSelf);
        config.setFragmentHeader(headerFragment);
        config.setFragmentFooter(footerFragment);
        config.setExternalParams(externalParams);
        config.setResultSubject(resultSubject);
        // If a panel with this tag already exists, nothing is shown, null is returned and no
        // dismiss listener is registered, so the per-share state is not reset.
        if (fragmentManager.findFragmentByTag(TAG_FRAGMENT_SHARE) == null) {
            KwShareFragment fragment;
            // Priority order: a shareType channel gives the empty panel, then a self fragment
            // gives the stub panel, then a header or footer gives the open panel, else the default
            // panel.
            if (channel != null) {
                // 使用指定的分享渠道
                fragment = KwShareEmptyFragment.createEmpty(config);
            } else if (fragmentSelf != null) {
                fragment = KwShareStubFragment.Companion.newInstance(config);
            } else if (headerFragment != null || footerFragment != null) {
                // 使用扩展面板
                fragment = KwShareOpenFragment.createOpen(config);
            } else {
                // 使用默认面板
                fragment = KwShareFragment.create(config);
            }
            // Resets only per-share state; context, appCode, the builder-supplied values and
            // defaultImageSource stay for the next share.
            fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    headerFragment = null;
                    footerFragment = null;
                    extraFragment = null;
                    shareEntity = null;
                    shareType = null;
                    imageSource = null;
                    shareKey = null;
                    channels.clear();
                    clickListener = null;
                }
            });
            fragment.show(fragmentManager, TAG_FRAGMENT_SHARE);
            return fragment;
        }
        return null;
    }

    /**
     * Keeps the list order and drops channels whose isAvailable returns false for the stored
     * context; a replacement channel is not checked again and stands in for the QR channel that
     * passed.
     */
    private void filterChannels() {
        if (channels.isEmpty()) {
            return;
        }
        List<ShareChannel> channelList = new ArrayList<>();
        int size = channels.size();
        for (int i = 0; i < size; i++) {
            ShareChannel channel = channels.get(i);
            if (channel.isAvailable(context)) {
                // Example: appCode "appthb" with image bytes gives SphPosterShareChannel, any
                // other appCode with bytes gives PosterShareChannel, and no bytes but non-empty
                // page, scene, userName and path gives MiniProgramShareChannel; otherwise the QR
                // channel stays.
                if (channel instanceof QrCodeShareChannel) {
                    // shareEntity is non-null here because showDialog has already returned early
                    // when it was null.
                    if (TextUtils.equals(appCode, "appthb") && shareEntity.getImageBytes() != null) {
                        channel = new SphPosterShareChannel(title, sourceType, getActiveImageSource());
                    } else if (shareEntity.getImageBytes() != null) {
                        channel = new PosterShareChannel(title, sourceType, getActiveImageSource());
                    } else if (!TextUtils.isEmpty(shareEntity.getPage()) && !TextUtils.isEmpty(shareEntity.getScene())
                            && !TextUtils.isEmpty(shareEntity.getUserName()) && !TextUtils.isEmpty(shareEntity.getPath())) {
                        channel = new MiniProgramShareChannel(title, sourceType, getActiveImageSource(), getPosterFragment());
                    }
                }
                channelList.add(channel);
            }
        }
        channels = channelList;
    }

    /**
     * Saves the link before rewriting it as the original link; an empty or null link is written
     * back unchanged.
     */
    private void buildShareLink() {
        shareEntity.setDefaultTitle(defaultTitle);
        shareEntity.setDefaultContent(defaultContent);
        String link = shareEntity.getLink();
        shareEntity.setOriginalLink(link);
        if (!TextUtils.isEmpty(link)) {
            // 添加appcode参数
            if (!TextUtils.isEmpty(appCode)) {
                link = ViewUtils.appendUrlParam(link, "appcode", appCode);
            }
            // 添加渠道号参数
            if (InternalManager.getInstance() != null) {
                if (InternalManager.getInstance().getAuthAccount() != null
                        && !TextUtils.isEmpty(InternalManager.getInstance().getAuthAccount().getUid())) {
                    // Example: with a signed-in uid of 42 this adds chansource=fx_uid_42; with no
                    // usable uid the device id is used in the fx_guid_ form instead.
                    link = ViewUtils.appendUrlParam(link, "chansource", String.format("fx_uid_%s", InternalManager.getInstance().getAuthAccount().getUid()));
                } else if (InternalManager.getInstance().getAppProxy() != null) {
                    link = ViewUtils.appendUrlParam(link, "chansource", String.format("fx_guid_%s", InternalManager.getInstance().getAppProxy().getDeviceId()));
                }
                // The domain is converted first and the scheme of that result second.
                UrlConverter urlConverter = InternalManager.getInstance().getConverter();
                if (urlConverter != null) {
                    link = urlConverter.convertScheme(urlConverter.convertDomain(link));
                }
            }
            // Runs for any non-empty link, even when InternalManager is unavailable, and after the
            // appended parameters and conversion.
            link = ViewUtils.removeUrlParam(link, "nopv");
        }
        // 更新链接
        shareEntity.setLink(link);
    }

    /**
     * Maps shareType codes to a fresh channel; codes 1 to 3 and 5 to 13 are handled, while an
     * empty, null or other code returns null.
     */
    private ShareChannel createChannel(String skuId) {
        if (TextUtils.isEmpty(skuId)) {
            return null;
        }
        ShareChannel channel = null;
        // Channels built here read title, sourceType, extraFragment and the image source as they
        // stand when showDialog runs, not when setSkuId was called.
        switch (skuId) {

            case "2":
                channel = new QrCodeShareChannel(title, sourceType, getActiveImageSource(), getPosterFragment());
                break;

            // 微信好友
            case "5":
                channel = new WechatShareChannel(title, sourceType, getActiveImageSource());
                break;

            // 微信朋友圈
            case "6":
                channel = new WechatCircleShareChannel(title, sourceType, getActiveImageSource());
                break;

            // 复制链接
            case "8":
                channel = new CopyLinkChannel(getActiveImageSource());
                break;

            // 保存图片
            case "9":
                channel = new SaveImageChannel(getActiveImageSource());
                break;

            // 长图分享
            case "10":
                channel = new LongImageShareChannel(title, sourceType, extraFragment, getActiveImageSource());
                break;

            // 推荐给好友
            case "11":
                channel = new InvitationShareChannel(title, sourceType, getActiveImageSource());
                break;

            case "12":
                channel = new ImShareChannel(getActiveImageSource());
                break;

            // 保存视频
            case "13":
                channel = new SaveVideoChannel(getActiveImageSource());
                break;

            // QQ好友
            case "3":
                channel = new QqShareChannel(miniPath, getActiveImageSource());
                break;

            case "1":
                channel = new BbsShareChannel(getActiveImageSource());
                break;
            case "7":
                channel = new ShareEarnShareChannel(sourceId, sourceName, sourceUrl, sourceType, getActiveImageSource());
                break;
            default:
                break;
        }
        return channel;
    }

    /**
     * Every setting is optional; unset values stay null or zero and are copied as they are by
     * build().
     */
    public static class Builder {

        private Context context;
        private String appCode;
        private String defaultTitle;
        private String defaultContent;
        private int sourceType;
        private String title;
        private String miniPath;
        private String sourceId;
        private String sourceName;
        private String sourceUrl;
        private ShareDataSource keyProvider;
        private LinkTypeResolver imageSource;
        private ShareFragmentFactory fragmentProvider;
        private PlatformInfoProvider miniProgram;
        private ShareResultListener trackEvent;
        private Map<String, String> externalParams;

        public Builder setContext(Context c) {
            context = c;
            return this;
        }

        /**
         * The value set here drives the appcode link parameter, the appthb poster branch in
         * filterChannels, the ShareConfig and ShareState.
         */
        public Builder setAppCode2(String code) {
            appCode = code;
            return this;
        }

        public Builder setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public Builder setDefaultContent(String defaultContent) {
            this.defaultContent = defaultContent;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setTitle2(String title) {
            this.title = title;
            return this;
        }

        public Builder setMiniPath(String miniPath) {
            this.miniPath = miniPath;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        public Builder setKeyProvider(ShareDataSource keyProvider) {
            this.keyProvider = keyProvider;
            return this;
        }

        /**
         * Becomes defaultImageSource, which channels use when no per-share resolver is set,
         * including after each dismiss.
         */
        public Builder setImageSource(LinkTypeResolver imageSource) {
            this.imageSource = imageSource;
            return this;
        }

        public Builder setFragmentProvider(ShareFragmentFactory fragmentProvider) {
            this.fragmentProvider = fragmentProvider;
            return this;
        }

        public Builder setMiniProgram(PlatformInfoProvider miniProgram) {
            this.miniProgram = miniProgram;
            return this;
        }

        public Builder setTrackEvent(ShareResultListener trackEvent) {
            this.trackEvent = trackEvent;
            return this;
        }

        public Builder setExternalParams(Map<String, String> externalParams) {
            this.externalParams = externalParams;
            return this;
        }

        /**
         * Each call makes a new instance with an empty channel list and writes appCode into
         * ShareState again.
         */
        public app.share3.ShareBuilder build() {
            return new ShareBuilder(this);
        }
    }

}
