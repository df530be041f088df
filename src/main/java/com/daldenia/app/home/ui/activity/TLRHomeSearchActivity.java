/*
 * Searches for nearby sellers by keyword and shows them in a refreshable, single-page-at-a-time
 * list. An IME search action, a pull-to-refresh or a login event each go through reloadSellers,
 * which asks for the location permission and, once it is granted, calls locateThenSearch. That
 * method reuses the stored coordinates or gets a location fix first, and then searchPage passes
 * the keyword, longitude, latitude and page to the presenter. Results come back through
 * setSellerList, which fills the list, ends its loading state and hides the keyboard. latitude and
 * longitude are shared state, set by the first fix that has coordinates.
 */
package com.daldenia.app.home.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ActivityHelper;
import app.util.FormatUtils;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.util.LogHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.AreaInfo;
import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.app.home.mvp.TLRHomeContract;
import com.daldenia.app.home.mvp.TLRHomePresenter;
import com.daldenia.app.home.ui.adapter.TLRHomeAdapter;
import com.daldenia.component.location.AppLocationManager;
import com.daldenia.component.location.model.AppLocationInfo;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

import app.tlr.TlrHomeViewHelper;
import app.ui.DisplayUtils;

import location.LocationListener;

import java.util.ArrayList;
import java.util.List;

import router.Route;

