package com.daldenia.app.home.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.template.CmsData;
import com.daldenia.app.home.model.TabResListModel;
import com.daldenia.app.home.ui.mvvm.request.SpHomeRequest;

import java.util.Collections;
import java.util.List;

/**
 * State of the sales home tab (tabsphome): the CMS page, the tool groups loaded after it, a flag
 * set once the tool request has finished (either way), and the employee-target period (1 = this
 * month, anything else = last month).
 */
public class SpHomeViewModel extends JPBaseViewModel {

    private final MutableLiveData<CmsData> cmsData = new MutableLiveData<>();
    private final MutableLiveData<TabResListModel> toolsData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> allRequestFinish = new MutableLiveData<>();
    private final MutableLiveData<Integer> targetType = new MutableLiveData<>(1);
    private final SpHomeRequest request = new SpHomeRequest(this);
    private String resourceId;

    public MutableLiveData<CmsData> getCmsData() {
        return cmsData;
    }

    public MutableLiveData<TabResListModel> getToolsData() {
        return toolsData;
    }

    public MutableLiveData<Boolean> getAllRequestFinish() {
        return allRequestFinish;
    }

    public MutableLiveData<Integer> getTargetType() {
        return targetType;
    }

    public SpHomeRequest getRequest() {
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
