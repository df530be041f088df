/*
 * Manages an editable three-column grid of reward images, whose adapter holds the image list and
 * shows a trailing add tile while the list is below maxCount. inflate2 must run before any method
 * that uses the adapter, because it creates both the adapter and the list they share. Entries
 * arrive through addImages, setSingleImage or uploadOne, the add tile opens the album picker, and
 * each image tile's delete button removes its entry. uploadAll turns every entry into an
 * Observable that finishes once the image is a network image, is already uploaded, or has finished
 * uploading, and zips them into one result. isInputValid requires at least one entry.
 */
package com.daldenia.app.live.ui.view.boostlist;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.common.utils.BitmapUtils;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.officialaccounts.ui.view.GridSpacingItemDecoration;
import com.daldenia.component.util.image.ImageLoader2;

import app.live.publish.LiveUploadCallback;
import app.log.Logger;
import app.ui.DisplayUtils;
import uploadtask.UploadTaskInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @desc: 图片容器
 */
public class PublishImagesView {

    public static final int DEFAULT_TYPE = 1;
    /**
     * Starting value of maxCount; setMaxCount replaces it.
     */
    public final int DEFAULT_MAX_COUNT = 9;
    private Context context;

    private TextView titleView, tipsView;
    private RecyclerView recyclerView;

    private String title;

    private ImageAdapter adapter;
    /**
     * Limit that getItemCount, isFull, uploadOne and openAlbum all measure against. Changing it
     * through setMaxCount does not trim a list that is already longer.
     */
    private int maxCount = DEFAULT_MAX_COUNT;

