/*
 * Turns a JSON share description from the intent into a poster page and renders that page to an
 * image for sharing or saving. onCreate parses the "shareInfo" extra into fields and asks the
 * presenter for the CMS poster. showCmsPoster, or showMessage on failure, builds PosterComponent
 * views into moduleViews and stacks them in frameLayout, with the header first and a logo
 * component last. On each share or save click, component state is cleared and
 * buildScreenshotObservable draws the scroll view into encoded bytes. onActivityResult sends
 * picked or cropped pictures to the component whose id matches the request code; pendingRequestId,
 * cropUri, aspectX and aspectY carry crop state across that round trip.
 */
package com.daldenia.app.poster.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import toast.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.example.linkkids_poster.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.function.kibana.KWKibanaException;
import com.quarinex.component.h5.event.Native2H5Event;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.PermissionRequest;
import com.quarinex.component.util.TextFormatUtils;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.template.model.CmsBaseModel;
import com.quarinex.template.model.CmsModel;
import com.daldenia.app.poster.ui.model.Cms4Model31221;
import com.daldenia.app.poster.ui.model.Cms4Model31224;
import com.daldenia.app.poster.ui.model.CmsPoster;
import com.daldenia.app.poster.ui.model.TemplateInfo;
import com.daldenia.app.poster.ui.mvp.PosterCreatContract2;
import com.daldenia.app.poster.ui.mvp.PosterCreatPresenter2;
import com.daldenia.app.poster.ui.view.OnePicView;
import com.daldenia.app.poster.ui.view.PosterLogoView;
import com.daldenia.app.poster.ui.view.PosterQrCodeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import callback.PicUrlReceiver;

import ej.PermissionChecker;
import ej.PosterUtils;
import com.quarinex.component.util.QrCodeUtils;

import poster.ComponentFactory;
import poster.ImageComponent;
import poster.PosterComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import target.ImageTarget;

import com.quarinex.component.file.FileUtils;
import ej.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import router.Route;

import event.CropAspectEvent;

@Route(path = "posteredith52")
public class H5PosterActivity2 extends BSBaseActivity<PosterCreatContract2.View, PosterCreatPresenter2> implements PosterCreatContract2.View {
    /**
     * Request code for the crop screen. onActivityResult checks it first so that a crop result is
     * never handled as a plain picked picture.
     */
    private static final int REQUEST_CODE_CROP = 0x999;
    private TitleBarLayout titleBar;
    private FrameLayout frameLayout;
    private TextView weixinButton;
    private TextView circleButton;
    private TextView saveButton;
    private ScrollView scrollView;
    private OnePicView onePicView;
    /**
     * Set on every screenshot build to the scroll view's width and the sum of its children's
     * heights.
     */
    public int contentWidth;
    public int contentHeight;
    /**
     * Poster components in drawing order, with the header at index 0 once insertHeaderView has
     * run. showCmsPoster and showMessage clear and rebuild it, and onActivityResult searches it by
     * component id.
     */
    private ArrayList<PosterComponent> moduleViews = new ArrayList<>();
    /**
     * Output URI returned by ImageUtils.startCrop. It is handed to the pending component when the
     * crop result arrives, then reset to null.
     */
    private Uri cropUri = null;
    private Uri pickedUri = null;
    /**
     * Id of the component waiting for a cropped cover. -1 means no crop is pending. It is set from
     * the request code in the cover branch of onActivityResult and reset after delivery, a failed
     * save or a failed load.
     */
    private int pendingRequestId = -1;
    /**
     * Holds module 31221 from the CMS data, or the default model that createHeaderView builds from
     * shareThemeUrl.
     */
    private Cms4Model31221 headerModel;
    private Cms4Model31224 bottomModel;
    private TemplateInfo templateInfo;

    /**
     * Crop aspect ratio taken from the latest CropAspectEvent. Both values go back to 0 once a
     * cropped picture is delivered.
     */
    private int aspectX;
    private int aspectY;

    private String cmsName;
    private String shareKey;
    /**
     * "1" makes the QR bitmap get generated locally from shareCodeUrl. Any other value loads
     * shareCodeUrl as a remote image instead.
     */
    private String qrCodeFlag = "0";
    private String shareCodeUrl = "";
    private String shareThemeUrl = "";
    private String miniProgramPath = "";
    private String miniProgramUserName = "";
    private String miniProgramThemeUrl = "";
    private String miniProgramType = "";
    private boolean noCoverUserName;//true为无需覆盖userName--小程序类型,false为需要覆盖
    private Map<String, Object> shareParams;//分享参数Map

