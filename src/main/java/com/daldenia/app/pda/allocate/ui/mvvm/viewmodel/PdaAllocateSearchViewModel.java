package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.model.PdaDepartment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

/**
 * 调拨查询ViewModel
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0011\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b%\u0010&J\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R%\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\n\u0010\u000bR\u001f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\r0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u000e\u0010\t\u001a\u0004\b\u000f\u0010\u000bR\u001f\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\r0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0011\u0010\t\u001a\u0004\b\u0012\u0010\u000bR\u001f\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\r0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0014\u0010\t\u001a\u0004\b\u0015\u0010\u000bR\u001f\u0010\u001d\u001a\b\u0012\u0004\u0012\u00020\u00180\u00178\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0019\u0010\u001a\u001a\u0004\b\u001b\u0010\u001cR\u001f\u0010!\u001a\b\u0012\u0004\u0012\u00020\u001e0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001f\u0010\t\u001a\u0004\b \u0010\u000bR\u001f\u0010$\u001a\b\u0012\u0004\u0012\u00020\u001e0\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\"\u0010\t\u001a\u0004\b#\u0010\u000b\u00a8\u0006'"}, d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateSearchViewModel;", "Lcom/quarinex/basic/base/jetpack/JPBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Landroidx/lifecycle/MutableLiveData;", "", "", "b", "Landroidx/lifecycle/MutableLiveData;", "getTime", "()Landroidx/lifecycle/MutableLiveData;", "time", "", "c", "getBillNum", "billNum", "d", "getGoods", "goods", "e", "getRemark", "remark", "Landroidx/databinding/ObservableField;", "", "f", "Landroidx/databinding/ObservableField;", "getIndex", "()Landroidx/databinding/ObservableField;", "index", "Lcom/daldenia/app/pda/model/PdaDepartment;", "g", "getOutDepartment", "outDepartment", "h", "getInDepartment", "inDepartment", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaAllocateSearchViewModel extends JPBaseViewModel {

    /**
     * 时间
     */
    @NonNull
    private final MutableLiveData<Long[]> time = new MutableLiveData<>();

    /**
     * 单号
     */
    @NonNull
    private final MutableLiveData<String> billNum = new MutableLiveData<>();

    /**
     * 单品
     */
    @NonNull
    private final MutableLiveData<String> goods = new MutableLiveData<>();

    /**
     * 备注
     */
    @NonNull
    private final MutableLiveData<String> remark = new MutableLiveData<>();

    /**
     * 下标
     */
    @NonNull
    private final ObservableField<Integer> index = new ObservableField<>();

    /**
     * 调出部门
     */
    @NonNull
    private final MutableLiveData<PdaDepartment> outDepartment = new MutableLiveData<>();

    /**
     * 调入部门
     */
    @NonNull
    private final MutableLiveData<PdaDepartment> inDepartment = new MutableLiveData<>();

    public PdaAllocateSearchViewModel() {
        this.time.setValue(new Long[]{0L, 0L});
        this.index.set(0);
    }

    @NonNull
    public final MutableLiveData<Long[]> getTime() {
        return this.time;
    }

    @NonNull
    public final MutableLiveData<String> getBillNum() {
        return this.billNum;
    }

    @NonNull
    public final MutableLiveData<String> getGoods() {
        return this.goods;
    }

    @NonNull
    public final MutableLiveData<String> getRemark() {
        return this.remark;
    }

    @NonNull
    public final ObservableField<Integer> getIndex() {
        return this.index;
    }

    @NonNull
    public final MutableLiveData<PdaDepartment> getOutDepartment() {
        return this.outDepartment;
    }

    @NonNull
    public final MutableLiveData<PdaDepartment> getInDepartment() {
        return this.inDepartment;
    }

    @Override
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.emptyList();
    }
}
