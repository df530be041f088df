/*
 * Loads the departments and the inventory count plans for the logged-in user and pushes each list
 * to the view. Both methods unwrap the response in a map step that throws KidException for a
 * missing body, missing content or empty result. As a result, every "nothing to show" case reaches
 * the error consumer with a readable message. Plan loading then also hands the view an empty list,
 * while department loading only shows a toast. The api instance is the only shared state.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.net.bean.AppBean4ContentResult;
import com.quarinex.component.function.net.KidException;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosQueryMyStoreResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import network.ServiceFactory;

import app.inventory.api.InventoryApiHost;

import pandian.PandianApi;

/**
 * 选择部门、盘点周期
 */
public class PosBaseInventoryPlanPresenter extends BSBasePresenterImpl<PosBaseInventoryPlanContract.View>
        implements PosBaseInventoryPlanContract.InventoryPlanPresenter {

    /**
     * Created once per presenter and used by both loaders, each with an endpoint URL from
     * InventoryApiHost.
     */
    private PandianApi api = ServiceFactory.create(PandianApi.class);

    /**
     * Queries plans by an optional department, a year-month and a count state, for the mobile
     * number stored in the login info.
     */
    @Override
    public void loadInventoryPlans(String dept, String date, String status, boolean showLoading) {
        PosInventoryPlanInfoRequest request = new PosInventoryPlanInfoRequest();

        // An empty or null dept leaves deptCode unset on the request, whereas date and status are
        // set even when empty.
        if (!TextUtils.isEmpty(dept)) {
            request.setDeptCode(dept);
        }

        request.setYearMonth(date);
        request.setCountState(status);
        request.setMobile(AppConfigManager.getInstance().getLsLoginInfoModel().getMobile());

        // The caller's showLoading flag is passed straight to loadingTransformer.
        api.queryInventoryPlanInfo(InventoryApiHost.countPlanListUrl, request)
                .compose(loadingTransformer(showLoading))
                .map(new io.reactivex.functions.Function<BaseDataEntity4<PosInventoryPlanInfoResponse>, List<PosInventoryPlanInfoResponse.ResultBean>>() {
                    @Override
                    public List<PosInventoryPlanInfoResponse.ResultBean> apply(@NonNull BaseDataEntity4<PosInventoryPlanInfoResponse> posInventoryResponseAppBean4) throws Exception {
                        // Null body, null content, null result and empty result all become
                        // KidException. The last two share one message, so the view cannot tell
                        // them apart.
                        if (posInventoryResponseAppBean4 == null) {
                            throw new KidException("计划列表出参实体为空");
                        }

                        PosInventoryPlanInfoResponse content = posInventoryResponseAppBean4.getContent();
                        if (content == null) {
                            throw new KidException("计划列表出参Content为空");
                        }

                        List<PosInventoryPlanInfoResponse.ResultBean> result = content.getResult();
                        if (result == null) {
                            throw new KidException("暂无计划数据");
                        }

                        if (result.isEmpty()) {
                            throw new KidException("暂无计划数据");
                        }

                        return result;
                    }
                }).subscribe(new Consumer<List<PosInventoryPlanInfoResponse.ResultBean>>() {
            @Override
            public void accept(List<PosInventoryPlanInfoResponse.ResultBean> resultBeans) throws Exception {
                if (isViewAttached()) {
                    getView().setInventoryPlanList(resultBeans);
                }
            }
        }, new Consumer<Throwable>() {
            // Any error, including the empty-result KidException above, first hands the view an
            // empty list and then shows the message as a toast.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().setInventoryPlanList(new ArrayList<PosInventoryPlanInfoResponse.ResultBean>());
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Loads the departments for the platform number and the employee id (empId) taken from the
     * login info.
     */
    @Override
    public void loadDeptList(String planBillnum, String inputParam) {
        String platformNum = AppConfigManager.getInstance().getPlatformNum();
        String userId = AppConfigManager.getInstance().getLsLoginInfoModel().getEmpId();
        // Requests only page 1 with a page size of 10000, so no further pages are fetched.
        final int page = 1;
        final int rows = 10000;

        // Always passes false to loadingTransformer, unlike loadInventoryPlans, which forwards the
        // caller's flag.
        api.queryMyStores(InventoryApiHost.chargeDepartmentUrl, platformNum, userId, page, rows)
                .compose(loadingTransformer(false))
                .map(new io.reactivex.functions.Function<AppBean4ContentResult<PosQueryMyStoreResponse>, List<PosQueryMyStoreResponse.PosStoreItem>>() {
                    @Override
                    public List<PosQueryMyStoreResponse.PosStoreItem> apply(@NonNull AppBean4ContentResult<PosQueryMyStoreResponse> response) throws Exception {

                        // Each link of content and result is checked before use, so a partial
                        // response becomes a KidException rather than a NullPointerException; an
                        // empty list is rejected too.
                        if (response == null || response.getContent() == null || response.getContent().getResult() == null) {
                            throw new KidException("门店出参实体为空");
                        }

                        PosQueryMyStoreResponse result = response.getContent().getResult();

                        if (result.getList() == null || result.getList().isEmpty()) {
                            throw new KidException("门店列表为空");
                        }

                        return result.getList();
                    }
                }).subscribe(new Consumer<List<PosQueryMyStoreResponse.PosStoreItem>>() {
            @Override
            public void accept(List<PosQueryMyStoreResponse.PosStoreItem> storeList) throws Exception {
                if (isViewAttached()) {
                    getView().setDeptList(storeList);
                }
            }
        }, new Consumer<Throwable>() {
            // Failure only shows a toast. setDeptList is not called, unlike the plan loader, which
            // passes an empty list on error.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showToast(throwable.getMessage());
                }
            }
        });
    }

}
