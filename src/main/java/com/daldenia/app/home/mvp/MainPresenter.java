/*
 * Fetches the bottom tab configuration for the current user and pushes it to the view, keeping a
 * JSON copy in HomeTabCache that getCacheTabs reads back. getConfig runs the response through a
 * success check, then converts each server tab into a BottomBarModel, then caches the result, and
 * finally delivers it on the main thread. An empty result or any error clears the cache, and an
 * attached view then gets its own default tabs instead of nothing.
 */
package com.daldenia.app.home.mvp;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.ui.main.tabbar.BottomBarModel;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity2;
import com.quarinex.common.model.RoleInfo;
import com.quarinex.component.internal.InternalManager;
import com.daldenia.app.home.app.HomeTabCache;
import com.daldenia.app.home.model.MainTabItemModel;

import app.home.api.HomeApi;
import app.home.api.HomeUrls;
import config.AppConfig;
import report.ErrorReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BSBasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    private final HomeApi apiService = HomeApi.api;

    @Override
    public List<BottomBarModel> getCacheTabs() {
        // Reads what the last non-empty getConfig result stored; after an empty or failed fetch
        // the cache has been released.
        return HomeTabCache.getInstance().getCache();
    }

    @SuppressLint("CheckResult")
    @Override
    public void getConfig() {
        // The user id, app code, platform number and skey are read once, when getConfig is called,
        // so a later login change needs a fresh getConfig call.
        String uid = AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();
        String appId = AppConfig.getAppCode();
        String platformNum = AppConfigManager.getInstance().getPlatformNum();
        String skey = InternalManager.getInstance().getAuthAccount().getSkey();
        // From the observeOn(Schedulers.io()) onward, the check, conversion and caching steps run
        // on an io thread; only the last observeOn moves delivery to the main thread.
        apiService.fetchMainTabItems(HomeUrls.TAB_LIST_URL, uid, appId, platformNum, skey)
                .compose(requestTransformer(false))
                .observeOn(Schedulers.io())
                .filter(new Predicate<BaseDataEntity2<MainTabItemModel>>() {
                    @Override
                    public boolean test(BaseDataEntity2<MainTabItemModel> responseBean) throws Exception {
                        // An unsuccessful response becomes a KResultException carrying the server
                        // code and message. That skips the remaining steps and lands in the error
                        // consumer.
                        if (responseBean == null || !responseBean.isSuccessful()) {
                            throw new KResultException(responseBean.getCode(), responseBean.getMessage());
                        }
                        return true;
                    }
                })
                .flatMap(new Function<BaseDataEntity2<MainTabItemModel>, ObservableSource<List<BottomBarModel>>>() {
                    @Override
                    public ObservableSource<List<BottomBarModel>> apply(BaseDataEntity2<MainTabItemModel> responseBean) {
                        MainTabItemModel responseBeanData = responseBean.getData();
                        if (responseBeanData != null && !TextUtils.isEmpty(responseBeanData.getRoleCode())) {
                            RoleInfo role = new RoleInfo();
                            role.setRoleCode(responseBeanData.getRoleCode());
                            role.setRoleName(responseBeanData.getRoleName());
                        }
                        // Tabs are copied into a fresh list, so a null data block or null tab list
                        // just yields zero tabs, which the map step then treats as empty.
                        List<MainTabItemModel.TabSetBean> roleList = new ArrayList<>();
                        if (null != responseBean.getData() && null != responseBean.getData().getTabList()) {
                            roleList.addAll(responseBean.getData().getTabList());
                        }
                        List<BottomBarModel> tabsInfo = new ArrayList<>();

                        for (MainTabItemModel.TabSetBean roleTabSetBean : roleList) {

                            BottomBarModel bottomBarModel = new BottomBarModel();
                            bottomBarModel.setLink(roleTabSetBean.getLink());
                            // the tab's title is the server's resource name
                            bottomBarModel.setContentText(roleTabSetBean.getResourceName());
                            // The whole server tab is kept as Gson JSON in tabInfo, so fields not
                            // copied into BottomBarModel stay available to readers of that string.
                            bottomBarModel.setTabInfo(new Gson().toJson(roleTabSetBean));
                            bottomBarModel.setNormalDrawableUrl(roleTabSetBean.getImg());
                            bottomBarModel.setSelectedDrawableUrl(roleTabSetBean.getImgOn());
                            tabsInfo.add(bottomBarModel);
                        }
                        return Observable.just(tabsInfo);
                    }
                })
                .map(new Function<List<BottomBarModel>, List<BottomBarModel>>() {
                    @Override
                    public List<BottomBarModel> apply(List<BottomBarModel> bottomBarModels) throws Exception {
                        // A non-empty list is stored as fastjson text. An empty one clears the
                        // cache and, if a view is attached, is swapped for the view's default
                        // tabs. With no view attached the empty list passes on, and the subscriber
                        // drops it.
                        if (bottomBarModels != null && bottomBarModels.size() > 0) {
                            String value = JSON.toJSONString(bottomBarModels);
                            HomeTabCache.getInstance().setKey(value);
                        } else {
                            HomeTabCache.getInstance().release();
                            if (isViewAttached()) {
                                bottomBarModels = getView().getDefaultNav();
                            }
                        }
                        return bottomBarModels;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BottomBarModel>>() {
                    @Override
                    public void accept(List<BottomBarModel> bottomBarModels) throws Exception {
                        if (isViewAttached()) {
                            getView().showBottomNav(bottomBarModels);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // The cache is released first, so getCacheTabs gets no earlier tabs after
                        // a failure. Showing the defaults and reporting the error both need an
                        // attached view.
                        HomeTabCache.getInstance().release();
                        if (isViewAttached()) {
                            getView().showBottomNav(getView().getDefaultNav());
                            ErrorReporter.report(getView().provideContext(), t, "菜单配置错误");
                        }
                    }
                });

    }
}
