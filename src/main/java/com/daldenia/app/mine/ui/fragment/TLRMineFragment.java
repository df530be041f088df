/*
 * Shows the "mine" page: a header with the logged-in user's company, name and phone over a
 * pull-to-refresh list whose rows come from the presenter. Views are looked up in doLazyRequest,
 * and only then are the scroll listener and list set up, so nothing here touches views before lazy
 * loading. The list's refresh request goes to the presenter's loadMineConfig, and the reply
 * returns through setMineConfig. Scrolling adds up into scrollY, which drives both the title bar
 * fade and the header's upward shift. Logout goes from a confirm dialog to the presenter and comes
 * back to onLogoutResult, which clears the session and opens the login route.
 */
package com.daldenia.app.mine.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DisplayUtils;

import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.monitor.Monitor;
import com.quarinex.router.Router;
import com.daldenia.app.mine.R;
import com.daldenia.app.mine.mvp.TLRMineContract;
import com.daldenia.app.mine.mvp.TlRMinePresenter;
import com.daldenia.app.mine.ui.adapter.TLRMineAdapter;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

import java.util.List;

import callback.ConfirmCallback;
import router.Route;

@Route(path = "minehomepage")
public class TLRMineFragment extends BSBaseFragment<TLRMineContract.View, TLRMineContract.Presenter> implements TLRMineContract.View {


    private BBSRecyclerView recyclerView;

    private View topBgView;
    private View titleBarView;
    private TextView titleView;
    private TextView shopNameView;
    private TextView phoneView;
    private ImageView avatarView;

    @Override
    public TLRMineContract.Presenter createPresenter() {
        return new TlRMinePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.tlr_fragment_mine;
    }

    @Override
    public void doLazyRequest() {
        // Every lookup below must finish before the init calls, because initScrollListener writes
        // to titleView and adds its listener to recyclerView.
        super.doLazyRequest();


        recyclerView = (BBSRecyclerView) findViewSafely(R.id.bbs_recyclerView);
        topBgView = findViewSafely(R.id.cl_top_bg);

        titleBarView = findViewSafely(R.id.tbl_title);
        titleView = (TextView) findViewSafely(R.id.tv_title);
        avatarView = (ImageView) findViewSafely(R.id.iv_pic);
        shopNameView = (TextView) findViewSafely(R.id.tv_shop_name);
        phoneView = (TextView) findViewSafely(R.id.tv_phone);
        updateUserInfo();

        initScrollListener();
        initPlaceholder();
        initRecyclerView();

    }

    private void initPlaceholder() {

    }

    /**
     * 列表累计的纵向滚动距离
     */
    private int scrollY;

    private void initRecyclerView() {


        // The 104dp top padding leaves room for the header drawn behind the list, so the first row
        // starts below it.
        recyclerView.getRecyclerView().setPadding(0, DisplayUtils.dpToPx(104.0F), 0, 0);
        // Paging is off and refresh is on, with auto refresh firing the first request once the
        // list is built.
        recyclerView.setBbsAdapter(new TLRMineAdapter(getActivity(), this))
                .setLoadMoreEnabled(false)
                .setPullRefreshEnabled(true)
                .setAutoRefresh(true)
                .setBbsRequestListener(new AbsBBSRecyclerView.BbsRequestListener() {
                    @Override
                    public void onPageChanged(int page) {

                    }

                    @Override
                    public void onRequest(boolean isPull, int page) {
                        // isPull and page are ignored, because every request reloads the whole
                        // config through the presenter.
                        refreshData(TLRMineFragment.this);
                    }
                }).build();
    }

