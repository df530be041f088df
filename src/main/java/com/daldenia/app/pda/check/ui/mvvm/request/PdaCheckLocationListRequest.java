/*
 * Builds the location query from the department, goods code and bill direction held in the view
 * model, and calls queryLocations off the main thread. The outcome is posted to the view model's
 * listData on the main thread: the server's list on success, or an empty list after an error
 * message.
 */
package com.daldenia.app.pda.check.ui.mvvm.request;

import android.annotation.SuppressLint;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel;
import com.daldenia.app.pda.model.PdaLocationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listdata.ListDataModel;
import app.pda.api.ApiUrls;
import app.pda.api.PdaApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ServiceFactory;

/**
 * Loads the locations of the department for the goods and bill direction held in the view model.
 */
public class PdaCheckLocationListRequest extends JetpackBaseViewModel {

    private final PdaCheckLocationListViewModel viewModel;

    /**
     * Each request instance creates its own API service from ServiceFactory.
     */
    private final PdaApi pdaApi = ServiceFactory.createService(PdaApi.class);

    public PdaCheckLocationListRequest(PdaCheckLocationListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("CheckResult")
    public void loadLocations() {
        // Values are taken from the view model's fields at call time and may be null if a field
        // was never set.
        Map<String, Object> map = new HashMap<>();
        map.put("_platform_num", AppConfigManager.getInstance().getPlatformNum());
        map.put("dept_code", viewModel.getDeptCode().get());
        map.put("goods_code", viewModel.getGoodsCode().get());
        map.put("billDirection", viewModel.getBillDirection().get());

        pdaApi.queryLocations(ApiUrls.storeListUrl, map)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A response without content posts a null list instead of an empty one.
                    List<PdaLocationInfo> list = result.getContent() == null ? null : result.getContent().getResult();
                    viewModel.getListData().setValue(new ListDataModel(list, true));
                }, error -> {
                    showErrorMessage(error.getMessage());
                    // An error shows the empty state rather than keeping an old list.
                    viewModel.getListData().setValue(new ListDataModel(new ArrayList<PdaLocationInfo>(), true));
                });
    }
}
