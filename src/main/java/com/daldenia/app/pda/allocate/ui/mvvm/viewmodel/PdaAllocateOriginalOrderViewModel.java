package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.request.PdaAllocateBillRequest;
import com.daldenia.app.pda.model.PdaAllocateBill;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b*\u0010+J\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R\u001f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\t\u0010\nR\u001f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\f0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\r\u0010\b\u001a\u0004\b\u000e\u0010\nR\u0019\u0010\u0015\u001a\u00020\u00108\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u0013\u0010\u0014R\u001f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00170\u00168\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0018\u0010\u0019\u001a\u0004\b\u001a\u0010\u001bR\u001f\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020\u00170\u00168\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001d\u0010\u0019\u001a\u0004\b\u001e\u0010\u001bR\u001f\u0010\"\u001a\b\u0012\u0004\u0012\u00020\u00170\u00168\u0006@\u0006\u00a2\u0006\f\n\u0004\b \u0010\u0019\u001a\u0004\b!\u0010\u001bR\u001f\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00170\u00168\u0006@\u0006\u00a2\u0006\f\n\u0004\b#\u0010\u0019\u001a\u0004\b$\u0010\u001bR\u001f\u0010)\u001a\b\u0012\u0004\u0012\u00020&0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b'\u0010\b\u001a\u0004\b(\u0010\n\u00a8\u0006,", d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateOriginalOrderViewModel;", "Lcom/quarinex/basic/base/jetpack/JPBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Landroidx/lifecycle/MutableLiveData;", "", "b", "Landroidx/lifecycle/MutableLiveData;", "getNotifyCurrentListChanged", "()Landroidx/lifecycle/MutableLiveData;", "notifyCurrentListChanged", "Lv6/e;", "c", "getListData", "listData", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/f;", "d", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/f;", "getRequest", "()Lcom/daldenia/app/pda/allocate/ui/mvvm/request/f;", "request", "Landroidx/databinding/ObservableField;", "", "e", "Landroidx/databinding/ObservableField;", "getSearchStr", "()Landroidx/databinding/ObservableField;", "searchStr", "f", "getOutDeptCode", "outDeptCode", "g", "getInDeptCode", "inDeptCode", "h", "getOutDeptType", "outDeptType", "Lcom/daldenia/app/pda/model/PdaAllocateBill;", "i", "getBill", "bill", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaAllocateOriginalOrderViewModel extends JPBaseViewModel {

    @NonNull
    private final MutableLiveData<Boolean> notifyCurrentListChanged = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<ListDataModel> listData = new MutableLiveData<>();

    @NonNull
    private final PdaAllocateBillRequest request = new PdaAllocateBillRequest(this);

    @NonNull
    private final ObservableField<String> searchStr = new ObservableField<>();

    @NonNull
    private final ObservableField<String> outDeptCode = new ObservableField<>();

    @NonNull
    private final ObservableField<String> inDeptCode = new ObservableField<>();

    @NonNull
    private final ObservableField<String> outDeptType = new ObservableField<>();

    @NonNull
    private final MutableLiveData<PdaAllocateBill> bill = new MutableLiveData<>();

    public PdaAllocateOriginalOrderViewModel() {
        this.listData.setValue(new ListDataModel(null, false));
    }

    @NonNull
    public final MutableLiveData<PdaAllocateBill> getBill() {
        return this.bill;
    }

    @NonNull
    public final ObservableField<String> getInDeptCode() {
        return this.inDeptCode;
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
    public final ObservableField<String> getOutDeptCode() {
        return this.outDeptCode;
    }

    @NonNull
    public final ObservableField<String> getOutDeptType() {
        return this.outDeptType;
    }

    @NonNull
    public final PdaAllocateBillRequest getRequest() {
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
}
