package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.allocate.ui.mvvm.request.AllocatePermissionRequest;
import com.daldenia.app.pda.model.PdaUserPermission;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\b\u0016\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R\u0019\u0010\n\u001a\u00020\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0006\u0010\u0007\u001a\u0004\b\b\u0010\tR\u001f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\f0\u000b8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0014", d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocatePermissionViewModel;", "Lcom/quarinex/basic/base/jetpack/JPBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/i;", "b", "Lcom/daldenia/app/pda/allocate/ui/mvvm/request/i;", "getRequest", "()Lcom/daldenia/app/pda/allocate/ui/mvvm/request/i;", "request", "Landroidx/lifecycle/MutableLiveData;", "Lcom/daldenia/app/pda/model/PdaUserPermission;", "c", "Landroidx/lifecycle/MutableLiveData;", "getUserPermission", "()Landroidx/lifecycle/MutableLiveData;", "userPermission", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public class PdaAllocatePermissionViewModel extends JPBaseViewModel {

    @NonNull
    private final AllocatePermissionRequest request = new AllocatePermissionRequest(this);

    @NonNull
    private final MutableLiveData<PdaUserPermission> userPermission = new MutableLiveData<>();

    public PdaAllocatePermissionViewModel() {
        this.userPermission.setValue(new PdaUserPermission());
    }

    @NonNull
    public final AllocatePermissionRequest getRequest() {
        return this.request;
    }

    @Override // com.quarinex.basic.base.jetpack.JPBaseViewModel
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(this.request);
    }

    @NonNull
    public final MutableLiveData<PdaUserPermission> getUserPermission() {
        return this.userPermission;
    }
}
