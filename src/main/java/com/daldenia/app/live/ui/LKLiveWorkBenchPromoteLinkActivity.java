/*
 * Lets a live room owner view, pick and save a promotion link with a short title and one uploaded
 * image. On creation the page wires its views and the upload hub, then asks the presenter for the
 * room's current link; setPromoteLink or a dialog callback stores the type and link and redraws
 * the label, title and image. A picked photo goes through the album, then the cropper, then a
 * PhotoUploadTask whose progress reaches the page through the hub listener. The confirm and clear
 * buttons send a new LivePromoteLink to the presenter with the token read from the launching
 * intent.
 */
package com.daldenia.app.live.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.model.Photo;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.file.FileUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.daldenia.app.live.ui.dialog.LiveCustomLinkDialog;
import com.daldenia.app.live.ui.dialog.LivePromoteLinkPreviewDialog;
import com.daldenia.app.live.ui.dialog.LiveWorkBenchPromoteLinkDialog;
import com.daldenia.app.live.ui.dialog.LiveWorkBenchPromoteLinkDialog.PromoteLinkType;
import com.daldenia.app.live.ui.module.LiveDecorationInfoList;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.module.LiveRoomInfoList;
import com.daldenia.app.live.ui.mvp.ILivePromoteLinkContract;
import com.daldenia.app.live.ui.mvp.LivePromoteLinkPresenter;
import com.daldenia.component.live.R;
import com.daldenia.component.util.MaxLengthInputFilter;
import com.theartofdev.edmodo.cropper.CropImage;

import app.util3.LiveUtils;
import config.AppConfig;
import app.upload4.PhotoUploadTask;

