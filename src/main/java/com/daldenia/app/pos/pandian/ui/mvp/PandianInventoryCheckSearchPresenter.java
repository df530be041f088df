/*
 * Looks up inventory-count details for one plan bill and the logged-in counter, then hands them to
 * the view as grouped entries. It also sends two kinds of update request to the same update
 * endpoint: an amount change for one detail row, or the deletion of one row or a whole group. Each
 * method builds its request on the caller's thread and runs the call on the io scheduler. Results
 * are delivered on the main thread, and only while a view is attached. The modify and delete paths
 * fill a PandianBillUpdateRequest the same way: plan bill number and department code come from the
 * arguments when non-empty, and otherwise from the detail beans.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import android.text.TextUtils;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.common.net.bean.AppBean4ContentResult;
import com.daldenia.app.pos.pandian.model.PandianBillUpdateRequest;
import com.daldenia.app.pos.pandian.model.PandianBillUpdateRequest.UpdateItem;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ServiceFactory;

import app.inventory.api.InventoryApiHost;

import app.inventory2.InventoryBeanUtils;

import pandian.PandianApi;

public class PandianInventoryCheckSearchPresenter extends BSBasePresenterImpl<PandianInventoryCheckSearchContract.View>
        implements PandianInventoryCheckSearchContract.InventoryCheckSearchPresenter {

    /**
     * Created once per presenter instance and shared by all three request methods. Each call
     * passes an explicit endpoint URL from InventoryApiHost.
     */
    private PandianApi api = ServiceFactory.create(PandianApi.class);

    /**
     * Finds the count details matching inputParam within one plan bill for the current counter. On
     * success it hands the grouped entries to setInventoryEntryResult; on failure it calls
     * onInventoryLoadFailed.
     */
    @Override
    public void searchInventory(String planBillnum, String inputParam) {


        // The counter id is the login info's code. TextUtils.isEmpty treats both null and "" as
        // missing, so a blank code stops here with a toast and no request is made.
        String countId = AppConfigManager.getInstance().getLsLoginInfoModel().getCode();//盘点人id
        if (TextUtils.isEmpty(countId)) {
            getView().showToast("盘点人id不可以为空");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("planBillnum", planBillnum);
        params.put("countMancode", countId);
        params.put("inputParam", inputParam);

        // loadingTransformer(true) is composed before the scheduler switches. The request runs on
        // the io scheduler and both callbacks run on the Android main thread, where the view can
        // be touched.
        api.queryProductDetails(InventoryApiHost.searchCountDetailUrl, params)
                .compose(loadingTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4ContentResult<List<PosProductDetailBean>>>() {
                    @Override
                    public void accept(AppBean4ContentResult<List<PosProductDetailBean>> result) throws Exception {
                        // The response can arrive after the view is detached, so every callback
                        // checks isViewAttached first and drops the result otherwise.
                        if (isViewAttached()) {

                            List<PosProductDetailBean> detailBeans = null;
                            // A missing content block leaves detailBeans null. That null is still
                            // passed to groupByUniqueKey rather than ending the call here.
                            if (result.getContent() != null) {
                                detailBeans = result.getContent().getResult();
                            }

                            // Flat detail rows are grouped into PosBaseInventoryBeans entries, and
                            // the view receives the grouped list, not the raw details.
                            List<PosBaseInventoryBeans> viewEntries = InventoryBeanUtils.groupByUniqueKey(detailBeans);
                            getView().setInventoryEntryResult(viewEntries);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure shows the throwable's message as a toast and also calls
                        // onInventoryLoadFailed; the modify and delete paths only show the toast.
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                            getView().onInventoryLoadFailed();
                        }
                    }
                });
    }

    /**
     * Sends an amount change for exactly one detail row. base must be non-null, since its getters
     * are called without a check, and amount is forwarded as the caller's string.
     */
    @Override
    public void modifyInventoryItem(String planBillnum, String deptCode, String amount, PosProductDetailBean base) {
        PandianBillUpdateRequest request = new PandianBillUpdateRequest();
        request.updateSubject = 1;

        // Arguments win over the bean. For example, planBillnum "" with a bean bill number P1
        // sends P1, while planBillnum P2 sends P2 whatever the bean holds.
        request.planBillnum = TextUtils.isEmpty(planBillnum) ? base.getPlanBillnum() : planBillnum;
        request.deptCode = TextUtils.isEmpty(deptCode) ? base.getDeptCode() : deptCode;
        request.goodsCode = base.getGoodsCode();

        // The UpdateItem identifies the row by bill number, batch number, location code,
        // production date and expiry date; only amount carries the new value.
        UpdateItem modifyItem = new UpdateItem();
        modifyItem.billNumber = base.getBillNumber();
        modifyItem.batchNum = base.getBatchNum();
        modifyItem.locationCode = base.getLocationCode();
        modifyItem.productDate = base.getProductDate();
        modifyItem.expirateDate = base.getExpireDate();
        modifyItem.amount = amount;

        // The change travels in modifyDetailList, while submitDelete fills deleteDetailList
        // instead. Both send updateSubject 1 to updateJzCountUrl.
        List<UpdateItem> modifyList = new ArrayList<>(1);
        modifyList.add(modifyItem);
        request.modifyDetailList = modifyList;

        api.updateBill(InventoryApiHost.updateJzCountUrl, request)
                .compose(loadingTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4>() {
                    @Override
                    public void accept(BaseDataEntity4 baseDataEntity4) throws Exception {
                        // On success the view gets the submitted amount string together with the
                        // original bean; the response body is not read.
                        if (isViewAttached()) {
                            getView().showModifyResult(amount, base);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Deletes either one detail row or a whole group of rows. On success it reports the caller's
     * position back through onItemDeleted.
     */
    @Override
    public void submitDelete(String planBillnum, String deptCode, int position, PosBaseInventoryBeans productBatch) {

        PandianBillUpdateRequest request = new PandianBillUpdateRequest();
        request.updateSubject = 1;

        // When the single detail is present, it takes precedence and the group list is ignored.
        PosProductDetailBean detail = productBatch.getPosProductDetailBean();
        if (detail != null) {


            request.planBillnum = TextUtils.isEmpty(planBillnum) ? detail.getPlanBillnum() : planBillnum;
            request.deptCode = TextUtils.isEmpty(deptCode) ? detail.getDeptCode() : deptCode;
            request.goodsCode = detail.getGoodsCode();
            UpdateItem item = new UpdateItem();
            item.billNumber = detail.getBillNumber();
            item.batchNum = detail.getBatchNum();
            item.locationCode = detail.getLocationCode();
            item.productDate = detail.getProductDate();
            item.expirateDate = detail.getExpireDate();

            List<UpdateItem> deleteList = new ArrayList<>(1);
            deleteList.add(item);

            request.deleteDetailList = deleteList;

        } else {

            // For a group, the header fields come from its first element, and every element
            // becomes one UpdateItem. For example, a group of 3 rows yields a deleteDetailList of
            // size 3 under the first row's plan bill, department and goods code.
            List<PosProductDetailBean> group = productBatch.getPosProductDetailBeans();

            // If the group is null or empty, no header fields or delete list are set, and the
            // request below is still sent with only updateSubject filled in.
            if (group != null && group.size() > 0) {

                PosProductDetailBean tempBean = group.get(0);
                request.planBillnum = TextUtils.isEmpty(planBillnum) ? tempBean.getPlanBillnum() : planBillnum;
                request.deptCode = TextUtils.isEmpty(deptCode) ? tempBean.getDeptCode() : deptCode;
                request.goodsCode = tempBean.getGoodsCode();

                List<UpdateItem> deleteList = new ArrayList<>(1);

                for (PosProductDetailBean temp : group) {
                    UpdateItem item = new UpdateItem();
                    item.billNumber = temp.getBillNumber();
                    item.batchNum = temp.getBatchNum();
                    item.locationCode = temp.getLocationCode();
                    item.productDate = temp.getProductDate();
                    item.expirateDate = temp.getExpireDate();

                    deleteList.add(item);
                }

                request.deleteDetailList = deleteList;
            }
        }

        api.updateBill(InventoryApiHost.updateJzCountUrl, request)
                .compose(loadingTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity4>() {
                    @Override
                    public void accept(BaseDataEntity4 baseDataEntity4) throws Exception {
                        if (isViewAttached()) {
                            // Success reports the same position that was passed in, with
                            // needScrollUp set to false.
                            getView().onItemDeleted(position, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure only shows a toast; onItemDeleted is not called.
                        if (isViewAttached()) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
    }
}
