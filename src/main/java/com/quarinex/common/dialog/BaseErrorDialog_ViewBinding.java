/*
 * Wires BaseErrorDialog's icon and message fields and its close click to views in the inflated
 * layout, and undoes all of it in unbind. The constructor throws if a required view is missing
 * from the layout.
 */
package com.quarinex.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.R;

public class BaseErrorDialog_ViewBinding implements Unbinder {
    private BaseErrorDialog target;

    private View closeView;

    @UiThread
    public BaseErrorDialog_ViewBinding(final BaseErrorDialog target, View source) {
        this.target = target;

        target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_error_icon, "field 'ivErrorIcon'", ImageView.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        // The debouncing listener ignores clicks that come in too quickly after one another, so a
        // fast double tap calls onViewClicked once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseErrorDialog target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivErrorIcon = null;
        target.tvErrorMessage = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
