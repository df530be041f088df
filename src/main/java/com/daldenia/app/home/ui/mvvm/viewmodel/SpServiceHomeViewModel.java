package com.daldenia.app.home.ui.mvvm.viewmodel;

import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.home.ui.mvvm.request.SpServiceHomeRequest;

import java.util.Collections;
import java.util.List;

/**
 * State of the service home tab (tabservicehome): the tab's resource id, which selects the tools
 * the server returns, and the loaded tool groups (null after a failed load).
 */
public class SpServiceHomeViewModel extends SpTabViewModel {

    private final SpServiceHomeRequest request = new SpServiceHomeRequest(this);

    public SpServiceHomeRequest getRequest() {
        return request;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return Collections.<JetpackBaseViewModel>singletonList(request);
    }
}
