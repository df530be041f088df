/*
 * Builds and runs a short-video publish form: initView adds each edit section to one container,
 * creates the upload hub and its listener, and initData reads the intent extras that bindData
 * later pushes into those sections. After bindData hands control to the presenter, the presenter
 * calls back the view methods: showTopic copies the form into a TopicModel, observeValidity
 * uploads local media, and observeContent yields a copied video path. onActivityResult sends
 * picker, crop, location, tag and talk results to the matching section, with the pickingCover and
 * pickingActivityImage flags carrying state across a crop round trip. The shared uploadHub is
 * handed to media models and the goods section, and onDestroy cancels its queued uploads and
 * detaches the listener.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.dialog.BaseLoadingDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.manager.NetworkMonitor;
import com.quarinex.common.utils.NetworkCheckBuilder;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.AppPathManager;
import com.quarinex.component.file.FileRemover;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.util.PermissionHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.quarinex.fileupdownload.file.KWFileType;
import com.daldenia.app.officialaccounts.model.ImageModel;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicType;
import com.daldenia.app.officialaccounts.model.VideoModel;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishPresenter;
import com.daldenia.app.officialaccounts.ui.mvp.ProductsConverter;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ContentTagLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.CoverVideoEditor;
import com.daldenia.app.officialaccounts.ui.view.editlayout.GoodsEditLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.PublishLocationHelper;
import com.daldenia.app.officialaccounts.ui.view.editlayout.PublishOperationLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ShareImagePicView;
import com.daldenia.app.officialaccounts.ui.view.editlayout.SubjectLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.VideoSwitchLayout;
import com.daldenia.component.location.model.AppLocationPoiInfo;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.KeyboardLinearLayout;
import com.theartofdev.edmodo.cropper.CropImage;

import config.AppConfig;

import app.officialaccounts.publish.PublishDescInput;
import app.officialaccounts.publish.PublishPaddingView;
import app.officialaccounts.publish.PublishTitleInput;

import app.upload.PhotoUploadTask;

import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.ConfirmCallback;

import router.Route;

import download.DownloadListener;

import transfer.TransferTask;

/**
 * 发布Video页面
 */
@Route(path = "publishvideo")
public class LKOfficialAccountPublishVideoActivity extends BSBaseActivity<LKOfficialAccountPublishContract.View, LKOfficialAccountPublishPresenter> implements LKOfficialAccountPublishContract.View {
    /**
     * 视频文件保存的目录名
     */
    private static final String LK_FOLDER = "lkofficial";
    /**
     * Key for the loading dialog fragment; showLoadingDialog, dismissLoadingDialog and
     * updateLoadingMessage all find the dialog by this key, so a second show call is ignored while
     * one is still attached.
     */
    private static final String TAG_DOWN_VIDEO_LOADING = "tag_down_video_loading";
    /**
     * 输入键盘的高度
     */
    private int keyboardHeight = 0;
    /*
     * 标题栏
     * */
    private TitleBarLayout titleBar;
    /**
     * Container for every edit section; initView adds sections in call order, so the on-screen
     * order follows the order of those calls.
     */
    private LinearLayout editLayout;
    /**
     * Holds only the publishOperationLayout added at the end of initView.
     */
    private LinearLayout operationContainer;
    private PublishTitleInput titleInput;
    private PublishDescInput descInput;
    /**
     * Created only when AppConfig.isThbApp() is true and null otherwise, which is why showTopic,
     * hasUnsavedChanges and showTopicDetail check it before use.
     */
    private GoodsEditLayout goodsLayout;
    /**
     * Keeps the current cover bean and video bean: applyCoverPhoto and applyVideoPhoto write them,
     * while showTopic, observeContent and observeValidity read them.
     */
    private CoverVideoEditor coverVideoEditor;
    /**
     * Its selected state decides whether observeContent produces a video path or just an empty
     * string.
     */
    private VideoSwitchLayout videoSwitchLayout;
    private SubjectLayout subjectLayout;
    private PublishOperationLayout publishOperationLayout;
    private ShareImagePicView shareImagePicView;
    private PublishPaddingView paddingView;
    /**
     * 是否是选择活动图的操作
     */
    private boolean pickingActivityImage;
    /**
     * Always created in initView, though hasUnsavedChanges and showTopicDetail still check it for
     * null.
     */
    private ContentTagLayout contentTagLayout;
    /**
     * 保存上传任务的管理器
     */
    private UploadHubImpl uploadHub;
    /**
     * 监听上传任务的状态变化
     */
    private UploadListener uploadListener;
    /**
     * 视频文件的路径
     */
    private String videoPath;
    /**
     * 视频封面的路径
     */
    private String coverPath;
    /**
     * 账号ID
     */
    private String mpAccountId;
    /**
     * 描述
     */
    private String desc;
    /**
     * 标题
     */
    private String caption;
    /**
     * 显示位置的实现类
     */
    private PublishLocationHelper locationHelper;
    /**
     * 是否是选择视频封面的操作
     */
    private boolean pickingCover;

