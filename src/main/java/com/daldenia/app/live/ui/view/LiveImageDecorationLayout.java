/*
 * Lets the user pick one image for a decoration slot, shows it as a preview and uploads it, then
 * reports the result as a LiveRoomGoods. uploadPhoto measures the image on an io thread, names the
 * cloud file after that size, and starts the upload on the main thread only if it is still the
 * current one. Upload status comes back through a listener on the view's UploadHubImpl; a failure
 * shows the retry control. getUploadedGoods prefers a finished upload and falls back to goods
 * passed in through setOldData. The remove button clears both.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quarinex.album.model.Photo;
import com.quarinex.common.utils.BitmapUtils;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.quarinex.fileupdownload.file.KWFileType;
import com.quarinex.fileupdownload.file.upload.UploadFile;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.component.live.R;
import com.daldenia.component.util.image.ImageLoader2;

import app.log.Logger;
import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;
import model.BaseModel;
import uploadtask.UploadTaskInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <pre>
 *     desc   : 图文装修项
 * </pre>
 */
public class LiveImageDecorationLayout extends LinearLayout {

    /**
     * The one-argument constructor skips readAttributes, so the title keeps its inflated text and
     * both aspects stay 0.
     */
    public LiveImageDecorationLayout(Context context) {
        super(context);
        initView(context);
    }

