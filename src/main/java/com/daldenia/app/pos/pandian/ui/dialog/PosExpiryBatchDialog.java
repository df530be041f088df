/*
 * Bottom-sheet dialog that lets the user pick a production date, expiry date and batch for one
 * goods entry in the inventory count. newInstance finds the cart entry for the goods in
 * InventoryHolder, or builds a fresh one, and passes it in the arguments. bindData then collects
 * the entry's details that already carry batch data and requests the server's batches for the
 * goods. refreshBatchList merges the server rows with those local details, and with any detail
 * received as an ExpiryBatchEvents, into one list for ExpiryBatchAdapter, where a row click sets
 * selectedBatch. Confirming writes the chosen batch into the entry's detail list and
 * childPosition, then hands the entry to the listener.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.function.net.KidException;
import com.quarinex.pandian.R;
import com.quarinex.router.Router;
import com.daldenia.app.pos.pandian.eventbus.ExpiryBatchEvents;
import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosExpiryBatchInfoRequest;
import com.daldenia.app.pos.pandian.model.PosInventoryExpiryBatchInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryGoodsInfoResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosProductDetailBean;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pandian.PandianApi;
import app.inventory.api.InventoryApiHost;
import app.inventory.InventoryHolder;
import app.inventory2.DateFormatUtils;
import app.inventory2.InventoryBeanUtils;
import network.ServiceFactory;
import toast.ToastUtils;

/**
 * 选择效期、批号弹窗
 * 该弹框影响到PosBaseInventoryBeans的字段包含：postion、childPosition、posProductDetailBeans
 */
public class PosExpiryBatchDialog extends BaseBottomSheetDialog {

    private BBSRecyclerView2 batchRecyclerView;
    private View cancelLayout;
    private TextView cancelTextView;
    private TextView addTextView;
    private TextView ensureTextView;

    /**
     * Set by a row click or by a refresh with checkSelect true; confirming refuses to proceed
     * while it is null.
     */
    private PosInventoryExpiryBatchInfoResponse.ResultBean selectedBatch; // 当前选中的

    /**
     * Null until the first reply or failure arrives; refreshBatchList treats null as an empty
     * list.
     */
    private List<PosInventoryExpiryBatchInfoResponse.ResultBean> batchList; // 全量数据
    /**
     * Read from InventoryHolder in bindData; its bill number and department code feed every batch
     * request.
     */
    private PosInventoryPlanInfoResponse.ResultBean planResultBean;
    /**
     * First detail of the entry; supplies the goods code for requests and is the template copied
     * when a new batch detail is created.
     */
    private PosProductDetailBean productDetailBean;
    /**
     * The entry from the arguments; confirming replaces its detail list and childPosition in
     * place.
     */
    private PosBaseInventoryBeans inventoryBeans;
    /**
     * Held only in this field and not in the arguments, so a dialog rebuilt from its arguments has
     * no listener.
     */
    private OnBeansSelectedListener beansSelectedListener;
    private PandianApi inventoryService;
    /**
     * Read from the arguments; when false, details added through an event get their stock set to
     * "0".
     */
    private boolean isCwMode;


    public interface OnBeansSelectedListener {
        void onBeansSelected(PosBaseInventoryBeans inventoryBeans);

    }