    @Override
    public int getLayoutId() {
        return R.layout.decoration_activity_h5_poster;
    }

    @Override
    public PosterCreatPresenter2 createPresenter() {
        return new PosterCreatPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the extras check and the early returns, so onEventMainThread
        // can receive CropAspectEvent. onDestroy undoes it.
        EventBusHelper.register(activity);
        // Without extras there is nothing to read, so the page finishes before any view is looked
        // up.
        if (getIntent().getExtras() == null) {
            finishPage();
            return;
        }
        titleBar = findViewById(R.id.title_bar);
        scrollView = findViewById(R.id.scroll_view);
        frameLayout = findViewById(R.id.frame_layout);
        weixinButton = findViewById(R.id.weixin);
        circleButton = findViewById(R.id.circle);
        saveButton = findViewById(R.id.save);
        String shareInfo = getIntent().getExtras().getString("shareInfo");

        // Logs the raw shareInfo string as an INFO event before parsing, so input that later fails
        // to parse is still recorded.
        KWKibanaException exception = new KWKibanaException("share_poster_info", "event_share_page", "INFO");
        exception.put("shareInfo", shareInfo);
        InternalManager.getInstance().getKibanaer().report(exception);

        Map<String, Object> shareInfoMap;
        try {
            // Any exception from the fastjson parse or from the cast to Map is caught below and
            // leaves the map null, which the next check treats like an empty map.
            shareInfoMap = (Map<String, Object>) JSON.parse(shareInfo);
        } catch (Exception e) {
            shareInfoMap = null;
        }
        // A missing, empty or unparsable shareInfo ends the page with a toast. Every later field
        // read depends on this map.
        if (shareInfoMap == null || shareInfoMap.isEmpty()) {
            showToast("未选择海报模板");
            finishPage();
            return;
        }

        // The whole map is kept because every tracking call sends it unchanged with its event
        // type.
        shareParams = shareInfoMap;

        templateInfo = new TemplateInfo();
        // Title precedence is "title", then "mpTitle", then a fixed default. For example, a map
        // that holds only mpTitle uses that value for both the template name and the title bar.
        if (shareInfoMap.containsKey("title")) {
            templateInfo.setName(H5PosterActivity.getParamString(shareInfoMap, "title"));
        } else if (shareInfoMap.containsKey("mpTitle")) {
            templateInfo.setName(H5PosterActivity.getParamString(shareInfoMap, "mpTitle"));
        } else {
            templateInfo.setName("海报分享");
        }

        if (shareInfoMap.containsKey("shareThemeURL")) {
            shareThemeUrl = H5PosterActivity.getParamString(shareInfoMap, "shareThemeURL");
        }
        // Set even when no shareThemeURL key exists, in which case the default image URL stays an
        // empty string.
        templateInfo.setDefaultImageUrl(shareThemeUrl);

        if (shareInfoMap.containsKey("cmsName")) {
            cmsName = H5PosterActivity.getParamString(shareInfoMap, "cmsName");
        }

        // With no isQRCode key, qrCodeFlag keeps "0", so the QR image is loaded from shareCodeUrl
        // instead of generated.
        if (shareInfoMap.containsKey("isQRCode")) {
            qrCodeFlag = H5PosterActivity.getParamString(shareInfoMap, "isQRCode");
        }

        if (shareInfoMap.containsKey("shareCodeURL")) {
            shareCodeUrl = H5PosterActivity.getParamString(shareInfoMap, "shareCodeURL");
        }

        if (shareInfoMap.containsKey("path")) {
            miniProgramPath = H5PosterActivity.getParamString(shareInfoMap, "path");
        }

        if (shareInfoMap.containsKey("userName")) {
            miniProgramUserName = H5PosterActivity.getParamString(shareInfoMap, "userName");
        }

        if (shareInfoMap.containsKey("mpThemeURL")) {
            miniProgramThemeUrl = H5PosterActivity.getParamString(shareInfoMap, "mpThemeURL");
        }

        if (shareInfoMap.containsKey("mpType")) {
            miniProgramType = H5PosterActivity.getParamString(shareInfoMap, "mpType");
        }

        // Boolean.valueOf on the string form gives true only for "true" in any letter case. For
        // example, "1" gives false, and a null value becomes "null" and also gives false.
        if (shareInfoMap.containsKey("isNoCoverUserName")) {
            try {
                noCoverUserName = Boolean.valueOf(String.valueOf(shareInfoMap.get("isNoCoverUserName")));
            } catch (Exception ignored) {
            }
        }

        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, 255, true);
        // The title bar shows the template name chosen above.
        TitleBarUtils.setupTitleBar(titleBar, this, templateInfo.getName(), null, true);
        // Results come back through showCmsPoster or showMessage.
        presenter.loadCmsPoster(shareCodeUrl, cmsName);

