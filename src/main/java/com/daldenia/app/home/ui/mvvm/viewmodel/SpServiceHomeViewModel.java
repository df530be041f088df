package com.daldenia.app.home.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.ui.mvvm.request.SpServiceHomeRequest;

import java.util.Collections;
import java.util.List;

/**
 * State of the service home tab (tabservicehome): the tab's resource id, which selects the tools
 * the server returns, and the loaded tool groups (null after a failed load).
 */
public class SpServiceHomeViewModel extends JPBaseViewModel {

    private final MutableLiveData<TabResListModel> toolsData = new MutableLiveData<>();
    private final SpServiceHomeRequest request = new SpServiceHomeRequest(this);
    private String resourceId;

    public MutableLiveData<TabResListModel> getToolsData() {
        return toolsData;
    }

    public SpServiceHomeRequest getRequest() {
        return request;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return Collections.<JetpackBaseViewModel>singletonList(request);
    }
}