@Route(path = "kpbhomesearch")
public class TLRHomeSearchActivity extends BSBaseActivity<TLRHomeContract.View, TLRHomeContract.Presenter>
        implements TLRHomeContract.View {
    private EditText searchEditText;
    private View cancelView;
    private BBSRecyclerView recyclerView;
    /**
     * Both stay null until a fix with coordinates arrives; locateThenSearch checks only latitude
     * to decide whether it needs to locate.
     */
    private String latitude, longitude;
    /**
     * Created on the first locate and added as a lifecycle observer, so it is built only once per
     * activity.
     */
    private AppLocationManager locationManager;

    @Override
    public TLRHomeContract.Presenter createPresenter() {
        return new TLRHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trl_activity_home_search;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        // Registers for the bus, so onEventMainThread receives LoginEvent.
        EventBusHelper.register(this);
    }

    @Override
    public void initView(@Nullable View view) {
        searchEditText = findViewById(R.id.et_name);
        cancelView = findViewById(R.id.tv_cancel);

        StatusBarHelper.setStatusBarColor(this, findViewById(R.id.ll_title_content), android.R.color.transparent, 255, true);
        StatusBarHelper.setDarkMode(this);
        bindListeners();
        // Must run before any reload, because reloadSellers does nothing while recyclerView is
        // still null.
        initRecyclerView();

        FormatUtils.focusEditText(this, searchEditText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        // A login change reruns the whole permission, location and search path, with the loading
        // view shown.
        reloadSellers(true);
    }

    @Override
    public void showAddresses(ArrayList<AreaInfo> areaInfos) {

    }

    @Override
    public void showAddressError(String error) {

    }

    @Override
    public void showSellerList(List<TLRSeller> sellers) {

    }

    @Override
    public void showCustomers(List<TLRSeller> sellers) {

    }

    @Override
    public void showRecommendedSellers(List<TLRSeller> sellers) {
    }

    @Override
    public void showSellersByArea(List<TLRSeller> sellers) {
    }

    @Override
    public void setSellerList(List<TLRSeller> list) {
        // Hands the page to the list, then ends its loading state; the keyboard is hidden only
        // once results arrive.
        recyclerView.getBbsExecuteListener().onLoadData(list);
        recyclerView.getBbsExecuteListener().onLoadFinish();
        FormatUtils.hideKeyboard(this, searchEditText);
    }

    @Override
    public void showError(String error) {
        TlrHomeViewHelper.showStatus(this, error);
    }

    @Override
    public void onCancelSuccess(TLRSeller data) {
        TlrHomeViewHelper.showSeller(this, data);
    }

    // ~ private methods ================================================

    private void bindListeners() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search, and returning true consumes it;
                // other actions return false and keep their default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    reloadSellers(true);
                    return true;
                }
                return false;
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormatUtils.hideKeyboard(TLRHomeSearchActivity.this, searchEditText);
                finish();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.bbs_recyclerView);
        recyclerView.getRecyclerView().setPadding(0, DisplayUtils.dpToPx(16.0F), 0, 0);
        // Refresh is on, load-more is off and auto-refresh is off, and pages start at 1, so the
        // first results come only from an explicit search or refresh.
        recyclerView.setBbsAdapter(new TLRHomeAdapter(this))
                .setRefreshEnabled(true)
                .setLoadMoreEnabled(false)
                .setAutoRefresh(false)
                .setInitPage(1)
                .setBbsRequestListener(new AbsBBSRecyclerView.OnLoadCallback() {
                    @Override
                    public void onLoadPage(int currentPage) {
                        // Page requests go straight to the presenter with the stored coordinates,
                        // without checking the permission or locating again.
                        searchPage(currentPage);
                    }

                    @Override
                    public void onRefresh(boolean pullDownRefresh, int currentPage) {
                        // Pull-to-refresh takes the permission and location path, and passes false
                        // so no extra loading view is shown.
                        reloadSellers(false);
                    }
                })
                .build();
    }

    private void searchPage(int currentPage) {
        // Sends the current text, which may be empty, with longitude before latitude as the
        // presenter expects.
        getPresenter().loadNearbySellers(searchEditText.getText().toString(), longitude, latitude, currentPage);
    }

    private void reloadSellers(boolean showLoading) {
        if (recyclerView == null) {
            return;
        }
        if (showLoading) {
            recyclerView.showLoading();
        }
        // Every reload checks the permission again before it searches.
        requestPermission();
    }

    private void locateThenSearch() {
        if (locationManager == null) {
            locationManager = new AppLocationManager();
            getLifecycle().addObserver(locationManager);
        }
        // 已有定位，直接搜索
        if (!TextUtils.isEmpty(latitude)) {
            // Once a fix exists, each reload searches from the initial page (1) with the stored
            // coordinates.
            searchPage(recyclerView.getInitPage());
            return;
        }
        locationManager.startLocation(new LocationListener() {
            @Override
            public void onFailed(@Nullable String msg) {
                // Null data followed by finish ends the list's loading state, so it does not stay
                // stuck when locating fails.
                recyclerView.getBbsExecuteListener().onLoadData(null);
                recyclerView.getBbsExecuteListener().onLoadFinish();
                LogHelper.log("定位失败 : msg: " + msg);
                showToast("定位失败, 请稍候重试");
            }

            @Override
            public void onSuccess(@NonNull AppLocationInfo result) {
                // A result without coordinates starts no search, ends the list's loading and leaves
                // latitude empty, so the next reload tries locating again.
                if (result.getLocation() != null) {
                    // The coordinates are stored as strings through concatenation and reused by
                    // every later search and page request.
                    latitude = "" + result.getLocation().getLat();
                    longitude = "" + result.getLocation().getLng();
                    searchPage(recyclerView.getInitPage());
                } else {
                    recyclerView.getBbsExecuteListener().onLoadData(null);
                    recyclerView.getBbsExecuteListener().onLoadFinish();
                }
            }
        });
    }

    private void requestPermission() {
        // Asks for the LOCATION permission group; the rationale step hands the continue-or-cancel
        // callback to ActivityHelper.
        PermissionUtils.permission("LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest callback) {
                        ActivityHelper.requestWithCallback(activity, callback);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(List<String> granted) {
                        // Once granted, the search either uses the stored fix or locates first.
                        locateThenSearch();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!denied.isEmpty()) {
                            ActivityHelper.init(TLRHomeSearchActivity.this);
                        } else {
                            requestPermission();
                        }
                    }
                })
                .request();
    }

}
