/*
 * Shows a message screen with three rows that each open a list route for fans, comments or likes,
 * passing along the current user's id. initView takes its views from the layout named by
 * getLayoutId and gives each row a throttled click stream. Each click first calls an empty hook
 * method, then reads the stored PersonInfo and navigates through Router. setTranslucentStatusBar
 * switches the status bar to dark mode once initView has set the title bar. createPresenter
 * returns no presenter.
 */
package com.daldenia.app.officialaccounts.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.component.officialaccounts.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LKOfficialAccountMsgFragment extends BSBaseFragment {

    private TitleBarLayout titleBarLayout;
    /**
     * Rows found in initView; they stay null until then.
     */
    private RelativeLayout guanzhuLayout, pinglunLayout, dianzanLayout;

    public LKOfficialAccountMsgFragment() {
    }

    // Accessors for the base fragment's context, used by the click handlers below
    public static Context getFansListContext(LKOfficialAccountMsgFragment fragment) {
        return fragment.mContext;
    }

    public static Context getCommentListContext(LKOfficialAccountMsgFragment fragment) {
        return fragment.mContext;
    }

    public static Context getLikesListContext(LKOfficialAccountMsgFragment fragment) {
        return fragment.mContext;
    }

    /**
     * A null argument becomes an empty Bundle, so the fragment returned here always has non-null
     * arguments.
     */
    public static LKOfficialAccountMsgFragment newInstance(Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        LKOfficialAccountMsgFragment fragment = new LKOfficialAccountMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
    }

    @Override
    public BSBasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.officialaccount_meg_layout;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        FragmentActivity act = getActivity();
        titleBarLayout = (TitleBarLayout) findViewSafely(R.id.title_bar);
        titleBarLayout.setTitleTextSize(18);
        // Paints the status bar white behind the title bar, matching the black title text set
        // below.
        StatusBarHelper.setStatusBarColor(act, titleBarLayout, android.R.color.white, true);
        TitleBarUtils.initTitleBar(titleBarLayout, act, "消息", null, false);
        titleBarLayout.setTitleTextColor(Color.BLACK);
        guanzhuLayout = (RelativeLayout) findViewSafely(R.id.guanzhu_layout);
        // throttleFirst lets the first click through and drops any others in the next 1000 ms. For
        // example, clicks at 0 ms and 400 ms open the list once, and a further click at 1200 ms
        // opens it again.
        RxView.clicks(guanzhuLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The hook runs before navigation, so a subclass override sees every click that
                // passes the throttle.
                onFansClick();
                // The user is read from preferences on each click, so the latest stored user is
                // used. If none is stored, lkerNum is an empty string; otherwise the id is
                // appended to "" to turn it into a string.
                PersonInfo personInfo=Preferences.getObject(PersonInfo.class);
                Router.getInstance().build("flutterfanslist").withString("lkerNum",personInfo!=null? personInfo.getId()+"":"").navigation(getFansListContext(LKOfficialAccountMsgFragment.this));
            }
        });
        pinglunLayout = (RelativeLayout) findViewSafely(R.id.pinglun_layout);
        // Same throttle, hook-then-navigate order and lkerNum rule as the fans row, but for the
        // comment list route.
        RxView.clicks(pinglunLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                onCommentClick();
                PersonInfo personInfo=Preferences.getObject(PersonInfo.class);
                Router.getInstance().build("fluttercommentlist").withString("lkerNum",personInfo!=null? personInfo.getId()+"":"").navigation(getCommentListContext(LKOfficialAccountMsgFragment.this));
            }
        });
        dianzanLayout = (RelativeLayout) findViewSafely(R.id.dianzan_layout);
        // Same pattern again, this time for the likes list route.
        RxView.clicks(dianzanLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                onLikeClick();
                PersonInfo personInfo=Preferences.getObject(PersonInfo.class);
                Router.getInstance().build("flutterlikeslist").withString("lkerNum",personInfo!=null? personInfo.getId()+"":"").navigation(getLikesListContext(LKOfficialAccountMsgFragment.this));
            }
        });
    }

    @Override
    public void setTranslucentStatusBar() {
        super.setTranslucentStatusBar();
        // titleBarLayout is null until initView runs, so dark mode is applied only after the views
        // exist.
        if (titleBarLayout != null) {
            StatusBarHelper.setDarkMode(getActivity());
        }
    }

    /**
     * Empty hooks, one per row, that a subclass can override to act on a click before navigation.
     */
    public void onFansClick(){

    }

    public void onCommentClick(){}

    public void onLikeClick(){}
}
