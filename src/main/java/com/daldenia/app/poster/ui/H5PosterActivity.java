/*
 * Shows an editable poster described by a JSON "shareInfo" string from the starting intent, and
 * turns it into an image to share or save. onCreate parses that JSON into params and several
 * scalar fields, validates the poster type and asks the presenter to load poster data. The view
 * callbacks showSharePic, setShareKey and showComponents or showMessage then size the poster, tag
 * the share URLs and build component views into frameLayout. Picture components are refilled in
 * onActivityResult, either from an album pick or from a downloaded cover that is cached and
 * cropped, with pendingViewId, cropUri and the crop aspect fields carrying state across those
 * steps. Each button snapshots the scroll view through createPosterBitmapObservable, hands the
 * bytes on, tracks the click with the presenter and posts a Native2H5Event with its click type.
 */
package com.daldenia.app.poster.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.quarinex.component.util.PermissionHelper;
import com.quarinex.component.util.TextFormatUtils;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.ParamsInfo;
import com.daldenia.app.poster.ui.model.TemplateInfo;
import com.daldenia.app.poster.ui.mvp.PosterCreatContract;
import com.daldenia.app.poster.ui.mvp.PosterCreatPresenter;
import com.daldenia.app.poster.ui.view.BasePosterView;
import com.daldenia.app.poster.ui.view.OnePicView;
import com.daldenia.app.poster.ui.view.PosterQCodeView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import event.CropAspectEvent;

import callback.PicUrlReceiver;

import ej.PermissionChecker;
import ej.PosterUtils;
import com.quarinex.component.util.QrCodeUtils;

import poster.PosterViewFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import target.ImageTarget;

import com.quarinex.component.file.FileUtils;
import ej.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import router.Route;

/**
 * Reached through the route path "posteredith5". It needs intent extras holding a "shareInfo" JSON
 * string, and it finishes at once when the extras are missing or the JSON gives no usable poster
 * type.
 */
@Route(path = "posteredith5")
public class H5PosterActivity extends BSBaseActivity<PosterCreatContract.View, PosterCreatPresenter> implements PosterCreatContract.View {

    private TitleBarLayout titleBarLayout;
    private ScrollView scrollView;
    private FrameLayout frameLayout;
    private OnePicView onePicView;
    private TextView weixinButton;
    private TextView circleButton;
    private TextView saveButton;
    /**
     * Component views in drawing order. Each view's root is added to frameLayout in this order,
     * and the result handlers find their target here by its ParamsInfo id.
     */
    private ArrayList<BasePosterView> posterViews = new ArrayList<>();
    private BasePosterView currentPosterView;
    private TemplateInfo templateInfo;
    private BBSSharePicEntry sharePicEntry;
    /**
     * Size of the share picture, kept from showSharePic and used to derive posterHeight from
     * posterWidth.
     */
    private int picWidth, picHeight;
    /**
     * Handed to every component view in setParams and used as the default poster's size. Both stay
     * 0 if showComponents runs before showSharePic.
     */
    private int posterWidth, posterHeight;
    /**
     * Aspect ratio asked for the next crop, set by CropAspectEvent and reset to 0 once a crop
     * result is applied. Equal values, including 0 and 0, give a square crop output.
     */
    private int cropAspectX;
    private int cropAspectY;
    /**
     * Pixel size of the last snapshot bitmap, written on each run of createPosterBitmapObservable.
     */
    public int canvasWidth, canvasHeight;
    /**
     * Output Uri returned by ImageUtils.startCrop. A crop result is applied only while this is
     * non-null, and it is cleared once applied.
     */
    private Uri cropUri = null;
    private Uri imageUri=null;
    /**
     * Request code of the crop screen. Every other request code is treated as a component id, and
     * showComponents numbers those from 100.
     */
    private static final int CROP_REQUEST_CODE = 2457;