    /**
     * One holder class serves both the add tile and the image tiles: reset turns it into the add
     * tile and bind into an image tile, so a recycled instance can switch roles.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView deleteButton;
        private LinearLayout addButton;
        /**
         * The entry this tile shows, which the delete button removes; it is null while the tile
         * acts as the add tile.
         */
        private InviteUserDetailsModel.RewardListBean bean;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(com.daldenia.component.live.R.id.iv_image);
            deleteButton = itemView.findViewById(com.daldenia.component.live.R.id.iv_delete);
            addButton = itemView.findViewById(com.daldenia.component.live.R.id.ll_add_image);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // List.remove(Object) deletes the first entry equal to this bean.
                    // notifyDataSetChanged then rebinds every tile, so the add tile comes back
                    // when the list drops below maxCount.
                    adapter.images.remove(bean);
                    adapter.notifyDataSetChanged();
                }
            });
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAlbum();
                }
            });
        }

        public void bind(final InviteUserDetailsModel.RewardListBean bean, int total, final int position) {
            this.bean = bean;

            // An entry without a local image is shown from its img URL; otherwise the picked
            // file's media URI is shown. Both branches show the image and the delete button and
            // hide the add button.
            if (bean != null && null == bean.getLocalImage()) {
                addButton.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                ImageLoader2.display(bean.getImg(), imageView);
            } else {
                addButton.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                ImageLoader2.display(bean.getLocalImage().getPhoto().getMediaUri().toString(), imageView);
            }
        }

        public void reset() {
            bean = null;
            addButton.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Positions 0 to size-1 map to entries, and position size is the add tile, which exists only
     * while size is below maxCount. With maxCount 9, four images give five items and the add tile
     * sits at position 4; nine images give nine items and no add tile.
     */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int TYPE_ADD = 0;
        public final int TYPE_IMAGE = 1;
        public List<InviteUserDetailsModel.RewardListBean> images;
        private LayoutInflater inflater;


        public ImageAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        private boolean isAddPosition(int position) {
            // Both branches yield images.size(), so the add position is always the index just past
            // the last entry.
            int addItemPosition = images.size() == 0 ? 0 : images.size();
            return position == addItemPosition;
        }

        @Override
        public int getItemViewType(int position) {
            return isAddPosition(position) ? TYPE_ADD : TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            return images.size() < maxCount ? images.size() + 1 : images.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            // Both view types inflate the same item layout; reset and bind decide which of its
            // parts are visible.
            switch (viewType) {
                case TYPE_ADD:
                    holder = new ImageViewHolder(inflater.inflate(com.daldenia.component.live.R.layout.live_boostlist_publish_imgs_item_layout, parent, false));
                    break;
                case TYPE_IMAGE:
                    holder = new ImageViewHolder(inflater.inflate(com.daldenia.component.live.R.layout.live_boostlist_publish_imgs_item_layout, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The type is recomputed from the position before the cast. The cast holds because
            // onCreateViewHolder only creates ImageViewHolder instances.
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_ADD:
                    ((ImageViewHolder) holder).reset();
                    break;
                case TYPE_IMAGE:
                    ((ImageViewHolder) holder).bind(images.get(position), getItemCount(), position);
                    break;
            }
        }

        public void setData(List<InviteUserDetailsModel.RewardListBean> images) {
            // The caller's list is kept by reference, so changes made through adapter.images also
            // change that list. inflate2 shares it with the images field.
            this.images = images;
        }
    }

    public PublishImagesView(Context context) {
        this.context = context;
    }


    private boolean isFull() {
        // Because getItemCount adds the add tile only below maxCount, this is true only when the
        // list itself exceeds maxCount. With maxCount 9, eleven entries count 11 and ten count 10,
        // both true; nine count 9, which is false.
        return adapter.getItemCount() > maxCount;
    }

    private Observable<Boolean> uploadImage(InviteUserDetailsModel.RewardListBean rewardBean) {
        // The work is deferred until subscription. A network entry or an already uploaded local
        // entry emits true and completes at once. A pending local entry gets a listener and its
        // upload is started, emitting true on success or an error carrying the message on failure.
        // A null bean matches no branch, so nothing is emitted.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (rewardBean != null && null == rewardBean.getLocalImage()) {
                    {
                        Logger.debug("网络图片");
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                } else if (rewardBean != null && null != rewardBean.getLocalImage() && rewardBean.getLocalImage().isSuccess()) {
                    // 已经上传过的本地文件
                    Logger.debug("本地图片已上传");
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (rewardBean != null && null != rewardBean.getLocalImage() && !rewardBean.getLocalImage().isSuccess()) {
                        // The listener is attached before start, so any result reported from start
                        // onward reaches this emitter.
                        rewardBean.getLocalImage().setListener(new LiveUploadCallback() {
                            @Override
                            public void onUploadSucceed(UploadTaskInfo task) {
                                Logger.debug("本地图片上传成功");
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                            @Override
                            public void onUploadFailed(int errorCode, String errorMessage) {
                                Logger.debug("本地图片上传失败");
                                emitter.onError(new Exception(errorMessage));
                            }
                        });
                        rewardBean.getLocalImage().start();
                    }
            }
        });
    }

    public void uploadOne(InviteUserDetailsModel.RewardListBean images) {
        // Once the list holds maxCount entries, the new entry is ignored. Otherwise it is added
        // and shown before its upload begins.
        if (adapter.images.size() >= maxCount) return;
        adapter.images.add(images);
        adapter.notifyDataSetChanged();
        Observable.just(images)
                .filter(new Predicate<InviteUserDetailsModel.RewardListBean>() {
                    @Override
                    public boolean test(InviteUserDetailsModel.RewardListBean rewardListBean) throws Exception {
                        return rewardListBean.getLocalImage() != null;
                    }
                })
                .map(new io.reactivex.functions.Function<InviteUserDetailsModel.RewardListBean, InviteUserDetailsModel.RewardListBean>() {
                    @Override
                    public InviteUserDetailsModel.RewardListBean apply(InviteUserDetailsModel.RewardListBean rewardListBean) throws Exception {
                        int[] imageWH = BitmapUtils.getImageSize(rewardListBean.getLocalImage().getFilePath());
                        int width = imageWH[0];
                        int height = imageWH[1];
                        // Names the cloud object with a random UUID plus its pixel size; for
                        // example, a 1080 by 1920 image gets "<uuid>_size_1080x1920".
                        final String filename = UUID.randomUUID() + "_size_" + imageWH[0] + "x" + imageWH[1];

                        rewardListBean.getLocalImage().setCloudFileName(filename);
                        rewardListBean.getLocalImage().setWidth(width);
                        rewardListBean.getLocalImage().setHeight(height);

                        return rewardListBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InviteUserDetailsModel.RewardListBean>() {
                    @Override
                    public void accept(InviteUserDetailsModel.RewardListBean albumMedia) throws Exception {
                        Logger.debug("uploadOne:" + albumMedia.getLocalImage().getFilePath());
                        albumMedia.getLocalImage().start();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is only logged, and the entry stays in the list.
                        Logger.error("uploadOne:", throwable);
                    }
                });
    }

    public void openAlbum() {
        // The picker is limited to the slots still free; for example, maxCount 9 with four entries
        // allows five more. It reads the images field, which inflate2 points at the adapter's
        // list.
        AlbumMediaOptions options = new AlbumMediaOptions.Builder()
                .selectImage()
                .multiSelect()
                .showCamera(true)
                .setMaxCount(maxCount - images.size())
                .build();
        // Opens the picker on the hosting Activity with request code 1; the cast throws
        // ClassCastException if the context is not an Activity.
        AlbumManager.getInstance().setOptions(options).open((Activity) context, 1);
    }


    public void inflate2(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View root = inflater.inflate(getLayoutId(), container);
        titleView = root.findViewById(com.daldenia.component.live.R.id.tv_images_title);
        titleView.setText(title);
        tipsView = root.findViewById(com.daldenia.component.live.R.id.tv_images_tips);
        recyclerView = root.findViewById(com.daldenia.component.live.R.id.rv_images_list);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);

        // The span count of 3 must match the decoration's column count on the next lines.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new ImageAdapter(context);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dpToPx(15.0F), DisplayUtils.dpToPx(15.0F), false));
        // One list object backs both the images field and the adapter, so openAlbum and the grid
        // always see the same entries.
        images = new ArrayList();
        adapter.setData(images);

        recyclerView.setAdapter(adapter);
    }

    private ArrayList images;

    public void addImages(List<InviteUserDetailsModel.RewardListBean> images) {
        // New entries go in at the front, and the tail is then trimmed, so existing entries are
        // dropped first. With maxCount 9, seven existing entries plus four new ones make eleven;
        // two removals leave nine, with the four new ones first.
        adapter.images.addAll(0, images);
        while (isFull()) {
            adapter.images.remove(adapter.images.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }

    public List<InviteUserDetailsModel.RewardListBean> getImages() {
        // Returns the adapter's live list, not a copy, so changes to it also change the grid.
        // Before inflate2 it returns a new empty list.
        return adapter != null ? adapter.images : new ArrayList<>();
    }

    public int getLayoutId() {
        return com.daldenia.component.live.R.layout.live_boostlist_publish_imgs_layout;
    }


    public int getMaxCount() {
        return this.maxCount;
    }

    public String getTitle() {
        return this.title;
    }

    public PublishImagesView setMaxCount(int maxCount) {
        // Returns this for chaining; the grid is not refreshed until the next data change.
        this.maxCount = maxCount;
        return this;
    }

    public PublishImagesView setTitle(String title) {
        this.title = title;
        return this;
    }


    /**
     * 输入校验
     */
    public boolean isInputValid() {
        // An empty list shows a toast and fails the check.
        if (getImages().isEmpty()) {
            ToastUtils.show(context, "请上传宣传图");
            return false;
        }
        return true;
    }

    public void setSingleImage(InviteUserDetailsModel.RewardListBean bean) {
        // The list is replaced by at most one entry. A null bean, or one whose img is empty,
        // leaves the list empty.
        adapter.images.clear();
        if (null != bean) {
            if (!TextUtils.isEmpty(bean.getImg())) {
                adapter.images.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public Observable<Boolean> uploadAll() {
        // Uses the entries present at call time. zip subscribes to each source, which starts every
        // pending upload, and emits true once all sources have emitted. The first upload error
        // ends the result with that error, and an empty list makes zip complete without emitting.
        List<Observable<Boolean>> observables = new ArrayList<>();
        for (InviteUserDetailsModel.RewardListBean image : getImages()) {
            Observable<Boolean> observable = uploadImage(image);
            observables.add(observable);
        }

        return Observable.zip(observables, new io.reactivex.functions.Function<Object[], Boolean>() {
            @Override
            public Boolean apply(Object[] objects) throws Exception {
                return true;
            }
        });
    }
}
