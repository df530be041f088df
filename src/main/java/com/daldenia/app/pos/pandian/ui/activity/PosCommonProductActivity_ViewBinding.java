/*
 * Binds the common product activity's view fields by id and routes taps on the quantity, confirm
 * and cancel views to its onButtonClick, which picks the action from the view's id. Every lookup
 * is required, so the constructor fails if the layout lacks any of these ids. The three clicked
 * views are kept so unbind can detach their listeners. The target reference marks whether the
 * bindings are still live.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

public class PosCommonProductActivity_ViewBinding implements Unbinder {
    private PosCommonProductActivity target;
    private View etNumView;
    private View tvEnsureView;
    private View tvCancleView;

    @UiThread
    public PosCommonProductActivity_ViewBinding(PosCommonProductActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosCommonProductActivity_ViewBinding(final PosCommonProductActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
        View view;
        // The quantity view is both a field and a click target, so it is looked up once and then
        // cast; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.et_num, "field 'et_num' and method 'onButtonClick'");
        // castView checks that the found view is a TextView and fails with the field name if it is
        // not.
        target.et_num = Utils.castView(view, R.id.et_num, "field 'et_num'", TextView.class);
        etNumView = view;
        // Debounced so a rapid double tap on the quantity does not open two input dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        target.llChuwei = Utils.findRequiredViewAsType(source, R.id.ll_chuwei, "field 'llChuwei'", LinearLayout.class);
        target.tvChuwei = Utils.findRequiredViewAsType(source, R.id.tv_chuwei, "field 'tvChuwei'", TextView.class);
        target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        // Confirm and cancel have no field on the activity and are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onButtonClick'");
        tvEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onButtonClick'");
        tvCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosCommonProductActivity target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind throw rather than
        // touch the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvName = null;
        target.tvContent = null;
        target.tv_stock = null;
        target.et_num = null;
        target.llChuwei = null;
        target.tvChuwei = null;
        target.bottom_layout = null;

        // Each listener is removed before its reference is dropped, since the listeners capture
        // the activity.
        etNumView.setOnClickListener(null);
        etNumView = null;
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