    /**
     * Looks up the tag first, so calling this twice while a dialog is attached shows only one
     * dialog.
     */
    private void showLoadingDialog(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_DOWN_VIDEO_LOADING);
        if (fragment == null) {
            BaseLoadingDialog dialog = BaseLoadingDialog.newInstance(message);
            dialog.show(fm, TAG_DOWN_VIDEO_LOADING);
        }
    }

    /**
     * 请求存储权限弹窗
     */
    private void requestStoragePermission() {
        // Only the granted path continues, by calling the presenter's onCancel; denial and
        // never-ask-again leave the page unchanged.
        PermissionHelper.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        getPresenter().onCancel();
                    }

                    @Override
                    public void onDenied() {

                    }

                    @Override
                    public void onNeverAskAgain() {

                    }
                });
    }

    /**
     * The target file path is worked out once, when the Observable is built, under LK_FOLDER with
     * an ".mp4" suffix; the download itself starts only on subscription.
     */
    private Observable<String> downloadVideo(final String url) {
        String filePath = AppPathManager.getVideoPath(this, LK_FOLDER, ".mp4");
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                FileUpDownloadManager.getInstance().getDownloadManager().download(KWFileType.PHOTO, url, filePath, new DownloadListener() {
                    @Override
                    public void onDownloadStarted(String taskId) {

                    }

                    @Override
                    public void onDownloadProgress(String taskId, long currentSize, long totalSize, int progress) {

                    }

                    @Override
                    public void onDownloadSucceed(String taskId, TransferTask callbackTask) {
                        // Emits the path reported by the finished transfer task rather than the
                        // precomputed filePath, then completes.
                        e.onNext(callbackTask.localPath);
                        e.onComplete();
                    }

                    // Start, progress and cancel callbacks emit nothing, so only success or
                    // failure ends the stream.
                    @Override
                    public void onDownloadFailed(String taskId, TransferTask callbackTask, String error) {
                        try {
                            // Removes the partial file before signalling the error; any exception
                            // from the delete is only printed, so onError is still reached.
                            FileRemover.delete(filePath);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                        }

                        e.onError(new Exception(error));
                    }

                    @Override
                    public void onDownloadCanceled(String taskId) {

                    }
                });
            }
        });

    }

    /**
     * 选择图片时进行裁剪界面
     */
    private void cropPickedPhotos(Intent data, int w, int h) {
        // A null photo list returns before any crop call; an empty list continues with no Uris.
        List<Photo> photoList = AlbumManager.getPhotos(data);
        List<Uri> uris = new ArrayList<>();
        if (null == photoList) {
            return;
        }
        // The map is synchronous and blockingGet collects it on the calling thread, so uris holds
        // one Uri per photo in album order.
        uris.addAll(Observable.fromIterable(photoList).map(new Function<Photo, Uri>() {
            @Override
            public Uri apply(Photo photo) throws Exception {
                return photo.getMediaUriOfPath();
            }
        }).toList().blockingGet());
        // The caller's w and h pass through unchanged: 3 and 4 for a cover, 544 and 136 for an
        // activity image.
        CropImage.a(uris).h(w, h).S(this.activity);
    }


    /**
     * 监听键盘的弹出收起去减少编辑区域的高度
     */
    private void onKeyboardChanged(View rootView, ViewGroup.MarginLayoutParams lp, boolean show, int screenHeight, int height) {
        // Equal heights are ignored, so repeated reports of the same keyboard height do not
        // relayout the root.
        if (height != keyboardHeight) {
            keyboardHeight = height;
            // Posts the resize to the root view's queue instead of changing layout params inside
            // the listener callback.
            rootView.postDelayed(() -> adjustHeight(screenHeight, height, lp, rootView), 0);
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The root gets whatever height the keyboard leaves: with screenHeight 1920 and a keyboard of
     * 800, lp.height becomes 1120; a height of 0 restores the full 1920.
     */
    private static void adjustHeight(int screenHeight, int height, ViewGroup.MarginLayoutParams lp, View rootView) {
        lp.height = screenHeight - height;
        rootView.setLayoutParams(lp);
    }

    /**
     * Order matters: the presenter gets the intent first, then the intent's video and cover are
     * bound to the editor, and only after that does onStart run, so onStart sees the media already
     * in place.
     */
    private void applyIntentData() {
        Intent intent = getIntent();
        getPresenter().setBundle(intent);
        if (!TextUtils.isEmpty(videoPath)) {
            setVideoPath(videoPath);
        }
        if (!TextUtils.isEmpty(coverPath)) {
            setCoverPath(coverPath);
        }
        getPresenter().onStart();
    }

    /**
     * Only the confirm button finishes the page; cancel keeps the edited content.
     */
    public void confirmExit() {
        BaseConfirmDialog dialog = BaseConfirmDialog.newInstance("退出后已编辑视频会被清空，是否要返回？", false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finishPage();
            }

            @Override
            public void onCancel() {

            }
        });
        showDialogFragment(dialog);
    }

    /**
     * Three outcomes: with video selected and a local video, a copy of that file; with video
     * selected and only a URL, a downloaded then copied file; otherwise an empty string.
     */
    @Override
    public Observable<String> observeContent() {
        boolean videoSelected = videoSwitchLayout.isSelected();
        if (videoSelected) {
            if (coverVideoEditor.getVideoModel().getLocalVideo() != null) {
                return Observable.just("").map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        VideoModel localVideo = coverVideoEditor.getVideoModel().getLocalVideo();
                        // The copy runs when the stream is subscribed, not when observeContent is
                        // called, and reads the local video again at that time.
                        String path = FileUtils.copyFile(activity, new File(localVideo.getFilePath()));
                        return path;
                    }
                });
            }
            if (!TextUtils.isEmpty(coverVideoEditor.getVideoModel().getUrl())) {
                // flatMap defers downloadVideo until subscription, so merely building this stream
                // starts no download.
                Observable download = Observable.just("").flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        return downloadVideo(coverVideoEditor.getVideoModel().getUrl());
                    }
                });
                download = download.map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The copy is made from the downloaded file, so the result is a path
                        // produced by FileUtils.copyFile, not the download target.
                        String path = FileUtils.copyFile(activity, new File(s));
                        showToast("视频保存成功");
                        return path;
                    }
                });
                return download;
            }
        }
        // Also returned when video is selected but the model has neither a local video nor a URL.
        return Observable.just("");
    }

    public void dismissLoadingDialog() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_DOWN_VIDEO_LOADING);
        // dismissAllowingStateLoss lets the dismiss go through even after the activity state has
        // been saved; when no dialog is attached, nothing happens.
        if (fragment instanceof BaseLoadingDialog) {
            ((BaseLoadingDialog) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Does nothing if no loading dialog is attached under the tag.
     */
    public void updateLoadingMessage(String message) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG_DOWN_VIDEO_LOADING);
        if (fragment instanceof BaseLoadingDialog) {
            ((BaseLoadingDialog) fragment).setMessage(message);
        }
    }

    /**
     * Uses the shared uploadHub, so results for photo tasks come back through uploadListener,
     * which passes them to goodsLayout.showUploadResult.
     */
    public void uploadActivityImage(String path) {
        goodsLayout.startUpload(uploadHub, path);
    }

    /**
     * A path starting with "http" (which also matches "https") is kept only as the bean's URL; any
     * other path becomes a local VideoModel tied to uploadHub. The same bean is handed to both the
     * switch layout and the cover editor.
     */
    public void applyVideoPhoto(Photo photo) {
        VideoModel localVideoModel = new VideoModel(uploadHub, photo);
        TopicModel.ExtendBean.VideoBean videoModel = new TopicModel.ExtendBean.VideoBean();
        if (!TextUtils.isEmpty(photo.path) && photo.path.startsWith("http")) {
            videoModel.setUrl(photo.path);
        } else {
            videoModel.setLocalVideo(localVideoModel);
        }

        videoSwitchLayout.updateVideo(videoModel);
        coverVideoEditor.bindVideo(videoModel);
    }

    /**
     * Only the first tag that has children is shown, capped at three: a first match with five
     * children shows children 0 to 2, and the break skips every later tag.
     */
    @Override
    public void showContentTags(List<LKOfficialAccountContentTag> contentTags) {
        if (contentTags == null) {
            return;
        }
        for (LKOfficialAccountContentTag contentTag : contentTags) {
            if (contentTag.getChildren() != null && !contentTag.getChildren().isEmpty()) {
                contentTagLayout.refreshTags((contentTag.getChildren().size() > 3 ? contentTag.getChildren().subList(0, 3) : contentTag.getChildren()));
                break;
            }
        }
    }

    /**
     * The same string fills both path and uri; mediaType is 1 here and 0 in setCoverPath.
     */
    public void setVideoPath(String localvideoPath) {
        Photo photo = new Photo();
        photo.path = localvideoPath;
        photo.uri = localvideoPath;
        photo.mediaType = 1;
        applyVideoPhoto(photo);
    }

    /**
     * Same http rule as applyVideoPhoto: a remote path sets only the URL, and anything else is
     * wrapped as a local ImageModel on uploadHub.
     */
    public void applyCoverPhoto(Photo photo) {
        TopicModel.CoverImgBean coverImgBean = new TopicModel.CoverImgBean();
        ImageModel localImageModel = new ImageModel(uploadHub, photo);
        if (!TextUtils.isEmpty(photo.path) && photo.path.startsWith("http")) {
            coverImgBean.setUrl(photo.path);
        } else {
            coverImgBean.setLocalImage(localImageModel);
        }
        coverVideoEditor.bindCoverImage(coverImgBean);
    }

    @Override
    public LKOfficialAccountPublishPresenter createPresenter() {
        return new LKOfficialAccountPublishPresenter();
    }

    /**
     * Overwrites the presenter's model with the current form: title, description, type, one cover,
     * the video list, goods or activity data, creator name, location, label and talks.
     */
    @Override
    public void showTopic(TopicModel topicModel) {
        topicModel.setTitle(titleInput.getTitle());
        topicModel.setProfile(descInput.getDesc());
        topicModel.setType(getTopicType().getType());
        //补充封面
        List<TopicModel.CoverImgBean> cover_img = new ArrayList<>();
        TopicModel.CoverImgBean coverImgBean = coverVideoEditor.getCoverImage();
        // A local cover takes its size and URL from the local image model, so the URL reflects
        // whatever that model holds when showTopic runs.
        if (coverImgBean.getLocalImage() != null) {
            coverImgBean.setHeight(coverImgBean.getLocalImage().getHeight());
            coverImgBean.setWidth(coverImgBean.getLocalImage().getWidth());
            coverImgBean.setUrl(coverImgBean.getLocalImage().getUrl());
        }
        cover_img.add(coverImgBean);
        topicModel.setCover_img(cover_img);
        //补充视频
        TopicModel.ExtendBean.VideoBean videoModel = coverVideoEditor.getVideoModel();
        // Creates the extend block when missing so setVideo_url below always has a target.
        if (topicModel.getExtend() == null) {
            topicModel.setExtend(new TopicModel.ExtendBean());
        }
        List<TopicModel.ExtendBean.VideoBean> videos = new ArrayList<>();
        // A null video leaves an empty list, so the model is still given a video list, just an
        // empty one.
        if (videoModel != null) {
            if (videoModel.getLocalVideo() != null) {
                videoModel.setHeight(videoModel.getLocalVideo().getHeight());
                videoModel.setWidth(videoModel.getLocalVideo().getWidth());
                videoModel.setUrl(videoModel.getLocalVideo().getUrl());
            }
            videos.add(videoModel);
        }
        topicModel.getExtend().setVideo_url(videos);
        //配置商品
        if (goodsLayout != null) {
            topicModel.setLink_type(goodsLayout.getType());

            // Type 0 sends products and clears all three activity fields; type 1 does the reverse;
            // any other type changes neither set.
            if (goodsLayout.getType() == 0) {
                List<TopicModel.ProductsBean> products = new ProductsConverter().toProductsBeans(goodsLayout.getItems());

                for (int i = 0; i < products.size(); i++) {
                    TopicModel.ProductsBean productsBean = products.get(i);
                    // Sort is 1-based in list order: three products get sort 1, 2 and 3.
                    productsBean.setSort(i + 1);
                }
                topicModel.setProducts(products);
                topicModel.setActivity_title(null);
                topicModel.setActivity_url(null);
                topicModel.setActivity_img(null);
            } else if (goodsLayout.getType() == 1) {
                topicModel.setProducts(null);
                topicModel.setActivity_title(goodsLayout.getActivityTitle());
                topicModel.setActivity_url(goodsLayout.getActivityUrl());
                topicModel.setActivity_img(goodsLayout.getActivityCoverImageList());
            }
        }
        //创建者名字
        topicModel.setCreate_by_name(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        List<TopicModel.TalkBean> talks = new ArrayList<>();
        // Falls back to an empty list, so setTalk never receives null from this method.
        if (subjectLayout != null && subjectLayout.getItems() != null) {
            talks = subjectLayout.getItems();
        }
        topicModel.setLocation(locationHelper.getLocationPoi());
        topicModel.setLabel(contentTagLayout.getLabel());
        topicModel.setTalk(talks);
    }

    /**
     * Counterpart of setVideoPath for the cover, with mediaType 0.
     */
    public void setCoverPath(String coverPath) {
        Photo photo = new Photo();
        photo.path = coverPath;
        photo.uri = coverPath;
        photo.mediaType = 0;
        applyCoverPhoto(photo);
    }

    /**
     * The presenter is attached to the operation layout before applyIntentData calls onStart;
     * title and description text from the intent are filled in last.
     */
    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        publishOperationLayout.setPresenter(getPresenter());
        applyIntentData();
        titleInput.setTitleText(caption);
        descInput.setDescText(desc);
    }

    /**
     * Validity here is whatever the cover editor's local media upload stream emits.
     */
    @Override
    public Observable<Boolean> observeValidity() {
        return coverVideoEditor.uploadLocalMedia();
    }

    /**
     * Checks run in order and stop at the first failure: title, description, then tags if present;
     * when goodsLayout exists its own check decides the result, otherwise the result is true.
     */
    @Override
    public boolean hasUnsavedChanges() {
        if (!titleInput.isInputValid()) {
            return false;
        }
        if (!descInput.isInputValid()) {
            return false;
        }
        if (contentTagLayout != null) {
            if (!contentTagLayout.isInputValid()) {
                return false;
            }
        }
        if (goodsLayout != null) {
            return goodsLayout.isInputValid();
        }
        return true;
    }

    @Override
    public void clearContent() {
        // needDown is true only when a network is available and it is not reported as 4G; that
        // case goes straight to the permission request, and every other case goes through the
        // network check dialog.
        boolean needDown = NetworkMonitor.getInstance().isAvailable() && !NetworkMonitor.getInstance().is4G();
        if (needDown) {
            requestStoragePermission();
        } else {
            NetworkCheckBuilder.create()
                    .setTitle("温馨提示")
                    .setWifiMessage("当前为非WiFi网络，继续下载会消耗手机流量")
                    .setNoNetMessage("当前没有网络，请链接网络后下载")
                    .setCallback(new NetworkCheckBuilder.NetworkStateCallback() {
                        @Override
                        public void onContinue() {
                            // Continuing from the dialog leads to the same permission request as
                            // the direct path.
                            requestStoragePermission();
                        }

                        @Override
                        public boolean handleNoNetwork() {
                            // Returning false leaves the no-network case to NetworkCheckBuilder's
                            // own handling.
                            return false;
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).checkNetwork(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lk_official_account_publish_layout;
    }

    /**
     * Returns the hub built in initView, so it is null until initView has run.
     */
    @Override
    public UploadHubImpl getUploadQueueManager() {
        return uploadHub;
    }

    /**
     * Passed to subjectLayout and goodsLayout in initView and used as the type in showTopic.
     */
    public TopicType getTopicType() {
        return TopicType.VIDEO;
    }

    /**
     * Stores the intent extras in fields that initView and bindData read later; mpAccountId
     * reaches subjectLayout only if this runs before initView.
     */
    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        //视频路径
        Intent intent = getIntent();
        mpAccountId = getIntent().getStringExtra("_mp_account_id");
        videoPath = intent.getStringExtra("videoPath");
        coverPath = intent.getStringExtra("coverPath");
        LogUtils.d("videoPath=" + videoPath);
        LogUtils.d("coverPath=" + coverPath);
        desc = intent.getStringExtra("desc");
        caption = intent.getStringExtra("caption");
        // When the intent has no account id, the id stored in Preferences is used; concatenating
        // with "" makes it text, so an id of 42 becomes "42". With no stored PersonInfo the field
        // stays empty.
        if (TextUtils.isEmpty(mpAccountId)) {
            PersonInfo personInfo = Preferences.getObject(PersonInfo.class);
            if (personInfo != null) {
                mpAccountId = personInfo.getId() + "";
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The same root view is looked up twice: as a ViewGroup for its margin layout params, and
        // as a KeyboardLinearLayout to register the keyboard listener.
        ViewGroup rootView = findViewById(R.id.ll_root);
        // This lp object is captured once and reused by every later keyboard change.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        KeyboardLinearLayout keyboardLayout = findViewById(R.id.ll_root);
        keyboardLayout.setKeyboardListener((show, screenHeight, height) -> onKeyboardChanged(rootView, lp, show, screenHeight, height));
        titleBar = findViewById(com.daldenia.component.R.id.title_bar);
        StatusBarHelper.setupStatusBar(this, titleBar, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "短视频发布", null, true);
        titleBar.setNavigationOnClickListener((v) -> onNavigationClick(v));
        // Created before any section that takes uploadHub, since the goods layout and the media
        // models all receive it.
        uploadHub = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());
        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub uploadHub, UploadTask uploadTask) {
                if (uploadTask == null) {
                    return;
                }
                // Photo tasks go to goodsLayout unless their status is 2; for every other task,
                // status 4 is logged as a failure and 3 as a success.
                if (uploadTask.getUploadStatus() != 2 && uploadTask instanceof PhotoUploadTask) {
                    goodsLayout.showUploadResult(LKOfficialAccountPublishVideoActivity.this.uploadHub, (PhotoUploadTask) uploadTask);
                } else {
                    if (uploadTask.getUploadStatus() == 4) {
                        LogUtils.d("上传失败" + uploadTask.getFilePath());
                    }
                    if (uploadTask.getUploadStatus() == 3) {
                        LogUtils.d("上传成功" + uploadTask.getFilePath());
                    }
                }
            }
        };
        // The matching removeListener is in onDestroy.
        uploadHub.addListener(uploadListener);
        editLayout = findViewById(R.id.ll_edit_layout);
        operationContainer = findViewById(R.id.ll_operation);
        shareImagePicView = findViewById(R.id.v_share_image);
        coverVideoEditor = new CoverVideoEditor(activity);
        coverVideoEditor.inflateViews(editLayout);
        subjectLayout = new SubjectLayout(activity);
        subjectLayout.setTopicType(getTopicType());
        subjectLayout.setRequired(false);
        subjectLayout.setMpAccountId(mpAccountId);
        subjectLayout.inflateView(editLayout);
        titleInput = new PublishTitleInput(activity);
        titleInput.addTo(editLayout);
        descInput = new PublishDescInput(activity);
        descInput.setTips("最多40个字");
        // The limit of 40 matches the "最多40个字" tip set just above.
        descInput.setMaxLength(40);
        descInput.setMinHeight(SizeUtils.dp2px(90f));
        descInput.addTo(editLayout);

        locationHelper = new PublishLocationHelper(activity);
        locationHelper.setupView(editLayout);

        contentTagLayout = new ContentTagLayout(activity);
        contentTagLayout.inflateView(editLayout);

        // The goods section exists only in this configuration; elsewhere goodsLayout stays null.
        if (AppConfig.isThbApp()) {
            goodsLayout = new GoodsEditLayout(activity);
            goodsLayout.setTopicType(getTopicType());
            goodsLayout.setRequired(false);
            // Allows up to 10 items, matching the tip text.
            goodsLayout.setMax(10);
            goodsLayout.setTips("非必填，可添加10个商品");
            goodsLayout.inflateView(editLayout, true);
        }


        videoSwitchLayout = new VideoSwitchLayout(activity);
        videoSwitchLayout.inflateView(editLayout);
        paddingView = new PublishPaddingView(activity);
        paddingView.addTo(editLayout);
        publishOperationLayout = new PublishOperationLayout(activity);
        publishOperationLayout.inflateView(operationContainer);
    }

    /**
     * Each branch is a separate if, not else-if, so one result can trigger several branches;
     * request code 4 is handled both by the crop branch and by the talk branch further down.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result carries both paths, and the cover is applied before the video.
        if (data != null && requestCode == 2 && RESULT_OK == resultCode) {
            // These locals shadow the fields, so onBackPressed and onPublishCompleted still see
            // the paths from the intent.
            String coverPath = data.getStringExtra("coverPath");
            String videoPath = data.getStringExtra("videoPath");
            setCoverPath(coverPath);
            setVideoPath(videoPath);
        }
        //选择内容标签回调
        if (data != null && requestCode == ContentTagLayout.TAG_REQUEST_CODE && RESULT_OK == resultCode) {
            // The untyped list from the intent goes straight to the tag layout; a missing extra
            // leaves the tags unchanged.
            ArrayList contentTagArrayList = data.getParcelableArrayListExtra("key_checked_tag_list");
            if (contentTagArrayList != null) {
                contentTagLayout.refreshTags(contentTagArrayList);
            }
        }
        //选取图片裁剪回调
        if (data != null && requestCode == 4 && RESULT_OK == resultCode) {
            // Set before cropping so that the 203 branch knows the first cropped image is a cover.
            pickingCover = true;
            cropPickedPhotos(data, 3, 4);
        }

        //选择活动图裁剪
        if (data != null && requestCode == GoodsEditLayout.REQUEST_CODE_PICK_IMAGE && RESULT_OK == resultCode) {
            pickingActivityImage = true;
            cropPickedPhotos(data, 544, 136);
        }
        //选择位置回调
        if (data != null && requestCode == PublishLocationHelper.REQUEST_LOCATION && RESULT_OK == resultCode) {
            // This early return ends onActivityResult, skipping every branch below it, but only
            // when locationHelper is null.
            if (locationHelper == null) {
                return;
            }
            // The "no location" flag clears the location and takes priority over any location
            // extra.
            boolean isNoLocation = data.getBooleanExtra(LKOfficalAccountLocationActivity.Companion.getKEY_LOACTION_NONE(), false);
            if (isNoLocation) {
                locationHelper.setLocation(null);
            } else {
                Parcelable appLocationPoiInfo = data.getParcelableExtra(LKOfficalAccountLocationActivity.Companion.getKEY_LOCATION());
                if (appLocationPoiInfo != null) {
                    // Only an AppLocationPoiInfo is applied; any other parcelable is ignored.
                    if (appLocationPoiInfo instanceof AppLocationPoiInfo) {
                        locationHelper.setLocation((AppLocationPoiInfo) appLocationPoiInfo);
                    }
                }
            }
        }
        //裁剪图片
        if (resultCode == RESULT_OK && requestCode == 203) {
            // A null list resets both flags and returns, which also skips the code 3 and talk
            // branches below.
            ArrayList<Uri> list = CropImage.c(data);
            if (list == null) {
                pickingCover = false;
                pickingActivityImage = false;
                return;
            }
            List<Photo> photos = Observable.fromIterable(list).map(new Function<Uri, Photo>() {
                @Override
                public Photo apply(Uri uri) throws Exception {
                    // Each cropped Uri is turned into a file path and wrapped in a Photo with
                    // mediaType 0.
                    String path = FileUtils.getPathFromUri(LKOfficialAccountPublishVideoActivity.this, uri);
                    return new Photo(null, path, 0);
                }
            }).toList().blockingGet();
            if (photos != null && !photos.isEmpty()) {
                // Only the first photo is used, and pickingCover wins when both flags are set.
                if (pickingCover) {
                    setCoverPath(photos.get(0).getMediaUriOfPath().getPath());
                } else if (pickingActivityImage) {
                    uploadActivityImage(photos.get(0).getMediaUriOfPath().getPath());
                }
            }
            // Both flags are reset after every handled crop result, so a later crop is not
            // misrouted.
            pickingCover = false;
            pickingActivityImage = false;
        }
        if (data != null && requestCode == 3 && RESULT_OK == resultCode) {
            // Sets only the cover; unlike request 2, no video is touched.
            setCoverPath(data.getStringExtra("coverPath"));
        }
        //选择话题的回调
        if (data != null && requestCode == 4 && AlbumManager.getPhotos(data) == null) {
            String talks = data.getStringExtra("talk");
            TopicModel.TalkBean value = null;
            if (!TextUtils.isEmpty(talks)) {
                Gson gson = new Gson();
                value = gson.fromJson(talks, TopicModel.TalkBean.class);
            }
            ArrayList<TopicModel.TalkBean> talkModelArrayList = new ArrayList<TopicModel.TalkBean>();
            if (value != null) {
                talkModelArrayList.add(value);
            }
            // A missing or empty "talk" string passes an empty list, so the subject layout still
            // receives a selection, just an empty one.
            subjectLayout.onTalksSelected(talkModelArrayList);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation only when the intent supplied a video path; otherwise back leaves
        // the page right away.
        if (TextUtils.isEmpty(videoPath)) {
            super.onBackPressed();
        } else {
            confirmExit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消所有在队列中的上传任务
        getUploadQueueManager().cancelQueuedUploads();
        //取消监听器
        getUploadQueueManager().removeListener(uploadListener);
    }

    @Override
    public void onPublishCompleted() {
        // Deletes the files passed in through the intent, not copies made by observeContent; the
        // delete results are not checked.
        if (!TextUtils.isEmpty(videoPath)) {
            LogUtils.d("删除视频文件 " + videoPath);
            (new File(videoPath)).delete();
        }
        if (!TextUtils.isEmpty(coverPath)) {
            LogUtils.d("删除视频封面文件 " + coverPath);
            (new File(coverPath)).delete();
        }
    }

    @Override
    public void showTopicDetail(TopicModel topicModel) {
        // Fills every section from the loaded topic; the optional sections are null-checked first.
        coverVideoEditor.bindModel(topicModel);
        if (subjectLayout != null) {
            subjectLayout.fillFromTopic(topicModel);
        }
        titleInput.bindTopic(topicModel);
        descInput.bind(topicModel);
        if (goodsLayout != null) {
            goodsLayout.restoreState(uploadHub, topicModel);
        }
        videoSwitchLayout.updateVisibility(topicModel);
        publishOperationLayout.updateVisibility(topicModel);
        if (locationHelper != null) {
            locationHelper.setModel(topicModel);
        }
        if (contentTagLayout != null) {
            contentTagLayout.fillFromTopic(topicModel);
        }
    }

    @Override
    public Observable<ShareImagePicView> loadImagePicker(TopicModel topicModel) {
        // Delegates to the share image view, whose bindData builds the returned stream.
        return shareImagePicView.bindData(topicModel);
    }

    @Override
    public void showProgress() {

    }
}
