/*
 * Drives an Android screen for writing, saving and editing a topic for an account, as the
 * presenter half of the view contract. Launch extras choose the account, an existing topic or a
 * product, and onStart then loads either that topic or the product's tags into the view. The
 * save-draft, edit and cancel entry points first wait on a stream from the view, draw the view's
 * share picture into a bitmap, upload it and store its URL on the topic field, then send the topic
 * to a create or edit endpoint. The single topic field is the state every chain reads and writes,
 * so is_publish and share_img_url must be set on it before the network call that sends it.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quarinex.album.model.Photo;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.utils.BitmapUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.file.FileUtils;
import com.daldenia.app.officialaccounts.model.BaseDataEntity4Topic;
import com.daldenia.app.officialaccounts.model.ImageModel;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ShareImagePicView;

import event.DelayEvent;
import events.RefreshEvent;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.log.Logger;
import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;
import app.officialaccounts.publish.TopicUploadCallback;
import app.officialaccounts.publish.TopicUploadEvents;
import network.ServiceFactory;
import uploadtask.UploadTaskInfo;

import java.util.List;
import java.util.UUID;

/**
 * The base presenter supplies getView, isViewAttached and applyTransformer, which every request
 * here uses. The view can detach while a request is running, so many result handlers check
 * isViewAttached before touching it.
 */