    private String shareInfo;
    private Map<String, Object> params;
    /**
     * Id of the component waiting for a downloaded cover or its crop. -1 means none.
     */
    private int pendingViewId = -1;
    /**
     * Default poster type, used when the JSON has no "posterId".
     */
    private String posterId = "100";
    /**
     * "1" makes showComponents build the QR code locally from shareCodeUrl; any other value loads
     * shareCodeUrl as an image.
     */
    private String qrCodeMode = "0";
    private String shareCodeUrl = "";
    private String defaultImageUrl = "";
    private String shareKey;
    private String miniPath = "";
    private String userName = "";
    private String mpThemeUrl = "";
    private String miniType = "";
    /**
     * Default CMS URL, replaced by the JSON "cmsUrl" when present and passed to
     * presenter.loadPosterData.
     */
    private String cmsUrl = config.PosterConfig.CMS_URL;
    /**
     * Set from "isNoCoverUserName" and passed to setHidden on the mini-program share.
     */
    private boolean noCoverUserName;

    @Override
    public PosterCreatPresenter createPresenter() {
        return new PosterCreatPresenter();
    }

    @Override
    public void showSharePic(BBSSharePicEntry sharePicEntry) {
        // The share picture's web URL replaces any shareThemeURL read in onCreate, so the default
        // poster view built later shows this picture.
        this.sharePicEntry = sharePicEntry;
        this.picWidth = sharePicEntry.width;
        this.picHeight = sharePicEntry.height;
        this.defaultImageUrl = sharePicEntry.picWebUrl;
        // posterWidth comes from PosterUtils.scaleToScreenWidth(654), and posterHeight from
        // scaleValue with the picture's own width and height.
        posterWidth = PosterUtils.scaleToScreenWidth(654);
        posterHeight = PosterUtils.scaleValue(posterWidth, picWidth, picHeight);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = posterWidth;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data is dropped, and pendingViewId, cropUri and the
        // crop aspect keep their values.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        // Crop result. The Uri stored when the crop started goes to the pending component, and all
        // crop state is reset so the next pick starts fresh.
        if (requestCode == CROP_REQUEST_CODE) {
            if (cropUri != null && pendingViewId != -1) {
                for (BasePosterView posterView : posterViews) {
                    if (posterView.getParamsInfo() != null && posterView.getParamsInfo().getId() == pendingViewId) {
                        if (posterView instanceof PicUrlReceiver) {
                            ((PicUrlReceiver) posterView).setPicUrl(cropUri.toString());
                            cropAspectX = 0;
                            cropAspectY = 0;
                            pendingViewId = -1;
                            cropUri = null;
                        }
                    }
                }
            }
        } else {
            // A "cover" extra names a remote image. It is fetched as bytes and, after the
            // permission check, written to a file and cropped. requestCode is kept in
            // pendingViewId so that the crop result can find the component again.
            if (!TextUtils.isEmpty(data.getStringExtra("cover"))) {
                String cover = data.getStringExtra("cover");
                pendingViewId = requestCode;
                // Hidden again on permission denial, on load failure, on a failed save in
                // cacheCoverAndCrop, or just before the crop screen opens.
                showLoadingProgress();
                Glide.with(activity)
                        .as(byte[].class)
                        .load(cover)
                        .into(new ImageTarget<byte[]>() {
                            @Override
                            public void onResourceReady(@NonNull byte[] resource, @Nullable Transition<? super byte[]> transition) {
                                PermissionUtils.SimpleCallback permissionItem = new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        cacheCoverAndCrop(resource);
                                    }

                                    @Override
                                    public void onDenied() {
                                        hideLoadingProgress();
                                    }
                                };
                                // On grant the bytes go to cacheCoverAndCrop. On denial only the
                                // progress is hidden, and pendingViewId keeps the requestCode.
                                PermissionChecker.INSTANCE.check(permissionItem, presenter.getView());
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // If the download fails, the matching component gets the raw cover
                                // URL without a crop, and the pending id is then cleared.
                                for (BasePosterView posterView : posterViews) {
                                    if (posterView.getParamsInfo() != null && posterView.getParamsInfo().getId() == pendingViewId) {
                                        if (posterView instanceof PicUrlReceiver) {
                                            ((PicUrlReceiver) posterView).setPicUrl(cover);
                                        }
                                    }
                                }
                                hideLoadingProgress();
                                pendingViewId = -1;
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

            } else {
                // Album result. The first selected photo's media Uri is preferred and its path is
                // the fallback. With no selection the component gets an empty string. For example,
                // with two photos picked and a content Uri on the first, that Uri's string is
                // used.
                ArrayList<Photo> selPhotos = data.getParcelableArrayListExtra("data_album_media");
                String cropPath = selPhotos != null && !selPhotos.isEmpty() ?
                        (selPhotos.get(0).getMediaUri() != null ? selPhotos.get(0).getMediaUri().toString() : selPhotos.get(0).path) : "";
                // Every view whose id equals requestCode and that implements PicUrlReceiver gets
                // the value. Other views are skipped.
                for (BasePosterView posterView : posterViews) {
                    if (posterView.getParamsInfo() != null && posterView.getParamsInfo().getId() == requestCode) {
                        if (posterView instanceof PicUrlReceiver) {
                            ((PicUrlReceiver) posterView).setPicUrl(cropPath);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.decoration_activity_h5_poster;
    }

    /**
     * Builds a file path in the AlbumManager icon directory, with a file name made from the ".jpg"
     * and "pic_crop" arguments.
     */
    public String getCropOutputPath() {
        String fileName = FileUtils.createFileName(".jpg", "pic_crop");
        return FileUtils.getFilePath(activity, AlbumManager.getInstance().getIconDir(), fileName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus事件
        EventBusHelper.register(activity);
        // Without extras the page finishes before any view is looked up.
        if (getIntent().getExtras() == null)  {
            finishPage();
            return;
        }

        titleBarLayout = findViewById(R.id.title_bar);
        scrollView = findViewById(R.id.scroll_view);
        frameLayout = findViewById(R.id.frame_layout);
        weixinButton = findViewById(R.id.weixin);
        circleButton = findViewById(R.id.circle);
        saveButton = findViewById(R.id.save);

        shareInfo = getIntent().getExtras().getString("shareInfo");

        KWKibanaException kwKibanaException = new KWKibanaException(
                "share_poster_info",
                "event_share_page",
                "INFO");

        // The raw shareInfo string is reported through InternalManager's Kibanaer before it is
        // parsed, so input that fails to parse is still recorded.
        kwKibanaException.put("shareInfo", shareInfo);

        InternalManager.getInstance().getKibanaer().report(kwKibanaException);

        // Any exception from fastjson leaves params null, and a null params ends the page with the
        // "no template" toast.
        try {
            params = JSON.parseObject(shareInfo, Map.class);
        } catch (Exception e) {
            params = null;
        }
        if (params == null) {
            showToast("未选择海报模板");
            finishPage();
            return;
        }
        templateInfo = new TemplateInfo();
        // Name fallback order: "title", then "mpTitle", then the fixed "海报分享".
        if (params.containsKey("title")) {
            templateInfo.setName(getParamString(params, "title"));
        } else {
            if (params.containsKey("mpTitle")) {
                templateInfo.setName(getParamString(params, "mpTitle"));
            } else {
                templateInfo.setName("海报分享");
            }
        }
        // Each optional key below replaces its field's default only when present. Values go
        // through getParamString, so a key holding something other than a String or Integer sets
        // the field to "".
        if ((params.containsKey("shareThemeURL"))) {
            defaultImageUrl = getParamString(params, "shareThemeURL");
        }
        templateInfo.setDefaultImageUrl(defaultImageUrl);
        if ((params.containsKey("posterId"))) {
            posterId = getParamString(params, "posterId");
        }
        templateInfo.setPosterType(posterId);
        if ((params.containsKey("cmsUrl"))) {
            cmsUrl = getParamString(params, "cmsUrl");
        }
        if ((params.containsKey("isQRCode"))) {
            qrCodeMode = getParamString(params, "isQRCode");
        }
        if ((params.containsKey("shareCodeURL"))) {
            shareCodeUrl = getParamString(params, "shareCodeURL");
        }
        if ((params.containsKey("path"))) {
            miniPath = getParamString(params, "path");
        }
        if ((params.containsKey("userName"))) {
            userName = getParamString(params, "userName");
        }
        if ((params.containsKey("mpThemeURL"))) {
            mpThemeUrl = getParamString(params, "mpThemeURL");
        }
        if ((params.containsKey("mpType"))) {
            miniType = getParamString(params, "mpType");
        }
        if ((params.containsKey("isNoCoverUserName"))) {
            try {
                // Calling String.valueOf on the raw value lets both a JSON true and the string
                // "true" set the flag, and Boolean.valueOf ignores case. Any other value gives
                // false.
                noCoverUserName = Boolean.valueOf(String.valueOf(params.get("isNoCoverUserName")));
            } catch (Exception e) {
            }
        }
        // Ends the page when the poster type is empty, for example when "posterId" holds "" or a
        // boolean, or when the map is empty, as for "{}".
        if (templateInfo == null || templateInfo.getPosterType().isEmpty() || params == null || params.isEmpty()
        ) {
            showToast("未选择海报模板");
            finishPage();
            return;
        }
        StatusBarHelper.setStatusBarBackground(this, titleBarLayout, R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "海报分享", null, true);
        // Runs only after validation. The poster data request uses the share code URL, CMS URL,
        // poster type and default image URL, then the buttons are bound and a page view is
        // tracked.
        presenter.loadPosterData(shareCodeUrl, cmsUrl, templateInfo.getPosterType(), defaultImageUrl);
        bindShareButtons();
        reportPageView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (posterViews != null) {
            // Each component view gets its own onDestroy before the EventBus registration from
            // onCreate is removed.
            for (BasePosterView posterView : posterViews) {
                posterView.onDestroy();
            }
        }
        EventBusHelper.unregister(activity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initHeader() {
    }

    @Override
    public void showMessage(String message) {
        // Replaces the component list with just the default poster built from defaultImageUrl and
        // adds its view to frameLayout. The message text itself is not displayed.
        posterViews.clear();
        posterViews.add(createDefaultPosterView());
        for (BasePosterView posterView : posterViews) {
            frameLayout.addView(posterView.getView());
        }
    }

    @Override
    public void showComponents(ArrayList<ParamsInfo> paramsInfoList) {
        // Both the list and frameLayout are cleared first, so a repeated call rebuilds the poster
        // from scratch.
        posterViews.clear();
        frameLayout.removeAllViews();

        int num = paramsInfoList.size();

        // Fixed once before the loop. Hints from params are only looked up when the map exists and
        // is non-empty.
        final boolean isParamValid = !(params == null || params.isEmpty());
        // Sorts by descending numeric layer, so layers "3", "1", "2" become 3, 2, 1. A pair with
        // an empty layer compares as equal. Whenever o2 is a type "1" component with a non-null
        // logonew, -1 is returned and o1 is placed ahead of it. A non-numeric layer makes
        // Integer.valueOf throw.
        Collections.sort(paramsInfoList, new Comparator<ParamsInfo>() {
            @Override
            public int compare(ParamsInfo o1, ParamsInfo o2) {
                if (TextUtils.equals(o2.getType(), "1") && o2.getLogonew() != null) {
                    return -1;
                }
                if (TextUtils.isEmpty(o1.getLayer()) || TextUtils.isEmpty(o2.getLayer())) {
                    return 0;
                }
                return Integer.valueOf(o2.getLayer()).compareTo(Integer.valueOf(o1.getLayer()));
            }
        });
        // QR size starts at 360 by 360. Each type "3" component in turn replaces it with its own
        // size, so the last one in sorted order wins.
        int width = 360;
        int height = 360;

        for (int i = 0; i < paramsInfoList.size(); i++) {
            ParamsInfo info = paramsInfoList.get(i);
            // A non-empty string value in params under the component's key becomes its hint.
            if (info.getAttr().getKey() != null && !info.getAttr().getKey().isEmpty()) {
                if (isParamValid && params.containsKey(info.getAttr().getKey())) {
                    if (!TextUtils.isEmpty(getParamString(params, info.getAttr().getKey()))) {
                        info.getAttr().setHint(getParamString(params, info.getAttr().getKey()));
                    }
                }
            }
            // These three login-based keys are checked after the params lookup, so the signed-in
            // user's picture or name overrides any params value under the same key. A user name N
            // gives "来自N的分享" for "nickname" and "#N#" for "#nickname#".
            if (info.getAttr().getKey() != null && !info.getAttr().getKey().isEmpty() && TextUtils.equals(info.getAttr().getKey(), "headportrait")) {
                info.getAttr().setHint(AppConfigManager.getInstance().getLsLoginInfoModel().getPicUrl());
            }
            if (info.getAttr().getKey() != null && !info.getAttr().getKey().isEmpty() && TextUtils.equals(info.getAttr().getKey(), "nickname")) {
                info.getAttr().setHint("来自" + AppConfigManager.getInstance().getLsLoginInfoModel().getName() + "的分享");
            }
            if (info.getAttr().getKey() != null && !info.getAttr().getKey().isEmpty() && TextUtils.equals(info.getAttr().getKey(), "#nickname#")) {
                info.getAttr().setHint("#" + AppConfigManager.getInstance().getLsLoginInfoModel().getName() + "#");
            }


            // Ids follow the sorted order from 100 up, and onActivityResult compares a non-crop
            // requestCode against them. A second showComponents call renumbers them.
            info.setId(i + 100);
            if (info.getType().equals("3")) {
                width = info.getSize().getWidth();
                height = info.getSize().getHeight();
            }
            // The factory can return null for a type it does not handle. Such a component gets no
            // view and is counted out of num below.
            BasePosterView posterView = PosterViewFactory.create(activity, info.getType());
            // When the JSON gave no "mpThemeURL", the first type "-1" component with a URL
            // supplies it. Once mpThemeUrl is non-empty, later ones are ignored.
            if (TextUtils.equals(info.getType(), "-1") && TextUtils.isEmpty(mpThemeUrl) && info.getAttr() != null) {
                mpThemeUrl = info.getAttr().getUrl();
            }

            if (posterView != null) {
                posterView.setParams(activity, info, posterWidth, posterHeight, sharePicEntry);
                // num starts at the component count and drops by one for each component that got
                // no view and for each created view on layer "1". Because the list is sorted by
                // descending layer, layer-"1" views sit at the end. The default poster is therefore
                // inserted just before them. For example, with 5 views of which 2 are on layer "1",
                // it goes in at index 3.
                if (TextUtils.equals(info.getLayer(), "1")) {
                    num--;
                }
                posterViews.add(posterView);
            } else {
                num--;
            }
        }
        // 海报图片不为空，显示默认海报
        if (!TextUtils.isEmpty(defaultImageUrl)) {
            posterViews.add(num, createDefaultPosterView());
        }
        // A FrameLayout draws later children on top, so with the descending sort, views with lower
        // layer numbers end up above those with higher ones.
        for (BasePosterView posterView : posterViews) {
            frameLayout.addView(posterView.getView());
        }

        // Local mode: a QR bitmap for shareCodeUrl at the chosen size goes to every
        // PosterQCodeView.
        if (TextUtils.equals(qrCodeMode, "1")) {
            Bitmap bitmap = QrCodeUtils.createQrCode(shareCodeUrl, width, height);
            for (BasePosterView posterView : posterViews) {
                if (posterView instanceof PosterQCodeView) {
                    ((PosterQCodeView) posterView).setBitmap(bitmap);
                    ((PosterQCodeView) posterView).isFromH5(true);
                }
            }
        } else {
            // Remote mode: shareCodeUrl is loaded as an image, and only the first PosterQCodeView
            // receives it, and only when the load succeeds.
            Glide.with(this).asBitmap().load(shareCodeUrl)
                    .into(new ImageTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            for (BasePosterView posterView : posterViews) {
                                if (posterView instanceof PosterQCodeView) {
                                    ((PosterQCodeView) posterView).setBitmap(resource);
                                    ((PosterQCodeView) posterView).isFromH5(true);
                                    break;
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Each button ignores taps that come within 500 ms after an accepted tap. Each accepted share
     * tap calls setPreviewView on every view, takes a fresh snapshot through flatMap and receives
     * the bytes on the main thread.
     */
    public void bindShareButtons() {
        RxView.clicks(weixinButton).throttleFirst(500, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Puts every component into its preview state before the scroll view is
                        // drawn, so the captured image is what those views show in that state.
                        for (BasePosterView posterView : posterViews) {
                            posterView.setPreviewView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Object o) throws Exception {
                        return createPosterBitmapObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // The mini-program share is used only when both path and userName are set,
                        // and then an empty mpType gives type 0 and any other must be an integer
                        // string. Otherwise the snapshot bytes are shared as an image. Both paths
                        // use channel "5".
                        if (!TextUtils.isEmpty(miniPath) && !TextUtils.isEmpty(userName)) {// 微信小程序分享支持
                            // The mini-program share fields are reported through the Kibanaer
                            // before the dialog opens.
                            KWKibanaException kwKibanaException = new KWKibanaException(
                                    "share_poster_info",
                                    "event_share_miniproject",
                                    "INFO");

                            kwKibanaException.put("title", templateInfo.getName());
                            kwKibanaException.put("themeUrl", mpThemeUrl);
                            kwKibanaException.put("shareCodeUrl", shareCodeUrl);
                            kwKibanaException.put("path", miniPath);
                            kwKibanaException.put("userName", userName);
                            kwKibanaException.put("miniType", miniType);

                            InternalManager.getInstance().getKibanaer().report(kwKibanaException);

                            // Field mapping for the mini-program share: the title is the template
                            // name, mpThemeUrl is the H5 URL, shareCodeUrl is the recommend
                            // source, miniPath is the path and userName goes to setAuthAppListUrl.
                            InternalManager.getInstance().getShare().setTitle(templateInfo.getName())
                                    .setH5Url(mpThemeUrl).setRecommendFrom(shareCodeUrl)
                                    .setHidden(noCoverUserName).setSkuId("5")
                                    .setPath(miniPath).setAuthAppListUrl(userName).setChannel(TextUtils.isEmpty(miniType) ? 0 : Integer.valueOf(miniType))
                                    .showDialog(getSupportFragmentManager());
                        } else {
                            InternalManager.getInstance().getShare().setImageBytes(bytes).setSkuId("5").showDialog(getSupportFragmentManager());
                        }
                        // Both branches then track the share with code "1" and post clickType 1 to
                        // the H5 side.
                        reportMiniShare(shareKey + "_" + posterId);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("clickType", 1);
                            EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the snapshot or the share setup is shown as a toast with
                        // the throwable's message. For example, a NumberFormatException from a
                        // non-numeric mpType ends up here.
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });


        RxView.clicks(circleButton).throttleFirst(500, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                        for (BasePosterView posterView : posterViews) {
                            posterView.setPreviewView();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                    @Override
                    public ObservableSource<byte[]> apply(Object o) throws Exception {

                        return createPosterBitmapObservable();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // The circle share always sends the snapshot as image bytes with sku "6",
                        // then tracks code "3" and posts clickType 2.
                        InternalManager.getInstance().getShare().setImageBytes(bytes).setSkuId("6").showDialog(getSupportFragmentManager());
                        reportCircleShare(shareKey + "_" + posterId);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("clickType", 2);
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

        // Save is tracked and clickType 3 is posted at tap time, before and regardless of the
        // storage permission result.
        RxView.clicks(saveButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                saveToAlbum();
                reportSaveClick(shareKey + "_" + posterId);
                JSONObject json = new JSONObject();
                try {
                    json.put("clickType", 3);
                    EventBusHelper.post(new Native2H5Event("h5InvokeShareEvent", json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads a map value as text. An Integer gives its decimal form, a String is returned as is,
     * and anything else, including a missing key or a boolean, gives "". For example,
     * {"posterId":205} gives "205".
     */
    public static String getParamString(Map<String, Object> paramMap, String key) {
        Object value = paramMap.get(key);
        if (value instanceof Integer) {
            return ((Integer) value).toString();
        } else if (value instanceof String) {
            return (String) value;
        }
        return "";
    }

    //创建默认海报内容
    private BasePosterView createDefaultPosterView() {
        // Builds a full-size picture component at the origin: type "-1", layer "0", id -1, sized
        // by posterWidth and posterHeight as strings, and showing defaultImageUrl. The newest one
        // is also kept in currentPosterView.
        ParamsInfo infoDefault = new ParamsInfo();
        infoDefault.setId(-1);
        infoDefault.setLayer("0");
        infoDefault.setType("-1");
        ParamsInfo.Size size = new ParamsInfo.Size();
        size.setWidth(posterWidth + "");
        size.setHeight(posterHeight + "");
        size.setLeft("0");
        size.setTop("0");
        infoDefault.setSize(size);
        ParamsInfo.Attr attr = new ParamsInfo.Attr();
        attr.setUrl(defaultImageUrl);
        infoDefault.setAttr(attr);
        this.currentPosterView = PosterViewFactory.create(activity, "-1");
        this.currentPosterView.setParams(activity, infoDefault, posterWidth, posterHeight, sharePicEntry);
        return this.currentPosterView;
    }

    private void saveToAlbum() {
        // Only a granted WRITE_EXTERNAL_STORAGE permission leads to a snapshot. Denial, including
        // permanent denial, does nothing.
        PermissionHelper.with(this).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                Observable.just("")
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnNext(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                for (BasePosterView posterView : posterViews) {
                                    posterView.setPreviewView();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Object, ObservableSource<byte[]>>() {
                            @Override
                            public ObservableSource<byte[]> apply(Object o) throws Exception {
                                return createPosterBitmapObservable();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<byte[]>() {
                            @Override
                            public void accept(byte[] bytes) throws Exception {
                                // The compressed bytes are decoded back into a bitmap for
                                // FileUtils.saveBitmap. The success toast appears only when a
                                // non-empty path comes back.
                                final String path = FileUtils.saveBitmap(activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                hideLoadingProgress();
                                if (!TextUtils.isEmpty(path)) {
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

    private void cacheCoverAndCrop(byte[] resource) {
        // Subscribed and observed on the main thread, so this runs like a direct call but stays
        // bound to the activity's destroy event.
        Observable.just(resource)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) throws Exception {
                        // The downloaded bytes are written to a file because cropping works from a
                        // file path. If saving fails, the progress is hidden and no crop is
                        // started.
                        final String path = FileUtils.saveBitmap(activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        if (TextUtils.isEmpty(path)) {
                            hideLoadingProgress();
                            pendingViewId = -1;
                            return;
                        }
                        imageUri= Uri.parse("file://" + path);
                        // Crop output size: the width is the screen width in pixels and the height
                        // follows the requested ratio. On a 1080 px screen a 4:3 request gives
                        // aspectY = 1080 * 3 / 4 = 810, while a 1:1 request or none (0 and 0)
                        // gives 1080 by 1080.
                        int aspectX = getResources().getDisplayMetrics().widthPixels;
                        int aspectY = (cropAspectX == cropAspectY) ? aspectX : (int) (1f * aspectX * cropAspectY / cropAspectX);
                        handleCropUri(imageUri, aspectX, aspectY, CROP_REQUEST_CODE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingProgress();
                        ToastUtils.show(activity, throwable.getMessage());
                    }
                });
    }

    private void handleCropUri(Uri uri, int aspectX, int aspectY, int requestCode) {
        // Progress is hidden before the crop screen opens. The Uri returned by
        // ImageUtils.startCrop is kept in cropUri, and onActivityResult ignores the crop result
        // while that is null.
        String photoPath = uri != null ? uri.getPath() : null;
        hideLoadingProgress();
        cropUri = ImageUtils.startCrop(this, photoPath, cropAspectX, cropAspectY, aspectX, aspectY, requestCode);
    }

    /**
     * Emits one trigger, sizes and allocates the bitmap on the io scheduler, draws the scroll view
     * on the main thread, compresses on io again and delivers the bytes on the main thread.
     */
    private Observable<byte[]> createPosterBitmapObservable() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(1);
            }
        }).observeOn(Schedulers.io()) // 耗时操作,创建bitmap
                .map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer trigger) throws Exception {
                        // The canvas height is the sum of the scroll view's child heights, so
                        // content scrolled out of sight is captured too. A single 1500 px child on
                        // a 1080 px wide view gives a 1080 by 1500 ARGB_8888 bitmap of about 6.5
                        // MB. A zero width or height makes Bitmap.createBitmap throw, and the
                        // error reaches the caller's toast.
                        int heightPt = 0;
                        for (int index = 0; index < scrollView.getChildCount(); index++) {
                            View view = scrollView.getChildAt(index);
                            heightPt += view.getHeight();
                        }
                        canvasWidth = scrollView.getWidth();
                        canvasHeight = heightPt;
                        return Bitmap.createBitmap(scrollView.getWidth(), heightPt, Bitmap.Config.ARGB_8888);
                    }
                }).observeOn(AndroidSchedulers.mainThread()) // 创建view,draw
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        Canvas canvas = new Canvas(bitmap);
                        // The white fill first means transparent parts of the poster come out
                        // white in the snapshot.
                        canvas.drawColor(Color.WHITE);
                        scrollView.draw(canvas);
                        return bitmap;
                    }
                }).observeOn(Schedulers.io()) // 耗时操作,压缩为字节数组
                .map(new Function<Bitmap, byte[]>() {
                    @Override
                    public byte[] apply(Bitmap bitmap) throws Exception {
                        // The bitmap is compressed to a byte array off the main thread. These
                        // bytes are what the share dialogs and the album save receive.
                        return ViewUtils.bitmapToBytes(bitmap, true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Receives CropAspectEvent over EventBus on the main thread. The ratio stays in effect until a
     * crop result resets it.
     */
    public void onEventMainThread(CropAspectEvent imageBean) {
        if (imageBean != null) {
            cropAspectX = imageBean.getAspectX();
            cropAspectY = imageBean.getAspectY();
        }
    }

    @Override
    public void setShareKey(String bsharekey) {
        // An empty key changes nothing. A non-empty key is stored and added as the bsharekey query
        // parameter to shareCodeUrl and miniPath, each only where that parameter is not yet
        // present, so repeated calls do not add it twice.
        if (!TextUtils.isEmpty(bsharekey)) {
            shareKey = bsharekey;
            if (TextUtils.isEmpty(TextFormatUtils.getQueryParam(shareCodeUrl, "bsharekey"))) {
                shareCodeUrl = TextFormatUtils.appendQueryParam(shareCodeUrl, "bsharekey", bsharekey);
            }
            if (TextUtils.isEmpty(TextFormatUtils.getQueryParam(miniPath, "bsharekey"))) {
                miniPath = TextFormatUtils.appendQueryParam(miniPath, "bsharekey", bsharekey);
            }
        }
    }

    public void reportCircleShare(String key) {

        // Tracks a circle share with code "3" and the full params map.
        this.presenter.track(params,"3",false);
    }

    public void reportMiniShare(String key) {
        // Tracks the friend or mini-program share with code "1".
        this.presenter.track(params,"1",false);
    }

    public void reportPageView() {
        // Tracks the page view: no click code, and the flag set to true.
        this.presenter.track(params,null,true);

    }

    public void reportSaveClick(String key) {
        // Tracks the album save with code "4".
        this.presenter.track(params,"4",false);
    }
}
