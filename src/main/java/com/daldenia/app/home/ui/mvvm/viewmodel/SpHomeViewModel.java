package com.daldenia.app.home.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.template.CmsData;
import com.daldenia.app.home.ui.mvvm.request.SpHomeRequest;

import java.util.Collections;
import java.util.List;

/**
 * State of the sales home tab (tabsphome): the CMS page, the tool groups loaded after it, a flag
 * set once the tool request has finished (either way), and the employee-target period (1 = this
 * month, anything else = last month).
 */
public class SpHomeViewModel extends SpTabViewModel {

    private final MutableLiveData<CmsData> cmsData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> allRequestFinish = new MutableLiveData<>();
    private final MutableLiveData<Integer> targetType = new MutableLiveData<>(1);
    private final SpHomeRequest request = new SpHomeRequest(this);

    public MutableLiveData<CmsData> getCmsData() {
        return cmsData;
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

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return Collections.<JetpackBaseViewModel>singletonList(request);
    }
}
