package com.quarinex.basic.app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Application-scoped view model, kept in {@link UVBaseApplication#getAppViewModelProvider()}.
 * Carries the login state changes that long-lived observers (e.g. the socket service) follow.
 */
public class AppViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loginEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoginEvent() {
        return loginEvent;
    }
}
