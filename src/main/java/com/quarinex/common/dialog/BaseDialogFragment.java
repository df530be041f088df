package com.quarinex.common.dialog;

import com.quarinex.basic.network.bean.ExBaseEntity;

import io.reactivex.ObservableTransformer;

/**
 * Base of the app's dialogs that a page shows through BSBaseView.showDialogFragment: a dialog
 * fragment bound to its own Rx lifecycle, with a hook run each time its window is ready.
 */
public class BaseDialogFragment extends RxLifeDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        onInitDialog();
    }

    /**
     * Runs once the dialog window exists (each onStart); subclasses size or style the window
     * here. Hands on to onDialogHook.
     */
    public void onInitDialog() {
        onDialogHook();
    }

    public void onDialogHook() {
    }

    /**
     * The host activity exists and is not finishing.
     */
    public boolean isAlive() {
        return isActivityAlive();
    }

    public void toast(String message) {
        showToast(message);
    }

    /**
     * Network results of this dialog: bound to its lifecycle, with the loading dialog when
     * showLoading. Other names of bindLifecycleWithLoading.
     */
    public <T extends ExBaseEntity> ObservableTransformer<T, T> getTransformer(boolean showLoading) {
        return bindLifecycleWithLoading(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> applyLoading(boolean showLoading) {
        return bindLifecycleWithLoading(showLoading);
    }

    public <T extends ExBaseEntity> ObservableTransformer<T, T> loadingTransformer(boolean showLoading) {
        return bindLifecycleWithLoading(showLoading);
    }
}