        // Click streams are wired right away, independent of when the poster data arrives.
        setupShareClicks();
        // Sends exposure tracking once per page creation, with a null event type and the exposure
        // flag set to true.
        reportPosterExposure();
    }

    /**
     * Overwrites miniProgramUserName with one of two fixed values chosen by the login info's mini
     * app type, where type 1 picks the first. It only does so when both path and userName are
     * non-empty and noCoverUserName is false; otherwise the value from shareInfo stands.
     */
    private void applyMiniProgramUserName() {
        if (TextUtils.isEmpty(miniProgramPath) || TextUtils.isEmpty(miniProgramUserName) || noCoverUserName)
            return;
        if (AppConfigManager.getInstance().getLsLoginInfoModel().getMiniAppType() == 1) {
            miniProgramUserName = "gh_placeholder_1";
        } else {
            miniProgramUserName = "gh_placeholder_2";
        }
    }

    @Override
    public void showCmsPoster(CmsPoster cms) {
        // Runs on each poster load, so the userName is settled before any share click reads it.
        applyMiniProgramUserName();
        // Theme URL precedence is the mpThemeURL from shareInfo, then the poster's
        // shareInfo.miniProgramImgUrl, then the header image assigned further down.
        if (TextUtils.isEmpty(miniProgramThemeUrl) && cms.shareInfo != null && !TextUtils.isEmpty(cms.shareInfo.miniProgramImgUrl)) {
            miniProgramThemeUrl = cms.shareInfo.miniProgramImgUrl;
        }
        // Clearing both the list and the container lets a repeated load replace the poster instead
        // of stacking a second copy.
        moduleViews.clear();
        frameLayout.removeAllViews();
        for (int i = 0, len = cms.data.size(); i < len; i++) {
            CmsModel model = cms.data.get(i);
            if (model == null) {
                continue;
            }
            // Modules 31221 and 31224 are only kept as models here. The header and logo components
            // are built later by insertHeaderView and appendCmsModuleView.
            if (model.getModuleId() == 31221) {
                // 该模块是首图，做特殊处理，用于分享和小程序
                headerModel = (Cms4Model31221) model;
                //判断参数是否有最新海报，若有用参数的海报图冲洗设置
                if (!TextUtils.isEmpty(shareThemeUrl)) {
                    // A shareThemeURL from the intent replaces the CMS header image.
                    headerModel.setImage(shareThemeUrl);
                }
                if (TextUtils.isEmpty(miniProgramThemeUrl)) {
                    miniProgramThemeUrl = headerModel.getImage();
                }
            } else if (model.getModuleId() == 31224) {
                // 该模块是logo，做特殊处理
                bottomModel = (Cms4Model31224) model;
            } else {
                // Module ids that ComponentFactory cannot build return null and are skipped
                // without an error.
                PosterComponent component = ComponentFactory.create(activity, model.getModuleId());
                if (component != null) {
                    // Id is the data index plus 100; for example, the module at index 2 gets id
                    // 102. onActivityResult matches these ids against request codes to find which
                    // component receives a picture.
                    component.setId(i + 100);
                    component.bind(activity, model);
                    moduleViews.add(component);
                }
            }
        }
        // Order matters: the header goes to index 0 and sets the frame size, the logo component
        // goes to the end, and then every view is added to the FrameLayout in list order.
        insertHeaderView();
        appendCmsModuleView();
        for (PosterComponent component : moduleViews) {
            frameLayout.addView(component.getView());
        }
        // Local generation makes one 360 by 360 bitmap and gives it to every PosterQrCodeView. The
        // remote branch below gives the loaded bitmap only to the first one, because of its break.
        if (TextUtils.equals(qrCodeFlag, "1")) {
            // 前端生成
            Bitmap bitmap = QrCodeUtils.createQrCode(shareCodeUrl, 360, 360);
            for (PosterComponent component : moduleViews) {
                if (component instanceof PosterQrCodeView) {
                    PosterQrCodeView poster = (PosterQrCodeView) component;
                    poster.setBitmap(bitmap);
                    poster.setControlsHidden(true);
                }
            }
        } else {
            //后端生成
            Glide.with(this).asBitmap().load(shareCodeUrl).into(new ImageTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    for (PosterComponent component : moduleViews) {
                        if (component instanceof PosterQrCodeView) {
                            PosterQrCodeView poster = (PosterQrCodeView) component;
                            poster.setBitmap(resource);
                            poster.setControlsHidden(true);
                            break;
                        }
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

            });
        }
    }

    /**
     * Builds the trailing component from the header and logo models through
     * PosterLogoView.convertModel. A null model or a module id the factory cannot build adds
     * nothing. Its fixed id 1000 keeps it apart from the ids of 100 and up used for CMS modules.
     */
    private void appendCmsModuleView() {
        CmsBaseModel model = PosterLogoView.convertModel(headerModel, bottomModel);
        if (model == null) {
            return;
        }
        PosterComponent component = ComponentFactory.create(activity, model.getModuleId());
        if (component == null) {
            return;
        }
        component.bind(activity, model);
        component.setId(1000);
        moduleViews.add(component);
    }

    /**
     * Puts the header component at the front of the list and sizes frameLayout to the header
     * image's width and height, so the other components are laid over that area. The cast expects
     * the header component to be an ImageComponent.
     */
    private void insertHeaderView() {
        PosterComponent component = createHeaderView();
        if (component != null) {
            moduleViews.add(0, component);
            ViewGroup.LayoutParams lp = frameLayout.getLayoutParams();
            ImageComponent imageComponent = (ImageComponent) component;
            lp.width = imageComponent.getWidth();
            lp.height = imageComponent.getHeight();
            frameLayout.setLayoutParams(lp);
        }
    }

    @Override
    public void setShareKey(String shareKey) {
        if (TextUtils.isEmpty(shareKey)) {
            return;
        }
        this.shareKey = shareKey;
        // 判断分享二维码的url是否有bsharekey参数，若无则拼接
        String shareCodeSharekey = TextFormatUtils.getQueryParam(shareCodeUrl, "bsharekey");
        if (TextUtils.isEmpty(shareCodeSharekey)) {
            shareCodeUrl = TextFormatUtils.appendQueryParam(shareCodeUrl, "bsharekey", shareKey);
        }

        // 小程序路径若无bsharekey参数则拼接
        String shareMiniSharekey = TextFormatUtils.getQueryParam(miniProgramPath, "bsharekey");
        if (TextUtils.isEmpty(shareMiniSharekey)) {
            miniProgramPath = TextFormatUtils.appendQueryParam(miniProgramPath, "bsharekey", shareKey);
        }
    }

    /**
     * Sets up three click streams. throttleFirst passes the first tap and drops any further taps
     * within the next 500 ms. The weixin and circle streams end when the activity is destroyed.
     */
    public void setupShareClicks() {
        //点击微信生成图片并分享
        RxView.clicks(weixinButton).throttleFirst(500, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 清除状态
                        for (PosterComponent component : moduleViews) {
                            // Runs on each click before flatMap starts the screenshot, so the
                            // capture draws components after clearState.
                            component.clearState();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Object o) throws Exception {
                        // Each tap that passes the throttle starts one independent screenshot
                        // pipeline.
                        return buildScreenshotObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // With no mini program path or userName, only the image bytes are shared
                        // under sku "5". Otherwise, after logging the values, the title, theme
                        // URL, QR URL, path and userName are shared as a mini program card instead
                        // of the screenshot.
                        if (TextUtils.isEmpty(miniProgramPath) || TextUtils.isEmpty(miniProgramUserName)) {
                            InternalManager.getInstance().getShare().setImageBytes(bytes).setSkuId("5").showDialog(getSupportFragmentManager());
                        } else {
                            KWKibanaException exception = new KWKibanaException("share_poster_info", "event_share_miniproject", "INFO");
                            exception.put("title", templateInfo.getName());
                            exception.put("themeUrl", miniProgramThemeUrl);
                            exception.put("shareCodeUrl", shareCodeUrl);
                            exception.put("path", miniProgramPath);
                            exception.put("userName", miniProgramUserName);
                            exception.put("miniType", miniProgramType);
                            InternalManager.getInstance().getKibanaer().report(exception);
                            InternalManager.getInstance().getShare().setTitle(templateInfo.getName())
                                    .setH5Url(miniProgramThemeUrl)
                                    .setRecommendFrom(shareCodeUrl)
                                    .setHidden(noCoverUserName)
                                    .setSkuId("5")
                                    .setPath(miniProgramPath)
                                    .setAuthAppListUrl(miniProgramUserName)
                                    .setChannel(TextUtils.isEmpty(miniProgramType) ? 0 : Integer.parseInt(miniProgramType))
                                    .showDialog(getSupportFragmentManager());
                        }
                        //上报服务
                        reportMiniProgramShare(shareKey + "_" + cmsName);//微信好友
                        //通知H5分享点击事件
                        JSONObject json = new JSONObject();
                        // clickType 1, 2 and 3 tell the H5 listener which of the friend share,
                        // moments share and save buttons was pressed.
                        try {
                            json.put("clickType", 1);//微信好友
                            EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure in the chain, including bitmap creation or encoding, is
                        // shown as the throwable's message.
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });

        //点击朋友圈生成图片并分享
        RxView.clicks(circleButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 清除状态
                        for (PosterComponent component : moduleViews) {
                            component.clearState();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Object o) throws Exception {
                        return buildScreenshotObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // The circle button always shares the screenshot bytes under sku "6" and
                        // never the mini program card.
                        InternalManager.getInstance().getShare().setImageBytes(bytes).setSkuId("6").showDialog(getSupportFragmentManager());
                        //上报服务
                        reportMomentShare(shareKey + "_" + cmsName);//微信朋友圈
                        //通知H5分享点击事件
                        JSONObject json = new JSONObject();
                        try {
                            json.put("clickType", 2);//朋友圈
                            EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });

        //点击保存
        RxView.clicks(saveButton).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // The save runs after a permission request, while the tracking and
                                // H5 event below fire right away on every click, whatever the
                                // permission or save outcome.
                                saveScreenshotToAlbum();

                                //上报服务
                                reportSaveImage(shareKey + "_" + cmsName);//保存图片
                                //通知H5分享点击事件
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("clickType", 3);//保存
                                    EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", json));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
    }

    /**
     * 上报分享事件
     *
     * @param cmsKey
     */
    public void reportMiniProgramShare(String cmsKey) {
        ((PosterCreatPresenter2) presenter).track(shareParams, "1", false);//微信分享
    }

    /**
     * 上报保存图片事件
     *
     * @param cmsKey
     */
    public void reportSaveImage(String cmsKey) {
        ((PosterCreatPresenter2) presenter).track(shareParams, "4", false);//保存图片
    }

    /**
     * 上报分享事件
     *
     * @param cmsKey
     */
    public void reportMomentShare(String cmsKey) {
        ((PosterCreatPresenter2) presenter).track(shareParams, "3", false);//微信朋友圈
    }

    /**
     * 上报海报画布曝光数
     */
    public void reportPosterExposure() {
        ((PosterCreatPresenter2) presenter).track(shareParams, null, true);//画布曝光数
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE. On grant, a single just("") item drives the same clear,
     * capture and encode chain as the share buttons. Both denial callbacks are empty, so nothing
     * is saved or shown then.
     */
    private void saveScreenshotToAlbum() {
        PermissionRequest.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionRequest.Callback() {
                    @Override
                    public void onGranted() {
                        // Bound to DESTROY, so a capture that is still running is dropped if the
                        // activity goes away.
                        Observable.just("").compose(H5PosterActivity2.this.bindUntilEvent(ActivityEvent.DESTROY))
                                .doOnNext(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // 清除状态
                                        for (PosterComponent component : moduleViews) {
                                            component.clearState();
                                        }
                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                                    @Override
                                    public ObservableSource<byte[]> apply(Object o) throws Exception {
                                        return buildScreenshotObservable();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<byte[]>() {
                                    @Override
                                    public void accept(byte[] bytes) throws Exception {
                                        // Decodes the encoded bytes back into a Bitmap for
                                        // FileUtils.saveBitmap. The success toast only appears
                                        // when a file name comes back.
                                        String fileName = FileUtils.saveBitmap(activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                        hideLoadingProgress();
                                        if (!TextUtils.isEmpty(fileName)) {
                                            ToastUtils.show(activity, "成功保存到相册");
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        hideLoadingProgress();
                                        ToastUtils.show(activity, throwable.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onDeniedForever() {
                    }
                });
    }

    /**
     * Saves the cover bytes loaded by Glide to a file, then starts a crop on that file sized from
     * the screen width and the current aspect ratio.
     */
    private void cropFromBytes(byte[] rawBytes) {
        Observable.just(rawBytes)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        String fileName = FileUtils.saveBitmap(activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        // If the save returns no file name, the progress is hidden and no crop
                        // is started.
                        if (TextUtils.isEmpty(fileName)) {
                            hideLoadingProgress();
                            pendingRequestId = -1;
                            return;
                        }
                        // The file URI is built from the saved path; cropImage takes the path back
                        // out with getPath.
                        pickedUri = Uri.parse("file://" + fileName);
                        int target_w = getResources().getDisplayMetrics().widthPixels;
                        int target_h;
                        // Worked example: on a 1080-pixel-wide screen, an equal aspect gives a
                        // 1080 by 1080 target. An aspect of 3:4 gives 1.0 * 1080 * 4 / 3 = 1440,
                        // so the target is 1080 by 1440.
                        if (aspectX == aspectY) {
                            target_h = target_w;
                        } else {
                            target_h = (int) (1.0f * target_w * aspectY / aspectX);
                        }
                        cropImage(pickedUri, target_w, target_h, REQUEST_CODE_CROP);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });
    }

    /**
     * Hides the loading progress before the crop screen opens, and stores the URI from startCrop
     * so the REQUEST_CODE_CROP branch of onActivityResult can deliver it. A null origin passes a
     * null file path.
     */
    private void cropImage(Uri origin, int target_w, int target_h, int requestCode) {
        String filepath = null;
        if (origin != null) {
            filepath = origin.getPath();
        }
        hideLoadingProgress();
        cropUri = ImageUtils.startCrop(this, filepath, aspectX, aspectY, target_w, target_h, requestCode);
    }

    /**
     * Emits one trigger item, then alternates threads. It measures the scroll view and allocates
     * an ARGB_8888 bitmap on the io scheduler, draws on the main thread over a white fill, encodes
     * on io, and delivers the bytes on the main thread. Example: children of heights 1334 and 200
     * in a 750-wide view give a 750 by 1534 bitmap, about 4.6 MB at 4 bytes per pixel.
     */
    private Observable<byte[]> buildScreenshotObservable() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                // One item is enough to drive the chain; the emitter never signals completion.
                e.onNext(1);
            }
        }).observeOn(Schedulers.io()).map(new Function<Integer, Bitmap>() {
            @Override
            public Bitmap apply(Integer integer) throws Exception {
                int w = 0, h = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    h += scrollView.getChildAt(i).getHeight();
                }
                contentWidth = scrollView.getWidth();
                contentHeight = h;

                w = scrollView.getWidth();
                // Bitmap.createBitmap throws IllegalArgumentException when the width or height is
                // 0, for example before layout. The exception travels down to the subscriber's
                // error consumer.
                Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                return bmp;
            }
        }).observeOn(AndroidSchedulers.mainThread()).map(new Function<Bitmap, Bitmap>() {
            @Override
            public Bitmap apply(Bitmap bitmap) throws Exception {
                Canvas frameCanvas = new Canvas(bitmap);
                // The white fill keeps areas that the views leave transparent from turning out
                // transparent or black in the encoded image.
                frameCanvas.drawColor(Color.WHITE);
                // Drawing the view hierarchy happens here because the preceding observeOn moved
                // this step to the main thread.
                scrollView.draw(frameCanvas);
                return bitmap;
            }
        }).observeOn(Schedulers.io()).map(new Function<Bitmap, byte[]>() {
            @Override
            public byte[] apply(Bitmap bitmap) throws Exception {
                return ViewUtils.bitmapToBytes(bitmap, true);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    // 只展示首图模块
    @Override
    public void showMessage(String message) {
        // Failure path from the presenter: the message text is not shown, and only the header is
        // displayed, built as a default from shareThemeUrl when no 31221 module arrived.
        moduleViews.clear();
        insertHeaderView();
        for (PosterComponent component : moduleViews) {
            frameLayout.addView(component.getView());
        }
    }

    /**
     * Builds a .jpg file name with the "pic_crop" prefix inside the album manager's icon
     * directory.
     */
    public String getCropOutputPath() {
        String targetFileName = FileUtils.createFileName(".jpg", "pic_crop");
        return FileUtils.getFilePath(activity, AlbumManager.getInstance().getIconDir(), targetFileName);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores results with null data or a result code other than RESULT_OK. Otherwise it handles
     * one of three cases: a crop result, a plain picture pick, or a cover that has to be cropped
     * first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) return;
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CROP) {
                // The cropped URI goes only to the component whose id equals pendingRequestId and
                // that implements PicUrlReceiver, and the crop state is reset after delivery. A
                // missing URI or no pending id drops the result.
                if (cropUri != null && pendingRequestId != -1) {
                    for (PosterComponent component : moduleViews) {
                        if (component.getId() == pendingRequestId && component instanceof PicUrlReceiver) {
                            ((PicUrlReceiver) component).setPicUrl(cropUri.toString());
                            aspectX = 0;
                            aspectY = 0;
                            pendingRequestId = -1;
                            cropUri = null;
                        }
                    }
                }
                // Returning here keeps a crop result from falling through to the pick handling
                // below.
                return;
            }
            // 非Crop操作回调
            String cover = data.getStringExtra("cover");
            if (TextUtils.isEmpty(cover)) {
                // Prefers the first photo's media URI over its filePath. An empty or missing list
                // leaves the path as "", which is still passed to the matching component.
                final ArrayList<Photo> photoList = data.getParcelableArrayListExtra("data_album_media");
                String path = "";
                if (null != photoList && !photoList.isEmpty()) {
                    path = photoList.get(0).getMediaUri() != null ? photoList.get(0).getMediaUri().toString() : photoList.get(0).filePath;
                }
                for (PosterComponent component : moduleViews) {
                    // The request code is the target component's id; for example, request 102
                    // fills the CMS module built from data index 2.
                    if (component.getId() == requestCode && component instanceof PicUrlReceiver) {
                        ((PicUrlReceiver) component).setPicUrl(path);
                    }
                }
            } else { // 封面图裁剪
                final String coverPath = data.getStringExtra("cover");
                // The request code is remembered as the pending id, and the progress stays visible
                // until the crop screen opens or the load fails.
                pendingRequestId = requestCode;
                showLoadingProgress();
                // Glide loads the cover as raw bytes, which cropFromBytes writes to a file before
                // cropping.
                Glide.with(activity).as(byte[].class).load(coverPath).into(new ImageTarget<byte[]>() {
                    @Override
                    public void onResourceReady(@NonNull final byte[] resource, @Nullable Transition<? super byte[]> transition) {
                        PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                cropFromBytes(resource);
                            }

                            @Override
                            public void onDenied() {
                            }
                        };

                        // Cropping only starts once the permission check calls back onGranted(). onDenied() does
                        // nothing.
                        PermissionChecker.INSTANCE.check(callback, presenter.getView());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    // When the cover cannot be loaded, the uncropped cover path goes to the
                    // pending component instead, and the pending state is cleared.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        for (PosterComponent component : moduleViews) {
                            if (component.getId() == pendingRequestId && component instanceof PicUrlReceiver) {
                                ((PicUrlReceiver) component).setPicUrl(coverPath);
                            }
                        }
                        hideLoadingProgress();
                        pendingRequestId = -1;
                    }
                });
            }
        }
    }

    private void noopHook() {
    }

    /**
     * The event sets the ratio used by the next crop. A null event leaves the previous values in
     * place.
     */
    public void onEventMainThread(CropAspectEvent event) {
        if (event != null) {
            aspectX = event.getAspectX();
            aspectY = event.getAspectY();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of onCreate.
        EventBusHelper.unregister(activity);
    }

    /**
     * When no 31221 module arrived, creates a default 750 by 1334 header from shareThemeUrl and
     * stores it in headerModel, so appendCmsModuleView also sees it. Id -1 lies outside the ids
     * given to CMS modules (100 and up) and to the logo component (1000).
     */
    private PosterComponent createHeaderView() {
        if (headerModel == null) {//防止空指针,使用默认海报图
            headerModel = new Cms4Model31221(shareThemeUrl, 750, 1334, false);
            headerModel.setModuleId(31221);
        }
        PosterComponent component = ComponentFactory.create(activity, headerModel.getModuleId());
        component.bind(activity, headerModel);
        component.setId(-1);
        return component;
    }
}
