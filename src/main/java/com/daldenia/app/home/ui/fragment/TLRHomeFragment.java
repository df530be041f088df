/*
 * Home list screen that shows sellers near the device's location, with a search box, three
 * drop-down filters and order actions on each seller row. Each list refresh first passes the GPS
 * and location-permission checks, gets latitude and longitude once and caches them, then loadPage
 * picks either a filtered seller query or a nearby-customer query, depending on whether the first
 * entry of ruzhuList is selected. The filter pop-ups report choices back through EventBus events,
 * which replace ruzhuList, areaList or selectList and trigger a reload. Area levels are fetched
 * one at a time through the presenter into showAddresses. Every result path ends by giving a list,
 * or null, to the recycler's execute listener and then calling onFinish.
 */
package com.daldenia.app.home.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import toast.ToastUtils;

import app.util.ActivityHelper;
import app.util.FormatUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.quarinex.common.base.BSBaseFragment;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.h5.event.H52NativeEvent;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.util.LogHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.router.Router;
import com.daldenia.app.home.R;
import com.daldenia.app.home.events.ChoiceAreaEvent;
import com.daldenia.app.home.events.ChoiceRuzhuEvent;
import com.daldenia.app.home.events.PopWindowDismissEvent;
import com.daldenia.app.home.events.SelectEvent;
import com.daldenia.app.home.model.AreaInfo;
import com.daldenia.app.home.model.RuzhuInfo;
import com.daldenia.app.home.model.SelectInfo;
import com.daldenia.app.home.model.TLRSeller;
import com.daldenia.app.home.mvp.TLRHomeContract;
import com.daldenia.app.home.mvp.TLRHomePresenter;
import com.daldenia.app.home.ui.adapter.TLRHomeAdapter;
import com.daldenia.app.home.ui.view.AreaPopupWindow;
import com.daldenia.app.home.ui.view.RuzhuPopupWindow;
import com.daldenia.app.home.ui.view.SelectPopWindow;
import com.daldenia.component.location.AppLocationManager;
import com.daldenia.component.location.model.AppLocationInfo;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView;

import deeplink.UrlRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.DisplayUtils;

import callback.ConfirmCallback;

import location.LocationListener;

import router.Route;

