/*
 * Runs the screen for publishing a product-launch post. initView builds the edit sections (an
 * optional product picker, cover images, a description and a spacer) plus the bottom operation
 * bar, and bindData hands the presenter the launching intent and starts it. The contract methods
 * move data both ways: showTopicDetail fills the sections from an existing topic, showTopic copies
 * them back into a topic model, and hasUnsavedChanges and observeValidity report input checks and
 * upload completion. One upload hub backs new cover images and restored product state, and its
 * queued uploads are cancelled on destroy. A keyboard listener shrinks the root layout to the
 * space above the keyboard.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.daldenia.app.officialaccounts.model.ImageModel;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.model.TopicType;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishPresenter;
import com.daldenia.app.officialaccounts.ui.mvp.ProductsConverter;
import com.daldenia.app.officialaccounts.ui.view.editlayout.GoodsEditLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ImagePicLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.PublishImagesHelper;
import com.daldenia.app.officialaccounts.ui.view.editlayout.PublishOperationLayout;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ShareImagePicView;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.KeyboardLinearLayout;

import org.jetbrains.annotations.Nullable;

import fileupload.UploadHub;
import fileupload.UploadHubImpl;
import fileupload.UploadListener;
import fileupload.UploadTask;

import app.officialaccounts.PublishViewHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.officialaccounts.publish.PublishDescInput;
import app.officialaccounts.publish.PublishPaddingView;

import router.Route;

import config.AppConfig;

/**
 * Reached through the router path "publishproduct". It also listens for product changes so that
 * picked products feed the cover images.
 */
@Route(path = "publishproduct")
public class LKOfficialAccountPublishGoodsActivity extends BSBaseActivity<LKOfficialAccountPublishContract.View, LKOfficialAccountPublishPresenter> implements LKOfficialAccountPublishContract.View, GoodsEditLayout.OnProductsChangedListener {

    private TitleBarLayout titleBarLayout;
    private LinearLayout editLayout;
    private LinearLayout operationLayout;
    private PublishDescInput descLayout;
    private ImagePicLayout imagePicLayout;
    private GoodsEditLayout goodsLayout;
    private PublishPaddingView settingsLayout;
    private PublishOperationLayout operationView;
    private ShareImagePicView shareImageView;
    /**
     * Upload hub built in initView over the shared upload manager. New ImageModels and goods
     * restoration both use it, and onDestroy cancels its queued uploads.
     */
    private UploadHubImpl uploadQueueManager;
    private UploadListener uploadListener;
    /**
     * Keyboard height from the last handled keyboard event. It starts at 0, so a first event that
     * reports no keyboard changes nothing.
     */
    private int lastKeyboardHeight = 0;

    @Override
    public LKOfficialAccountPublishPresenter createPresenter() {
        return new LKOfficialAccountPublishPresenter();
    }

    /**
     * Fixed topic type for this screen. showTopic writes its type code and initView passes it to
     * the goods layout.
     */
    public TopicType getTopicType2() {
        return TopicType.NEW_GOODS;
    }

    /**
     * Wraps each picked photo in a new cover bean whose ImageModel is bound to the shared upload
     * hub. Each bean is handed to the image layout's uploadImage one at a time, in selection
     * order.
     */
    public void addCoverImages(List<Photo> images) {
        for (Photo image : images) {
            TopicModel.CoverImgBean avatar = new TopicModel.CoverImgBean();
            avatar.setLocalImage(new ImageModel(uploadQueueManager, image));
            imagePicLayout.uploadImage(avatar);
        }
    }

