/*
 * Dialog fragment that ties request streams to its own lifetime and reaches the host activity's
 * loading progress and toasts. bindLifecycleWithLoading returns a LoadingTransformer whose
 * subscribe step calls attachDisposable, which collects each subscription in disposables.
 * onDestroy disposes them all. Every call that reaches the activity first checks that it exists
 * and is not finishing.
 */
package com.quarinex.common.dialog;

import toast.ToastUtils;

import com.quarinex.basic.base.mvp.ExBaseActivity;
import com.quarinex.basic.network.bean.ExBaseEntity;
import com.quarinex.component.dialog.KidDialogFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 绑定rx生命周期的Dialog
 */
public class RxLifeDialogFragment extends KidDialogFragment {

    private CompositeDisposable disposables;

    /**
     * 将网络请求的rx链接绑定到当前Dialog的生命周期上，不显示加载框
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> bindLifecycle() {
        return bindLifecycleWithLoading(false);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> bindLifecycleWithLoading(final boolean showLoading) {
        return new LoadingTransformer(this, showLoading);
    }
    public boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing();
    }
    /**
     * Does nothing unless the host is an ExBaseActivity, so under any other activity loading is
     * neither shown nor hidden.
     */
    public void hideLoadingProgress() {
        if (isActivityAlive()) {
            if (getActivity() instanceof ExBaseActivity) {
                ExBaseActivity activity = (ExBaseActivity) getActivity();
                activity.hideLoadingProgress();
            }

        }
    }

    public void showToast(String message) {
        if (isActivityAlive()) {
            ToastUtils.show(getActivity(), message);
        }
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        super.onDestroy();
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once. A fresh one is
     * therefore made after a clear, so a subscription added after onDestroy is kept rather than
     * cut off.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
        }

    }

    public void showLoadingProgress() {
        if (isActivityAlive()) {
            if (getActivity() instanceof ExBaseActivity) {
                ExBaseActivity activity = (ExBaseActivity) getActivity();
                activity.showLoadingProgress();
            }
        }
    }

    /**
     * Static entry point that lets SubscribeConsumer reach the private addDisposable.
     */
    public static void attachDisposable(RxLifeDialogFragment fragment, Disposable disposable) {
        fragment.addDisposable(disposable);
    }

}
