/*
 * Loads storage locations and hands them to the view as a list. queryLocations starts from the
 * configured platform number and lets non-empty arguments fill in or override request fields. It
 * then posts the request to the location list endpoint and unwraps the reply. A missing reply,
 * content or result list, or an empty one, is turned into an exception. On error the view's list
 * is cleared, and a toast shows the message when it has text.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.component.function.net.KidException;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.model.QueryLocationRequest;

import network.ServiceFactory;
import app.inventory.api.InventoryApiHost;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import pandian.PandianApi;

public class PosSelectLocationPresenter extends BSBasePresenterImpl<PosSelectLocationContract.View> implements PosSelectLocationContract.Presenter {

    private PandianApi apiService;

    public PosSelectLocationPresenter() {
        apiService = ServiceFactory.create(PandianApi.class);
    }

    @Override
    public void queryLocations(String planBillNum,String totalType, String storeNum) {
        QueryLocationRequest request = new QueryLocationRequest();
        // the current platform number is used unless one is passed in
        request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
        // A null or empty argument is skipped, so this method sets nothing for that field; for
        // example, a null planBillNum sends no department code.
        if (!TextUtils.isEmpty(planBillNum)) {
            request.setDeptCode(planBillNum);
        }
        // A non-empty second argument replaces the configured platform number set just above, so
        // this check must stay after that assignment.
        if (!TextUtils.isEmpty(totalType)) {
            request.set_platform_num(totalType);
        }
        // The third argument is written to the plan bill number.
        if (!TextUtils.isEmpty(storeNum)) {
            request.setPlanBillNum(storeNum);
        }
        apiService.queryLocation(InventoryApiHost.LOCATION_LIST_URL, request)
                .compose(transformer(true))
                .map(new Function<BaseDataEntity4<LocationResponse>, List<LocationResponse.LocationInfo>>() {
                    @Override
                    public List<LocationResponse.LocationInfo> apply(@NonNull BaseDataEntity4<LocationResponse> entity) throws Exception {
                        if (entity == null) {
                            throw new KidException("出参为空");
                        }
                        LocationResponse content = entity.getContent();
                        if (content == null) {
                            throw new KidException("出参Content为空");
                        }
                        List<LocationResponse.LocationInfo> result = content.getResult();
                        // Null and empty results are both raised as errors, so the error consumer
                        // clears the list in either case.
                        if (result == null || result.isEmpty()) {
                            throw new KidException("");
                        }
                        return result;
                    }
                }).subscribe(new Consumer<List<LocationResponse.LocationInfo>>() {
            @Override
            public void accept(List<LocationResponse.LocationInfo> list) throws Exception {
                if (isViewAttached()) {
                    getView().showLocationList(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    // The list is cleared before any toast, so locations from an earlier query do
                    // not stay on screen after a failed one.
                    getView().showLocationList(new ArrayList<LocationResponse.LocationInfo>());
                    // TextUtils.isEmpty is true for both null and zero-length text, so the toast
                    // appears only for exceptions whose message has characters.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {
                        getView().showToast(throwable.getMessage());
                    }
                }
            }
        });
    }
}
