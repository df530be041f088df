/*
 * Opens the video recorder as soon as the page starts. When recording returns a result, it
 * forwards the video and cover paths to the publish screen and then closes itself. The optional
 * maxSize extra is passed on to the recorder, and the _mp_account_id extra to the publish screen;
 * both are read from this activity's intent.
 */
package com.daldenia.app.officialaccounts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishChooseVideoContract;
import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishChooseVideoPresenter;
import com.daldenia.component.officialaccounts.R;

import router.Route;

@Route(path = "topicchoosevideo")
public class LKOfficialAccountPublishChooseVideoActivity extends BSBaseActivity<LKOfficialAccountPublishChooseVideoContract.View, LKOfficialAccountPublishChooseVideoPresenter> implements LKOfficialAccountPublishChooseVideoContract.View {

    private TitleBarLayout titleBar;

    @Override
    public LKOfficialAccountPublishChooseVideoPresenter createPresenter() {
        return new LKOfficialAccountPublishChooseVideoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.officialaccount_publish_choose_video_layout;
    }

    @Override
    public void onVideoChosen() {

    }

    public void openRecordVideo(){
        // maxSize is forwarded only when it is non-empty, so otherwise the recorder gets no
        // maxSize key.
        String maxSize = getIntent().getStringExtra("maxSize");
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(maxSize)) {
            bundle.putString("maxSize", maxSize);
        }
        // Request code 2 is the code onActivityResult matches to read the recorded paths.
        Router.getInstance().build("ltrecordvideo").with(bundle).navigation(activity,2);

    }
    public void openPublish(String videoPath,String coverPath){
        // The account id is copied from the incoming intent and is null if the caller did not
        // supply it.
        String id= getIntent().getStringExtra("_mp_account_id");
        Router.getInstance().build("publishvideo")
                .withString("videoPath",videoPath)
                .withString("coverPath",coverPath)
                .withString("_mp_account_id",id)
                .navigation(activity);
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        initListeners();
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Recording starts during initialization, before any user input on this page.
        openRecordVideo();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(com.daldenia.component.R.id.title_bar);
        StatusBarHelper.applyStatusBar(this, titleBar, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "xxx", null,true);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent there is nothing to publish, so the page closes.
        if (data == null) {
            finishPage();
            return;
        }
        switch (requestCode) {
            case 2:
                // Only on RESULT_OK are the video and cover paths sent on to publish. Every other
                // outcome just closes the page.
                if (RESULT_OK == resultCode) {
                    String videoPath = data.getStringExtra("videoPath");
                    String coverPath = data.getStringExtra("coverPath");
                    openPublish(videoPath,coverPath);
                    finishPage();
                }else {
                    finishPage();
                }
                break;
            default:
                // Any other request code also closes the page, so the page never stays open after
                // a returned result.
                finishPage();
                break;
        }
    }
    private void initListeners() {

    }

}
