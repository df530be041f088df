/*
 * Lets the user enter a custom prize as a title, one picture and a tip view, stacked in a vertical
 * container, with a done action in the title bar. A picture goes through two results: the album
 * pick (request code 1) starts a crop screen, and the crop result (request code 203) is turned
 * into Photo objects. Each Photo is wrapped in an ImageModel tied to the shared uploader and added
 * to the image grid. The done action only calls the presenter. isAwardValid and selectReward are
 * the contract methods that check the input, run the grid uploads and copy the entered values into
 * a reward bean. The uploader lives from initView to onDestroy.
 */
package com.daldenia.app.live.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TextTitleAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.daldenia.app.live.ui.module.ImageModel;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel.RewardListBean;
import com.daldenia.app.live.ui.mvp.BoostCustomAwardDialogHelper;
import com.daldenia.app.live.ui.mvp.IBoostListCustomAwardContract;
import com.daldenia.app.live.ui.mvp.LiveBoostListCustomAwardPresenter;
import com.daldenia.app.live.ui.view.boostlist.AwardTypeView;
import com.daldenia.app.live.ui.view.boostlist.PublishImagesView;
import com.daldenia.component.live.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.live.mvp.LiveLifecycleHandler;
import app.live.publish.LiveTitleInput;
import app.live.publish.SpacerViewBuilder;
import app.log.Logger;
import app.ui.DisplayUtils;

import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import router.Route;

/**
 * 自定义奖品页
 */

