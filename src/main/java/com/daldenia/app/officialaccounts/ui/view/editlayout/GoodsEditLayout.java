/*
 * Builds and drives a publish-form section where the user links either a set of products or one
 * activity page, and a type menu switches between the two. inflateView must run first: it inflates
 * the layout, looks up the views, wires the click handlers and ends in the goods mode, and most
 * other methods use those views. Products come back from the product pool picker through
 * chooseProducts into GoodsAdapter. An activity page comes from a routed list screen, plus a cover
 * image tracked as a PhotoUploadTask. selectType clears one mode whenever the other is chosen, and
 * restoreState, isInputValid and the getters load or read back the result.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import app.menu.action.ActionItem;
import app.menu.action.CancelActionItem;
import app.ui.viewtype.ViewTyped;
import app.upload.PhotoUploadTask;
import fileupload.UploadHubImpl;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicType;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountChooseVideoCoverMenuDialog;
import com.daldenia.app.officialaccounts.ui.mvp.ProductsConverter;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.productpool.api.ProductPoolApi;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.SalableMarketingListItem;
import com.daldenia.component.productpool.model.TabModel;
import com.daldenia.component.productpool.ui.adapter.BDProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.MKTProductViewHolder;
import com.daldenia.component.productpool.ui.adapter.ServiceProductViewHolder;
import com.daldenia.component.ui.WeakRefResultReceiver;
import com.daldenia.component.util.image.ImageLoader2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsEditLayout {
    /**
     * Default picker limit: maxSelectCount starts at 10, and only setMax changes it.
     */
    public final int maxCount = 10;
    private int maxSelectCount = maxCount;
    private LinearLayout titleLayout;
    private TextView requiredTagView;
    private TextView tipsView;

    private OnProductsChangedListener productsChangedListener;
    /**
     * Read when inflateView sets up the required tag and again in isInputValid, so it must be set
     * before inflateView for the tag to show.
     */
    private boolean required = false;
    /**
     * Copied into the tips view only inside inflateView, so later calls to setTips do not change
     * the shown text.
     */
    private String tips;

    public static final int TYPE_GOODS = 0;
    public static final int TYPE_ACTIVITY_PAGE = 1;
    public static final String ACTIVITY_URL_PREFIX = "https://h5.shop.example?cmd=activity&decorat=1&src=";
    /**
     * Request code handed to the album picker. Nothing in this class receives the pick result;
     * startUpload takes an image path from outside.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 33001;

    /**
     * Current mode, either TYPE_GOODS or TYPE_ACTIVITY_PAGE. It is written only by selectType.
     */
    private int type = TYPE_GOODS;

    private View chooseProductView;
    private RecyclerView recyclerView;
    private GoodsAdapter adapter;
    private Context context;
    private TopicType topicType;
    private View activityPageView;
    private View activityRelTitleSpace;

    private View activityPageTitleSpace;
    private TextView activityPageNameView;
    private TextView activityTypeView;
    private View deleteView;
    private View addPicView;
    private View uploadStatusView;
    private View uploadProgressView;
    private View uploadFailView;
    private ImageView imageView;

    /**
     * Stored only by startUpload. clearUploadState removes the current task from it only when it
     * has been set.
     */
    private UploadHubImpl uploader;
    /**
     * The single cover image task; null means no cover. getActivityCoverImageList and isInputValid
     * read its URL and status.
     */
    private PhotoUploadTask uploadTask;
    /**
     * The product picker holds its callback only weakly, so the open picker's callback is kept here.
     */
    private ProductPoolApi.Callback2 productsCallback;
    /**
     * Both stay null until a page is picked or restored, and resetSelection sets them back to
     * null.
     */
    private String activityTitle;
    private String activityUrl;


    public GoodsEditLayout(Context context) {
        this.context = context;

    }

    /**
     * Starts the upload right away, then hands the running task to showUploadResult. That call
     * drops any earlier task and switches the cover area to the progress, fail or done state.
     */
    public void startUpload(UploadHubImpl uploader, String imgPath) {
        this.uploader = uploader;
        PhotoUploadTask photoUploadTask = new PhotoUploadTask(uploader, imgPath, false);
        photoUploadTask.start();
        showUploadResult(uploader, photoUploadTask);
    }

    /**
     * Shows a goods / activity page / cancel menu, and each choice calls selectType. A context
     * that is not a FragmentActivity cannot supply a fragment manager, so nothing is shown.
     */
    private void showTypeDialog() {
        if (context instanceof FragmentActivity) {
            List<ActionItem> items = new ArrayList<>();
            items.add(new ActionItem() {
                          @Override
                          public void execute() {
                              selectType(TYPE_GOODS);
                          }

                          @Override
                          public String getTitle() {
                              return "商品";
                          }
                      }
            );
            items.add(new ActionItem() {
                          @Override
                          public void execute() {
                              selectType(TYPE_ACTIVITY_PAGE);
                          }

                          @Override
                          public String getTitle() {
                              return "活动页面";
                          }
                      }
            );
            items.add(new CancelActionItem());
            LKOfficialAccountChooseVideoCoverMenuDialog dialog = LKOfficialAccountChooseVideoCoverMenuDialog.newInstance(items);
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "choose_activity_type");
        }
    }

    /**
     * Replaces the current cover task: the previous one is removed from the uploader passed in,
     * not from the stored one. The image is then shown and the add button hidden. The status
     * overlay is hidden on success, shows the fail icon on failure, and otherwise shows progress.
     * The image is loaded from the task's file path, so it appears before the upload ends.
     */
    public void showUploadResult(UploadHubImpl uploader, PhotoUploadTask photoUploadTask) {
        if (uploadTask != null) {
            uploader.remove(uploadTask);
        }
        uploadTask = photoUploadTask;
        deleteView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        addPicView.setVisibility(View.GONE);

        if (photoUploadTask.isSuccess()) {
            uploadStatusView.setVisibility(View.GONE);
        } else if (photoUploadTask.isFail()) {
            uploadStatusView.setVisibility(View.VISIBLE);
            uploadProgressView.setVisibility(View.GONE);
            uploadFailView.setVisibility(View.VISIBLE);
        } else {
            uploadStatusView.setVisibility(View.VISIBLE);
            uploadProgressView.setVisibility(View.VISIBLE);
            uploadFailView.setVisibility(View.GONE);
        }
        ImageLoader2.display(context, photoUploadTask.getFilePath(), imageView, null);


    }

    /**
     * Yields at most one cover, using the uploaded URL of the current task, or an empty list when
     * there is none.
     */
    public List<TopicModel.CoverImgBean> getActivityCoverImageList() {
        if (uploadTask == null) {
            return new ArrayList<>();
        }
        ArrayList<TopicModel.CoverImgBean> objects = new ArrayList<>();
        TopicModel.CoverImgBean coverImgBean = new TopicModel.CoverImgBean();
        coverImgBean.setUrl(uploadTask.getUrl());
        objects.add(coverImgBean);
        return objects;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    /**
     * Returns adapter.getData() as it is, or a new empty list before inflateView has created the
     * adapter.
     */
    public List<Object> getItems() {
        if (adapter != null) {
            return adapter.getData();
        }
        return new ArrayList<>();
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_goods_layout;
    }

    /**
     * Chooses which product pool tabs the picker shows. NEW_GOODS gets four tabs, including the
     * service tab; VIDEO and IMAGES_TEXT get the first three. Any other topic type gets an empty
     * list. topicType must be set before this runs, because a switch on a null enum throws. The
     * sku flag is String.format of 5, which is the text "5".
     */
    public ArrayList<TabModel> getProductPoolTab() {
        ArrayList<TabModel> tabList = new ArrayList<>();
        switch (topicType) {
            case NEW_GOODS:
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_BD)
                        .build());
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_b_FX)
                        .setSkuFlag(String.format("%s", Integer.valueOf(5)))
                        .build());
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_MKT)
                        .build());
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_SERV)
                        .build());
                break;
            case VIDEO:
            case IMAGES_TEXT:
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_BD)
                        .build());
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_b_FX)
                        .setSkuFlag(String.format("%s", Integer.valueOf(5)))
                        .build());
                tabList.add(new TabModel.Builder()
                        .setTabConfig(ProductPoolApi.TabConfig.TAB_MKT)
                        .build());
                break;
        }
        return tabList;
    }

    public TopicType getTopicType() {
        return topicType;
    }

    public int getType() {
        return type;
    }

    /**
     * Checks only the active mode. An activity page is rejected only while its cover is still
     * uploading; a missing title is not checked. Goods are rejected only when required and the
     * list is empty. Any other type passes.
     */
    public boolean isInputValid() {
        if (type == TYPE_ACTIVITY_PAGE) {
            // upload status 2: the cover image is still uploading
            if (uploadTask != null && uploadTask.getUploadStatus() == 2) {
                ToastUtils.show(context, "关联活动图片上传中，请您耐心等待");
                return false;
            }
        } else if (type == TYPE_GOODS) {
            if (required && adapter.getItemCount() <= 0) {
                ToastUtils.show(context, "请选择商品");
                return false;
            }
        }
        return true;
    }

    /**
     * Inflates with the type row hidden, so the section stays in goods mode unless restoreState
     * switches it.
     */
    public void addToGroup(ViewGroup viewGroup) {
        inflateView(viewGroup, false);
    }


    /**
     * Takes effect on the next chooseProducts call, which passes it to the picker builder.
     */
    public void setMax(int maxCount) {
        this.maxSelectCount = maxCount;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    public void setTopicType(TopicType topicType) {
        this.topicType = topicType;
    }

    /**
     * Wires the goods list, the type row, the activity page picker and the cover image controls,
     * in that order. It ends in goods mode, so every new section starts with an empty product list
     * and no activity data.
     */
    public void inflateView(ViewGroup viewGroup, boolean showRelTitle) {
        // With a non-null root, inflate attaches the layout to viewGroup and returns viewGroup, so
        // the lookups below search the whole group. If the group already holds these ids, the
        // first match wins.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup);
        requiredTagView = view.findViewById(R.id.tv_required_tag);
        if (required) {
            requiredTagView.setVisibility(View.VISIBLE);
        } else {
            requiredTagView.setVisibility(View.GONE);
        }

        tipsView = view.findViewById(R.id.tv_goods_tips);
        tipsView.setText(tips);

        recyclerView = view.findViewById(R.id.rv_goods_list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GoodsAdapter(context);
        adapter.setData(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        titleLayout = view.findViewById(R.id.ll_goods_title);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current rows so the picker opens with them already selected.
                chooseProducts(adapter.getData());
            }
        });
        chooseProductView = view.findViewById(R.id.cl_choose_product);
        activityPageView = view.findViewById(R.id.cl_activity_page);

        activityPageTitleSpace = view.findViewById(R.id.view_choose_activity_page_title_space);
        activityPageNameView = view.findViewById(R.id.tv_choose_activity_page_name);

        activityRelTitleSpace = view.findViewById(R.id.view_activity_rel_title_space);
        activityTypeView = view.findViewById(R.id.tv_activity_rel_type_name);

        activityRelTitleSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeDialog();
            }
        });
        activityPageTitleSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if (getActivityUrl() != null) {
                    bundle.putString("url", getActivityUrl());
                }
                // The routed list screen reports back through this receiver. A null result bundle
                // means nothing was chosen and leaves the current page untouched.
                bundle.putParcelable("key_finisher", new WeakRefResultReceiver<String>("") {
                    @Override
                    public void onResult(int resultCode, Bundle resultData, WeakReference<String> ref) {
                        if (resultData == null) {
                            return;
                        }
                        // A missing "url" or "name" key yields "", which buildActivityUrl returns
                        // unchanged. The fields then become empty strings rather than null.
                        activityUrl = buildActivityUrl(resultData.getString("url", ""));
                        activityTitle = resultData.getString("name", "");
                        showActivityTitle();
                    }
                });

                // Any previously chosen URL goes out under "url", so the list screen can show it
                // as the current choice.
                Router.getInstance().build("promoteLinkActivityList").with(bundle).navigation(context);
            }
        });
        deleteView = view.findViewById(R.id.iv_delete_activity_page);
        addPicView = view.findViewById(R.id.ll_add_pic_activity_page);
        uploadStatusView = view.findViewById(R.id.fl_upload_status_activity_page);
        uploadProgressView = view.findViewById(R.id.tv_upload_status_activity_page);
        uploadFailView = view.findViewById(R.id.iv_upload_status_activity_page);
        imageView = view.findViewById(R.id.iv_image_activity_page);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the cover task and returns the area to the add-picture button; the
                // activity title and URL are kept.
                clearUploadState();

            }
        });

        uploadFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same task and flips the overlay from the fail icon to progress. The
                // later state is not refreshed here, so a second failure shows only when
                // showUploadResult runs again.
                if (uploadTask != null) {
                    uploadTask.retry();
                    uploadFailView.setVisibility(View.GONE);
                    uploadProgressView.setVisibility(View.VISIBLE);
                }
            }
        });

        addPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumMediaOptions options = new AlbumMediaOptions.Builder()
                        .withImages()
                        .singleChoice()
                        .setCropEnabled(false)
                        .build();
                // startForResult needs an Activity, so other contexts make the add button do
                // nothing.
                if (context instanceof Activity) {
                    AlbumManager.getInstance()
                            .setOptions(options)
                            .startForResult((Activity) context, REQUEST_CODE_PICK_IMAGE);
                }

            }
        });
        // Hides the type label, its value, its arrow and the top line together.
        if (!showRelTitle) {
            activityRelTitleSpace.setVisibility(View.GONE);
            activityTypeView.setVisibility(View.GONE);
            view.findViewById(R.id.tv_activity_rel_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_activity_rel_arraw).setVisibility(View.GONE);
            view.findViewById(R.id.line_top).setVisibility(View.GONE);
        }
        // Must come last, because selectType and resetSelection touch views looked up above.
        selectType(TYPE_GOODS);
    }


    /**
     * Opens the product pool with the current limit, the tabs for topicType, and a copy of the
     * given rows. On selection, the listener is told first, then the adapter content is replaced
     * with the picked objects.
     */
    public void chooseProducts(List<Object> objects) {
        // A fresh list, so the picker's selection is a separate list from the adapter's data.
        ArrayList selectedList = new ArrayList<>();
        selectedList.addAll(objects);
        ProductPoolApi.Callback2 callback2 = new ProductPoolApi.Callback2() {
            @Override
            public void onProductsSelected(List<Object> objects) {
                if (productsChangedListener != null) {
                    productsChangedListener.onProductsChanged(objects);
                }
                adapter.clear();
                adapter.addItems(objects);
                adapter.notifyDataSetChanged();
            }
        };
        // Kept in a field; the existing comment on productsCallback gives the reason.
        productsCallback = callback2;
        ProductPoolApi.Builder builder = new ProductPoolApi.Builder()
                .setMaxCount(maxSelectCount)
                .setShowTabs(getProductPoolTab())
                .setSelectedList(selectedList);
        builder.build().open(context, callback2);
    }

    /**
     * Restores a saved activity page. The URL is normalised through buildActivityUrl. When saved
     * covers exist, only the first one is shown.
     */
    public void setActivityInfo(UploadHubImpl hub, String actName, String actUrl, List<TopicModel.CoverImgBean> actImgs) {
        this.activityTitle = actName;
        this.activityUrl = buildActivityUrl(actUrl);
        showActivityTitle();
        if (actImgs != null && !actImgs.isEmpty()) {
            TopicModel.CoverImgBean bean = actImgs.get(0);
            // Built from the saved cover URL and, unlike in startUpload, not started. The hub is
            // also not stored in uploader.
            PhotoUploadTask photoUploadTask = new PhotoUploadTask(hub, bean.getUrl(), true);
            showUploadResult(hub, photoUploadTask);
        }
    }

    public GoodsEditLayout setProductsChangedListener(OnProductsChangedListener productsChangedListener) {
        this.productsChangedListener = productsChangedListener;
        return this;
    }

    /**
     * Switching to goods calls resetSelection, which wipes the cover, title and URL. Switching to
     * activity page empties the product list. Any other value only records the type and leaves the
     * views alone.
     */
    private void selectType(int type) {
        this.type = type;
        if (type == TYPE_GOODS) {
            activityTypeView.setText("商品");
            setTextEnabledColor(activityTypeView, true);
            chooseProductView.setVisibility(View.VISIBLE);
            activityPageView.setVisibility(View.GONE);
            resetSelection();
        } else if (type == TYPE_ACTIVITY_PAGE) {
            activityTypeView.setText("活动页面");
            setTextEnabledColor(activityTypeView, true);
            chooseProductView.setVisibility(View.GONE);
            activityPageView.setVisibility(View.VISIBLE);
            clearProducts();
        }
    }

    private void clearProducts() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    private void showActivityTitle() {
        activityPageNameView.setText(activityTitle);
        setTextEnabledColor(activityPageNameView, true);

    }

    /**
     * Converts the saved products into the picker's row objects and replaces the list. A null
     * conversion result leaves the list empty.
     */
    private void fillProducts(TopicModel data) {
        ProductsConverter productsConverter = new ProductsConverter();
        List<Object> objects = productsConverter.toSelectedObjects(data.getProducts());
        adapter.clear();
        if (objects != null) {
            adapter.addItems(objects);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the placeholder in grey and forgets the chosen page, including its cover task.
     */
    private void resetSelection() {
        clearUploadState();
        activityPageNameView.setText("请选择");
        setTextEnabledColor(activityPageNameView, false);
        activityTitle = null;
        activityUrl = null;
    }

    /**
     * Resets the cover area to its empty state: add button shown; image, overlay and delete button
     * hidden.
     */
    private void clearUploadState() {
        if (uploadTask != null && uploader != null) {
            uploader.remove(uploadTask);
        }
        uploadTask = null;
        addPicView.setVisibility(View.VISIBLE);
        uploadStatusView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
    }

    /**
     * Dark text marks a chosen value; grey marks the placeholder.
     */
    private void setTextEnabledColor(TextView view, boolean enabled) {
        view.setTextColor(Color.parseColor(enabled ? "#121212" : "#999999"));
    }


    // Prefixes a bare activity source with the activity page address.
    private String buildActivityUrl(String paramSrc) {
        // "abc" becomes ACTIVITY_URL_PREFIX + "abc". A value that already starts with the prefix
        // is left as it is, so restoring a saved URL does not double it. A null or empty value is
        // returned unchanged.
        if (!TextUtils.isEmpty(paramSrc) && !paramSrc.startsWith(ACTIVITY_URL_PREFIX)) {
            return ACTIVITY_URL_PREFIX + paramSrc;
        }
        return paramSrc;
    }

    /**
     * Expects inflateView to have run. link_type 0 and 1 match TYPE_GOODS and TYPE_ACTIVITY_PAGE.
     * selectType runs first so that the other mode is cleared before this one is filled. Other
     * values fill nothing.
     */
    public void restoreState(UploadHubImpl hub, TopicModel data) {
        selectType(data.getLink_type());
        if (data.getLink_type() == 0) {
            fillProducts(data);
        } else if (data.getLink_type() == 1) {
            setActivityInfo(hub, data.getActivity_title(), data.getActivity_url(), data.getActivity_img());
        }
    }

    /**
     * Lists the chosen products. Each row type picks a view holder that wraps a shared item
     * layout, which holds the delete button, around a product-pool content layout.
     */
    public class GoodsAdapter extends KWRecyclerLoadMoreAdapter<Object> {

        public GoodsAdapter(Context context) {
            super(context);
        }

        @Override
        public int getContentItemViewType(int position) {
            // Rows that implement ViewTyped choose their own view type; all others fall back to
            // the base adapter.
            if (getData().get(position) instanceof ViewTyped) {
                return ((ViewTyped) getData().get(position)).getViewType();
            }
            return super.getContentItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            // All three holder types inflate the same outer item layout. The second layout passed
            // in is the product-specific content.
            if (viewType == 131103) {
                return new BDProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lk_official_account_publish_goods_item_layout, parent, false)
                        , com.daldenia.component.productpool.R.layout.productpool_product_info_bd_layout).setAdapter(this);
            }
            if (viewType == 131167) {
                return new MKTProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lk_official_account_publish_goods_item_layout, parent, false)
                        , com.daldenia.component.productpool.R.layout.productpool_product_info_mtk_layout).setAdapter(this);
            }
            if (viewType == 131183) {
                return new ServiceProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lk_official_account_publish_goods_item_layout, parent, false)
                        , com.daldenia.component.productpool.R.layout.productpool_product_info_service_layout).setAdapter(this);
            }
            return super.onCreateContentViewHolder(parent, viewType);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each holder casts its row to one model: BD rows to ProductInfo, MKT rows to
            // MKTListModel.ListBean, service rows to SalableMarketingListItem. A row whose view
            // type does not match its model class fails at the cast.
            super.onBindContentViewHolder(holder, position);
            if (holder instanceof BDProductViewHolder) {
                ((BDProductViewHolder) holder).bind((ProductInfo) getData().get(position), position);
                bindDeleteButton(holder, position);
            }
            if (holder instanceof MKTProductViewHolder) {
                ((MKTProductViewHolder) holder).bind((MKTListModel.ListBean) getData().get(position), position);
                bindDeleteButton(holder, position);
            }
            if (holder instanceof ServiceProductViewHolder) {
                ((ServiceProductViewHolder) holder).bind((SalableMarketingListItem) getData().get(position), position);
                bindDeleteButton(holder, position);
            }
        }

        /**
         * Shows the row's delete button and binds a removal to it. Only picker selections notify
         * productsChangedListener; removals here do not.
         */
        public void bindDeleteButton(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            if (holder.itemView == null) {
                return;
            }
            TextView deleteButton = holder.itemView.findViewById(R.id.tv_delete);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time. This holds because every removal calls
                    // notifyDataSetChanged, which rebinds all rows with fresh positions.
                    Object o = getData().get(position);
                    GoodsAdapter.this.removeItem(o);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts only the data rows, so no load-more footer row is added; this matches
            // load-more being disabled below.
            if (data != null) {
                return data.size();
            }
            return 0;
        }

        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public boolean isAutoLoadEnabled() {
            return false;
        }
    }

    /**
     * Receives the full new selection each time the product picker returns.
     */
    public interface OnProductsChangedListener {
        void onProductsChanged(List<Object> selectedProducts);
    }
}
