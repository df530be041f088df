/*
 * Base activity for the MVP screens. addPresenter attaches the presenter from createPresenter to
 * this view and registers it as a lifecycle observer. onDestroy undoes both and releases the
 * ButterKnife unbinder. Saved and restored state is passed to the presenter after the framework
 * has handled it, and the ExBaseView page and toast actions map onto Activity calls.
 * onActivityResult flattens a Map result extra into string extras before the result travels
 * further.
 */
package com.quarinex.basic.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import toast.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarinex.basic.app.UVBaseApplication;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.util.StatusBarUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class ExBaseActivity<V extends ExBaseView, P extends ExBasePresenter<V>>
        extends KidBaseActivity implements ExBaseView, BaseViewHost {
    public P presenter;
    public Unbinder unbinder;
    /**
     * Assigned in onCreate before super runs, so code reached from the base class's onCreate
     * already sees it.
     */
    public Activity activity;

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void applyStyle2ActivityTheme() {
        super.applyStyle2ActivityTheme();
        // 设置状态栏
        StatusBarUtil.setStatusBarDarkMode(this, false);
    }

    @Override
    public void addPresenter() {
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked: the concrete activity must itself implement V.
            presenter.attachView((V) this);
            // The presenter receives this activity's lifecycle events until onDestroy removes it.
            getLifecycle().addObserver(presenter);
        }
    }


    @Override
    public void bind(@NonNull Object view) {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int bindLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once detachView has run, the presenter's isViewAttached is false, so late network
        // callbacks stop calling into this activity.
        if (presenter != null) {
            getLifecycle().removeObserver(presenter);
            presenter.detachView();
        }
        if (unbinder != null)
            unbinder.unbind();

    }

    /**
     * 创建Presenter
     */
    public abstract P createPresenter();

    public void setPresenter(P mPresenter) {
        presenter = mPresenter;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (presenter != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void showToast(final String msg) {
        // Posting to the UI thread lets presenters or background threads call showToast directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(activity, msg);
            }
        });
    }

    @Override
    public void finishAllPages() {
        // Closes every activity tracked by the application instance, not only this one.
        UVBaseApplication.instance.finishAllActivity();
    }

    @Override
    public void showMessage(String message, int icon) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将Map类型的回调结果展开为Intent字符串参数，兼容Flutter返回结果
        if (data != null) {
            // "ActivityResult" is tried first, and the Flutter key only when that is absent. tag
            // keeps whichever key matched, so the right extra is removed afterwards.
            String tag = "ActivityResult";
            Serializable result = data.getSerializableExtra(tag);
            if (null == result) {
                tag = "_flutter_result_";
                result = data.getSerializableExtra(tag);
            }
            // Example: a result map {"id": 7, "name": null} becomes the extra id = "7". name is
            // skipped and the map extra itself is removed. A non-Map result leaves the Intent
            // untouched.
            if (result instanceof Map) {
                // The cast is unchecked, so the map's keys must be Strings for putExtra to accept
                // them.
                Set<Map.Entry<String, Object>> set = ((Map<String, Object>) result).entrySet();
                for (Map.Entry<String, Object> entry : set) {
                    if (entry.getValue() != null) {
                        data.putExtra(entry.getKey(), entry.getValue().toString());
                    }
                }
                data.removeExtra(tag);
            }
        }
        // super receives the rewritten Intent, so every later handler sees the flattened string
        // extras.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