@Route(path = "kpbhome")
public class TLRHomeFragment extends BSBaseFragment<TLRHomeContract.View, TLRHomeContract.Presenter>
    implements TLRHomeContract.View {
    /**
     * Paged list; created in initRecyclerView, so handlers that run before doLazyRequest must not
     * assume it exists.
     */
    private BBSRecyclerView bbsRecyclerView;
    private EditText searchEdit;
    private ImageView cleanButton;
    private LinearLayout ruzhuLayout;
    private TextView ruzhuText;
    private ImageView ruzhuArrow;
    /**
     * Each of the three pop-ups is rebuilt every time it is shown; the field keeps the latest one
     * so event handlers can dismiss it.
     */
    private RuzhuPopupWindow ruzhuPopup;
    private LinearLayout areaLayout;
    private TextView areaText;
    private ImageView areaArrow;
    private AreaPopupWindow areaPopup;
    private LinearLayout selectLayout;
    private TextView selectText;
    private ImageView selectArrow;
    private SelectPopWindow selectPopup;
    /**
     * Index 0 decides the mode: when it is selected, loadPage sends the filtered seller query;
     * otherwise it sends the nearby-customer query.
     */
    private ArrayList<RuzhuInfo> ruzhuList = new ArrayList<RuzhuInfo>();
    /**
     * One inner list per area level: index 0 provinces, 1 cities, 2 districts; each starts with a
     * "-1" entry that loadFilteredSellers ignores.
     */
    private ArrayList<ArrayList<AreaInfo>> areaList = new ArrayList<ArrayList<AreaInfo>>();
    /**
     * Which area level the next showAddresses result belongs to; 0 means provinces, otherwise a
     * level constant taken from AreaPopupWindow.
     */
    private int areaLevel = 0;
    /**
     * Filter groups from SelectPopWindow; each group's type is used directly as the request
     * parameter key.
     */
    private ArrayList<SelectInfo> selectList = new ArrayList<SelectInfo>();
    private AppLocationManager locationManager;
    /**
     * Both coordinates are kept as strings; once latitude is non-empty, requestLocation reuses
     * them and skips further location lookups.
     */
    private String longitude;
    private String latitude;

    /**
     * Views are bound here rather than at creation, so every view field stays null until the first
     * lazy request runs.
     */
    @Override
    public void doLazyRequest() {
        super.doLazyRequest();
        initTitleBar();
        bindPlusClick();
        initViews();
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trl_fragment_home;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Registers for the onEventMainThread handlers below (login, filter choices, pop-up
        // dismissal, web page events).
        EventBusHelper.register(this);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(LoginEvent loginEvent) {
        if (bbsRecyclerView != null) {
            bbsRecyclerView.reset();
            bbsRecyclerView.reload();
        }
    }

    @Override
    public TLRHomeContract.Presenter createPresenter() {
        return new TLRHomePresenter();
    }

    /**
     * 标题颜色为深色
     */
    @Override
    public void setTranslucentStatusBar() {
        // Skipped when the fragment is detached, because getActivity() is null then.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StatusBarHelper.setDarkMode(activity);
        }
    }

    private void initTitleBar() {
        // Clicking anywhere in the title bar opens the separate search route instead of searching
        // in place.
        View titleLayout = findViewSafely(R.id.ll_title_content);
        StatusBarHelper.setStatusBarColor(getActivity(), titleLayout, android.R.color.transparent, 255, true);
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("kpbhomesearch").navigation(getActivity());
            }
        });
        // Dark status-bar mode is applied again half a second later, after setStatusBarColor above
        // has already run.
        View view = getActivity().getWindow().getDecorView();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTranslucentStatusBar();
            }
        }, 500);
    }

    private void bindPlusClick() {
        // Opens a fixed web page through UrlRouter; no data from this screen is passed to it.
        findViewSafely(R.id.iv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 入驻的H5跳转
                 */
                String url = "https://app.merchant.example/m/lsgc/merchantsettled/kidsRouderUser/valetIn";
                UrlRouter.instance.build(url).navigate(context);
            }
        });
    }

    private void initViews() {
        searchEdit = (EditText) findViewSafely(R.id.search);
        // Only the keyboard's search action reloads the list; loadFilteredSellers and
        // loadNearbySellers then read the current text.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    bbsRecyclerView.reload();
                    return true;
                }
                return false;
            }
        });

        cleanButton = (ImageView) findViewSafely(R.id.clean);
        // Clearing the text also hides the keyboard and reloads, so the list returns to its
        // unsearched results.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                FormatUtils.hideKeyboard(context, searchEdit);
                bbsRecyclerView.reload();
            }
        });

        ruzhuLayout = (LinearLayout) findViewSafely(R.id.ruzhu_layout);
        ruzhuText = (TextView) findViewSafely(R.id.ruzhu);
        ruzhuArrow = (ImageView) findViewSafely(R.id.ruzhu_arrow);
        ruzhuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuzhuPopup();
            }
        });
        areaLayout = (LinearLayout) findViewSafely(R.id.area_layout);
        areaText = (TextView) findViewSafely(R.id.area);
        areaArrow = (ImageView) findViewSafely(R.id.area_arrow);
        areaLayout.setOnClickListener(new View.OnClickListener() {
            // Areas load lazily: the first tap starts the province request, and showAddresses
            // opens the pop-up when the result arrives. Later taps reuse the cached levels.
            @Override
            public void onClick(View v) {
                if(areaList == null || areaList.isEmpty()){
                    areaLevel = 0;
                    getPresenter().loadAddresses("", "");
                }else{
                    showAreaPopup();
                }
            }
        });
        selectLayout = (LinearLayout) findViewSafely(R.id.select_layout);
        selectText = (TextView) findViewSafely(R.id.select);
        selectArrow = (ImageView) findViewSafely(R.id.select_arrow);
        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPopup();
            }
        });
        // Runs last, because initRuzhuList changes the visibility of areaLayout and selectLayout,
        // which are bound just above.
        initRuzhuList();
    }

    /**
     * Two fixed entries with ids "1" and "2"; the first starts selected, so the screen opens in
     * filtered mode with the area and select filters visible.
     */
    private void initRuzhuList() {
        RuzhuInfo ruzhuInfo1 = new RuzhuInfo();
        ruzhuInfo1.setName("已入驻");
        ruzhuInfo1.setId("1");
        ruzhuInfo1.setSelect(true);
        areaLayout.setVisibility(View.VISIBLE);
        selectLayout.setVisibility(View.VISIBLE);
        ruzhuList.add(ruzhuInfo1);
        RuzhuInfo ruzhuInfo2 = new RuzhuInfo();
        ruzhuInfo2.setName("入驻中");
        ruzhuInfo2.setId("2");
        ruzhuList.add(ruzhuInfo2);
    }

    private void showRuzhuPopup() {
        // Highlighting is undone only by the PopWindowDismissEvent handler, which resets all three
        // headers to the normal color and down arrows.
        ruzhuText.setTextColor(Color.parseColor("#4293FE"));
        ruzhuArrow.setImageResource(R.drawable.icon_arrow_up);
        ruzhuPopup = new RuzhuPopupWindow(getActivity(), ruzhuList);
        ruzhuPopup.showAsDropDown(ruzhuLayout, 0, 0);
    }

    private void showAreaPopup() {
        areaText.setTextColor(Color.parseColor("#4293FE"));
        areaArrow.setImageResource(R.drawable.icon_arrow_up);
        areaPopup = new AreaPopupWindow(getActivity(), areaList);
        // All three pop-ups drop down from ruzhuLayout, so they open at the same place under the
        // filter row.
        areaPopup.showAsDropDown(ruzhuLayout, 0, 0);
    }

    private void showSelectPopup() {
        selectText.setTextColor(Color.parseColor("#4293FE"));
        selectArrow.setImageResource(R.drawable.icon_arrow_up);
        selectPopup = new SelectPopWindow(getActivity(), selectList);
        selectPopup.showAsDropDown(ruzhuLayout, 0, 0);
    }

    private void initRecyclerView() {
        bbsRecyclerView = (BBSRecyclerView) findViewSafely(R.id.bbs_recyclerView);
        // The 16dp top padding is converted to pixels for the current screen density.
        bbsRecyclerView.getRecyclerView().setPadding(0, DisplayUtils.dpToPx(16.0F), 0, 0);
        bbsRecyclerView.setAdapter(new TLRHomeAdapter(getContext(), new TLRHomeAdapter.OnSellerActionListener() {
            @Override
            public void onPlaceOrder(TLRSeller seller) {
                /**
                 * 下单的H5跳转
                 */
                openOrderService(seller.platformId, seller.mobile);
            }

            // The confirm dialog can't be dismissed by tapping outside it; only its confirm button
            // calls the presenter's cancelOrder for this seller.
            @Override
            public void onReorder(TLRSeller seller) {
                new BaseConfirmDialog.Builder()
                    .setMessage("是否确认取消订单?")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setCancelable(false)
                    .setCallback(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            getPresenter().cancelOrder(seller);
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show(getChildFragmentManager(), "BaseConfirmDialog");
            }
        })).setRefreshEnabled(true).setLoadMoreEnabled(true)
            .setInitPage(1).setPageListener(new AbsBBSRecyclerView.PageListener() {
            // Page changes go straight to loadPage with the cached coordinates; only a refresh
            // goes back through the location checks.
            @Override
            public void onPageChanged(int currentPage) {
                TLRHomeFragment.this.loadPage(currentPage);
            }

            @Override
            public void onRefresh(boolean isPulled, int currentPage) {
                reloadFromLocation();
            }
        }).build();
    }

    /**
     * 开始定位
     */
    private void reloadFromLocation() {
        checkLocationPermission();
    }

    /**
     * Each exit either starts loading or ends the refresh with an empty success, so the refresh
     * indicator always stops.
     */
    private void checkLocationPermission() {
        // With GPS off, no permission is requested: ActivityHelper.clear runs and the list
        // finishes with a null result.
        if (!FormatUtils.isGpsEnabled(getActivity())) {
            ActivityHelper.clear(getActivity());
            bbsRecyclerView.getBbsExecuteListener().onSuccess(null);
            bbsRecyclerView.getBbsExecuteListener().onFinish();
            return;
        }
        // Requests the LOCATION permission group; the rationale step is handed to ActivityHelper
        // together with the ShouldRequest handle, which continues or cancels the request.
        PermissionUtils.permission("LOCATION")
            .rationale(new PermissionUtils.OnRationaleListener() {

                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    ActivityHelper.requestWithCallback(activity, shouldRequest);
                }
            })
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    requestLocation();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // When the denied list is empty, the whole check, GPS test included, runs
                    // again instead of ending the load.
                    if (permissionsDenied.isEmpty()) {
                        checkLocationPermission();
                        return;
                    }
                    // The activity check protects ActivityHelper.init from running after the
                    // fragment has detached.
                    if (getActivity() != null) {
                        ActivityHelper.init(getActivity());
                    }
                    bbsRecyclerView.getBbsExecuteListener().onSuccess(null);
                    bbsRecyclerView.getBbsExecuteListener().onFinish();
                }
            })
            .request();
    }

    private void requestLocation() {
        // The manager is created once and added as a lifecycle observer, so it follows the
        // fragment's lifecycle.
        if (locationManager == null) {
            locationManager = new AppLocationManager();
            getLifecycle().addObserver(locationManager);
        }
        // A cached latitude skips locating, so pull-to-refresh after the first fix only reloads
        // page one.
        if(!TextUtils.isEmpty(latitude)){
            loadPage(bbsRecyclerView.getInitPage());
            return;
        }
        locationManager.startLocation(new LocationListener() {
            @Override public void onSuccess(@NonNull AppLocationInfo appLocationInfo) {
                // The coordinates are stored before loadPage runs because both query builders read
                // the fields, not the listener's arguments.
                if(appLocationInfo.getLocation() != null){
                    latitude = appLocationInfo.getLocation().getLat() + "";
                    longitude = appLocationInfo.getLocation().getLng() + "";
                    loadPage(bbsRecyclerView.getInitPage());
                }else{
                    bbsRecyclerView.getBbsExecuteListener().onSuccess(null);
                    bbsRecyclerView.getBbsExecuteListener().onFinish();
                }
            }

            // A location failure ends the refresh with an empty list, logs the message and tells
            // the user to try again.
            @Override public void onFail(@Nullable String msg) {
                //初始化列表显示失败
                bbsRecyclerView.getBbsExecuteListener().onSuccess(null);
                bbsRecyclerView.getBbsExecuteListener().onFinish();
                LogHelper.log("定位失败 : msg: " + msg);
                showToast("定位失败, 请稍候重试");
            }
        });
    }

    /**
     * In the unfiltered mode the nearby query has no paging, so any page above 1 is answered with
     * null, which ends load-more. For example, page 2 calls showCustomers(null).
     */
    private void loadPage(int currentPage) {
        if(ruzhuList == null && ruzhuList.isEmpty()){
            initRuzhuList();
        }
        if(isRuzhuSelected()) {
            loadFilteredSellers(currentPage);
        }else{
            if(currentPage > 1){
                showCustomers(null);
            }else{
                loadNearbySellers(currentPage);
            }
        }
    }

    /**
     * Returns true only when the first ruzhuList entry is selected; other selected entries don't
     * count.
     */
    private boolean isRuzhuSelected(){
        if(ruzhuList == null && ruzhuList.isEmpty()){
            initRuzhuList();
        }
        if(ruzhuList.get(0).isSelect()){
            return true;
        }
        return false;
    }

    @Override
    public void showCustomers(List<TLRSeller> results) {
        bbsRecyclerView.getBbsExecuteListener().onSuccess(results);
        bbsRecyclerView.getBbsExecuteListener().onFinish();
    }

    @Override
    public void showSellerList(List<TLRSeller> list) {
        bbsRecyclerView.getBbsExecuteListener().onSuccess(list);
        bbsRecyclerView.getBbsExecuteListener().onFinish();
    }

    private void loadNearbySellers(int currentPage) {
        // The page number isn't sent; the location goes as one "lat,lng" string, for example
        // "30.5,114.3".
        getPresenter().loadCustomers(searchEdit.getText().toString().trim(), latitude+"," +longitude);
    }

    private void loadFilteredSellers(int currentPage){
        // Builds a flat map of request fields: optional businessName, coordinates, page, a fixed
        // limit of 10, and any selected filters.
        HashMap<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
            params.put("businessName", searchEdit.getText().toString().trim());
        }

        params.put("lon", longitude);
        params.put("lat", latitude);
        params.put("page", currentPage);
        params.put("limit", 10);

        if(selectList != null && !selectList.isEmpty()){
            for(SelectInfo info : selectList){
                // The noOrderDays group allows several choices, sent as a JSON array of ids. For
                // example, selected ids 3 and 7 give "[3,7]". If none is selected, the key is left
                // out.
                if("noOrderDays".equals(info.getType())){
                    ArrayList<Integer> list = new ArrayList<Integer>();
                    for(SelectInfo.GridItem it : info.getList()){
                        if(it.isSelect()){
                            list.add(it.getId());
                        }
                    }
                    if(!list.isEmpty()){
                        params.put("noOrderDays", JSON.toJSONString(list));
                    }
                }else {
                    // Other groups send one id under their type key; -1 means no filter and is
                    // skipped. If several items are selected, the last one in the list wins
                    // because put overwrites.
                    for (SelectInfo.GridItem it : info.getList()) {
                        if (it.isSelect()) {
                            if(-1 != it.getId()) {
                                params.put(info.getType(), it.getId());
                            }
                        }
                    }
                }
            }
        }

        // Each level adds its code only when the selected entry isn't the "-1" sentinel. For
        // example, choosing the "-1" entry at level 0 sends no provinceNo at all.
        if(areaList != null && !areaList.isEmpty()){
            if(areaList.size() > 0){
                for(AreaInfo info : areaList.get(0)){
                    if(info.isSelect()){
                        if(!TextUtils.equals(info.getProvinceNo(), "-1")){
                            params.put("provinceNo", info.getProvinceNo());
                        }
                    }
                }
            }
            // The size checks allow partial selections: with only provinces loaded, no cityNo or
            // districtNo is sent.
            if(areaList.size() > 1){
                for(AreaInfo info : areaList.get(1)){
                    if(info.isSelect()){
                        if(!TextUtils.equals(info.getCityNo(), "-1")) {
                            params.put("cityNo", info.getCityNo());
                        }
                    }
                }
            }
            if(areaList.size() > 2){
                for(AreaInfo info : areaList.get(2)){
                    if(info.isSelect()){
                        if(!TextUtils.equals(info.getDistrictNo(), "-1")) {
                            params.put("districtNo", info.getDistrictNo());
                        }
                    }
                }
            }
        }

        getPresenter().loadSellerList(params);
    }

    @Override
    public void setSellerList(List<TLRSeller> list) {
        bbsRecyclerView.getBbsExecuteListener().onSuccess(list);
        bbsRecyclerView.getBbsExecuteListener().onFinish();
    }

    /**
     * The contract requires these callbacks, but this screen leaves them empty.
     */
    @Override
    public void showRecommendedSellers(List<TLRSeller> list) {
    }

    @Override
    public void showSellersByArea(List<TLRSeller> list) {
    }

    /**
     * Each result gets a selected "-1" sentinel at index 0 and is appended as the next level of
     * areaList, so fetches must arrive in level order.
     */
    @Override
    public void showAddresses(ArrayList<AreaInfo> areas) {
        // The province level opens the pop-up for the first time; deeper levels update the pop-up
        // that is already open with the whole stack.
        if(areaLevel == 0){
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setProvinceName("全国");
            areaInfo.setProvinceNo("-1");
            areaInfo.setSelect(true);
            areas.add(0, areaInfo);
            areaList.add(areas);
            showAreaPopup();
        }else if(areaLevel == AreaPopupWindow.LEVEL_CITY) {
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setCityName("全部");
            areaInfo.setCityNo("-1");
            areaInfo.setSelect(true);
            areas.add(0, areaInfo);
            areaList.add(areas);
            areaPopup.setData(areaList);
        }else if(areaLevel == AreaPopupWindow.LEVEL_DISTRICT){
            AreaInfo areaInfo = new AreaInfo();
            areaInfo.setDistrictName("全部");
            areaInfo.setDistrictNo("-1");
            areaInfo.setSelect(true);
            areas.add(0, areaInfo);
            areaList.add(areas);
            areaPopup.setData(areaList);
        }
    }

    /**
     * Address errors are ignored, so a failed province fetch leaves areaList empty and the next
     * tap on the area header simply retries.
     */
    @Override
    public void showAddressError(String message) {
    }

    private void openOrderService(String platformId, String mobile) {
        // Returns silently when InternalManager or its router is missing, so the page is never
        // opened.
        if (InternalManager.getInstance() == null || InternalManager.getInstance().getRouter() == null) return;

        String url = "https://app.merchant.example/m/lsgc/merchantsettled/kidsRouderUser/orderService";
        // The seller's platformId is sent under the parameter name platformNum.
        UrlRouter.instance.build(url).addParam("platformNum", platformId).addParam("mobile", mobile).navigate(context);
    }

    /**
     * Replaces ruzhuList with the pop-up's copy and shows the selected entry's name in the header.
     * Dismissing expects showRuzhuPopup to have created ruzhuPopup.
     */
    public void onEventMainThread(ChoiceRuzhuEvent event) {
        if(event != null && event.getList() != null){
            ruzhuList = event.getList();
            for(RuzhuInfo info : ruzhuList){
                if(info.isSelect()) {
                    ruzhuText.setText(info.getName());
                }
            }
        }
        // The search text is cleared on every mode change, so the reload runs without a keyword.
        searchEdit.setText("");
        ruzhuPopup.dismiss();
        if(isRuzhuSelected()){
            areaLayout.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.VISIBLE);
        }else{
            // Leaving the filtered mode drops the cached areas and filters, so the next area tap
            // fetches provinces again.
            areaList.clear();
            selectList.clear();
            areaLayout.setVisibility(View.INVISIBLE);
            selectLayout.setVisibility(View.INVISIBLE);
        }
        bbsRecyclerView.reload();
    }

    /**
     * Any choice from the select pop-up replaces the whole filter list and reloads from the first
     * page.
     */
    public void onEventMainThread(SelectEvent event) {
        if(event != null && event.getList() != null){
            selectList = event.getList();
        }
        bbsRecyclerView.reload();
    }

    /**
     * One dismiss event resets all three headers, whichever pop-up closed.
     */
    public void onEventMainThread(PopWindowDismissEvent event) {
        ruzhuArrow.setImageResource(R.drawable.icon_arrow_down);
        ruzhuText.setTextColor(Color.parseColor("#121212"));
        areaArrow.setImageResource(R.drawable.icon_arrow_down);
        areaText.setTextColor(Color.parseColor("#121212"));
        selectArrow.setImageResource(R.drawable.icon_arrow_down);
        selectText.setTextColor(Color.parseColor("#121212"));
    }

    /**
     * The event carries the pop-up's updated stack and the level it wants next; areaLevel is set
     * first because showAddresses reads it when the fetch returns.
     */
    public void onEventMainThread(ChoiceAreaEvent event) {
        if(event != null){
            areaLevel = event.getLevel();
            areaList = event.getList();
            // LEVEL_DONE ends the drill-down and reloads with the chosen codes.
            if(areaLevel == AreaPopupWindow.LEVEL_DONE){
                areaPopup.dismiss();
                bbsRecyclerView.reload();
            }else if(areaLevel == AreaPopupWindow.LEVEL_CITY){
                // Cities are requested by province code alone, districts by city code alone; the
                // other argument is empty.
                getPresenter().loadAddresses(event.getInfo().getProvinceNo(), "");
            }else if(areaLevel == AreaPopupWindow.LEVEL_DISTRICT){
                getPresenter().loadAddresses("", event.getInfo().getCityNo());
            }
        }
    }

    public void onEventMainThread(H52NativeEvent event) {
        if (event == null) {
            return;
        }
        // Only the "create_order_success" code from the web page refreshes the list; other codes
        // are ignored.
        if (event.isCodeRight("create_order_success")) {
            // 下单成功
            bbsRecyclerView.autoRefresh();
        }
    }

    /**
     * 处理取消订单操作
     */
    @Override
    public void onCancelSuccess(TLRSeller seller) {
        // After a cancel the seller's order page opens again and the list reloads in the
        // background.
        ToastUtils.show(getActivity(), "订单已取消");
        openOrderService(seller.platformId, seller.mobile);
        bbsRecyclerView.reload();
    }
}
