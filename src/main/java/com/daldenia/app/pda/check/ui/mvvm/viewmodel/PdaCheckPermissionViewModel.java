package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pda.check.ui.mvvm.request.PdaCheckPermissionRequest;
import com.daldenia.app.pda.model.PdaUserPermission;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Permissions of the check screens (receiving / return to supplier). The request stores the loaded
 * parameters in PdaPermissionManager and then posts a value to {@link #getUserPermission()};
 * the screens wait for that value before they open a bill.
 */
public class PdaCheckPermissionViewModel extends JPBaseViewModel {

    private final PdaCheckPermissionRequest request = new PdaCheckPermissionRequest(this);

    /** Null until the permissions are loaded. */
    private final MutableLiveData<PdaUserPermission> userPermission = new MutableLiveData<>();

    public final PdaCheckPermissionRequest getRequest() {
        return request;
    }

    public final MutableLiveData<PdaUserPermission> getUserPermission() {
        return userPermission;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.listOf(request);
    }
}
