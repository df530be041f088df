package com.quarinex.basic.app;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quarinex.common.function.AppConfigManager;

/**
 * Application-scoped view model, kept in {@link UVBaseApplication#getAppViewModelProvider()}.
 * Carries the login state changes that long-lived observers (e.g. the socket service) follow.
 */
public class AppViewModel extends ViewModel {

    /**
     * Starts as true when a user is logged in as the model is made: the login screen posts its
     * LoginEvent before MainActivity (the one that updates this) exists, and a saved login posts
     * none, so an observer that comes later (the socket service) still sees the login.
     */
    private final MutableLiveData<Boolean> loginEvent = AppConfigManager.getInstance().isLogin()
            ? new MutableLiveData<>(true) : new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoginEvent() {
        return loginEvent;
    }
}
