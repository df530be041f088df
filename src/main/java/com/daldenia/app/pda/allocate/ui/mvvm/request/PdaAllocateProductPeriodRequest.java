/*
 * Loads the period rows of one goods item in one department for the allocation flow and hands them
 * to the view model given to the constructor, through its listData. The request runs on an IO
 * thread with the loading transformer and delivers its result on the main thread. The other
 * methods work on those rows afterwards: one keeps or drops rows by tempAmount, and another copies
 * earlier tempAmount values onto a freshly loaded list by matching makeKey.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.request;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.net.bean.AppBean4ContentResult;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo;

import app.pda.api.PdaApi;
import app.listdata.ListDataModel;
import network.ServiceFactory;
import app.api2.RedeployApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PdaAllocateProductPeriodRequest extends JetpackBaseViewModel {

    /**
     * One API proxy per request object, created when the object is built.
     */
    private final PdaApi api = ServiceFactory.create(PdaApi.class);
    /**
     * Set only by the constructor; isFilterEnabled and both load callbacks read it, so it must not
     * be null.
     */
    private PdaAllocateProductPeriodInfoViewModel viewModel;

    /**
     * True only when the view model's edit type is exactly "1"; null or any other value gives
     * false.
     */
    public boolean isFilterEnabled() {
        return TextUtils.equals(this.viewModel.editType, "1");
    }

    /**
     * Always returns a new list and never changes sourceList. Null or empty input gives an empty
     * list. With edit type "1", only items whose tempAmount is above zero are kept, so zero and
     * negative amounts drop out; any other edit type copies every item.
     */
    public List<PdaAllocateProductPeriodInfo> filterByTempAmount(String editType, List<PdaAllocateProductPeriodInfo> sourceList) {
        List<PdaAllocateProductPeriodInfo> list = new ArrayList<>();
        if (sourceList == null || sourceList.isEmpty()) {
            return list;
        }

        if (TextUtils.equals(editType, "1")) {
            for (PdaAllocateProductPeriodInfo item : sourceList) {
                if (item.tempAmount > 0) {
                    list.add(item);
                }
            }
        } else {
            list.addAll(sourceList);
        }
        return list;
    }

    public PdaAllocateProductPeriodRequest(PdaAllocateProductPeriodInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressLint("CheckResult")
    public void loadPeriodInfo(String deptCode, String goodsCode) {
        String url = RedeployApiUrls.GOODS_BATCH_LIST_URL;
        String _platform_num = AppConfigManager.getInstance().getPlatformNum();
        Map<String,String> params = new HashMap<>();
        // The platform number from the app configuration is sent with deptCode and goodsCode in
        // the query map.
        params.put("_platform_num", _platform_num);
        params.put("deptCode", deptCode);
        params.put("goodsCode", goodsCode);
        api.queryAllocateProductPeriods(url, params)
                .compose(getTransformerWithLoading(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4ContentResult<List<PdaAllocateProductPeriodInfo>>>() {
                    @Override
                    public void accept(AppBean4ContentResult<List<PdaAllocateProductPeriodInfo>> result) throws Exception {
                        // A null result or null content leaves list null, so the view model still
                        // gets a ListDataModel, just without rows.
                        List<PdaAllocateProductPeriodInfo> list = null;
                        if (result != null && result.getContent() != null) {
                            list = result.getContent().getResult();
                        }
                        viewModel.listData.setValue(new ListDataModel(list, true));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the message is shown first, then a ListDataModel with a null
                        // list and a third true flag is posted, so observers still receive an
                        // update.
                        showErrorMessage(e.getMessage());
                        viewModel.listData.setValue(new ListDataModel(null, true, true));
                    }
                });
    }

    /**
     * Writes tempAmount values from tempAmounts into the matching items of listData's list, in
     * place, and returns the same listData. Items match when makeKey gives equal strings, and for
     * duplicate keys in tempAmounts the last one wins. Example: tempAmounts holds key A with 4,
     * and the list holds A with 0 and B with 2; afterwards A has 4 and B keeps 2. A null list, or
     * null or empty tempAmounts, leaves everything unchanged. listData itself must not be null.
     */
    public ListDataModel mergeTempAmounts(ListDataModel listData, List<PdaAllocateProductPeriodInfo> tempAmounts) {
        List list = listData.getList();
        if (list != null && tempAmounts != null && !tempAmounts.isEmpty()) {
            Map<String, Integer> tempMap = new HashMap<>();
            for (PdaAllocateProductPeriodInfo info : tempAmounts) {
                tempMap.put(info.makeKey(), info.tempAmount);
            }

            // The raw list is cast, so each of its elements must be a PdaAllocateProductPeriodInfo
            // or the loop throws ClassCastException.
            for (PdaAllocateProductPeriodInfo info : (List<PdaAllocateProductPeriodInfo>) list) {
                String key = info.makeKey();
                if (tempMap.containsKey(key)) {
                    info.tempAmount = tempMap.get(key);
                }
            }
        }
        return listData;
    }
}