    public LiveImageDecorationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView must run first because readAttributes writes into titleView.
        initView(context);
        readAttributes(context, attrs);
    }

    public LiveImageDecorationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        readAttributes(context, attrs);
    }

    private ConstraintLayout addImgLayout, editImgLayout;
    private ImageView imageView, removeImageView;
    private TextView titleView;
    private LinearLayout retryLayout;
    /**
     * Created in initView with the shared upload manager; release cancels its queued uploads,
     * detaches the listener and sets it to null.
     */
    private UploadHubImpl uploader;
    private UploadListener uploadListener;
    /**
     * Last photo given to uploadPhoto; the retry button uploads it again.
     */
    private Photo photo;
    /**
     * Read from the aspectX and aspectY attributes, 0 when absent; this class only stores and
     * exposes them.
     */
    public int aspectX = 0, aspectY = 0;

    /**
     * Goods given to setOldData; getUploadedGoods returns them until an upload succeeds, and the
     * remove button clears them.
     */
    private LiveRoomGoods oldGoods;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    /**
     * A finished upload wins, wrapped by buildGoods with its URL and measured size; otherwise
     * oldGoods is returned, which is null after remove or if setOldData was never called.
     */
    public LiveRoomGoods getUploadedGoods() {
        if (uploadObject != null && uploadObject.isSuccess()) {
            return buildGoods(uploadObject.getUrl(), uploadObject.getWidth(), uploadObject.getHeight());
        }
        return oldGoods;
    }

    public boolean isFailed() {
        // Status 4 is the same failure code the upload listener reacts to.
        return uploadObject != null && uploadObject.getUploadStatus() == 4;
    }

    public boolean isUploadSuccess() {
        return uploadObject != null && uploadObject.isSuccess();
    }

    public boolean isUploading() {
        return uploadObject != null && uploadObject.isUploading();
    }

    /**
     * Current upload, replaced on each uploadPhoto call and set to null by remove; the status
     * getters and the start check in uploadPhoto compare against it.
     */
    private PicUploadObject uploadObject;

    private void hideRetryLayout() {
        retryLayout.setVisibility(View.GONE);
    }

    private void showRetryLayout() {
        retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps one image as goods whose extension holds a single cover image with the given URL and
     * pixel size.
     */
    public LiveRoomGoods buildGoods(String pic, int width, int height) {
        LiveRoomGoods goods = new LiveRoomGoods();
        goods.setObj_type(98);
        goods.setObj_sub_type(1);
        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        List<LiveRoomGoods.CoverImage> coverImgs = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImg = new LiveRoomGoods.CoverImage();
        coverImg.setUrl(pic);
        coverImg.setWidth(width);
        coverImg.setHeight(height);
        coverImgs.add(coverImg);
        objExtend.setCover_img(coverImgs);
        goods.setObj_extend(objExtend);
        return goods;
    }

    public void uploadPhoto(final Photo photo) {
        this.photo = photo;
        editImgLayout.setVisibility(View.VISIBLE);
        addImgLayout.setVisibility(View.GONE);
        ImageLoader2.loadLocal(photo.getMediaUri().toString(), imageView);
        // Assigned before the async step, so the status getters see the new upload at once and any
        // older pending object fails the check below.
        PicUploadObject photoUploadObject = new PicUploadObject(uploader, photo);
        this.uploadObject = photoUploadObject;
        Observable.just(photoUploadObject).map(new Function<PicUploadObject, PicUploadObject>() {
            @Override
            public PicUploadObject apply(PicUploadObject picUploadObject) throws Exception {
                int[] size = BitmapUtils.getImageSize(picUploadObject.getFilePath());
                int width = size[0];
                int height = size[1];
                // For a 1080x1920 image the name is a random UUID followed by _size_1080x1920; it
                // must be set here, before start, because getCloudFileName returns it.
                picUploadObject.setCloudFileName(UUID.randomUUID() + "_size_" + width + "x" + height);
                picUploadObject.setWidth(width);
                picUploadObject.setHeight(height);
                return picUploadObject;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PicUploadObject>() {
                    @Override
                    public void accept(PicUploadObject picUploadObject) throws Exception {
                        // If remove or another uploadPhoto call ran while the size was being read,
                        // uploadObject no longer matches, so this stale object is never started.
                        if (picUploadObject != uploadObject) {
                            return;
                        }
                        Logger.debug("uploadOne:" + picUploadObject.getFilePath());
                        picUploadObject.start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure while measuring only logs; start is not called and the retry
                        // layout is not shown.
                        Logger.error("uploadOne:", throwable);
                    }
                });
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_view_imagedecoration_layout, this);
        addImgLayout = view.findViewById(R.id.cl_add_img);
        editImgLayout = view.findViewById(R.id.cl_edit_img);
        imageView = view.findViewById(R.id.iv_image);
        titleView = view.findViewById(R.id.tv_title);
        removeImageView = view.findViewById(R.id.iv_remove_image);
        retryLayout = view.findViewById(R.id.iv_retry_image);
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry runs the whole uploadPhoto path again with a new upload object, including
                // measuring the size.
                if (photo != null) {
                    hideRetryLayout();
                    uploadPhoto(photo);
                }
            }
        });
        removeImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal resets both saved goods and the current upload, so getUploadedGoods then
                // returns null and hasUploadObject returns false.
                addImgLayout.setVisibility(VISIBLE);
                editImgLayout.setVisibility(GONE);
                // 删除原始数据
                oldGoods = null;
                // 删除已选择的
                if (uploadObject != null) {
                    uploadObject.cancel();
                    uploadObject = null;
                }
            }
        });
        uploader = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());
        // Fires for every task on this uploader: success only logs the URL and failure shows the
        // retry layout; the result itself is read later through getUploadedGoods.
        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub uploadHub, UploadTask uploadTask) {
                if (uploadTask == null) {
                    return;
                }
                // 3: 上传成功, 4: 上传失败
                if (uploadTask.getUploadStatus() == 3 && uploadTask instanceof PicUploadObject) {
                    PicUploadObject mUploadFile = (PicUploadObject) uploadTask;
                    Logger.debug("图片:" + mUploadFile.getUrl());
                } else if (uploadTask.getUploadStatus() == 4) {
                    showRetryLayout();
                }
            }
        };
        uploader.addListener(uploadListener);
    }

    public void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // The title is set only when non-empty, so the layout's own text stays otherwise.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveImageDecorationLayout);
        String title = typedArray.getString(R.styleable.LiveImageDecorationLayout_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        aspectX = typedArray.getInt(R.styleable.LiveImageDecorationLayout_aspectX, 0);
        aspectY = typedArray.getInt(R.styleable.LiveImageDecorationLayout_aspectY, 0);
        typedArray.recycle();
    }

    public boolean hasUploadObject() {
        return uploadObject != null;
    }

    /**
     * Shows existing goods in edit mode and previews the URL of the first cover image. With no
     * extension, no images or an empty URL, the preview is left as it was. oldGoods must not be
     * null because getObj_extend is called on it.
     */
    public void setOldData(LiveRoomGoods oldGoods) {
        this.oldGoods = oldGoods;
        editImgLayout.setVisibility(VISIBLE);
        addImgLayout.setVisibility(GONE);
        String pic = "";
        LiveRoomGoods.ObjExtend objExtend = oldGoods.getObj_extend();
        List<LiveRoomGoods.CoverImage> coverImgs = null;
        if (objExtend != null) {
            coverImgs = objExtend.getCover_img();
        }
        if (coverImgs != null && !coverImgs.isEmpty()) {
            pic = coverImgs.get(0).getUrl();
        }
        if (!TextUtils.isEmpty(pic)) {
            ImageLoader2.load(pic, imageView);
        }
    }

    /**
     * Stops status callbacks for this view; a second call does nothing because uploader is then
     * null.
     */
    public void release() {
        if (uploader != null) {
            uploader.cancelQueuedUploads();
            uploader.removeListener(uploadListener);
            uploader = null;
        }
    }

    /**
     * Runs the same reset as tapping the remove button.
     */
    public void triggerRemove() {
        removeImageView.performClick();
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    /**
     * Inner class so getFilePath can use the outer view's context; it carries the measured size
     * and the cloud name set in uploadPhoto.
     */
    public class PicUploadObject extends UploadFile implements BaseModel {

        private String cloudFileName;

        private Photo photo;

        private int width;
        private int height;

        @Override
        public KWFileType getFileType() {
            return KWFileType.PHOTO;
        }

        @Override
        public String getFilePath() {
            // Resolved from the photo URI on each call; uploadPhoto reads it for measuring and for
            // logging.
            return com.quarinex.component.file.FileUtils.getPathFromUri(LiveImageDecorationLayout.this.getContext(), photo.getMediaUri());
        }

        @Override
        public void onUploadSucceed(UploadTaskInfo uploadResult) {
            super.onUploadSucceed(uploadResult);
        }

        @Override
        public void onUploadCanceled(UploadTaskInfo uploadResult) {

        }

        @Override
        public String getCloudFileName() {
            // Null until the measuring step in uploadPhoto sets it, which happens before start.
            return cloudFileName;
        }

        public PicUploadObject(UploadHubImpl uploadHub, Photo photo) {
            super(uploadHub);
            this.photo = photo;
        }

        public void setCloudFileName(String cloudFileName) {
            this.cloudFileName = cloudFileName;
        }

        public Photo getPhoto() {
            return photo;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
