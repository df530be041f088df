/*
 * Base activity that routes the BSBaseView callbacks (errors, toasts, loading, login, finishing)
 * to Android actions for a view and presenter pair typed through UVBaseActivity. A
 * BaseDialogPresenter created in onCreate and detached in onDestroy handles the error dialogs, and
 * dialog calls made while it is null do nothing. Views are memoized in viewCache, both login paths
 * open the router's "login" route, and the event-bus handlers act on user-state, login and
 * cancel-login events, the last two only when tagged with this activity's provideId().
 */
package com.quarinex.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import kotlin.Deprecated;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.common.base.BSBasePresenter;
import com.quarinex.common.base.BSBaseView;
import com.quarinex.common.base.presenter.BaseDialogPresenter;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.common.dialog.BaseLoadingDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.eventbus.CancelLoginEvent;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.eventbus.UserStateEvent;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.component.ui.activity.UVBaseActivity;

import com.quarinex.component.util.StatusBarUtils;

import app.bridge.UserInfo;
import com.quarinex.component.internal.KWInternal;

import java.util.HashMap;

import com.quarinex.common.dialog.IBaseErrorDialogListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import com.quarinex.component.util.statusbar.StatusBarHelper;

public abstract class TLRBaseActivity<V extends BSBaseView, P extends BSBasePresenter<V>> extends UVBaseActivity<V, P> implements BSBaseView {
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Set in onCreate; every error-dialog method checks it for null and does nothing without it.
     */
    public BaseDialogPresenter mDialogPresenter;
    /**
     * Null until setMTitleBar is called; setTranslucentStatusBar does nothing while it is null.
     */
    @Nullable
    public TitleBarLayout mTitleBar;

    /**
     * Empties the map but keeps it, so later lookups go back to findViewById.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result is stored as well, but get then returns null again, so an id with no view,
        // say 5, calls findViewById on every lookup.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void showErrorDialog(@Nullable String errorMsg, int errorIcon, @Nullable IBaseErrorDialogListener listener) {
        // Read into a local before the check, as in the other dialog methods, so the reference
        // tested is the one used.
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.showErrorWithIconAndListener(errorMsg, errorIcon, listener);
        }
    }

    @Override
    public void showErrorDialog(@Nullable BaseDialogFragment dialogFragment) {
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.showDialogFragment(dialogFragment);
        }
    }

    @Override
    public void showErrorDialog(@NotNull String errorMsg, int errorIcon) {
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.showErrorWithIcon(errorMsg, errorIcon);
        }
    }

    @Nullable
    public final TitleBarLayout getMTitleBar() {
        return this.mTitleBar;
    }

    @Override
    public void hideLoadingProgress() {
        super.hideLoadingProgress();
    }

    /**
     * The result is set before finish so the caller receives resultCode and data when this
     * activity closes.
     */
    @Override
    public void finishActivityForResult(int resultCode, @NotNull Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void showToast(@NotNull final String message) {
        // runOnUiThread lets callers on any thread show the toast; on the UI thread it runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(TLRBaseActivity.this.mContext, message);
            }
        });
    }

    @Override
    public void login() {
        // Opens the router's login route with mContext; reLogin does the same.
        Router.getInstance().build("login").navigation(this.mContext);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created after super.onCreate, so dialog calls made during the parent's onCreate find no
        // presenter and do nothing.
        this.mDialogPresenter = new BaseDialogPresenter();
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches after the parent's teardown; the field itself stays set.
        super.onDestroy();
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.detachView();
        }
    }

    /**
     * Updates the uid only for a non-logout event with a signed-in account whose uid is non-empty;
     * a logout changes nothing here.
     */
    public final void onEventMainThread(@NotNull UserStateEvent userStateEvent) {
        KWInternal instance = KWInternal.getInstance();
        UserInfo authAccount = instance.getAuthAccount();
        if (!userStateEvent.logOut() && authAccount != null && !TextUtils.isEmpty(authAccount.getUid())) {
            setMyUid(authAccount.getUid());
        }
    }

    @Override
    public void finishAllActivity() {
        // Goes through the application singleton instead of finishing only this activity.
        UVBaseApplication.Companion.getInstance().finishAllActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void reLogin() {
        Router.getInstance().build("login").navigation(this.mContext);
    }

    public final void setMTitleBar(@Nullable TitleBarLayout titleBarLayout) {
        this.mTitleBar = titleBarLayout;
    }

    /**
     * true selects the light status-bar mode, false the dark one.
     */
    public final void setStatusBarMode(boolean isLight) {
        if (isLight) {
            StatusBarHelper.setLightMode(this);
        } else {
            StatusBarHelper.setDarkMode(this);
        }
    }

    @Override
    public void setTranslucentStatusBar() {
        // With no title bar nothing is applied; isPureStatusBar is final and returns true, so the
        // white title-bar background is the one used.
        TitleBarLayout titleBarLayout = this.mTitleBar;
        if (titleBarLayout != null) {
            if (isPureStatusBar()) {
                StatusBarUtils.translucentLight(this, titleBarLayout, com.daldenia.component.R.drawable.titlebar_white_bg, true);
            } else {
                StatusBarUtils.translucentGradient(this, titleBarLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
            }
        }
    }

    /**
     * Uses the same loading-dialog path as showLoadingProgress.
     */
    public final void showKidDialog(@NotNull KidDialogFragment kidDialogFragment) {
        showLoadingDialog(kidDialogFragment);
    }

    @Override
    public void showLoadingProgress() {
        // Takes its dialog from getInstance with no arguments, while the overload below builds one
        // with newInstance(message).
        showLoadingDialog(BaseLoadingDialog.getInstance());
    }

    @Override
    public void showLoadingProgress(@NotNull String message) {
        showLoadingDialog(BaseLoadingDialog.newInstance(message));
    }

    @Override
    public void showErrorDialog(@NotNull String errorMsg) {
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.showError(errorMsg);
        }
    }

    @Override
    public void showErrorDialog(@Nullable String errorMsg, @Nullable IBaseErrorDialogListener listener) {
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.showErrorDialog(errorMsg, listener);
        }
    }

    @Override
    public void hideErrorDialog() {
        BaseDialogPresenter baseDialogPresenter = this.mDialogPresenter;
        if (baseDialogPresenter != null) {
            baseDialogPresenter.dismissDialog();
        }
    }

    /**
     * Reports logged in unconditionally; it is not final, so subclasses can override it.
     */
    public boolean checkLogin() {
        return true;
    }

    @Override
    public void showToast(@NotNull String message, int icon) {
    }

    /**
     * Only events whose id equals provideId() are handled; a LOGIN_CODE event calls bindData(null)
     * so the subclass binds its data again, and other codes change nothing.
     */
    public void onEventMainThread(@NotNull LoginEvent loginEvent) {
        if (loginEvent.getEventid() == provideId()) {
            if (loginEvent.getCode() == UVBaseActivity.Companion.getLOGIN_CODE()) {
                bindData(null);
            } else if (loginEvent.getCode() == UVBaseActivity.Companion.getRE_LOGIN_CODE()) {
            }
        }
    }

    /**
     * A cancelled login for this activity's id closes it; events for other ids are ignored.
     */
    public final void onEventMainThread(@NotNull CancelLoginEvent cancelLoginEvent) {
        if (cancelLoginEvent.getEventid() == provideId()) {
            finish();
        }
    }

    @Override
    public boolean isAutoDismissErrorDialog() {
        return false;
    }

    public final boolean isPureStatusBar() {
        return true;
    }

    @Override
    @Deprecated(message = "")
    public void initStatusBar() {
    }
}
