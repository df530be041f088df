package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.request.AllocateInProductScanRequest;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;

import config.AllocateConfigHolder;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\b\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b:\u0010;J\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R\u001f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\t\u0010\nR%\u0010\u000f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u00020\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\r\u0010\b\u001a\u0004\b\u000e\u0010\nR\u001f\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0010\u0010\b\u001a\u0004\b\u0011\u0010\nR\u001f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0013\u0010\b\u001a\u0004\b\u0014\u0010\nR\u001f\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00160\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0017\u0010\b\u001a\u0004\b\u0018\u0010\nR\u001f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001a\u0010\b\u001a\u0004\b\u001b\u0010\nR\u001f\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001d\u0010\b\u001a\u0004\b\u001e\u0010\nR\u001f\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00060 8\u0006@\u0006\u00a2\u0006\f\n\u0004\b!\u0010\"\u001a\u0004\b#\u0010$R\u001f\u0010(\u001a\b\u0012\u0004\u0012\u00020\u00060 8\u0006@\u0006\u00a2\u0006\f\n\u0004\b&\u0010\"\u001a\u0004\b'\u0010$R\u001f\u0010,\u001a\b\u0012\u0004\u0012\u00020)0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b*\u0010\b\u001a\u0004\b+\u0010\nR\u001f\u00100\u001a\b\u0012\u0004\u0012\u00020-0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b.\u0010\b\u001a\u0004\b/\u0010\nR\u001f\u00103\u001a\b\u0012\u0004\u0012\u00020)0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b1\u0010\b\u001a\u0004\b2\u0010\nR\u0019\u00109\u001a\u0002048\u0006@\u0006\u00a2\u0006\f\n\u0004\b5\u00106\u001a\u0004\b7\u00108\u00a8\u0006<", d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateInProductScanViewModel;", "Lcom/quarinex/basic/base/jetpack/JPBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Landroidx/lifecycle/MutableLiveData;", "", "b", "Landroidx/lifecycle/MutableLiveData;", "getErrorWarings", "()Landroidx/lifecycle/MutableLiveData;", "errorWarings", "Lcom/daldenia/app/pda/model/PdaAllocateDetailItem;", "c", "getDetailItems", "detailItems", "d", "getDeptCode", "deptCode", "e", "getInDeptCode", "inDeptCode", "", "f", "getBillDirection", "billDirection", "g", "getOutDeptType", "outDeptType", "h", "getInDeptType", "inDeptType", "Landroidx/databinding/ObservableField;", "i", "Landroidx/databinding/ObservableField;", "getTitle", "()Landroidx/databinding/ObservableField;", "title", "j", "getSearchStr", "searchStr", "", "k", "getNotifyCurrentListChanged", "notifyCurrentListChanged", "Lv6/e;", "l", "getListData", "listData", "m", "getErp_isAllocateInEditAmountEnable", "erp_isAllocateInEditAmountEnable", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/d;", "n", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/d;", "getRequest", "()Lcom/daldenia/app/pda/allocate/ui/mvvm/request/d;", "request", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaAllocateInProductScanViewModel extends JPBaseViewModel {

    @NonNull
    private final MutableLiveData<String> errorWarings = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<List<PdaAllocateDetailItem>> detailItems = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<String> deptCode = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<String> inDeptCode = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Integer> billDirection = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<String> outDeptType = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<String> inDeptType = new MutableLiveData<>();

    @NonNull
    private final ObservableField<String> title = new ObservableField<>();

    @NonNull
    private final ObservableField<String> searchStr = new ObservableField<>();

    @NonNull
    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<Boolean> erp_isAllocateInEditAmountEnable = new MutableLiveData<>();

    @NonNull
    private final AllocateInProductScanRequest request = new AllocateInProductScanRequest(this);

    public PdaAllocateInProductScanViewModel() {
        this.listData.setValue(new ListDataModel(null, true));
        this.erp_isAllocateInEditAmountEnable.setValue(AllocateConfigHolder.instance.get().getParams().isAllocateInEditAmountEnable());
    }

    @NonNull
    public final MutableLiveData<Integer> getBillDirection() {
        return this.billDirection;
    }

    @NonNull
    public final MutableLiveData<String> getDeptCode() {
        return this.deptCode;
    }

    @NonNull
    public final MutableLiveData<List<PdaAllocateDetailItem>> getDetailItems() {
        return this.detailItems;
    }

    @NonNull
    public final MutableLiveData<Boolean> getErp_isAllocateInEditAmountEnable() {
        return this.erp_isAllocateInEditAmountEnable;
    }

    @NonNull
    public final MutableLiveData<String> getErrorWarings() {
        return this.errorWarings;
    }

    @NonNull
    public final MutableLiveData<String> getInDeptCode() {
        return this.inDeptCode;
    }

    @NonNull
    public final MutableLiveData<String> getInDeptType() {
        return this.inDeptType;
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
    public final MutableLiveData<String> getOutDeptType() {
        return this.outDeptType;
    }

    @NonNull
    public final AllocateInProductScanRequest getRequest() {
        return this.request;
    }

    @Override // com.quarinex.basic.base.jetpack.JPBaseViewModel
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(this.request);
    }

    @NonNull
    public final ObservableField<String> getSearchStr() {
        return this.searchStr;
    }

    @NonNull
    public final ObservableField<String> getTitle() {
        return this.title;
    }
}
