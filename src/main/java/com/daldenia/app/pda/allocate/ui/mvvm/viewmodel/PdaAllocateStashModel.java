package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.model.PdaStashBill;

import java.util.List;

import app.pda.price.PdaPriceHelper;

import kotlin.collections.CollectionsKt;
import kotlin.Metadata;

/**
 * 调拨暂存单 ViewModel
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\f\u0010\rJ\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R\u001f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000e"}, d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateStashModel;", "Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateHomeBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Landroidx/lifecycle/MutableLiveData;", "Lcom/daldenia/app/pda/model/PdaStashBill;", "e", "Landroidx/lifecycle/MutableLiveData;", "getStashBill", "()Landroidx/lifecycle/MutableLiveData;", "stashBill", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaAllocateStashModel extends PdaAllocateHomeBaseViewModel {

    /**
     * 单据
     */
    @NonNull
    private final MutableLiveData<PdaStashBill> stashBill = new MutableLiveData<>();

    public PdaAllocateStashModel() {
        this.stashBill.setValue(PdaPriceHelper.INSTANCE.getAllocationInStashInfo());
    }

    @NonNull
    public final MutableLiveData<PdaStashBill> getStashBill() {
        return this.stashBill;
    }

    @Override
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.emptyList();
    }
}
