/*
 * Activity base that gates screens behind login. checkLogin opens the login flow with this
 * activity's id and LOGIN_REQUEST_CODE, and reLogin uses RELOGIN_REQUEST_CODE. Login results come
 * back as event bus events, and only those carrying this activity's provideId are handled: a
 * completed login rebinds data, a re-login calls the presenter, and a cancel finishes the
 * activity. A presenter from createPresenter is attached in addPresenter and detached in
 * onDestroy.
 */
package com.quarinex.component.base;

import android.content.Context;
import android.os.Bundle;

import app.view.LoadingView;

import com.quarinex.component.eventbus.CancelLoginEvent;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;

public abstract class KidCheckLoginActivity extends KidBaseActivity implements LoadingView {

    /**
     * The two codes are consecutive ints, so they always differ and let onEventMainThread tell the
     * two flows apart.
     */
    public static final int LOGIN_REQUEST_CODE = com.quarinex.component.R.string.app_name;
    public static final int RELOGIN_REQUEST_CODE = LOGIN_REQUEST_CODE + 1;

    public com.quarinex.component.mvp.KidPresenter mPresenter;

    @Override
    public void addPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }


    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(LoginEvent event) {
        // Results for other screens are skipped by comparing against the id this activity passed
        // to openLogin or reLogin.
        if (event.getEventid() != provideId()) {
            return;
        }
        if (event.getCode() == LOGIN_REQUEST_CODE) {
            // Passing null rebinds data as if no saved state existed.
            bindData(null);
        } else if (event.getCode() == RELOGIN_REQUEST_CODE) {
            if (mPresenter != null) {
                mPresenter.onReLogin();
            }
        }
    }

    public void onEventMainThread(CancelLoginEvent event) {
        if (event.getEventid() != provideId()) {
            return;
        }
        finish();
    }

    public abstract boolean isLoggedIn();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reLogin() {
        reLogin(provideId(), RELOGIN_REQUEST_CODE);
    }

    public boolean checkLogin() {
        boolean login = isLoggedIn();
        if (!login) {
            openLogin(provideId(), LOGIN_REQUEST_CODE);
            return false;
        }
        return true;
    }

    public com.quarinex.component.mvp.KidPresenter createPresenter() {
        return new com.quarinex.component.mvp.KidPresenter();
    }
}
