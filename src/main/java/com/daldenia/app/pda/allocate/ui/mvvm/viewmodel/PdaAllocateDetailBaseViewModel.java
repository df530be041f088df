/*
 * Holds the shared screen state for allocation detail pages as LiveData and observable fields: the
 * bill, the full item list, the displayed list model, result events, the filter choices and two
 * statistics arrays. The constructor seeds each value a page needs before data arrives, and
 * updateDataListDesc rebuilds both statistics arrays whenever it is given a new item list. Each
 * statistics array holds the item count, the total quantity as a whole number, and a money text
 * that is either ¥ with the sum or **** when prices are hidden.
 */
package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.livedata.UnPeekLiveData;
import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData;
import com.daldenia.app.pda.model.PdaAllocateBill;
import com.daldenia.app.pda.model.PdaAllocateBillListFilterType;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;
import com.daldenia.app.pda.model.PdaAllocateProduct;
import com.daldenia.app.pda.model.PdaResult;

import config.AllocateConfigHolder;
import app.listdata.ListDataModel;
import app.pda.price.PdaPriceHelper;
import app.pda.util.PdaUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PdaAllocateDetailBaseViewModel extends JPBaseViewModel {

    @NonNull
    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>(); //刷新列表数据

    @NonNull
    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    @NonNull
    private final UnPeekLiveData<PdaResult<Object>> pdaResult = new UnPeekLiveData<>();

    @NonNull
    private final MutableLiveData<PdaAllocateBill> bill = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<List<PdaAllocateDetailItem>> sourceList = new MutableLiveData<>();//所有数据列表

    @NonNull
    private final MutableLiveData<String[]> statisticsListData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<String[]> allocateInStatisticsListData = new MutableLiveData<>();

    @NonNull
    private final ObservableField<Boolean> isAllocateInRealZeroAmount = new ObservableField<>();

    @NonNull
    private final UnStickyMutableLiveData<List<PdaAllocateBillListFilterType>> filterList = new UnStickyMutableLiveData<>();

    public PdaAllocateDetailBaseViewModel() {
        // Starts as false rather than null, so bindings read a definite value before any load.
        this.isAllocateInRealZeroAmount.set(false);
        listData.setValue(new ListDataModel(null, false));

        // Both arrays start with zero counts; the money slot is ¥0 only when isMonkeyLook is true
        // and **** otherwise, with the two lines writing the same test in opposite order.
        statisticsListData.setValue(new String[]{"0", "0", !AllocateConfigHolder.provider.get().getParams().isMonkeyLook() ? "****" : "¥0"});
        allocateInStatisticsListData.setValue(new String[]{"0", "0", AllocateConfigHolder.provider.get().getParams().isMonkeyLook() ? "¥0" : "****"});
        // The default filter choices are NO_PICK, PART_PICK and PICKED, in that order, as a
        // mutable list.
        filterList.setValue(CollectionsKt.mutableListOf(new PdaAllocateBillListFilterType[]{PdaAllocateBillListFilterType.NO_PICK, PdaAllocateBillListFilterType.PART_PICK, PdaAllocateBillListFilterType.PICKED}));
    }

    /**
     *  调入金额是否都是 0
     */
    @NonNull
    public final ObservableField<Boolean> isAllocateInRealZeroAmount() {
        return isAllocateInRealZeroAmount;
    }

    /**
     * Walks every item: the amount and actualAmount of each product in its detail list are added
     * to num and actualNum, and for items that are not gifts the itemMoney and allocateInItemMoney
     * strings are summed when prices are not hidden. Strings that do not parse as numbers count as
     * zero. Example: one item with product amounts 1.5 and 2 and itemMoney 8, plus a gift with
     * amount 1 and itemMoney 5, give count 2, quantity 4 after the 4.5 is truncated, and money 8
     * formatted to two places.
     */
    public final void updateDataListDesc(@Nullable List<PdaAllocateDetailItem> list) {
        float num = 0;
        float actualNum = 0;
        double price = 0.00;
        double allocateInPrice = 0.00;

        // 仅判断第一条批号的进价即可。
        boolean isMasked = PdaPriceHelper.INSTANCE.isPriceHidden(list == null ? null : CollectionsKt.getOrNull(list, 0) == null ? null : CollectionsKt.getOrNull(list, 0).getItemMoney());
        if (list != null) {
            Iterator it = list.iterator();
            Double money;
            while (it.hasNext()) {
                PdaAllocateDetailItem item = (PdaAllocateDetailItem) it.next();
                List<PdaAllocateProduct> detailList = item.getDetailList();

                if (detailList != null) {
                    for (PdaAllocateProduct allocateProduct : detailList) {
                        num += allocateProduct.getAmount();
                        actualNum += allocateProduct.getActualAmount();
                    }
                }

                // Gift items still add to the quantities but never to either money total.
                if (!item.isGiftGoods() && !isMasked) {
                    money = StringsKt.toDoubleOrNull(item.getItemMoney());
                    price += money == null ? 0.00 : money.doubleValue();

                    money = StringsKt.toDoubleOrNull(item.getAllocateInItemMoney());
                    allocateInPrice += money == null ? 0.00 : money.doubleValue();
                }
            }

        }

        if (isMasked) {
            // The first slot counts top-level items, not the products inside their detail lists,
            // and a null list counts as 0; the (int) casts drop any fraction of the summed
            // quantities.
            statisticsListData.setValue(new String[]{String.valueOf(list == null ? 0 : list.size()), String.valueOf((int)num), "****"});
            // The allocate-in array uses the actual amounts and the allocate-in money instead.
            allocateInStatisticsListData.setValue(new String[]{String.valueOf(list == null ? 0 : list.size()), String.valueOf((int)actualNum), "****"});
        } else {
            statisticsListData.setValue(new String[]{String.valueOf(list == null ? 0 : list.size()), String.valueOf((int)num), "¥" + PdaUtils.instance.formatFixed(price, 2)});
            allocateInStatisticsListData.setValue(new String[]{String.valueOf(list == null ? 0 : list.size()), String.valueOf((int)actualNum), "¥" + PdaUtils.instance.formatFixed(allocateInPrice, 2)});
        }
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces list with null, and a non-null marker always
     * throws.
     */
    public static void updateDataListDesc$default(PdaAllocateDetailBaseViewModel viewModel, List list, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateDataListDesc");
        } else {
            viewModel.updateDataListDesc(
                    (mask & 1) != 0 ? null : list);
        }
    }

    @NonNull
    public final MutableLiveData<ListDataModel> getListData() {
        return this.listData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getNotifyCurrentListChanged() {
        return this.notifyCurrentListChanged;
    }

    @NonNull
    public final UnPeekLiveData<PdaResult<Object>> getPdaResult() {
        return this.pdaResult;
    }

    @NonNull
    public final MutableLiveData<String[]> getStatisticsListData() {
        return this.statisticsListData;
    }

    @NonNull
    public final MutableLiveData<String[]> getAllocateInStatisticsListData() {
        return this.allocateInStatisticsListData;
    }

    @NonNull
    public final MutableLiveData<PdaAllocateBill> getBill() {
        return this.bill;
    }

    @NonNull
    public final MutableLiveData<List<PdaAllocateDetailItem>> getSourceList() {
        return this.sourceList;
    }

    @NonNull
    public final UnStickyMutableLiveData<List<PdaAllocateBillListFilterType>> getFilterList() {
        return this.filterList;
    }
}