@Route(path = "liveboostlistcustomaward")
public class LKLiveBoostListCustomAwardActivity
        extends LKLiveBaseActivity<IBoostListCustomAwardContract.View, LiveBoostListCustomAwardPresenter>
        implements IBoostListCustomAwardContract.View {

    // 标题栏
    private TitleBarLayout titleBar;
    // 主体内容容器
    private LinearLayout contentLayout;
    // 标题输入框
    private LiveTitleInput awardEditor;
    // 图片编辑
    private PublishImagesView imageGrid;
    // 提示视图
    private AwardTypeView tipView;

    /**
     * 上传列表
     */
    private UploadHubImpl uploader;

    /**
     * 上传监听
     */
    private UploadListener uploadListener;


    @Override
    public LiveBoostListCustomAwardPresenter createPresenter() {
        return new LiveBoostListCustomAwardPresenter();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // The whole launch Intent is handed over, not its extras bundle as the details screen
        // does.
        presenter.setBundle(getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_boostlist_custom_award;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        titleBar = findViewById(R.id.title_bar);
        StatusBarHelper.setTitleBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "自定义奖品", null, true);
        // The back arrow goes through onBackPressed so that presenter.onCancel runs before the
        // screen closes, the same as the system back key.
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The done action only triggers presenter.confirmSelection. Its view gets 15dp side
        // padding and fills the title bar height.
        titleBar.addAction(new TextTitleAction("完成") {
            @Override
            public View createView(ViewGroup container) {
                View root = super.createView(container);
                root.setPadding(DisplayUtils.dpToPx(15.0F), 0, DisplayUtils.dpToPx(15.0F), 0);
                return root;
            }

            @Override
            public void performAction(View v) {
                presenter.confirmSelection();
            }

            @Override
            public ViewGroup.LayoutParams getLayoutParams() {
                return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });

        // 文件上传监听器
        uploader = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());
        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub hub, UploadTask task) {
            }
        };
        // The listener is kept in a field because onDestroy must remove this same instance.
        uploader.addListener(uploadListener);

        contentLayout = findViewById(R.id.ll_content);

        // Titled text input
        awardEditor = new LiveTitleInput(activity);
        // The order of addTo calls sets the vertical order: title input, 10dp spacer, image grid,
        // 10dp spacer, tip view.
        awardEditor.addTo(contentLayout);

        new SpacerViewBuilder(activity)
                .setHeight(SizeUtils.dp2px(10.0F))
                .addTo(contentLayout);

        // Titled image grid
        imageGrid = new PublishImagesView(activity)
                .setTitle("奖品图片")
                .setMaxCount(1);
        // The grid allows one picture, which matches the crop path because it only handles a
        // single selected photo.
        imageGrid.inflate2(contentLayout);

        new SpacerViewBuilder(activity)
                .setHeight(SizeUtils.dp2px(10.0F))
                .addTo(contentLayout);

        tipView = new AwardTypeView(activity);
        tipView.inflate3(contentLayout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug("onActivityResult");

        // 选中照片
        if (data != null && requestCode == 1) {
            // Cropping starts only when the album result holds at least one photo. A null or empty
            // selection is ignored.
            List<Photo> photos = AlbumManager.getSelectedPhotos(data);
            if (photos != null && !photos.isEmpty()) {
                cropSelectedPhoto(requestCode, resultCode, data);
            }
        }

        // 处理裁切结果
        if (resultCode == Activity.RESULT_OK && requestCode == 203) {
            // A crop result needs RESULT_OK. A null Uri list ends handling here.
            final ArrayList<Uri> uriList = CropImage.c(data);
            if (uriList == null) {
                return;
            }

            // No scheduler is given, so the mapping and blockingGet run synchronously on the
            // calling thread. For example, two cropped Uris give two Photos with null first
            // argument and 0 third argument, in the same order.
            List<Photo> photos = Observable.fromIterable(uriList)
                    .map(new Function<Uri, Photo>() {
                        @Override
                        public Photo apply(Uri uri) throws Exception {
                            String filePath = FileUtils.getPathFromUri(activity, uri);
                            return new Photo(null, filePath, 0);
                        }
                    })
                    .toList()
                    .blockingGet();

            // If the crop produced nothing usable, the grid is left unchanged.
            if (photos == null || photos.isEmpty()) {
                return;
            }

            addPhotos(photos);
        }
    }

    /**
     * Only the single photo from getSelectedPhoto is cropped, even if the album returned several.
     * The output stays JPEG unless the file is detected as PNG. The crop screen is then launched
     * from this activity.
     */
    private void cropSelectedPhoto(int requestCode, int resultCode, Intent data) {
        // 只处理1张图片
        Photo photo = AlbumManager.getSelectedPhoto(data);
        if (photo == null) {
            return;
        }
        ArrayList<Uri> originalUris = new ArrayList<>();
        originalUris.add(photo.getMediaUriOfPath());

        // Crop format
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        // Without a media Uri the type check is skipped and the format stays JPEG.
        if (photo.getMediaUriOfPath() != null) {
            ImageUtils.ImageType imageType = ImageUtils.getImageType(photo.path);
            if (imageType == ImageUtils.ImageType.TYPE_PNG) {
                format = Bitmap.CompressFormat.PNG;
            }
        }
        // Start cropping
        configureCrop(CropImage.a(originalUris),
                format).S(activity);
    }

    /**
     * Picks one of two value pairs for h based on the device's brand, model and manufacturer
     * strings, then applies the chosen format and a quality value of 100.
     */
    public CropImage.ActivityBuilder configureCrop(CropImage.ActivityBuilder builder, Bitmap.CompressFormat format) {
        // String.contains is case-sensitive, so only an exact upper-case match in any of the three
        // fields takes the first branch.
        if (Build.BRAND.contains("HUAWEI") || Build.MODEL.contains("HUAWEI") ||
                Build.MANUFACTURER.contains("HUAWEI")) {
            builder.h(9998, 9999);
        } else {
            builder.h(1, 1);
        }

        return builder
                .I(format)   // Set output format
                .J(100);     // Output quality
    }

    /**
     * 添加
     */
    public void addPhotos(List<Photo> photos) {
        // Each photo becomes a new reward bean whose local image shares the activity's uploader,
        // and it is passed to the grid one at a time. An empty list adds nothing.
        for (Photo photo : photos) {
            RewardListBean item = new RewardListBean();
            item.setLocalImage(new ImageModel(uploader, photo));
            imageGrid.uploadOne(item);
        }
    }

    /**
     * The same bean fills all three views, so a reward opened for editing shows its title, picture
     * and tip together.
     */
    @Override
    public void showAward(RewardListBean item) {
        // 标题
        awardEditor.bindReward(item);

        // 图片
        imageGrid.setSingleImage(item);

        // 说明
        tipView.bind(item);
    }

    /**
     * 选择并返回信息
     */
    @Override
    public RewardListBean selectReward(RewardListBean bean) {
        // Mutates and returns the caller's bean. The name is always overwritten with the current
        // title, even when empty. img is set only when the grid's first item has a local image,
        // and otherwise keeps its previous value. The cast assumes grid items are RewardListBean.
        bean.setReward_name(awardEditor.getTitle());

        if (!imageGrid.getImages().isEmpty()) {
            RewardListBean firstImage = (RewardListBean) imageGrid.getImages().get(0);
            ImageModel localImage = firstImage.getLocalImage();
            if (localImage != null) {
                bean.setImg(firstImage.getLocalImage().getUrl());
            }
        }

        return bean;
    }

    /**
     * 完成勾选,检查数据合法性
     */
    @Override
    public Observable<Boolean> isAwardValid() {
        // The title is checked before the picture, so with both missing only the name error is
        // emitted. Failures reach the subscriber through onError. When both are present, the
        // result is the grid's uploadAll stream.
        if (TextUtils.isEmpty(awardEditor.getTitle())) {
            // 没有填写标题
            return Observable.error(new Exception("请输入自定义奖品名称"));
        }

        // 检查是否有图片
        if (imageGrid.getImages().isEmpty()) {
            // 没有图片
            Logger.debug("未上传图片");
            return Observable.error(new Exception("请上传奖品图片"));
        }

        return imageGrid.uploadAll();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told about the cancel before super finishes the activity.
        presenter.onCancel();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued uploads are cancelled first, then the listener is detached, so this screen gets
        // no further upload callbacks.
        uploader.cancelQueuedUploads();
        // 移除上传监听
        uploader.removeListener(uploadListener);
    }

    @Override
    public void showDialog(String message, LiveLifecycleHandler handler, boolean canCancelable) {
        // Retry-style dialog. The handler and cancelable flag are passed through unchanged.
        BoostCustomAwardDialogHelper.showRetryDialog(this, message, handler, canCancelable);
    }

    @Override
    public void showDialogWithTitle(String content, String confirmText, LiveLifecycleHandler handler, boolean canCancelable) {
        // Error dialog with custom confirm text, delegated the same way as showDialog.
        BoostCustomAwardDialogHelper.showErrorDialog(this, content, confirmText, handler, canCancelable);
    }
}
