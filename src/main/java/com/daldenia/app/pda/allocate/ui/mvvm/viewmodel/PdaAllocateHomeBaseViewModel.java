package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pda.model.PdaSearchCondition;

/**
 * Base of the allocate home view models: the search condition of the bill list. The home page
 * sets it from the search screen's result, and the list reloads whenever it changes.
 */
public abstract class PdaAllocateHomeBaseViewModel extends JPBaseViewModel {

    private final MutableLiveData<PdaSearchCondition> condition = new MutableLiveData<>();

    public final MutableLiveData<PdaSearchCondition> getCondition() {
        return condition;
    }
}
