/*
 * Runs the screen for publishing a short image-and-text post. initView builds cover images, an
 * optional talk picker, a title, a description, an optional product list and a spacer, plus the
 * bottom operation bar, and bindData hands the presenter the launching intent and starts it.
 * showTopicDetail fills these sections from an existing topic, and showTopic copies them back into
 * a topic model, including the chosen talks. The account id read in initData goes to the talk
 * picker, and talk and album picks come back through onActivityResult. A shared upload hub backs
 * new cover images and restored products, and keyboard events shrink the root to the space above
 * the keyboard.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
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
import com.daldenia.app.officialaccounts.ui.view.editlayout.SubjectLayout;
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

import app.log.Logger;

import app.officialaccounts.publish.PublishDescInput;
import app.officialaccounts.publish.PublishPaddingView;
import app.officialaccounts.publish.PublishTitleInput;

import router.Route;

import config.AppConfig;

/**
 * Reached through the router path "publishimagetext". Unlike the product screen, it sets no
 * product listener, so picked products do not become cover images.
 */
@Route(path = "publishimagetext")
public class LKOfficialAccountPublishImageTextActivity extends BSBaseActivity<LKOfficialAccountPublishContract.View, LKOfficialAccountPublishPresenter> implements LKOfficialAccountPublishContract.View {

    private TitleBarLayout titleBarLayout;
    private LinearLayout editLayout;
    private LinearLayout operationLayout;
    private PublishTitleInput titleLayout;
    private PublishDescInput descLayout;
    private ImagePicLayout imagePicLayout;
    private GoodsEditLayout goodsLayout;
    private SubjectLayout talkLayout;
    private PublishOperationLayout operationView;
    private ShareImagePicView shareImageView;
    private PublishPaddingView settingsLayout;
    /**
     * Upload hub built in initView over the shared upload manager. New ImageModels and goods
     * restoration use it, and onDestroy cancels its queued uploads.
     */
    private UploadHubImpl uploadQueueManager;
    private UploadListener uploadListener;
    /**
     * Account id from the "_mp_account_id" intent extra. It is set in initData, passed to the talk
     * layout in initView, and null when the extra is absent.
     */
    private String accountId;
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
     * Fixed topic type for this screen. showTopic writes its type code, and initView passes it to
     * the talk and goods layouts.
     */
    public TopicType getTopicType() {
        return TopicType.IMAGES_TEXT;
    }

    /**
     * Wraps each picked photo in a new cover bean whose ImageModel is bound to the shared upload
     * hub. Each bean is handed to uploadImage in selection order.
     */
    public void addCoverImages(List<Photo> images) {
        for (Photo image : images) {
            TopicModel.CoverImgBean avatar = new TopicModel.CoverImgBean();
            avatar.setLocalImage(new ImageModel(uploadQueueManager, image));
            imagePicLayout.uploadImage(avatar);
        }
    }

    /**
     * Fills the given model from the screen rather than displaying it: title, description, type
     * code, cover images, products when the goods section exists, creator name, and the talk list.
     */
    @Override
    public void showTopic(TopicModel topicModel) {
        topicModel.setTitle(titleLayout.getTitle());
        topicModel.setProfile(descLayout.getDesc());
        topicModel.setType(getTopicType().getType());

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
            // Sort is 1-based by list position, so four products get 1 through 4.
            for (int i = 0; i < productsBeans.size(); i++) {
                TopicModel.ProductsBean productsBean = productsBeans.get(i);
                productsBean.setSort(i + 1);
            }
            topicModel.setProducts(productsBeans);
        }