import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class LKLiveWorkBenchPromoteLinkActivity extends LKLiveBaseActivity<ILivePromoteLinkContract.View, ILivePromoteLinkContract.Presenter> implements ILivePromoteLinkContract.View, LiveWorkBenchPromoteLinkDialog.PromoteLinkListener, LiveCustomLinkDialog.LinkConfirmListener {

    private TitleBarLayout titleBar;
    /**
     * 链接
     */
    private TextView linkText;
    /**
     * 标题说明
     */
    private EditText titleEdit;
    /**
     * 预览
     */
    private View previewLayout;
    private ImageView imageView;

    private Group linkGroup;
    private View titleGroup;

    /**
     * 关闭按钮
     */
    private View clearView;
    /**
     * 确定按钮
     */
    private View confirmView;
    /**
     * 删除按钮
     */
    private View deleteView;
    /**
     * 添加图片按钮
     */
    private View addPicLayout;
    /**
     * 上传状态遮罩
     */
    private View uploadStatusLayout;
    /**
     * 上传状态
     */
    private View uploadStatusText;
    /**
     * 上传错误
     */
    private View uploadStatusIcon;


    /**
     * Registered on uploadManager in bindListeners and removed in onDestroy; it forwards every
     * finished or failed PhotoUploadTask to showUploadTask.
     */
    private UploadListener uploadListener;

    /**
     * Read from the "token" intent extra and passed to both the room query and the save call.
     */
    private String token;
    /**
     * Distinguishes the album result from the crop result, which arrives later under request code
     * 203.
     */
    public static final int REQUEST_PICK_PHOTO = 10001;


    /**
     * The one image task the page currently shows; confirm reads its status and URL.
     * showUploadTask replaces it and clearUploadTask sets it to null.
     */
    private PhotoUploadTask uploadTask;

    /**
     * DEFAULT means no link is set; it blocks confirm, makes clear close the page at once and
     * selects the label text in updateLinkText.
     */
    private PromoteLinkType promoteLinkType = PromoteLinkType.DEFAULT;
    private UploadHubImpl uploadManager;
    /**
     * The last link loaded from the presenter or chosen in a dialog; showLinkSelector and
     * onLinkConfirmed read it to carry the custom link's title and image forward.
     */
    private LivePromoteLink promoteLink;

    @Override
    public ILivePromoteLinkContract.Presenter createPresenter() {
        return new LivePromoteLinkPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_work_bench_promote_link;
    }

    public void initData() {
        // Must run before bindListeners, which registers the upload listener on this hub.
        uploadManager = new UploadHubImpl(null, FileUpDownloadManager.getInstance().getUploadManager());
        token = getIntent().getStringExtra("token");
    }

    public void initView() {
        titleBar = findViewById(R.id.tbl_title);
        linkText = findViewById(R.id.tv_link);
        titleEdit = findViewById(R.id.et_title);
        previewLayout = findViewById(R.id.ll_preview);
        imageView = findViewById(R.id.iv_image);
        linkGroup = findViewById(R.id.group_link);
        titleGroup = findViewById(R.id.group_title);
        clearView = findViewById(R.id.tv_clear);
        confirmView = findViewById(R.id.tv_confirm);

        deleteView = findViewById(R.id.iv_delete);
        addPicLayout = findViewById(R.id.ll_add_pic);
        uploadStatusLayout = findViewById(R.id.fl_upload_status);
        uploadStatusText = findViewById(R.id.tv_upload_status);
        uploadStatusIcon = findViewById(R.id.iv_upload_status);
    }

    public void initTitleBar() {
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, getPageTitle(), null, true);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 203: 裁剪结果
        if (resultCode == RESULT_OK && requestCode == 203) {
            // Each returned Uri is turned into a file path and wrapped in a Photo. blockingGet
            // runs the whole mapping synchronously on the calling thread.
            ArrayList<Uri> uris = CropImage.c(data);
            if (uris == null) return;
            List<Photo> photoList = Observable.fromIterable(uris).map(new Function<Uri, Photo>() {
                @Override
                public Photo apply(Uri uri) throws Exception {
                    String path = FileUtils.getPathFromUri(LKLiveWorkBenchPromoteLinkActivity.this, uri);
                    return new Photo(null, path,0);
                }
            }).toList().blockingGet();

            if (photoList == null || photoList.isEmpty()) return;
            // A new task is started for each photo. Because showUploadTask removes the previous
            // task from the hub, only the last photo stays shown.
            for (Photo photo : photoList) {
                PhotoUploadTask task = new PhotoUploadTask(uploadManager, photo.getMediaUri().getPath(), false);
                task.start();
                showUploadTask(task);
            }

        }

        // Only a non-null result is handed on, and it is processed whatever resultCode is.
        if (data != null && requestCode == REQUEST_PICK_PHOTO) {
            handlePickedPhotos(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up first because every later step touches them. loadPromoteLink comes
        // last so the presenter's answer finds the listeners and the upload hub ready.
        initView();
        initTitleBar();
        initData();
        bindListeners();
        loadPromoteLink();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is detached before queued uploads are cancelled, so cancellation does not
        // feed status changes back into this page's views.
        if (uploadManager != null) {
            if (uploadListener != null) {
                uploadManager.removeListener(uploadListener);
            }
            uploadManager.cancelQueuedUploads();
        }
    }

    @Override
    public void setLiveInfoList(LiveRoomInfoList data) {

    }

    @Override
    public void setActivityInfoList(LiveDecorationInfoList data) {

    }

    @Override
    public void setPromoteLink(LivePromoteLink data) {
        if (data != null) {
            LiveWorkBenchPromoteLinkDialog.PromoteLinkType promoteLinkType = LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getPromoteLinkType(data.subType);
            // The type is stored before showPromoteLink because updateLinkText reads it. An unknown
            // sub type maps to DEFAULT, never to null.
            this.promoteLinkType = promoteLinkType;
            this.promoteLink = data;
            showPromoteLink(data);

        }
    }

    /**
     * 展示已经设置的推广链接
     */
    private void showPromoteLink(LivePromoteLink data) {
        // An existing image URL is shown by starting a PhotoUploadTask on it, so the same overlay
        // and status path serves both old and new images; with no image the picker button returns.
        if (data != null) {
            if (!TextUtils.isEmpty(data.image)) {
                PhotoUploadTask task = new PhotoUploadTask(uploadManager, data.image, true);
                task.start();
                showUploadTask(task);
            } else {
                clearUploadTask();
            }
            updateLinkText(data.desc, data.link);
            setTitleText(data.title);
        } else {
            // With null data, updateLinkText still uses the stored type, so the label shows the
            // text for that type rather than a description.
            updateLinkText("", null);
        }
    }

    /**
     * 查询当前直播间的推广链接
     */
    private void loadPromoteLink() {
        presenter.queryRoom(token);
    }

    @Override
    public void onPromoteLinkSelected(LiveWorkBenchPromoteLinkDialog.PromoteLinkType promoteLinkType, LivePromoteLink data) {
        // The type is stored before showPromoteLink for the same reason as in setPromoteLink:
        // updateLinkText reads the field.
        this.promoteLinkType = promoteLinkType;
        this.promoteLink = data;
        showPromoteLink(data);
    }

    private void bindListeners() {
        // Caps the title at 6 characters; the filter shows the given message when input is cut.
        titleEdit.setFilters(new InputFilter[]{new MaxLengthInputFilter(activity, 6, "标题说明最多6个字")});
        LiveUtils.setClickListenerForGroup(linkGroup, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLinkSelector();
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to remove when no link is set, so the page just closes (hideLoading
                // finishes it). Otherwise an empty link of type DEFAULT is saved.
                if (promoteLinkType == LiveWorkBenchPromoteLinkDialog.PromoteLinkType.DEFAULT) {
                    showToast("关闭成功~");
                    hideLoading();
                } else {
                    buildAndSaveLink(null, null, null, LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(PromoteLinkType.DEFAULT));
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: a link type, a non-empty title, no upload still
                // running, then a finished upload URL. The first failure shows its toast and
                // stops.
                if (LKLiveWorkBenchPromoteLinkActivity.this.promoteLinkType == PromoteLinkType.DEFAULT) {
                    showToast("请选择推广链接");
                    return;
                }
                String title = titleEdit.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题说明");
                    return;
                }

                // 2: 上传中
                if (uploadTask != null && uploadTask.getUploadStatus() == 2) {
                    showToast("图片上传中，请您耐心等待");
                    return;
                }

                if (uploadTask != null && !TextUtils.isEmpty(uploadTask.getUrl())) {
                    // The link comes from the view tag written by updateLinkText, which is always
                    // a String ("" when the link is empty). The typed title is sent as desc.
                    buildAndSaveLink(linkText.getTag(R.id.tv_link),title, uploadTask.getUrl(), LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(promoteLinkType));
                } else {
                    showToast("请上传图片");
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearUploadTask();
            }
        });

        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LivePromoteLinkPreviewDialog
                        .getInstance().show(getSupportFragmentManager(), null);
            }
        });
        uploadStatusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay is switched to the progress text at once; the listener redraws it
                // when the retried task reports success or failure.
                if (uploadTask != null) {
                    uploadTask.retry();
                    uploadStatusIcon.setVisibility(View.GONE);
                    uploadStatusText.setVisibility(View.VISIBLE);
                }
            }
        });
        addPicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-image selection without a camera entry; the result comes back under
                // REQUEST_PICK_PHOTO.
                AlbumMediaOptions options = new AlbumMediaOptions.Builder().imageOnly()
                        .singleSelect().showCamera(false).build();
                AlbumManager.getInstance().withOptions(options).startForResult(LKLiveWorkBenchPromoteLinkActivity.this, REQUEST_PICK_PHOTO);
            }
        });
        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub uploadHub, UploadTask uploadTask) {
                // 2: 上传中
                if (uploadTask.getUploadStatus() == 2) {
                    return;
                }
                // A status change from any PhotoUploadTask on the hub makes that task the current
                // one through showUploadTask.
                if (uploadTask instanceof PhotoUploadTask) {
                    showUploadTask((PhotoUploadTask) uploadTask);
                }
            }
        };

        uploadManager.addListener(uploadListener);

    }

    private void showUploadTask(PhotoUploadTask task) {
        // The old task is dropped from the hub only when a different task takes its place. Calling
        // again with the same task, as the listener does, just refreshes the overlay.
        if (uploadTask != null && uploadTask != task) {
            uploadManager.remove(uploadTask);
        }
        this.uploadTask = task;
        deleteView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        addPicLayout.setVisibility(View.GONE);
        // Success hides the overlay; failure shows the retry icon, which bindListeners wires to
        // retry(); any other state shows the progress text.
        if (task.isSuccess()) {
            uploadStatusLayout.setVisibility(View.GONE);
        } else if (task.isFail()) {
            uploadStatusLayout.setVisibility(View.VISIBLE);
            uploadStatusText.setVisibility(View.GONE);
            uploadStatusIcon.setVisibility(View.VISIBLE);
        } else {
            uploadStatusLayout.setVisibility(View.VISIBLE);
            uploadStatusText.setVisibility(View.VISIBLE);
            uploadStatusIcon.setVisibility(View.GONE);
        }
        // The preview is loaded from the task's file path, which is the remote URL for an existing
        // image and a local path for a cropped one.
        com.daldenia.component.util.image.ImageLoader2.loadImage(this, task.getFilePath(), imageView, -1, null);

    }


    private void handlePickedPhotos(int requestCode, int resultCode, @Nullable Intent data) {
        // Each picked Photo is mapped to its Uri and the list is handed to the cropper; the
        // cropped output comes back in onActivityResult under request code 203.
        List<Photo> photos = AlbumManager.obtainResult(data);
        ArrayList<Uri> mediaItemList = new ArrayList<>();
        if (photos == null) return;
        mediaItemList.addAll(Observable.fromIterable(photos).map(new Function<Photo, Uri>() {
            @Override
            public Uri apply(Photo photo) throws Exception {
                return photo.getMediaUriOfPath();
            }
        }).toList().blockingGet());

        configureCropper(CropImage.a(mediaItemList)).S(activity);
    }

    /**
     * Public hook that receives the crop builder before launch; here it only applies the values 1
     * and 1.
     */
    public CropImage.ActivityBuilder configureCropper(CropImage.ActivityBuilder builder) {
        builder.h(1, 1);
        return builder;
    }

    /**
     * 显示链接选择弹窗
     */
    private void showLinkSelector() {
        // For a custom link, the title typed so far is copied into promoteLink so onLinkConfirmed
        // can keep it when the dialog returns.
        boolean isCustomLink = promoteLink != null && promoteLink.subType == LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(PromoteLinkType.CUSTOM_LINK);
        if (isCustomLink) {
            promoteLink.title = titleEdit.getText().toString();
        }
        // Which dialog opens depends on the app build; in builds matching neither check nothing
        // opens.
        if (AppConfig.isThbApp()) {
            LiveWorkBenchPromoteLinkDialog.newInstance(promoteLinkType, promoteLink)
                    .show(getSupportFragmentManager(), null);
        } else if (AppConfig.isTlrApp() || AppConfig.isLkerApp()) {
            new LiveCustomLinkDialog.Builder().withCustomLink(isCustomLink ? promoteLink.link : "")
                    .build().show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 更新当前选中链接
     */
    private void updateLinkText(String desc, String link) {
        String text = promoteLinkType == PromoteLinkType.DEFAULT ? "未设置" : promoteLinkType == PromoteLinkType.PIC ? "仅图片无链接" : desc;
        linkText.setText(text);
        // Selected follows only whether desc is empty, not the type, so a DEFAULT label can still
        // be selected if desc is non-empty.
        linkText.setSelected(!TextUtils.isEmpty(desc));
        // Stored as "" rather than null, so confirm always passes a String to buildAndSaveLink.
        linkText.setTag(R.id.tv_link, TextUtils.isEmpty(link) ? "" : link);

    }

    public String getPageTitle() {
        return "直播间推广链接";
    }

    private void clearUploadTask() {
        if (this.uploadTask != null) {
            // The task is removed from the hub before the reference is cleared so its later status
            // changes no longer reach the listener.
            uploadManager.remove(uploadTask);
        }
        this.uploadTask = null;
        this.addPicLayout.setVisibility(View.VISIBLE);
        this.uploadStatusLayout.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
        this.deleteView.setVisibility(View.GONE);
    }

    /**
     * 保存当前选中的链接
     */
    private void buildAndSaveLink(Object link, String title, String image, int type) {
        LivePromoteLink data = new LivePromoteLink();
        data.desc = title;
        // Any non-String tag is ignored and leaves data.link unset; passing null, as the clear
        // button does, saves a link with no URL.
        if (link != null && link instanceof String)
            data.link = (String) link;
        data.image = image;
        data.subType = type;
        presenter.savePromoteLink(data, token);

    }

    @Override
    public void hideLoading() {
        // The presenter contract's loading-hide call closes this page, so a save that ends by
        // hiding loading also closes the editor.
        LKLiveWorkBenchPromoteLinkActivity.this.finish();
    }

    @Override
    public void onLinkConfirmed(String linkUrl) {
        // Example: if the previous link was a custom link with image "img", the new link keeps
        // "img" and its title, and showPromoteLink restarts a task on "img"; for any other
        // previous type both become "".
        boolean isCustomLink = promoteLink != null && promoteLink.subType == LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(PromoteLinkType.CUSTOM_LINK);
        LivePromoteLink data = new LivePromoteLink();
        data.link = linkUrl;
        // The URL doubles as the description, so updateLinkText shows the URL itself as the label.
        data.desc = linkUrl;
        data.title = isCustomLink ? promoteLink.title : "";
        data.image = isCustomLink ? promoteLink.image : "";
        data.subType = LiveWorkBenchPromoteLinkDialog.PromoteLinkType.getType(PromoteLinkType.CUSTOM_LINK);
        onPromoteLinkSelected(PromoteLinkType.CUSTOM_LINK, data);

    }


    private void resetState() {
        updateLinkText("", "");
        setTitleText("");//标题
        this.clearUploadTask();
        this.promoteLinkType = PromoteLinkType.DEFAULT;
        promoteLink = null;
    }

    private void setTitleText(String title) {
        // When text is set, the cursor moves to its end; an empty or null title clears the field.
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
            titleEdit.setSelection(titleEdit.getText().toString().length());
        } else {
            titleEdit.setText("");
        }
    }
}
