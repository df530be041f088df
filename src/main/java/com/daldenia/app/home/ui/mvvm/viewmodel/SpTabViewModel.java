package com.daldenia.app.home.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.home.model.TabResListModel;

/**
 * What the state of the three home tabs shares: the tab's resource id, which selects the tools
 * the server returns, and the loaded tool groups (null after a failed load).
 */
public abstract class SpTabViewModel extends JPBaseViewModel {

    private final MutableLiveData<TabResListModel> toolsData = new MutableLiveData<>();
    private String resourceId;

    public MutableLiveData<TabResListModel> getToolsData() {
        return toolsData;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