    /**
     * Scans the cart for the first entry whose first detail matches the goods under isSameGoods
     * with the given mode, shelf flag and hjh. Entries with a null or empty detail list, or a null
     * first detail, are skipped. With no match, a new entry is built from the goods with amount
     * "0" and position -1, with shelf hjh only when isUseShelf, and with emptyCW true when the
     * goods has no location code. A found entry always gets emptyCW false.
     */
    public static PosExpiryBatchDialog newInstance(OnBeansSelectedListener beansSelectedListener, PosInventoryGoodsInfoResponse.ResultBean good, boolean isCwMode, boolean isUseShelf, String hjh) {
        List<PosBaseInventoryBeans> listCar = InventoryHolder.getInstance().getListCar();
        PosBaseInventoryBeans posBaseInventoryBeans = null;
        if (!listCar.isEmpty()) {
            for (PosBaseInventoryBeans posBaseInventoryBeans1 : listCar) {
                List<PosProductDetailBean> posProductDetailBeans = posBaseInventoryBeans1.getPosProductDetailBeans();
                if (posProductDetailBeans != null && !posProductDetailBeans.isEmpty()) {
                    PosProductDetailBean posProductDetailBean = posProductDetailBeans.get(0);
                    if (posProductDetailBean == null) {
                        continue;
                    }

                    if (InventoryBeanUtils.isSameGoods(isCwMode,isUseShelf,hjh, posProductDetailBean, good)) {
                        posBaseInventoryBeans = posBaseInventoryBeans1;
                        break;

                    }
                }
            }
        }
        if (posBaseInventoryBeans == null) {  // 创建一个
            PosProductDetailBean posProductDetailBean = InventoryBeanUtils.toProductDetail(good);
            posProductDetailBean.setAmount("0");
            posProductDetailBean.setGoodsShelf(isUseShelf ? hjh:"");
            List<PosProductDetailBean> posProductDetailBeans = new ArrayList<>();
            posProductDetailBeans.add(posProductDetailBean);
            posBaseInventoryBeans = new PosBaseInventoryBeans();
            posBaseInventoryBeans.setPosition(-1);
            posBaseInventoryBeans.setPosProductDetailBeans(posProductDetailBeans);
            posBaseInventoryBeans.setEmptyCW(TextUtils.isEmpty(good.getLocationCode()));
        }else{
            posBaseInventoryBeans.setEmptyCW(false);
        }
        PosExpiryBatchDialog dialog = new PosExpiryBatchDialog();
        dialog.beansSelectedListener = beansSelectedListener;
        Bundle bundle = new Bundle();
        // bindData reads the entry back under the same "resultBean" key; hjh and isUseShelf are
        // stored, but bindData reads only the entry and isCw.
        bundle.putSerializable("resultBean",posBaseInventoryBeans);
        bundle.putBoolean("isCw",isCwMode);
        bundle.putString("hjh",hjh);
        bundle.putBoolean("isUseShelf",isUseShelf);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * These static helpers read or write the given dialog's fields for the anonymous listeners
     * below. The setters return the value they store, and isActiveOnError and isActiveOnSuccess
     * both just return isAlive().
     */
    public static PosInventoryPlanInfoResponse.ResultBean getPlanResultBean3(PosExpiryBatchDialog dialog) {
        return dialog.planResultBean;
    }

    public static PosProductDetailBean getProductDetailBean(PosExpiryBatchDialog dialog) {
        return dialog.productDetailBean;
    }

    public static boolean isActiveOnError(PosExpiryBatchDialog dialog) {
        return dialog.isAlive();
    }

    public static PosBaseInventoryBeans getInventoryBeans(PosExpiryBatchDialog dialog) {
        return dialog.inventoryBeans;
    }

    public static PosInventoryExpiryBatchInfoResponse.ResultBean getSelectedBatch(PosExpiryBatchDialog dialog) {
        return dialog.selectedBatch;
    }

    public static PosInventoryExpiryBatchInfoResponse.ResultBean setSelectedBatch(PosExpiryBatchDialog dialog, PosInventoryExpiryBatchInfoResponse.ResultBean selectedBatch) {
        dialog.selectedBatch = selectedBatch;
        return selectedBatch;
    }

    public static void showToast(PosExpiryBatchDialog dialog, String message) {
        dialog.toast(message);
    }

    public static List<PosProductDetailBean> getSelectedProducts(PosExpiryBatchDialog dialog) {
        return dialog.selectedProducts;
    }

    public static OnBeansSelectedListener getBeansSelectedListener(PosExpiryBatchDialog dialog) {
        return dialog.beansSelectedListener;
    }

    public static boolean isActiveOnSuccess(PosExpiryBatchDialog dialog) {
        return dialog.isAlive();
    }

    public static List<PosInventoryExpiryBatchInfoResponse.ResultBean> setBatchList(PosExpiryBatchDialog dialog, List<PosInventoryExpiryBatchInfoResponse.ResultBean> batchList) {
        dialog.batchList = batchList;
        return batchList;
    }

    public static void refreshBatches(PosExpiryBatchDialog dialog, String selectedProductDate, String selectedExpireDate, String selectedBatchNum, boolean checkSelect) {
        dialog.refreshBatchList(selectedProductDate, selectedExpireDate, selectedBatchNum, checkSelect);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // getArguments() must be non-null, the entry must hold at least one detail, and
        // InventoryHolder must already have a plan, since all three are used here without a null
        // check.
        Bundle bundle = getArguments();
        planResultBean = InventoryHolder.getInstance().getPlanResultBean();
        inventoryBeans = (PosBaseInventoryBeans) bundle.getSerializable("resultBean");
        isCwMode = bundle.getBoolean("isCw");

        // 获取第一条数据去加载效期批号接口
        productDetailBean = inventoryBeans.getPosProductDetailBeans().get(0);
        // Only details that already carry a batch number, expiry date or production date become
        // selectedProducts. Example: an entry with details [no batch data, batch "B7"] yields
        // selectedProducts [the B7 detail], while the first detail still serves as
        // productDetailBean.
        for (PosProductDetailBean posProductDetailBean : inventoryBeans.getPosProductDetailBeans()) {
            if (!TextUtils.isEmpty(posProductDetailBean.getBatchNum())
                    || !TextUtils.isEmpty(posProductDetailBean.getExpireDate())
                    || !TextUtils.isEmpty(posProductDetailBean.getProductDate())) {
                selectedProducts.add(posProductDetailBean);
            }
        }
        // Runs on bind; the list's onLoad callback below reissues the same request with the same
        // inputs.
        loadExpiryBatches(AppConfigManager.getInstance().getPlatformNum(), planResultBean.getPlanBillNum(), planResultBean.getDeptCode(), productDetailBean.getGoodsCode());
    }

    @Override
    public int bindLayoutId() {
        return R.layout.pos_inventory_expiry_dialog;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // loadExpiryBatches calls through this service, so no load may start before initData has
        // run.
        inventoryService = ServiceFactory.create(PandianApi.class);
    }

    @Override
    public void initView(View view) {
        batchRecyclerView = view.findViewById(R.id.bbs_recyclerView);
        cancelLayout = (View) view.findViewById(R.id.cancel);
        cancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        addTextView = (TextView) view.findViewById(R.id.tv_add);
        ensureTextView = (TextView) view.findViewById(R.id.tv_ensure);

        ExpiryBatchAdapter batchAdapter = new ExpiryBatchAdapter(getContext());
        // Refresh, load-more and auto-refresh are all off; rows reach the list only when
        // refreshBatchList pushes them through getBbsExecuteListener().
        batchRecyclerView.withAdapter(batchAdapter)
                .withRefreshEnabled(false)
                .withLoadMoreEnabled(false)
                .withAutoRefresh(false)
                .withMode(1)
                .withListener(new AbsBBSRecyclerView.OnLoadListener() {
                    @Override
                    public void onLoadMore(int currentPageNumbers) {

                    }

                    @Override
                    public void onLoad(boolean isRefresh, int currentPageNumbers) {
                        loadExpiryBatches(AppConfigManager.getInstance().getPlatformNum(), getPlanResultBean3(PosExpiryBatchDialog.this).getPlanBillNum(), getPlanResultBean3(PosExpiryBatchDialog.this).getDeptCode(), getProductDetailBean(PosExpiryBatchDialog.this).getGoodsCode());

                    }
                }).build();

        // Both cancel controls close the dialog without calling the listener, so the entry keeps
        // its detail list and childPosition.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        addTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-batch route with this entry; a detail that comes back as an
                // ExpiryBatchEvents is handled by onEventMainThread while this dialog is
                // registered.
                Router.getInstance().build("pos_add_other_batch")
                        .withSerializable("resultBean", getInventoryBeans(PosExpiryBatchDialog.this))
                        .navigation(getContext());
            }
        });
        ensureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row must be chosen first, either by a click or by a refresh with checkSelect
                // true.
                if (getSelectedBatch(PosExpiryBatchDialog.this) == null) {
                    showToast(PosExpiryBatchDialog.this, "请先选择效期");
                    return;
                } else {
                    int currentPosition = -1;
                    boolean isContain = false;
                    // Every selected detail that matches the chosen batch gets the batch's amount
                    // as its batch stock. The loop does not stop at the first match, so with
                    // several matches currentPosition comes from the last one.
                    for (PosProductDetailBean posProductDetailBean : getSelectedProducts(PosExpiryBatchDialog.this)) {
                        if (InventoryBeanUtils.isSameExpiryBatch(posProductDetailBean, getSelectedBatch(PosExpiryBatchDialog.this))) {
                            posProductDetailBean.setBatchStockAmount(getSelectedBatch(PosExpiryBatchDialog.this).getAmount());
                            isContain = true;
                            currentPosition = getSelectedProducts(PosExpiryBatchDialog.this).indexOf(posProductDetailBean);
                        }
                    }
                    if (!isContain) {
                        // No local detail matches, so a copy of the first detail takes the batch's
                        // amount as both batch stock and stock, plus the batch's number and dates,
                        // and is appended. Example: two selected details and no match give a third
                        // detail, and currentPosition becomes 2.
                        PosProductDetailBean productDetailBean = InventoryBeanUtils.copyProductDetail(getProductDetailBean(PosExpiryBatchDialog.this));
                        productDetailBean.setBatchStockAmount(getSelectedBatch(PosExpiryBatchDialog.this).getAmount());
                        productDetailBean.setStockAmount((getSelectedBatch(PosExpiryBatchDialog.this).getAmount()));
                        productDetailBean.setBatchNum(getSelectedBatch(PosExpiryBatchDialog.this).getBatchNum());
                        productDetailBean.setProductDate(getSelectedBatch(PosExpiryBatchDialog.this).getProductDate());
                        productDetailBean.setExpireDate(getSelectedBatch(PosExpiryBatchDialog.this).getExpireDate());
                        getSelectedProducts(PosExpiryBatchDialog.this).add(productDetailBean);
                        currentPosition = getSelectedProducts(PosExpiryBatchDialog.this).size() - 1;
                    }

                    // The entry's detail list is replaced by the chosen list, and childPosition
                    // points at the detail for the picked batch. The listener receives this same
                    // entry object. It is kept only in a field, so a dialog the system recreated
                    // has none and just closes.
                    getInventoryBeans(PosExpiryBatchDialog.this).setPosProductDetailBeans(getSelectedProducts(PosExpiryBatchDialog.this));
                    getInventoryBeans(PosExpiryBatchDialog.this).setChildPosition(currentPosition);
                    if (getBeansSelectedListener(PosExpiryBatchDialog.this) != null) {
                        getBeansSelectedListener(PosExpiryBatchDialog.this).onBeansSelected(getInventoryBeans(PosExpiryBatchDialog.this));
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registration here pairs with the unregister in onDestroy; ExpiryBatchEvents reach
        // onEventMainThread only between the two.
        EventBusHelper.register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Details of the entry that already carry batch data. bindData fills this list, confirming may
     * grow it, and it then becomes the entry's detail list.
     */
    private List<PosProductDetailBean> selectedProducts = new ArrayList<>();
    /**
     * Details received through ExpiryBatchEvents. refreshBatchList shows them as rows, but they
     * never join selectedProducts, so confirming one of their rows takes the same match-or-copy
     * path as any other batch.
     */
    private List<PosProductDetailBean> addedProducts = new ArrayList<>();

    /**
     * Keeps the received detail in addedProducts and rebuilds with checkSelect true, passing the
     * detail's own batch number and dates, so the row built from it becomes the only selected row
     * and selectedBatch points at that row.
     */
    public void onEventMainThread(ExpiryBatchEvents event) {
        PosProductDetailBean posProductDetailBean = event.getPosProductDetailBean();
        posProductDetailBean.setProductDate(posProductDetailBean.getProductDate());
        posProductDetailBean.setExpireDate(posProductDetailBean.getExpireDate());
        posProductDetailBean.setBatchNum(posProductDetailBean.getBatchNum());
        if(!isCwMode){
            // 添加批号的时候如果是普通商品，需要设置库存为0
            posProductDetailBean.setStockAmount("0");
        }
        addedProducts.add(posProductDetailBean);
        refreshBatchList(posProductDetailBean.getProductDate(), posProductDetailBean.getExpireDate(), posProductDetailBean.getBatchNum(), true);
    }


    /**
     * Joins three flag and value pairs (production date, batch number, expiry date) with commas,
     * and writes "null" for any empty or null part. Example: flags "1", "1" and empty, with only
     * batch "B7" set, give "1,null,1,B7,null,null". buildProductKey builds the same format from a
     * detail, so a server row and a local detail with equal fields meet under one key.
     */
    private String buildBatchKey(PosInventoryExpiryBatchInfoResponse.ResultBean batchInfo) {
        return (TextUtils.isEmpty(batchInfo.getProductDateIs()) ? "null" : batchInfo.getProductDateIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getProductDate()) ? "null" : batchInfo.getProductDate()) + "," +
                (TextUtils.isEmpty(batchInfo.getBatchNumIs()) ? "null" : batchInfo.getBatchNumIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getBatchNum()) ? "null" : batchInfo.getBatchNum()) + "," +
                (TextUtils.isEmpty(batchInfo.getExpireDateIs()) ? "null" : batchInfo.getExpireDateIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getExpireDate()) ? "null" : batchInfo.getExpireDate())
                ;
    }


    /**
     * Must match the literal "null" written by buildBatchKey, or local details would never find
     * their server row.
     */
    private final String placeholder = "null";
    private String buildProductKey(PosProductDetailBean batchInfo) {
        return (TextUtils.isEmpty(batchInfo.getProductDateIs()) ? placeholder : batchInfo.getProductDateIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getProductDate()) ? placeholder : batchInfo.getProductDate()) + "," +
                (TextUtils.isEmpty(batchInfo.getBatchNumIs()) ? placeholder : batchInfo.getBatchNumIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getBatchNum()) ? placeholder : batchInfo.getBatchNum()) + "," +
                (TextUtils.isEmpty(batchInfo.getExpireDateIs()) ? placeholder : batchInfo.getExpireDateIs()) + "," +
                (TextUtils.isEmpty(batchInfo.getExpireDate()) ? placeholder : batchInfo.getExpireDate())
                ;
    }


    /**
     * Queries the batch-stock endpoint for one goods under the plan and department. The result is
     * stored in batchList and the rows are rebuilt with checkSelect false, which leaves every
     * select flag and selectedBatch as they were.
     */
    public void loadExpiryBatches(String platformNum, String planBillNum, String deptCode, String goodsCode) {
        PosExpiryBatchInfoRequest request = new PosExpiryBatchInfoRequest();
        request.set_platform_num(platformNum);
        request.setDeptCode(deptCode);
        request.setGoodsCode(goodsCode);
        request.setPlanBillNum(planBillNum);

        inventoryService.queryExpiryBatchInfo(InventoryApiHost.BATCH_STOCKS_URL, request)
                .compose(getTransformer(false))
                .map(new Function<BaseDataEntity4<PosInventoryExpiryBatchInfoResponse>, List<PosInventoryExpiryBatchInfoResponse.ResultBean>>() {
                    @Override
                    public List<PosInventoryExpiryBatchInfoResponse.ResultBean> apply(@NonNull BaseDataEntity4<PosInventoryExpiryBatchInfoResponse> response) throws Exception {
                        // A null response becomes a KidException and so reaches the error
                        // consumer; a null result becomes an empty list, so the success consumer
                        // always receives a list.
                        if (response != null) {
                            List<PosInventoryExpiryBatchInfoResponse.ResultBean> result = response.getContent().getResult();
                            return result == null ? new ArrayList<PosInventoryExpiryBatchInfoResponse.ResultBean>() : result;
                        } else {
                            throw new KidException("返回实体为空");
                        }
                    }
                })
                .subscribe(new Consumer<List<PosInventoryExpiryBatchInfoResponse.ResultBean>>() {
                    @Override
                    public void accept(List<PosInventoryExpiryBatchInfoResponse.ResultBean> resultBeans) throws Exception {
                        // The reply can arrive after the dialog has gone; fields and the list view
                        // are touched only while isAlive() holds.
                        if(isActiveOnSuccess(PosExpiryBatchDialog.this)) {
                            setBatchList(PosExpiryBatchDialog.this, resultBeans);
                            refreshBatches(PosExpiryBatchDialog.this, "", "", "", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isActiveOnError(PosExpiryBatchDialog.this)){
                            // On failure batchList is reset to empty and the rows are still
                            // rebuilt, so local details stay pickable, and then the error message
                            // is shown.
                            setBatchList(PosExpiryBatchDialog.this, new ArrayList<>());
                            refreshBatches(PosExpiryBatchDialog.this, "", "", "", false);
                            ToastUtils.show(getContext(), throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Rebuilds the rows from scratch. Server batches come first in server order, then local
     * batches not returned by the server. A batchList that is not set yet counts as empty.
     */
    private void refreshBatchList(String selectedProductDate, String selectedExpireDate, String selectedBatchNum, boolean checkSelect) {
        // data holds the rows in display order, and tempMap maps each key to the row that local
        // details merge into.
        List<PosInventoryExpiryBatchInfoResponse.ResultBean> data = new ArrayList<>();
        Map<String, PosInventoryExpiryBatchInfoResponse.ResultBean> tempMap = new HashMap<>();

        // With checkSelect, every server row first loses its select flag, so only the match found
        // below stays selected. Server rows with equal keys all stay in data, but tempMap keeps
        // only the last of them, so local details merge into that one.
        for(PosInventoryExpiryBatchInfoResponse.ResultBean resultBean: batchList == null ? new ArrayList<PosInventoryExpiryBatchInfoResponse.ResultBean>() : batchList){
            if (checkSelect) {
                resultBean.setSelect(false);
            }
            String productKey = buildBatchKey(resultBean);
            if(TextUtils.isEmpty(productKey)){
                continue;
            }
            data.add(resultBean);
            tempMap.put(productKey, resultBean);
        }

        // Selected details come before added ones; a detail with no batch number and no dates is
        // skipped below and gets no row.
        List<PosProductDetailBean> allProducts = new ArrayList<>();
        allProducts.addAll(selectedProducts);
        allProducts.addAll(addedProducts);

        for (PosProductDetailBean restElement : allProducts) {
            if(!TextUtils.isEmpty(restElement.getBatchNum()) || !TextUtils.isEmpty(restElement.getExpireDate()) || !TextUtils.isEmpty(restElement.getProductDate())) {
                String productKey = buildProductKey(restElement);
                if(TextUtils.isEmpty(productKey)){
                    continue;
                }
                // A local detail whose key matches a row reuses that row; otherwise a new row is
                // appended and mapped, so later details with the same key share it. Example:
                // server keys [A, B], a selected detail B and an added detail C give rows [A, B,
                // C], where C is new.
                PosInventoryExpiryBatchInfoResponse.ResultBean batchResultBean = tempMap.get(productKey);
                if (batchResultBean == null) {
                    batchResultBean = new PosInventoryExpiryBatchInfoResponse.ResultBean();
                    data.add(batchResultBean);
                    tempMap.put(productKey, batchResultBean);
                }
                // The detail's six fields overwrite the row's. For a matched row they equal the
                // server values, except that an empty value may replace a null one or the reverse,
                // since both give "null" in the key.
                batchResultBean.setProductDateIs(restElement.getProductDateIs());
                batchResultBean.setProductDate(restElement.getProductDate());
                batchResultBean.setBatchNumIs(restElement.getBatchNumIs());
                batchResultBean.setBatchNum(restElement.getBatchNum());
                batchResultBean.setExpireDateIs(restElement.getExpireDateIs());
                batchResultBean.setExpireDate(restElement.getExpireDate());
                // Only rows reached through a local detail can be preselected, and only on an
                // exact match of batch number, production date and expiry date. Rows reused from
                // batchList are cleared only when checkSelect is true, so other rebuilds keep any
                // earlier select state.
                if (checkSelect && TextUtils.equals(selectedBatchNum, batchResultBean.getBatchNum())
                        && TextUtils.equals(selectedProductDate, batchResultBean.getProductDate())
                        && TextUtils.equals(selectedExpireDate, batchResultBean.getExpireDate())) {
                    // 检查是否选中
                    batchResultBean.setSelect(true);
                    setSelectedBatch(PosExpiryBatchDialog.this, batchResultBean);
                }
            }
        }

        // The whole list goes to the view as one loaded page, and loading then ends.
        batchRecyclerView.getBbsExecuteListener().onLoadSuccess(data);
        batchRecyclerView.getBbsExecuteListener().onLoadFinish();
    }

    /**
     * Shows batch rows without a footer, an empty view or load-more. A click clears every row's
     * flag in the adapter data, marks the clicked row, stores it as selectedBatch and redraws all
     * rows.
     */
    public class ExpiryBatchAdapter extends KWRecyclerLoadMoreAdapter<PosInventoryExpiryBatchInfoResponse.ResultBean> {

        private final LayoutInflater inflater;

        public ExpiryBatchAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public boolean showFooter() {
            return false;
        }

        @Override
        public boolean showEmptyView() {
            return false;
        }

        @Override
        public boolean showLoadMore() {
            return false;
        }

        @Override
        public void onBindItemViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
            ExpiryBatchViewHolder viewHolder = (ExpiryBatchViewHolder) holder;
            PosInventoryExpiryBatchInfoResponse.ResultBean posProductDetailBean = getData().get(position);
            viewHolder.bind(posProductDetailBean);
        }

        @androidx.annotation.NonNull
        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.pos_inventory_expiry_item, parent, false);
            return new ExpiryBatchViewHolder(itemView);
        }

        public class ExpiryBatchViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout rootView;
            public ImageView selectIcon;
            public TextView dateNameView;
            public TextView dateView;
            public TextView batchView;

            public ExpiryBatchViewHolder(View itemView) {
                super(itemView);
                rootView = itemView.findViewById(R.id.root_view);
                selectIcon = itemView.findViewById(R.id.iv_select);
                dateNameView = itemView.findViewById(R.id.tv_date_name);
                dateView = itemView.findViewById(R.id.tv_date);
                batchView = itemView.findViewById(R.id.tv_batch);
            }

            public void bind(PosInventoryExpiryBatchInfoResponse.ResultBean resultBean) {
                // Selected rows get the red border and checked icon; all others get the grey
                // border and unchecked icon.
                rootView.setBackgroundResource(resultBean.isSelect() ? R.drawable.pos_red_rect_border : R.drawable.pos_gary_rect_border);
                selectIcon.setImageResource(resultBean.isSelect() ? R.drawable.pos_icon_xz : R.drawable.pos_icon_wxz);
                // 判断展示内容
                if (TextUtils.equals("1", resultBean.getProductDateIs())) {
                    // The production date wins when its flag is "1". Otherwise the expiry date
                    // shows when its flag is "1", and with neither flag the date is blank under
                    // the production-date label.
                    dateView.setText(DateFormatUtils.formatSlashDate(resultBean.getProductDate()));
                    dateNameView.setText("生产日期");
                } else if (TextUtils.equals("1", resultBean.getExpireDateIs())) {
                    dateView.setText(DateFormatUtils.formatSlashDate(resultBean.getExpireDate()));
                    dateNameView.setText("到期日期");
                } else {
                    dateView.setText("");
                    dateNameView.setText("生产日期");
                }
                batchView.setText(resultBean.getBatchNum());
                // INVISIBLE rather than GONE keeps the batch text's space in the row layout when
                // the batch flag is not "1".
                batchView.setVisibility(TextUtils.equals("1", resultBean.getBatchNumIs()) ? View.VISIBLE : View.INVISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the loop resultBean names each adapter row; after the loop the
                        // name again refers to the bound row, which is the only one then selected.
                        for (PosInventoryExpiryBatchInfoResponse.ResultBean resultBean : getData()) {
                            resultBean.setSelect(false);
                        }
                        resultBean.setSelect(true);
                        setSelectedBatch(PosExpiryBatchDialog.this,resultBean);
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }


    /**
     * The window is restyled on each start: a touch outside cancels, the background is
     * transparent, the decor padding is zero, and the sheet spans the full width at the bottom
     * with wrap-content height. getDialog() and getActivity() must be non-null here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }
}