        topicModel.setCreate_by_name(AppConfigManager.getInstance().getLsLoginInfoModel().getName());
        // The talk list defaults to an empty list, never null, when the layout is absent or has no
        // items.
        List<TopicModel.TalkBean> talkBeans = new ArrayList<>();
        if (talkLayout != null && talkLayout.getItems() != null) {
            talkBeans = talkLayout.getItems();
        }
        topicModel.setTalk(talkBeans);

    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // operationView must already have been built by initView before this runs.
        operationView.setPresenter(presenter);
        loadIntentBundle();
    }

    @Override
    public Observable<Boolean> observeValidity() {
        return imagePicLayout.waitForAllUploads();
    }

    @Override
    public boolean hasUnsavedChanges() {
        // 封面信息
        if (!imagePicLayout.isInputValid()) {
            return false;
        }

        // 短文字
        if (!titleLayout.isInputValid()) {
            return false;
        }

        // 内容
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
        // Reads the account id here. initView passes it to the talk layout, so the layout holds
        // the id only if this has already run.
        Intent intent = getIntent();
        accountId = intent.getStringExtra("_mp_account_id");

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // 监听键盘事件
        View llRoot = findViewById(R.id.ll_root);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) llRoot.getLayoutParams();
        KeyboardLinearLayout llKeyboard = findViewById(R.id.ll_root);
        llKeyboard.setKeyboardListener((isVisible, windowHeight, keyboardHeight) -> adjustForKeyboard(llRoot, layoutParams, isVisible, windowHeight, keyboardHeight));

        // 配置Titlebar
        titleBarLayout = findViewById(com.daldenia.component.R.id.title_bar);
        StatusBarHelper.setTitleBarBackground(this, titleBarLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "小图文发布", null, true);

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

        // 加载多图
        imagePicLayout = new ImagePicLayout(mContext);
        imagePicLayout.setupView(editLayout);

        // The talk section exists only when AppConfig.isThbApp() is true. It is optional and
        // receives the account id read in initData.
        if (AppConfig.isThbApp()) {
            talkLayout = new SubjectLayout(mContext);
            talkLayout.setTopicType(getTopicType());
            talkLayout.setRequired(false);
            talkLayout.setMpAccountId(accountId);
            talkLayout.inflateView(editLayout);
        }

        // 标题
        titleLayout = new PublishTitleInput(mContext);
        titleLayout.addTo(editLayout);

        // 描述输入成描述
        descLayout = new PublishDescInput(mContext);
        // The description is capped at 140 characters, and its 145 dp minimum height is converted
        // to pixels.
        descLayout.setTips("最多140个字");
        descLayout.setMaxLength(140);
        descLayout.setMinHeight(SizeUtils.dp2px(145));
        descLayout.addTo(editLayout);

        // 附加商品信息
        if (AppConfig.isThbApp()) {
            goodsLayout = new GoodsEditLayout(mContext);
            goodsLayout.setTopicType(getTopicType());
            goodsLayout.setRequired(false);
            goodsLayout.setMax(10);
            goodsLayout.setTips("非必填，可添加10个商品");
            goodsLayout.addToGroup(editLayout);
        }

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
        Logger.debug("onActivityResult");

        if (data != null) {
            // REQUEST_ALBUM is the album picker result. A null or empty selection adds nothing.
            if (requestCode == PublishImagesHelper.REQUEST_ALBUM) {
                List<Photo> images = AlbumManager.getSelectedPhotos(data);
                if (images != null && !images.isEmpty()) {
                    addCoverImages(images);
                }
            }
        }

        if (data != null) {
            // The talk list returns one talk as JSON under "talk". It replaces the current talk
            // selection, and a missing extra passes an empty list.
            if (requestCode == SubjectLayout.TALK_SELECT_TYPE) {
                // Gson maps the JSON to a single TalkBean. An empty string skips parsing and
                // leaves the bean null.
                String json = data.getStringExtra("talk");
                TopicModel.TalkBean list = null;
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    TopicModel.TalkBean bean = gson.fromJson(json, TopicModel.TalkBean.class);
                    list = bean;
                }
                List<TopicModel.TalkBean> cureentTagList = new ArrayList<>();
                if (list != null) {
                    cureentTagList.add(list);
                }
                talkLayout.onTalksSelected(cureentTagList);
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
     * Fills the title, the talks (when that section exists), the description, the images and the
     * products from a loaded topic. The operation bar then sets its visibility from the same
     * model.
     */
    @Override
    public void showTopicDetail(TopicModel model) {
        titleLayout.bindTopic(model);
        if (talkLayout != null) {
            talkLayout.fillFromTopic(model);
        }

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
     * Acts only when the keyboard height differs from the last one. It then posts the resize with
     * no delay, so the resize runs after the current callback returns.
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
     * Root height is the container height minus the keyboard height. For example, 1800 px with a
     * 700 px keyboard gives 1100, and a closed keyboard restores 1800.
     */
    private static void applyLayoutHeight(int containerHeight,
                                          int keyboardHeight,
                                          ViewGroup.MarginLayoutParams layoutParams,
                                          View llRoot) {
        layoutParams.height = containerHeight - keyboardHeight;
        llRoot.setLayoutParams(layoutParams);
    }
}
