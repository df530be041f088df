/*
 * Shows a topic's video and cover image in a publish layout, lets the user change the cover, and
 * uploads any media that is still on the device. inflateViews must run before any bind method,
 * because the bind methods write to modifyCoverText and coverImageView. bindModel passes the first
 * video and first cover image to bindVideo and bindCoverImage, and each of those calls start() on
 * local media as soon as it is bound. Tapping the cover opens a menu with two choices: pick a
 * frame from the local video, or upload a custom image. uploadLocalMedia later joins both uploads
 * into one result for the caller.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.quarinex.common.utils.BitmapUtils;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountChooseVideoCoverMenuDialog;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.util.image.ImageLoader2;
import app.log.Logger;
import app.menu.action.ActionItem;
import app.menu.action.CancelActionItem;
import app.menu.action.CustomUploadActionItem;
import app.menu.action.VideoCoverActionItem;
import app.officialaccounts.publish.TopicUploadCallback;
import app.officialaccounts.publish.TopicUploadEvents;
import uploadtask.UploadTaskInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CoverVideoEditor {
    public final static int TYPE_VIDEO = 2;
    public final static int TYPE_COVER = 3;
    public final static int TYPE_TEXT = 4;

    private Context context;
    private TextView modifyCoverText;
    private ImageView coverImageView;
    private ConstraintLayout videoLayout;

    /**
     * Set only by bindVideo. Read by the cover click check, by showCoverMenuDialog for the file
     * path, and by uploadLocalMedia.
     */
    private TopicModel.ExtendBean.VideoBean video;
    /**
     * Set only by bindCoverImage and read by uploadLocalMedia. It stays null if the model has no
     * cover images.
     */
    private TopicModel.CoverImgBean coverImg;

    public CoverVideoEditor(Context context) {
        this.context = context;
    }

    /**
     * Shows nothing unless context is a FragmentActivity, because the dialog needs its support
     * fragment manager. It reads video.getLocalVideo().getFilePath() without a null check, so
     * callers must make sure a local video is bound.
     */
    private void showCoverMenuDialog() {
        if (context instanceof FragmentActivity) {
            CustomUploadActionItem customUploadActionItem = new CustomUploadActionItem((Activity)context);
            VideoCoverActionItem videoCoverActionItem = new VideoCoverActionItem((Activity)context,video.getLocalVideo().getFilePath());
            CancelActionItem cancelActionItem = new CancelActionItem();

            final List<ActionItem> items = new ArrayList<>();
            items.add(videoCoverActionItem);
            items.add(customUploadActionItem);
            items.add(cancelActionItem);
            LKOfficialAccountChooseVideoCoverMenuDialog.newInstance(items).show(((FragmentActivity)context).getSupportFragmentManager(), "edit_dialog");
        }
    }

    public void openCoverMenu(){
        showCoverMenuDialog();
    }

    public void inflateViews(ViewGroup viewGroup) {
        // Because a non-null root is passed, the inflated layout is attached to viewGroup and
        // viewGroup itself is returned. The lookups below therefore search everything inside
        // viewGroup.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup);
        modifyCoverText = view.findViewById(R.id.tv_modify_cover);
        coverImageView = view.findViewById(R.id.iv_video_cover);
        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // 视频封面菜单弹出
                if (CoverVideoEditor.this.video != null && CoverVideoEditor.this.video.getLocalVideo()!=null
                        && !TextUtils.isEmpty(CoverVideoEditor.this.video.getLocalVideo().getFilePath())) {
                    // A video with no local file, such as one already on the server, never opens
                    // the menu, because the video-frame choice needs a file path.
                    openCoverMenu();
                }
            }
        });
        videoLayout = view.findViewById(R.id.cl_video);
    }

    /**
     * topicModel.getExtend() must not be null. Only index 0 of each list is used. With no videos,
     * only the modify text is hidden and video keeps its earlier value. With no cover images,
     * coverImg is left unchanged.
     */
    public void bindModel(TopicModel topicModel) {
        List<TopicModel.ExtendBean.VideoBean> videoBeans = topicModel.getExtend().getVideo_url();
        if (videoBeans != null && !videoBeans.isEmpty()) {
            bindVideo(videoBeans.get(0));
        } else {
            modifyCoverText.setVisibility(View.GONE);
        }


        List<TopicModel.CoverImgBean> coverImgBeans = topicModel.getCover_img();
        if (coverImgBeans != null && !coverImgBeans.isEmpty()) {
            bindCoverImage(coverImgBeans.get(0));
        }
    }

    /**
     * model must not be null. A local video gets start() at bind time, before uploadLocalMedia has
     * attached its listener. The "modify cover" hint is shown only for a local video, matching the
     * click check in inflateViews.
     */
    public void bindVideo(TopicModel.ExtendBean.VideoBean model) {
        video = model;
        if (video.getLocalVideo() != null) {
            video.getLocalVideo().start();
            modifyCoverText.setVisibility(View.VISIBLE);
        } else {
            modifyCoverText.setVisibility(View.GONE);
        }

    }

    public TopicModel.CoverImgBean getCoverImage() {

        return coverImg;
    }

    /**
     * inflateViews inflates whatever this method returns.
     */
    public int getLayoutId() {
        return R.layout.lk_official_account_publish_video_layout;
    }

    public TopicModel.ExtendBean.VideoBean getVideoModel() {

        return video;
    }

    /**
     * model must not be null. A local cover is shown from its file URI right away. Its pixel size
     * is then read on an io thread, and start() runs on the main thread only after the cloud name,
     * width and height have been set on the image.
     */
    public void bindCoverImage(TopicModel.CoverImgBean model) {

        coverImg = model;

        if (coverImg.getLocalImage() != null) {
            ImageLoader2.loadLocalImage(Uri.fromFile(new File(coverImg.getLocalImage().getFilePath())).toString(), coverImageView);
            Observable.just(coverImg).map(new Function<TopicModel.CoverImgBean, TopicModel.CoverImgBean>() {
                @Override
                public TopicModel.CoverImgBean apply(TopicModel.CoverImgBean coverImgBean) throws Exception {
                    int[] widthAndHeight = BitmapUtils.getImageSize(coverImgBean.getLocalImage().getFilePath());
                    int width = widthAndHeight[0];
                    int height = widthAndHeight[1];
                    // A 1080 by 1920 image gives a name of the form "<random
                    // uuid>_size_1080x1920". The uuid keeps names unique even when images have the
                    // same size.
                    String cloudFileName = (UUID.randomUUID() + "") + "_size_" + width + "x" + height;
                    coverImgBean.getLocalImage().setCloudFileName(cloudFileName);
                    coverImgBean.getLocalImage().setWidth(width);
                    coverImgBean.getLocalImage().setHeight(height);
                    return coverImgBean;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TopicModel.CoverImgBean>() {
                @Override
                public void accept(TopicModel.CoverImgBean coverImgBean) throws Exception {
                    Logger.debug("uploadOne:" + coverImgBean.getLocalImage().getFilePath());
                    coverImgBean.getLocalImage().start();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Only logs the error, so when reading the image size fails, start() is never
                    // called from here.
                    Logger.error("uploadOne:", throwable);
                }
            });

        } else {
            ImageLoader2.loadImage(model.getUrl(), coverImageView);
        }
    }

    /**
     * Emits one value once both the cover and the video are ready. Remote or already-uploaded
     * media complete at once. Media that is still local gets a listener and start(), and completes
     * on success. A failure or cancel in either part errors the zipped result. If coverImg or
     * video is null, that source emits nothing, so the zip emits nothing either.
     */
    public Observable<Boolean> uploadLocalMedia() {
        // The three checks run again on each subscription, so subscribing again after a failure
        // sets a new listener and calls start() again.
        final Observable<Boolean> coverImageObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {

                // 网络图片
                if (coverImg != null && coverImg.getLocalImage() == null) {
                    Logger.debug("网络图片");
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                // 本地图片上传成功
                if (coverImg != null && coverImg.getLocalImage() != null && coverImg.getLocalImage().isSuccess()) {
                    Logger.debug("本地图片已上传");
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }

                // 本地图片上传中
                if (coverImg != null && coverImg.getLocalImage() != null && !coverImg.getLocalImage().isSuccess()) {
                    // This listener replaces any listener set before. Progress and task creation
                    // are only forwarded to TopicUploadEvents; a cancel also ends the emitter.
                    coverImg.getLocalImage().setListener(new TopicUploadCallback() {
                        @Override
                        public void onUploadProgress(UploadTaskInfo task, long bytesRead, long totalBytes, int progress) {
                            TopicUploadEvents.notifyProgress(this, task, bytesRead, totalBytes, progress);
                        }

                        @Override
                        public void onUploadFailed(int errCode, String errMessage) {
                            Logger.debug("本地图片上传失败");
                            // Unlike the video branch, the error message here always has a fixed
                            // prefix, even when errMessage is empty.
                            emitter.onError(new Exception("图片上传失败:" + errMessage));
                        }

                        @Override
                        public void onUploadTaskCreated(UploadTaskInfo task, String taskId) {
                            TopicUploadEvents.notifyTaskCreated(this, task, taskId);
                        }

                        @Override
                        public void onUploadSucceed(UploadTaskInfo task) {
                            Logger.debug("本地图片上传成功");
                            emitter.onNext(true);
                            emitter.onComplete();
                        }

                        @Override
                        public void onUploadCanceled(UploadTaskInfo task) {
                            TopicUploadEvents.notifyCanceled(this, task);
                            emitter.onError(new Exception("upload canceled"));
                        }
                    });
                    // The listener is set before start() so that callbacks from this start reach
                    // the current emitter.
                    coverImg.getLocalImage().start();
                }
            }
        });

        Observable<Boolean> videoObservable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                // 网络视频
                if (video != null && video.getLocalVideo() == null) {
                    Logger.debug("网络视频");
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }

                if (video != null && video.getLocalVideo()!=null &&video.getLocalVideo().isSuccess()) {
                    Logger.debug("本地视频已上传");
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }

                if (video != null && video.getLocalVideo()!=null &&!video.getLocalVideo().isSuccess()) {
                    video.getLocalVideo().setListener(new TopicUploadCallback() {
                        @Override
                        public void onUploadProgress(UploadTaskInfo task, long bytesRead, long totalBytes, int progress) {
                            TopicUploadEvents.notifyProgress(this, task, bytesRead, totalBytes, progress);
                        }

                        @Override
                        public void onUploadFailed(int errCode, String errMessage) {
                            Logger.debug("本地视频上传失败");
                           // An empty or null errMessage falls back to a default text, so the
                           // error always carries a message.
                           String message=    TextUtils.isEmpty(errMessage)?"视频上传失败":errMessage;
                            emitter.onError(new Exception(message));
                        }

                        @Override
                        public void onUploadTaskCreated(UploadTaskInfo task, String taskId) {
                            TopicUploadEvents.notifyTaskCreated(this, task, taskId);
                        }

                        @Override
                        public void onUploadSucceed(UploadTaskInfo task) {
                            Logger.debug("本地视频上传成功");
                            emitter.onNext(true);
                            emitter.onComplete();
                        }

                        @Override
                        public void onUploadCanceled(UploadTaskInfo task) {
                            TopicUploadEvents.notifyCanceled(this, task);
                            emitter.onError(new Exception("upload canceled"));
                        }
                    });
                    video.getLocalVideo().start();
                }


            }
        });
        // zip subscribes to the cover source first and then to the video source, on the caller's
        // thread, which starts any pending uploads in that order. Each source emits at most one
        // true, so the result is a single true once both succeed. An error from either source ends
        // the zip with that error.
        return Observable.zip(coverImageObservable, videoObservable, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(Boolean isCoverOk, Boolean isVideoOk) throws Exception {
                return isCoverOk && isVideoOk;
            }
        });
    }
}
