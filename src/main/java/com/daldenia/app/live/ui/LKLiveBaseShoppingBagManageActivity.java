/*
 * Hosts a live shopping-bag screen. onCreate binds and sets up the title bar, reads the goods,
 * token, activity id and an optional ResultReceiver from the intent, then places the fragment from
 * createBagFragment into fl_container. Results go back through the receiver: RESULT_CANCELED on
 * back press, or code 1 with the goods list when finishWithResult is called. The base
 * createBagFragment returns an empty Fragment, so subclasses supply the real content.
 */
package com.daldenia.app.live.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.app.live.ui.module.LiveRoomGoodsNew;
import com.daldenia.component.live.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 直播购物袋
 */

public class LKLiveBaseShoppingBagManageActivity extends LKLiveBaseActivity {

    private TitleBarLayout titleBar;

    public LiveRoomGoodsNew goods;
    public String activityId;
    public String token;
    public int activitySubType;
    /**
     * Set only when the "key_finisher" extra is a ResultReceiver; otherwise no result is sent.
     */
    private ResultReceiver finisher;

    @Override
    public ExBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_shopping_bag_manage;
    }

    public String getPageTitle() {
        return "直播购物袋";
    }

    public void initData() {
        Serializable goodsSerializable = getIntent().getSerializableExtra("key_goods");
        // Falls back to an empty goods object so that getActivity_sub_type below has something to
        // read.
        if (goodsSerializable != null) {
            goods = (LiveRoomGoodsNew) goodsSerializable;
        } else {
            goods = new LiveRoomGoodsNew();
        }
        activitySubType = goods.getActivity_sub_type();
        token = getIntent().getStringExtra("token");
        activityId = getIntent().getStringExtra("activity_id");

        Parcelable finisherParcelable = getIntent().getParcelableExtra("key_finisher");
        // instanceof is also false for null, so this covers a missing extra too.
        if (finisherParcelable != null && finisherParcelable instanceof ResultReceiver) {
            finisher = (ResultReceiver) finisherParcelable;
        }
    }

    public void initTitleBar() {
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, getPageTitle(), null, true);
        StatusBarHelper.setStatusBarBackground(this, titleBar, R.drawable.titlebar_gradient_bg, true);
    }

    @Override
    public void onBackPressed() {
        if (finisher != null) {
            // Reports a cancel with no bundle before the activity closes.
            finisher.send(Activity.RESULT_CANCELED, null);
        }
        super.onBackPressed();
    }

    public void initView() {
        titleBar = findViewById(R.id.tbl_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initTitleBar needs the titleBar found by initView, and attachBagFragment
        // needs goods from initData.
        initView();
        initTitleBar();
        initData();
        attachBagFragment();
    }

    public void attachBagFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, createBagFragment(goods, activitySubType));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Subclass hook; the base version shows an empty fragment.
     */
    public Fragment createBagFragment(LiveRoomGoodsNew goods, int activitySubType) {
        return new Fragment();
    }

    public void finishWithResult(ArrayList<LiveRoomGoods> goodsList) {
        Bundle b = new Bundle();
        // The list is stored under "key_list"; the receiver gets code 1, and the activity finishes
        // even when there is no receiver.
        b.putSerializable("key_list", goodsList);
        if (finisher != null) {
            finisher.send(1, b);
        }
        finish();
    }
}