    /**
     * Fills the given model from the screen rather than displaying it. It sets the fixed title
     * (the same text as the title bar), the description, the type code, the cover images, the
     * products when the goods section exists, and the logged-in user's name as creator.
     */
    @Override
    public void showTopic(TopicModel topicModel) {
        topicModel.setTitle("商品上新");
        topicModel.setProfile(descLayout.getDesc());
        topicModel.setType(getTopicType2().getType());

        List<TopicModel.CoverImgBean> imgBeans = new ArrayList<>();
        for (TopicModel.CoverImgBean item : imagePicLayout.getImages()) {
            // Beans with a local image take its height, width and URL; beans without one keep
            // their current values. The list keeps the image layout's order.
            if (item.getLocalImage() != null) {
                item.setHeight(item.getLocalImage().getHeight());
                item.setWidth(item.getLocalImage().getWidth());
                item.setUrl(item.getLocalImage().getUrl());
            }
            imgBeans.add(item);
        }
        topicModel.setCover_img(imgBeans);

        // 商品信息
        if (goodsLayout != null) {
            topicModel.setLink_type(goodsLayout.getType());
            List<Object> items = goodsLayout.getItems();
            ProductsConverter converter = new ProductsConverter();
            List<TopicModel.ProductsBean> productsBeans = converter.toProductsBeans(items);
            // Sort is 1-based by list position, so three products get 1, 2 and 3.
            for (int i = 0; i < productsBeans.size(); i++) {
                TopicModel.ProductsBean productsBean = productsBeans.get(i);
                productsBean.setSort(i + 1);
            }
            topicModel.setProducts(productsBeans);
        }

        topicModel.setCreate_by_name(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // operationView must already have been built by initView before this runs.
        operationView.setPresenter(presenter);
        loadIntentBundle();
    }

    @Override
    public void onProductsChanged(List<Object> products) {
        if (products == null || products.isEmpty()) {
            return;
        }
        ProductsConverter converter = new ProductsConverter();
        List<TopicModel.CoverImgBean> productsBeans = converter.toCoverImgBeans(products);
        this.imagePicLayout.prependImages(productsBeans);
    }

    @Override
    public Observable<Boolean> observeValidity() {
        return imagePicLayout.waitForAllUploads();
    }

    @Override
    public boolean hasUnsavedChanges() {

        // 商品信息
        if (goodsLayout != null) {
            if (!goodsLayout.isInputValid()) {
                return false;
            }
        }

        // 封面信息
        if (!imagePicLayout.isInputValid()) {
            return false;
        }

        // 描述信息
        if (!descLayout.isInputValid()) {
            return false;
        }

        return true;
    }

    @Override
    public void clearContent() {
        presenter.onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lk_official_account_publish_layout;
    }

    @Override
    public UploadHubImpl getUploadQueueManager() {
        return uploadQueueManager;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // 监听键盘事件
        View llRoot = findViewById(R.id.ll_root);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llRoot.getLayoutParams();
        // The same root view is looked up twice: once as a plain View for its margin params and
        // once as KeyboardLinearLayout for the listener. The lambda captures both.
        KeyboardLinearLayout llKeyboard = findViewById(R.id.ll_root);
        llKeyboard.setKeyboardListener((isVisible, windowHeight, keyboardHeight) -> adjustForKeyboard(llRoot, layoutParams, isVisible, windowHeight, keyboardHeight));

        // 配置Titlebar
        titleBarLayout = findViewById(com.daldenia.component.R.id.title_bar);
        StatusBarHelper.setTitleBarBackground(this, titleBarLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "商品上新", null, true);

        // The hub is created here, so getUploadQueueManager returns null until initView has run.
        uploadQueueManager = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());
        uploadListener = new UploadListener() {
            @Override
            public void onUploadChanged(UploadHub uploadQueue, UploadTask task) {
            }
        };
        uploadQueueManager.addListener(uploadListener);

        editLayout = findViewById(R.id.ll_edit_layout);
        operationLayout = findViewById(R.id.ll_operation);
        shareImageView = findViewById(R.id.v_share_image);

        // 加载商品信息
        if (AppConfig.isThbApp()) {
            goodsLayout = new GoodsEditLayout(mContext);
            goodsLayout.setTopicType(getTopicType2());
            goodsLayout.setRequired(true);
            goodsLayout.setMax(1);
            goodsLayout.addToGroup(editLayout);
            goodsLayout.setProductsChangedListener(this);
        }

        // 加载多图
        imagePicLayout = new ImagePicLayout(mContext);
        imagePicLayout.setupView(editLayout);

        // 描述输入层描述
        descLayout = new PublishDescInput(mContext);
        descLayout.setTips("最多120个字");
        // The description is capped at 120 characters, and its 145 dp minimum height is converted
        // to pixels.
        descLayout.setMaxLength(120);
        descLayout.setMinHeight(SizeUtils.dp2px(145));
        descLayout.addTo(editLayout);

        // 间隙占位
        settingsLayout = new PublishPaddingView(mContext);
        settingsLayout.addTo(editLayout);

        // 操作底栏
        operationView = new PublishOperationLayout(mContext);
        operationView.inflateView(operationLayout);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // REQUEST_ALBUM is the album picker result. A null or empty selection adds nothing.
            if (requestCode == PublishImagesHelper.REQUEST_ALBUM) {
                List<Photo> images = AlbumManager.getSelectedPhotos(data);
                if (images != null && !images.isEmpty()) {
                    addCoverImages(images);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadQueueManager.cancelQueuedUploads();
        uploadQueueManager.removeListener(uploadListener);


    }

    /**
     * Fills the sections from a loaded topic. Goods restoration gets the shared upload hub, and
     * the operation bar sets its visibility from the same model.
     */
    @Override
    public void showTopicDetail(TopicModel model) {
        descLayout.bind(model);
        imagePicLayout.setImages(model);

        if (goodsLayout != null) {
            goodsLayout.restoreState(uploadQueueManager, model);
        }
        operationView.updateVisibility(model);
    }

    @Override
    public Observable<ShareImagePicView> loadImagePicker(TopicModel model) {
        return shareImageView.bindData(model);
    }

    @Override
    public Observable observeContent() {
        // Publish status, content tags and post-publish clearing are all delegated to
        // PublishViewHelper with this activity.
        return PublishViewHelper.getPublishStatus(this);
    }

    @Override
    public void showContentTags(List contentTags) {
        PublishViewHelper.setItems(this, contentTags);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onPublishCompleted() {
        PublishViewHelper.clearState(this);
    }

    /**
     * Hands the launching intent to the presenter and only then calls onStart, so the presenter
     * already has the bundle when it starts.
     */
    private void loadIntentBundle() {
        Intent intent = getIntent();
        presenter.setBundle(intent);
        presenter.onStart();
    }

    /**
     * Acts only when the reported keyboard height differs from the last one. It then posts the
     * resize to the root view's queue with no delay, so the resize runs after the current callback
     * returns.
     */
    private void adjustForKeyboard(View llRoot,
                                   ViewGroup.MarginLayoutParams layoutParams,
                                   boolean isKeyboardVisible,
                                   int containerHeight,
                                   int keyboardHeight) {
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            llRoot.postDelayed(() -> {
                applyLayoutHeight(containerHeight, keyboardHeight, layoutParams, llRoot);
            }, 0);
        }
    }

    /**
     * Sets the root height to the container height minus the keyboard height. For example, a 2000
     * px container with an 800 px keyboard gives 1200, and a closed keyboard (0) restores 2000.
     */
    private static void applyLayoutHeight(int containerHeight,
                                          int keyboardHeight,
                                          ViewGroup.MarginLayoutParams layoutParams,
                                          View llRoot) {
        layoutParams.height = containerHeight - keyboardHeight;
        llRoot.setLayoutParams(layoutParams);
    }
}
