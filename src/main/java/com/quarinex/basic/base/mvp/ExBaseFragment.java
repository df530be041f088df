/*
 * Fragment version of the base activity. addPresenter creates, attaches and lifecycle-registers
 * the presenter, bind attaches ButterKnife to the fragment's root view, and onDestroy releases
 * both. State saving and restoring are passed to the presenter. Closing the page goes through the
 * host activity's back handling. Loading and finish-all requests reach the host only when it is a
 * non-finishing ExBaseActivity.
 */
package com.quarinex.basic.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarinex.component.base.KidBaseFragment;

public abstract class ExBaseFragment<V extends ExBaseView, P extends ExBasePresenter<V>>
        extends KidBaseFragment implements ExBaseView, BaseViewHost {
    public P presenter;
    /**
     * The host activity, captured in onCreate. It is null before then, and showToast relies on it.
     */
    public Context context;

    public Unbinder unbinder;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void addPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void bind(@NonNull Object view, @NonNull View root) {
        // Binds against the given root because the fragment's views live in its own inflated
        // layout, not directly in the activity.
        unbinder = ButterKnife.bind(this, root);
    }

    @Override
    public int bindLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
            // Clears the presenter's weak view reference, so later isViewAttached checks return
            // false.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    /**
     * 创建Presenter
     */
    public abstract P createPresenter();

    public void setPresenter(P mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (presenter != null) {
            // On a first creation the bundle here can be null, so the presenter must accept a null
            // argument.
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void finishPage() {
        // Uses the host's back handling, so with a fragment back stack this pops the fragment
        // instead of finishing the activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The result is set on the host activity, because fragments have no result of their
            // own to return.
            getActivity().setResult(resultCode, data);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void showLoadingWithMessage(String message) {
        // For any other host, or one that is already finishing, the loading request is silently
        // ignored.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof ExBaseActivity) {
            ((ExBaseActivity) getActivity()).showLoadingWithMessage(message);
        }
    }

    @Override
    public void finishAllPages() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof ExBaseActivity) {
            ((ExBaseActivity) getActivity()).finishAllPages();
        }
    }

    /**
     * Returns null instead of throwing when the view is not yet created or already destroyed. The
     * return type is inferred at the call site.
     */
    public <T extends View> T findViewSafely(@IdRes int viewId) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(viewId);
    }

    @Override
    public void showMessage(String message, int icon) {

    }
}
