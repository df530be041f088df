/*
 * Operations a presenter may call on a screen: closing it alone, with a result or along with all
 * pages, toasts, messages and loading. The screen also provides a context, session callbacks and a
 * lifecycle.
 */
package com.quarinex.basic.base.mvp;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import app.session.SessionListener;

import com.quarinex.component.interceptor.Interceptor;

public interface ExBaseView extends Interceptor.ContextProvider, SessionListener, LifecycleOwner {

    void finishPage();

    void showMessage(String message, int icon);

    void hideLoadingProgress();

    void setResultAndFinish(int resultCode, Intent data);

    void showToast(String msg);

    void showLoadingProgress();

    void showLoadingWithMessage(String msg);

    void finishAllPages();

}
