/*
 * Manages the cover-image grid of a publish screen. The grid is a three-column RecyclerView
 * showing the chosen images, plus an add tile while there are fewer than maxCount of them. The
 * adapter's data list is the same object as selectedImages, so adding, prepending, replacing or
 * deleting through any path changes what openAlbum counts and what getImages returns. Local images
 * start uploading as soon as uploadImage adds them. waitForAllUploads later joins one wait per
 * image and emits once each image no longer needs an upload. setupView must run before the other
 * methods, since it creates the adapter and the list.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.common.utils.BitmapUtils;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.view.GridSpacingItemDecoration;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.util.image.ImageLoader2;

import app.log.Logger;
import app.officialaccounts.publish.TopicUploadCallback;
import app.officialaccounts.publish.TopicUploadEvents;
import app.ui.DisplayUtils;
import uploadtask.UploadTaskInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PublishImagesHelper {
    private Context context;
    /**
     * Request code that openAlbum passes along with the album launch.
     */
    public static final int REQUEST_ALBUM = 1;
    /**
     * Cap on images; it also decides when the adapter drops its add tile and how many more images
     * the album may select.
     */
    public final int maxCount = 9;
    /**
     * Set in setupView to the very list the adapter holds, so its size tracks the images in the
     * grid.
     */
    private ArrayList selectedImages;
    private ImageAdapter adapter;
    private RecyclerView imageList;

    public PublishImagesHelper(Context context) {
        this.context = context;
    }

    /**
     * Relies on getItemCount, which counts the add tile while below the cap: 8 images give 9
     * items, and 9 images also give 9. So this returns true only when data holds more than
     * maxCount entries, for example 10.
     */
    private boolean isMaxReached() {
        return adapter.getItemCount() > maxCount;
    }

    /**
     * Builds a cold Observable per image that emits true and completes once the image needs no
     * further upload. That happens at once for a network image (no local image) or an already
     * successful local one. Otherwise it waits for the upload callback to report success; failure
     * or cancel ends it with an error.
     */
    private Observable<Boolean> waitForUpload(TopicModel.CoverImgBean coverImg) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                if (coverImg != null && coverImg.getLocalImage() == null) {
                    // 网络图片
                    Logger.debug("网络图片");
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (coverImg != null && coverImg.getLocalImage() != null && coverImg.getLocalImage().isSuccess()) {
                    // 本地图片已上传
                    Logger.debug("本地图片已上传");
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (coverImg != null && coverImg.getLocalImage() != null && !coverImg.getLocalImage().isSuccess()) {
                    // 本地图片没上传

                    coverImg.getLocalImage().setListener(new TopicUploadCallback() {
                        @Override
                        public void onUploadFailed(int code, String message) {
                            Logger.debug("本地图片上传失败");
                            emitter.onError(new Exception(message));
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

                        @Override
                        public void onUploadProgress(UploadTaskInfo task, long progress, long total, int percent) {
                            TopicUploadEvents.notifyProgress(this, task, progress, total, percent);
                        }

                        @Override
                        public void onUploadTaskCreated(UploadTaskInfo task, String key) {
                            TopicUploadEvents.notifyTaskCreated(this, task, key);
                        }
                    });
                    // The listener set above replaces any earlier one on this upload so that
                    // completion reaches this emitter, and it is set before start so callbacks
                    // from this start reach it. Progress, task-created and cancel events are still
                    // forwarded through TopicUploadEvents, with this callback as the source.
                    coverImg.getLocalImage().start();
                }
            }
        });
    }

    // 添加图片并上传
    public void uploadImage(TopicModel.CoverImgBean coverImg) {
        // Does nothing once isMaxReached is true.
        if (isMaxReached()) {
            return;
        }
        // The image joins the grid right away, before any measuring or upload, so its thumbnail
        // shows while those run.
        adapter.data.add(coverImg);
        adapter.notifyDataSetChanged();
        // Network images (no local image) are filtered out and are only displayed. For a local
        // file, the pipeline reads its size on the io scheduler, names the cloud file, then starts
        // the upload on the main thread.
        Observable.just(coverImg)
                .filter(new Predicate<TopicModel.CoverImgBean>() {
                    @Override
                    public boolean test(@NonNull TopicModel.CoverImgBean coverImgBean) throws Exception {
                        return coverImgBean.getLocalImage() != null;
                    }
                })
                .map(new Function<TopicModel.CoverImgBean, TopicModel.CoverImgBean>() {
                    @Override
                    public TopicModel.CoverImgBean apply(@NonNull TopicModel.CoverImgBean coverImgBean) throws Exception {
                        int[] imageSize = BitmapUtils.getImageSize(coverImgBean.getLocalImage().getFilePath());
                        int width = imageSize[0];
                        int height = imageSize[1];
                        // Example: a 1080 by 1920 photo gets a name of the form <random
                        // UUID>_size_1080x1920, so the width and height travel with the uploaded
                        // file name.
                        String fileName = UUID.randomUUID() + "_size_" + width + "x" + height;
                        coverImgBean.getLocalImage().setCloudFileName(fileName);
                        coverImgBean.getLocalImage().setWidth(width);
                        coverImgBean.getLocalImage().setHeight(height);
                        return coverImgBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TopicModel.CoverImgBean>() {
                    @Override
                    public void accept(@NonNull TopicModel.CoverImgBean coverImgBean) throws Exception {
                        Logger.debug("uploadOne:" + coverImgBean.getLocalImage().getFilePath());
                        coverImgBean.getLocalImage().start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // If reading the size fails, start is never called and the image stays in
                        // the grid; the error is only logged.
                        Logger.error("uploadOne:", throwable);
                    }
                });
    }

    // 打开相册
    public void openAlbum() {
        // The album may select only the free slots: with 4 images already chosen it allows 9 - 4 =
        // 5. This needs setupView to have run, because selectedImages is created there. context
        // must be an Activity, since it is cast for startForResult.
        AlbumMediaOptions options = new AlbumMediaOptions.Builder()
                .imageOnly()
                .multiSelect()
                .setShowCamera(true)
                .setMaxSelectCount(maxCount - selectedImages.size())
                .build();
        AlbumManager.getInstance().setOptions(options).startForResult((Activity) context, REQUEST_ALBUM);

    }

    public void setupView(ViewGroup container) {
        // Inflating into container attaches the layout, so the returned view is container itself
        // and the list is found inside it.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), container);
        imageList = view.findViewById(R.id.rv_images_list);
        // Turns off nested scrolling for the grid, so it does not take part in nested scroll
        // handling with an enclosing scrolling parent.
        imageList.setNestedScrollingEnabled(false);
        imageList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ImageAdapter(context);

        // The column count 3 passed here matches the span count of the GridLayoutManager above.
        imageList.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), DisplayUtils.dpToPx(15.0F), false));
        // The adapter keeps this exact list, not a copy, which is what ties selectedImages to the
        // grid.
        selectedImages =  new ArrayList();
        adapter.setData(selectedImages);
        imageList.setAdapter(adapter);
    }

    /**
     * Inserts images ahead of the current ones, then trims from the end until at most maxCount
     * remain. For example, 3 existing plus 8 new makes 11, so the last two older images are
     * dropped to leave 9.
     */
    public void prependImages(List<TopicModel.CoverImgBean> images) {
        adapter.data.addAll(0, images);
        while (isMaxReached()) {
            adapter.data.remove(adapter.data.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces the contents in place rather than swapping lists, so selectedImages keeps pointing
     * at what the grid shows. A null cover list leaves the grid with only the add tile.
     */
    public void setImages(TopicModel model) {
        List<TopicModel.CoverImgBean> coverImg = model.getCover_img();
        adapter.data.clear();
        if (coverImg != null) {
            adapter.data.addAll(coverImg);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy, so a caller that modifies it changes the grid's
     * data without a notify. Before setupView it returns a new empty list.
     */
    public List<TopicModel.CoverImgBean> getImages() {
        if (adapter != null) {
            return adapter.data;
        }
        return new ArrayList<>();
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_imgs_layout;
    }

    /**
     * Shows one tile per image, followed by an add tile at position data.size() while fewer than
     * maxCount images exist. Both view types use the same item layout and ImageViewHolder; binding
     * switches which parts are visible.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int TYPE_ADD = 0;
        public final int TYPE_IMAGE = 1;
        /**
         * Set by setData to the helper's shared list; it must be set before the RecyclerView asks
         * for item counts.
         */
        public List<TopicModel.CoverImgBean> data;
        private LayoutInflater inflater;

        public ImageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * The add tile sits just past the last image, so with 4 images it is position 4. At 9
         * images getItemCount is 9, no position reaches 9, and no add tile appears.
         */
        private boolean isAddPosition(int position) {
            int size = 0;
            size = data.size() ==  0 ? 0 : data.size();
            return position == size;
        }

        @Override
        public int getItemCount() {
            if (data.size() < maxCount) {
                return data.size() + 1;
            } else {
                return data.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isAddPosition(position)) {
                return TYPE_ADD;
            }
            return TYPE_IMAGE;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_ADD: {
                    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                    // A holder reused from an image tile still has its image reference and
                    // visibility, so clear drops the reference and shows only the add area.
                    imageViewHolder.clear();
                    break;
                }
                case TYPE_IMAGE: {
                    ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                    imageViewHolder.bind(data.get(position), getItemCount(), position);
                    break;
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder h = null;
            switch (viewType) {
                case TYPE_ADD:
                    h = new ImageViewHolder(inflater.inflate(R.layout.lk_official_account_publish_imgs_item_layout, parent, false));
                    break;
                case TYPE_IMAGE:
                    h = new ImageViewHolder(inflater.inflate(R.layout.lk_official_account_publish_imgs_item_layout, parent, false));
                    break;
            }
            return h;
        }


        public void setData(List<TopicModel.CoverImgBean> data) {
            this.data = data;
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteView;
        private LinearLayout addView;
        /**
         * The image this holder was last bound to. The delete listener removes exactly this
         * object, and clear sets it to null for the add tile.
         */
        private TopicModel.CoverImgBean coverImg;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
            addView = itemView.findViewById(R.id.ll_add_image);

            // Listeners are set once per holder and read coverImg at click time, so they act on
            // whatever image the holder is bound to when clicked.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove matches by equals and drops the first equal entry.
                    // notifyDataSetChanged then rebinds every tile, which brings the add tile back
                    // once below the cap.
                    adapter.data.remove(coverImg);
                    adapter.notifyDataSetChanged();
                }
            });

            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAlbum();
                }
            });

        }

        /**
         * Both branches hide the add area and show the image and delete button. A network image is
         * loaded from its url, a local one from its photo's media URI.
         */
        public void bind(TopicModel.CoverImgBean coverImg, int size, int position) {
            this.coverImg = coverImg;
            if (coverImg != null && coverImg.getLocalImage() == null) {
                addView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                ImageLoader2.display(coverImg.getUrl(), imageView);
            } else {
                addView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                ImageLoader2.display(coverImg.getLocalImage().getPhoto().getMediaUri().toString(), imageView);
            }

        }

        public void clear() {
            this.coverImg = null;
            addView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }

    }

    /**
     * Zips one waitForUpload per image in the list at call time. The result emits a single true
     * after every image has emitted, and errors as soon as any upload fails or is cancelled. With
     * no images, zip has no sources and completes without emitting; isInputValid rejects that
     * case.
     */
    public Observable<Boolean> waitForAllUploads() {
        List<Observable<Boolean>> singles = new ArrayList<>();
        List<TopicModel.CoverImgBean> coverImgBeans = getImages();
        for (TopicModel.CoverImgBean coverImgBean : coverImgBeans) {
            singles.add(waitForUpload(coverImgBean));
        }

        return Observable.zip(singles, new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(@NonNull Object[] objects) throws Exception {
                return true;
            }
        });
    }

    /**
     * Fails, with a toast, only when no image has been added; upload state is not checked here.
     */
    public boolean isInputValid() {
        List<TopicModel.CoverImgBean> coverImgBeans = getImages();
        if (coverImgBeans.isEmpty()) {
            ToastUtils.show(context, "请上传宣传图");
            return false;
        }

        return true;
    }
}
