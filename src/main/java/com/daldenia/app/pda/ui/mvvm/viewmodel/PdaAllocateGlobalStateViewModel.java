/*
 * Exposes one mutable Boolean LiveData that holders of this view model can set and observe;
 * getRequests returns null because it makes no requests of its own.
 */
package com.daldenia.app.pda.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

public class PdaAllocateGlobalStateViewModel extends JPBaseViewModel {

    @NotNull
    private final MutableLiveData<Boolean> homeRefresh = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getHomeRefresh() {
        return homeRefresh;
    }

    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return null;
    }
}