public class LKOfficialAccountPublishPresenter extends BSBasePresenterImpl<LKOfficialAccountPublishContract.View>
        implements LKOfficialAccountPublishContract.Presenter {
    /**
     * Owner account used to format the create, edit and status URLs. It comes from the launch
     * Intent or, when that extra is empty, from the stored PersonInfo id.
     */
    private String accountId;
    /**
     * Set when an existing topic is opened. It takes priority over productId in onStart and is
     * sent with the status lookup in deleteTopicRequest.
     */
    private String topicId;
    /**
     * Product whose tags are loaded when no topicId is given.
     */
    private String productId;

    /**
     * Starts as an empty model so the share-image and save chains can run on a new topic.
     * loadTopic replaces the instance with server data, and the chains read it through getTopic
     * when they emit, so they always see the current instance.
     */
    private TopicModel topic = new TopicModel();
    /**
     * API client created once per presenter and shared by every request below.
     */
    private OfficialAccountApi api = ServiceFactory.create(OfficialAccountApi.class);

    /**
     * Call this before onStart, because onStart and every request read the three ids stored here.
     * If it has not run, onStart sees null ids and loads nothing. Missing extras leave the fields
     * null.
     */
    @Override
    public void setBundle(Intent bundle) {
        topicId = bundle.getStringExtra("topicID");
        accountId = bundle.getStringExtra("_mp_account_id");
        productId = bundle.getStringExtra("productId");

        // Example: with no _mp_account_id extra and a stored PersonInfo whose id is 42, accountId
        // becomes "42". With no stored PersonInfo, it stays null.
        if (TextUtils.isEmpty(accountId)) {
            PersonInfo personInfo = Preferences.getObject(PersonInfo.class);
            if (personInfo != null) {
                // Concatenating with "" turns whatever type getId returns into its string form.
                accountId = "" + personInfo.getId();
            }
        }
    }

    /**
     * Returns at once when the view reports no unsaved changes. Otherwise it subscribes to the
     * view's validity stream on an io thread and shows progress on subscribe. Each emitted value
     * hides progress and clears the view content; this method sends no request itself. A stream
     * error hides progress and toasts the error message.
     */
    @Override
    public void publish() {
        if (!getView().hasUnsavedChanges()) {
            return;
        }
        getView().observeValidity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValidate) throws Exception {
                        // The emitted Boolean is not inspected, so any emission counts as success
                        // here.
                        getView().hideLoadingProgress();
                        getView().clearContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        deleteTopicRequest();
    }

    /**
     * Picks what to load. A non-empty topicId wins: with both topicID and productId present, only
     * the topic is loaded. With neither, nothing is fetched. deleteTopicRequest calls this again
     * after a successful status lookup to reload the screen.
     */
    @Override
    public void onStart() {
        if (!TextUtils.isEmpty(topicId)) {
            loadTopic(topicId);
        } else if (!TextUtils.isEmpty(productId)) {
            loadImages(productId);
        }
    }

    /**
     * Uses the same guard and validity wait as publish. Each validity emission then hands off to
     * generateShareImage, which uploads the picture and saves a draft.
     */
    @Override
    public void saveAsDraft() {
        if (!getView().hasUnsavedChanges()) {
            return;
        }
        // 生成分享图
        getView().observeValidity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValidate) throws Exception {
                        // Progress is not hidden on this success path. It stays visible until
                        // saveDraft's doFinally or a later error handler hides it.
                        triggerGenerateShareImage(LKOfficialAccountPublishPresenter.this);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Works like saveAsDraft, but hands off to editShareImage, which uploads a new share picture
     * and then sends the topic to the edit endpoint.
     */
    @Override
    public void edit() {
        if (!getView().hasUnsavedChanges()) {
            return;
        }
        // 生成分享图
        getView().observeValidity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isValidate) throws Exception {
                        triggerEdit(LKOfficialAccountPublishPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().hideLoadingProgress();
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Publishes the current topic. It pushes the topic to the view, marks it is_publish true,
     * waits for content, then renders and uploads the share picture, stores the URL and calls
     * publishTopic.
     */
    @Override
    public void onCancel() {
        getView().showTopic(this.topic);
        // The flag is set before the chain starts so that the topic sent by publishTopic carries
        // it.
        this.topic.setIs_publish(true);

        Observable<String> validity = getView().observeContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Built once. Every content emission below resubscribes to this same picker stream through
        // flatMap, so each content value starts its own render-and-upload chain.
        Observable<ShareImagePicView> observable = getView().loadImagePicker(this.topic);

        validity
                .flatMap(new Function<String, ObservableSource<ShareImagePicView>>() {
                    @Override
                    public ObservableSource<ShareImagePicView> apply(String s) throws Exception {
                        return observable;
                    }
                })
                .flatMap(new Function<ShareImagePicView, ObservableSource<ImageModel>>() {
                    @Override
                    public ObservableSource<ImageModel> apply(ShareImagePicView view) throws Exception {
                        return createShareImages(LKOfficialAccountPublishPresenter.this, view);
                    }
                })
                .map(new Function<ImageModel, ImageModel>() {
                    @Override
                    public ImageModel apply(ImageModel imageModel) throws Exception {
                        // Writes the uploaded URL into the current topic instance before
                        // publishTopic sends it.
                        getTopic(LKOfficialAccountPublishPresenter.this).setShare_img_url(imageModel.getUrl());
                        return imageModel;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Progress is shown only if the view is still attached when the chain is
                        // subscribed.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<ImageModel>() {
                    @Override
                    public void accept(ImageModel imageModel) throws Exception {
                        Logger.debug("edit生成图片" + imageModel.getUrl());
                        triggerPublish(LKOfficialAccountPublishPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from content, picker, rendering or upload are logged and hide
                    // progress. The user sees no message on this path.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("edit生成图片", throwable);
                        getView().hideLoadingProgress();
                    }
                });
    }

    @Override
    public void onEditDone() {
        deleteTopicRequest();
    }

    /**
     * Static accessors let the anonymous callbacks reach the topic field through an explicit
     * presenter reference. setTopic returns the value it stored.
     */
    public static TopicModel getTopic(LKOfficialAccountPublishPresenter presenter) {
        return presenter.topic;
    }

    public static TopicModel setTopic(LKOfficialAccountPublishPresenter presenter, TopicModel topic) {
        presenter.topic = topic;
        return topic;
    }

    /**
     * Draft counterpart of onCancel: it marks the topic is_publish false and ends in saveDraft.
     * Unlike onCancel it pairs the two streams with zip. The nth content value is matched with the
     * nth picker value, and nothing moves on until both have emitted. If either stream completes
     * before emitting, no upload starts.
     */
    private void generateShareImage() {
        getView().showTopic(this.topic);
        this.topic.setIs_publish(false);

        Observable<String> validity = getView().observeContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<ShareImagePicView> observable = getView().loadImagePicker(this.topic);

        Observable.zip(validity, observable, new BiFunction<String, ShareImagePicView, ShareImagePicView>() {
                    @Override
                    public ShareImagePicView apply(String s, ShareImagePicView view) throws Exception {
                        // The content string only acts as a gate; the picker view is what gets
                        // drawn.
                        return view;
                    }
                })
                .flatMap(new Function<ShareImagePicView, ObservableSource<ImageModel>>() {
                    @Override
                    public ObservableSource<ImageModel> apply(ShareImagePicView view) throws Exception {
                        return createShareImages(LKOfficialAccountPublishPresenter.this, view);
                    }
                })
                .map(new Function<ImageModel, ImageModel>() {
                    @Override
                    public ImageModel apply(ImageModel imageModel) throws Exception {
                        getTopic(LKOfficialAccountPublishPresenter.this).setShare_img_url(imageModel.getUrl());
                        return imageModel;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<ImageModel>() {
                    @Override
                    public void accept(ImageModel imageModel) throws Exception {
                        Logger.debug("edit生成图片" + imageModel.getUrl());
                        triggerSaveDraft(LKOfficialAccountPublishPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("edit生成图片", throwable);
                        getView().hideLoadingProgress();
                    }
                });
    }

    /**
     * Draws the picker view into a bitmap, saves it to a file, wraps it as an ImageModel and
     * uploads it. It emits the model only once the upload succeeds. The width is 210dp converted
     * to pixels and the height is four fifths of that. At density 3.0, dp2px gives 630, so the
     * bitmap is 630x504 (integer division of 2520 by 5).
     */
    private Observable<ImageModel> createShareImage(ShareImagePicView view) {
        return Observable
                .just(SizeUtils.dp2px(210.0F))
                .observeOn(Schedulers.io())
                .map(new Function<Integer, Bitmap>() {
                    @Override
                    public Bitmap apply(Integer integer) throws Exception {
                        return Bitmap.createBitmap(integer, integer * 4 / 5, Bitmap.Config.ARGB_8888);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap bitmap) throws Exception {
                        Canvas canvas = new Canvas(bitmap);
                        // A newly created bitmap is fully transparent, so it is filled white
                        // first. Areas the view leaves unpainted then come out white in the saved
                        // file.
                        canvas.drawColor(Color.WHITE);
                        view.draw(canvas);
                        return bitmap;
                    }
                })
                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) throws Exception {
                        // This step also runs on the main thread, because no observeOn follows the
                        // draw step.
                        return FileUtils.saveBitmap(getView().provideContext(), bitmap);
                    }
                })
                .map(new Function<String, Photo>() {
                    @Override
                    public Photo apply(String path) throws Exception {
                        Photo photo = new Photo();
                        photo.path = path;
                        photo.sourcePath = photo.path;
                        photo.mediaType = 0;
                        return photo;
                    }
                })
                .map(new Function<Photo, ImageModel>() {
                    @Override
                    public ImageModel apply(Photo photo) throws Exception {
                        ImageModel imageModel = new ImageModel(getView().getUploadQueueManager(), photo);
                        // Width and height are read back from the saved file, not from the bitmap.
                        // They set both the model size and the cloud name, so a 630x504 file gets
                        // a name like <random-uuid>_size_630x504.
                        int[] imageSize = BitmapUtils.getImageSize(imageModel.getFilePath());
                        int width = imageSize[0];
                        int height = imageSize[1];
                        String fileName = UUID.randomUUID() + "_size_" + width + "x" + height;
                        imageModel.setCloudFileName(fileName);
                        imageModel.setWidth(width);
                        imageModel.setHeight(height);
                        return imageModel;
                    }
                })
                .flatMap(new Function<ImageModel, ObservableSource<ImageModel>>() {
                    @Override
                    public ObservableSource<ImageModel> apply(final ImageModel imageModel) throws Exception {
                        // Turns the callback-based upload into a single value. Success emits the
                        // model and completes. Failure ends with an Exception carrying the upload
                        // message. Progress and task-created callbacks are only forwarded to
                        // TopicUploadEvents.
                        return Observable.create(new ObservableOnSubscribe<ImageModel>() {
                            @Override
                            public void subscribe(final ObservableEmitter<ImageModel> emitter) throws Exception {
                                imageModel.setListener(new TopicUploadCallback() {

                                    @Override
                                    public void onUploadFailed(int i, String s) {
                                        Logger.debug(String.format("onUploadFailed i=%s, s=%s", i, s));
                                        emitter.onError(new Exception(s));
                                    }

                                    @Override
                                    public void onUploadSucceed(UploadTaskInfo uploadTask) {
                                        emitter.onNext(imageModel);
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onUploadCanceled(UploadTaskInfo uploadTask) {
                                        // A cancel is passed on as an event and ends the stream
                                        // with an error, so the chain does not wait.
                                        TopicUploadEvents.notifyCanceled(this, uploadTask);
                                        emitter.onError(new Exception("Upload canceled"));
                                    }

                                    @Override
                                    public void onUploadProgress(UploadTaskInfo uploadTask, long current, long total, int progress) {
                                        TopicUploadEvents.notifyProgress(this, uploadTask, current, total, progress);
                                    }

                                    @Override
                                    public void onUploadTaskCreated(UploadTaskInfo uploadTask, String s) {
                                        TopicUploadEvents.notifyTaskCreated(this, uploadTask, s);
                                    }
                                });
                                // The upload starts only after the listener is set, so callbacks
                                // from this upload reach the emitter.
                                imageModel.start();
                            }
                        });
                    }
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Edit path. It waits on no content stream and does not touch is_publish. It draws and uploads
     * the picker's picture, stores the URL, then calls updateTopic, running one upload and one
     * update for each picker emission.
     */
    private void editShareImage() {
        getView().showTopic(this.topic);

        getView().loadImagePicker(topic)
                .flatMap(new Function<ShareImagePicView, ObservableSource<ImageModel>>() {
                    @Override
                    public ObservableSource<ImageModel> apply(ShareImagePicView view) throws Exception {
                        return createShareImages(LKOfficialAccountPublishPresenter.this, view);
                    }
                })
                .map(new Function<ImageModel, ImageModel>() {
                    @Override
                    public ImageModel apply(ImageModel imageModel) throws Exception {
                        getTopic(LKOfficialAccountPublishPresenter.this).setShare_img_url(imageModel.getUrl());
                        return imageModel;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showLoadingProgress();
                    }
                })
                .subscribe(new Consumer<ImageModel>() {
                    @Override
                    public void accept(ImageModel imageModel) throws Exception {
                        Logger.debug("edit生成图片" + imageModel.getUrl());
                        triggerUpdate(LKOfficialAccountPublishPresenter.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error("edit生成图片", throwable);
                        getView().hideLoadingProgress();
                        // Only this path reports upload errors to the view, through showErrorDialog.
                        getView().showErrorDialog(throwable.getMessage());
                    }
                });
    }

    /**
     * Queries the status endpoint, formatted with accountId, for topicId. A successful reply
     * reruns onStart to reload the topic or tags; a failure toasts the error message. Both
     * onBackPressed and onEditDone end up here.
     */
    private void deleteTopicRequest() {
        api.getTopicById(String.format(OfficialAccountHost.topicStatusUrl, accountId), this.topicId)
                .compose(applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity4Topic>() {
                    @Override
                    public void accept(BaseDataEntity4Topic entity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            onStart();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(throwable.getMessage());
                    }
                });

    }

    @SuppressLint("CheckResult")
    private void loadTopic(@NonNull String topicId) {
        api.getTopicDetail(OfficialAccountHost.topicInfoUrl, String.format("%s", topicId))
                .compose(applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity4Topic<TopicModel>>() {
                    @Override
                    public void accept(BaseDataEntity4Topic<TopicModel> topic) throws Exception {
                        setTopic(LKOfficialAccountPublishPresenter.this, topic.getData());
                        getView().showTopicDetail(getTopic(LKOfficialAccountPublishPresenter.this));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadImages(@NonNull String productId) {
        api.getTagsByProduct(OfficialAccountHost.topicLabelUrl, productId)
                .compose(applyTransformer(true))
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 entity) throws Exception {
                        onImagesLoaded(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ignoreError(throwable);
                    }
                });
    }

    private void onImagesLoaded(BaseDataEntity3 entity) throws Exception {
        // entity.data is cast to a raw List, so its element type is not checked here.
        getView().showContentTags((List) entity.data);
    }

    /**
     * Posts the topic to the create endpoint, and doFinally hides progress whether the call
     * succeeds or fails. On a successful reply, the map step calls onPublishCompleted first. The
     * subscriber then, if the view is attached, posts a DelayEvent and a RefreshEvent, shows a
     * success toast and closes the page. An unsuccessful reply without an error only hides
     * progress.
     */
    private void publishTopic() {
        api.createTopic(String.format(OfficialAccountHost.topicCreateUrl, accountId), topic)
                .compose(applyTransformer(false))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoadingProgress();
                    }
                })
                .map(new Function<BaseDataEntity4Topic, BaseDataEntity4Topic>() {
                    @Override
                    public BaseDataEntity4Topic apply(BaseDataEntity4Topic baseDataEntity4Topic) throws Exception {
                        if (baseDataEntity4Topic.isSuccessful()) {
                            getView().onPublishCompleted();
                        }
                        return baseDataEntity4Topic;
                    }
                })
                .subscribe(new Consumer<BaseDataEntity4Topic>() {
                    @Override
                    public void accept(BaseDataEntity4Topic entity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            EventBusHelper.post(delayEventOf(LKOfficialAccountPublishPresenter.this));
                            postRefreshEvent();
                            getView().showToast("发布成功");
                            getView().finishPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Within this presenter, it is called only after a successful publish.
     */
    public void postRefreshEvent() {
        EventBusHelper.post(new RefreshEvent());
    }

    /**
     * Sends the topic to the same create endpoint as publishTopic; a draft differs only by the
     * is_publish false flag set in generateShareImage. On success it posts the DelayEvent, shows a
     * toast and closes the page, but posts no RefreshEvent.
     */
    private void saveDraft() {
        api.createTopic(String.format(OfficialAccountHost.topicCreateUrl, accountId), topic)
                .compose(applyTransformer(false))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoadingProgress();
                    }
                })
                .subscribe(new Consumer<BaseDataEntity4Topic>() {
                    @Override
                    public void accept(BaseDataEntity4Topic entity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            EventBusHelper.post(delayEventOf(LKOfficialAccountPublishPresenter.this));
                            getView().showToast("保存成功");
                            getView().finishPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Sends the topic to the edit endpoint. On success it posts the DelayEvent and closes the page
     * without a toast.
     */
    private void updateTopic() {
        api.createTopic(String.format(OfficialAccountHost.topicEditUrl, accountId), topic)
                .compose(applyTransformer(false))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().hideLoadingProgress();
                    }
                })
                .subscribe(new Consumer<BaseDataEntity4Topic>() {
                    @Override
                    public void accept(BaseDataEntity4Topic entity) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (entity.isSuccessful()) {
                            EventBusHelper.post(delayEventOf(LKOfficialAccountPublishPresenter.this));
                            getView().finishPage();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Empty sink for tag-loading errors. Passing it as the error consumer keeps RxJava from
     * routing the error to its global handler.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * These static forwarders let the anonymous callbacks reach private methods through an
     * explicit presenter reference.
     */
    public static void triggerGenerateShareImage(LKOfficialAccountPublishPresenter presenter) {
        presenter.generateShareImage();
    }

    public static void triggerUpdate(LKOfficialAccountPublishPresenter presenter) {
        presenter.updateTopic();
    }

    public static void triggerPublish(LKOfficialAccountPublishPresenter presenter) {
        presenter.publishTopic();
    }

    public static void triggerSaveDraft(LKOfficialAccountPublishPresenter presenter) {
        presenter.saveDraft();
    }

    public static void triggerEdit(LKOfficialAccountPublishPresenter presenter) {
        presenter.editShareImage();
    }

    /**
     * Returns the raw Observable type, so callers treat its items as ImageModel through an
     * unchecked conversion.
     */
    public static Observable createShareImages(LKOfficialAccountPublishPresenter presenter, ShareImagePicView shareImagePicView) {
        return presenter.createShareImage(shareImagePicView);
    }

    public static DelayEvent delayEventOf(LKOfficialAccountPublishPresenter presenter) {
        return presenter.createDelayEvent();
    }

    /**
     * needDelay is set true on every event built here. The draft, publish and update paths all
     * post this event on success.
     */
    private DelayEvent createDelayEvent() {
        DelayEvent delayEvent = new DelayEvent();
        delayEvent.setNeedDelay(true);
        return delayEvent;
    }

    /**
     * Requests the STORAGE permission group and forwards the result to the caller's callback. On
     * denial, the callback runs before the toast that asks the user to enable read and write
     * access.
     */
    @Override
    public void onActionSelected(final PermissionUtils.SimpleCallback callback) {
        PermissionUtils.permission("STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                        getView().showToast("请开启读写权限");
                    }
                })
                .request();
    }

}
