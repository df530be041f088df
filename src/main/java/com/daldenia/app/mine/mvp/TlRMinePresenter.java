/*
 * Presenter that fetches a screen's configurable item list and handles logout. Both run as RxJava
 * chains on the io scheduler and deliver results on the Android main thread. The single ChannelApi
 * created in the constructor serves both requests. Login details come from AppConfigManager's
 * shared login info. Each callback checks the view before using it, since a result may arrive
 * after the view has gone.
 */
package com.daldenia.app.mine.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.daldenia.app.component.model.TLRChanelList;
import com.daldenia.app.mine.model.TLRMineLogout;

import app.api.channel.ChannelApi;
import network.ServiceFactory;
import app.config.url.ApiUrls;

import config.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlRMinePresenter extends BSBasePresenterImpl<TLRMineContract.View> implements TLRMineContract.Presenter {


    private final ChannelApi apiService;

    public TlRMinePresenter() {
        apiService = ServiceFactory.getService(ChannelApi.class);
    }

    @Override
    public void loadMineConfig() {
        // Requires login info to be present; a null model throws here, before any request is made.
        String platformNum = AppConfigManager.getInstance().getLsLoginInfoModel().getPlatformNum();
        String appCode = AppConfig.getAppCode();
        String userId = AppConfigManager.getInstance().getLsLoginInfoModel().getUserId();

        apiService.getChannelListByLimit(ApiUrls.tabResUrl, platformNum, appCode, "apptlr_tab_mine",userId)
                .compose(handleResult(false))
                .onErrorReturn(new Function<Throwable, AppBean4SSO<TLRChanelList>>() {
                    @Override
                    public AppBean4SSO<TLRChanelList> apply(Throwable throwable) throws Exception {
                        AppBean4SSO<TLRChanelList> data = new AppBean4SSO<>();
                        data.setErrCode("0");
                        return data;
                    }
                })
                .map(new Function<AppBean4SSO<TLRChanelList>, List<Object>>() {
                    @Override
                    public List<Object> apply(AppBean4SSO<TLRChanelList> mTLRMineChannelAppBean4SSO) throws Exception {
                        // Only the first function group is kept, and only when it has items; the
                        // logout entry is always appended last. So groups [A with 3 items, B]
                        // yield [A, logout], while a null, failed or empty response yields just
                        // [logout].
                        List<Object> models = new ArrayList<>();
                        if (mTLRMineChannelAppBean4SSO != null && mTLRMineChannelAppBean4SSO.isSuccessful()) {
                            TLRChanelList data = mTLRMineChannelAppBean4SSO.getData();
                            if (data != null) {
                                if (data.functions != null && !data.functions.isEmpty()) {
                                    if (data.functions.get(0).items != null && !data.functions.get(0).items.isEmpty()) {
                                        models.add(data.functions.get(0));
                                    }
                                }
                            }
                        }
                        models.add(new TLRMineLogout());
                        return models;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> modelList) throws Exception {
                        // Results that arrive after the view detaches are dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setMineConfig(modelList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only failures after the fallback, such as an exception thrown in map,
                        // land here. The view then gets a toast and a null list, so setMineConfig
                        // must accept null.
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                            getView().setMineConfig(null);
                        }
                    }
                });
    }

    @Override
    public void logout() {
        // Without login info there is no mobile number to send, so the view is told at once that
        // logout is done.
        if (AppConfigManager.getInstance().getLsLoginInfoModel() == null) {
            if (isViewAttached()) {
                getView().onLogoutResult();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", AppConfigManager.getInstance().getLsLoginInfoModel().getMobile());
        apiService
                .postChannelForm(ApiUrls.logoutUrl, params)
                .compose(handleResult(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4SSO<String>>() {
                    @Override
                    public void accept(AppBean4SSO<String> stringAppBean4SSO) throws Exception {
                        // Success and failure both end in onLogoutResult, so the view completes
                        // its logout whatever the server answers.
                        if (isViewAttached()) {
                            getView().onLogoutResult();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().onLogoutResult();
                        }
                    }
                });
    }
}