    private void initScrollListener() {
        titleView.setText("我的");

        // The title starts fully transparent, so it is invisible until the list scrolls.
        applyTitleAlpha(0);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int fadeHeight = 300; // 透明过程的高度

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //计算ScrollY
                scrollY += dy; // 记录总滑动的距离
                // dy can be negative on a fling back up, so the running sum is clamped to avoid a
                // negative offset.
                scrollY = Math.max(scrollY, 0); // 保证滑动距离为正数
                // At the top the sum is forced to 0, which drops any drift left over from the
                // summed deltas.
                if (!getBbsRecyclerView(TLRMineFragment.this).getRecyclerView().canScrollVertically(-1)) {
                    scrollY = 0;
                }


                int alpha;
                if (scrollY <= 0) {
                    alpha = 0;
                } else if (scrollY <= fadeHeight) {
                    // Linear fade over fadeHeight, e.g. scrollY 150 gives 150/300*255 = 127.5, cut
                    // to 127.
                    alpha = (int) ((float) scrollY / fadeHeight * 255);
                } else {
                    alpha = 255;
                }

                // 改变标题栏的背景
                updateTitleAlpha(TLRMineFragment.this, alpha);


                //处理 图片上边距
                updateTopMargin(TLRMineFragment.this, Math.min(-scrollY, 0));
            }
        });
    }


    private void updateUserInfo() {
        // The header text comes from the stored login model, and this also runs after each
        // LoginEvent.
        LSLoginInfoModel lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();

        shopNameView.setText(TextUtils.isEmpty(lsLoginInfoModel.getCompanyName()) ? "" : lsLoginInfoModel.getCompanyName());
        // The name and the mobile are joined by a run of spaces only when both are present, and an
        // empty part is left out.
        StringBuffer phoneText = new StringBuffer();
        if (!TextUtils.isEmpty(lsLoginInfoModel.getName())) {
            phoneText.append(lsLoginInfoModel.getName());
            phoneText.append("          ");
        }
        if (!TextUtils.isEmpty(lsLoginInfoModel.getMobile())) {
            phoneText.append(lsLoginInfoModel.getMobile());
        }
        phoneView.setText(phoneText.toString());
        avatarView.setImageResource(com.daldenia.component.R.drawable.def_avatar);

    }


    public void showLogoutDialog() {
        // Confirm hands off to the presenter, whose result comes back in onLogoutResult, and
        // cancel just closes the dialog.
        BaseConfirmDialog.newInstance("确定退出账号吗?", true, new ConfirmCallback() {


            @Override
            public void onConfirm() {
                getPresenter().logout();
            }

            @Override
            public void onCancel() {

            }
        }).show(getChildFragmentManager(), "logout_dialog");
    }

    @Override
    public void onLogoutResult() {
        String preferencesKey;
        // The "<userId>_platform" key has to be built before the login model is set to null on the
        // next lines.
        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getLsLoginInfoModel().getUserId())) {
            preferencesKey = AppConfigManager.getInstance().getLsLoginInfoModel().getUserId() + "_platform";
           com.quarinex.basic.utils.preferences.PreferencesUtils.remove(preferencesKey);

        }
        AppConfigManager.getInstance().setLsLoginInfoModel(null);
        Router.getInstance().build("login").navigation(context);
    }

    private void requestData() {
        getPresenter().loadMineConfig();
    }

    /**
     * Static entry points used by the anonymous request and scroll listeners to reach this
     * fragment's private state.
     */
    public static void refreshData(TLRMineFragment fragment) {
        fragment.requestData();
    }

    public static int getScrollY(TLRMineFragment fragment) {
        return fragment.scrollY;
    }

    public static int setScrollY(TLRMineFragment fragment, int scrollY) {
        return fragment.scrollY = scrollY;
    }

    public static int addScrollY(TLRMineFragment fragment, int num) {
        return fragment.scrollY += num;
    }

    public static BBSRecyclerView getBbsRecyclerView(TLRMineFragment fragment) {
        return fragment.recyclerView;
    }

    public static void updateTitleAlpha(TLRMineFragment fragment, int alpha) {
        fragment.applyTitleAlpha(alpha);
    }


    public static void updateTopMargin(TLRMineFragment fragment, int top) {
        fragment.applyTopMargin(top);
    }

    private void applyTitleAlpha(int alpha) {
        // The title text stays white and only its alpha changes, together with the gradient title
        // bar background at the same alpha.
        titleView.setTextColor(Color.argb(alpha, 255, 255, 255));
        StatusBarHelper.setGradientTitleBar(getActivity(), titleBarView, com.daldenia.component.R.drawable.titlebar_gradient_bg, alpha, true);
    }

    private void applyTopMargin(int top) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topBgView.getLayoutParams();


        // Layout params are set only on a real change, since setLayoutParams asks for a new layout
        // and this runs on every scroll event.
        if (marginLayoutParams.topMargin != top) {
            marginLayoutParams.topMargin = top;
            topBgView.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void setMineConfig(List<Object> data) {
        // Success hands the rows to the list, and finish then ends its refresh state.
        recyclerView.getBbsExecuteListener().onExecuteSuccess(data);
        recyclerView.getBbsExecuteListener().onExecuteFinish();
    }


    @Override
    public void setTranslucentStatusBar() {
        FragmentActivity activity = getActivity();
        // getActivity() returns null while the fragment is detached.
        if (activity != null) {
            StatusBarHelper.setLightMode(activity);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate and unregistered after super.onDestroy, so events can
        // arrive for the whole life of the fragment.
        EventBusHelper.register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // recyclerView is null until doLazyRequest has run, so a login event before lazy loading
        // is ignored.
        if (recyclerView != null) {
            updateUserInfo();
            // Triggering the list refresh calls onRequest, which reloads the config for the new
            // user.
            recyclerView.onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden counts as leaving the page and being shown again counts as entering it.
        if (hidden) {
            Monitor.onMonitorExit(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "onHiddenChanged", false,
                    new Object[]{new Boolean(hidden)}, new Class[]{boolean.class}, void.class, 0, "150451", "150451", "0",
                    new String[]{"param"}, new String[]{""}, new String[]{""});
        } else {
            Monitor.onMonitorEnter(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "onHiddenChanged", false,
                    new Object[]{new Boolean(hidden)}, new Class[]{boolean.class}, void.class, 0, "150451", "150451", "0",
                    new String[]{"param"}, new String[]{""}, new String[]{""});
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a page that is shown and marked visible to the user reports leaving on pause.
        if (!isHidden() && getUserVisibleHint()) {
            Monitor.onMonitorExit(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "onPause", false, new Object[0], null,
                    void.class, 0, "150451", "150451", "0", new String[]{"param"}, new String[]{""}, new String[]{""});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page that is shown and marked visible to the user reports entering on resume.
        if (!isHidden() && getUserVisibleHint()) {
            Monitor.onMonitorEnter(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "onResume", false, new Object[0], null,
                    void.class, 0, "150451", "150451", "0", new String[]{"param"}, new String[]{""}, new String[]{""});
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are reported only while resumed, because onResume and onPause report
        // the other cases.
        if (getUserVisibleHint() && isResumed()) {
            Monitor.onMonitorEnter(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "setUserVisibleHint", false,
                    new Object[]{new Boolean(isVisibleToUser)}, new Class[]{boolean.class}, void.class, 0, "150451", "150451", "0",
                    new String[]{"param"}, new String[]{""}, new String[]{""});
        } else if (!getUserVisibleHint() && isResumed()) {
            Monitor.onMonitorExit(this, "com.daldenia.app.mine.ui.fragment.TLRMineFragment",
                    "com.daldenia.app.mine.ui.fragment.TLRMineFragment", "setUserVisibleHint", false,
                    new Object[]{new Boolean(isVisibleToUser)}, new Class[]{boolean.class}, void.class, 0, "150451", "150451", "0",
                    new String[]{"param"}, new String[]{""}, new String[]{""});
        }
    }

}
