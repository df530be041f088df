/*
 * Connects a PosAddOtherBatchActivity to its layout. It looks up each required view by id and
 * stores the typed views in the activity's public fields. Clicks on the two date fields and on the
 * confirm and cancel views all go to the activity's single onClick. The four clickable views are
 * also kept here so that unbind can detach their listeners and clear every field it set; a binding
 * can be unbound only once.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

import butterknife.internal.DebouncingOnClickListener;

public class PosAddOtherBatchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private PosAddOtherBatchActivity target;

    private View viewBeginDate;
    private View viewEndDate;
    private View viewEnsure;
    private View viewCancel;

    @UiThread
    public PosAddOtherBatchActivity_ViewBinding(PosAddOtherBatchActivity target) {
        // Binds against the window's decor view, so every id is searched for in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosAddOtherBatchActivity_ViewBinding(final PosAddOtherBatchActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
        target.ll_batch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'll_batch'", LinearLayout.class);
        target.et_batch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'et_batch'", EditText.class);
        target.ll_begin = Utils.findRequiredViewAsType(source, R.id.ll_begin, "field 'll_begin'", LinearLayout.class);
        // The date view is fetched untyped first and kept in this field so unbind can later remove
        // its listener, then cast to TextView for the activity field; findRequiredView throws if
        // the id is absent.
        viewBeginDate = Utils.findRequiredView(source, R.id.et_begin_date, "field 'et_begin_date' and method 'onClick'");
        target.et_begin_date = Utils.castView(viewBeginDate, R.id.et_begin_date, "field 'et_begin_date'", TextView.class);
        // The debouncing listener drops clicks that arrive while a previous click is still being
        // handled, so a fast double tap reaches onClick once.
        viewBeginDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        viewEndDate = Utils.findRequiredView(source, R.id.et_end_date, "field 'et_end_date' and method 'onClick'");
        target.et_end_date = Utils.castView(viewEndDate, R.id.et_end_date, "field 'et_end_date'", TextView.class);
        viewEndDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm and cancel views have no activity field; they are bound only for their click
        // listener.
        viewEnsure = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        viewEnsure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewCancel = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        viewCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosAddOtherBatchActivity target = this.target;
        // A second unbind fails here instead of dereferencing the view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ll_batch = null;
        target.et_batch = null;
        target.ll_begin = null;
        target.et_begin_date = null;
        target.ll_end = null;
        target.et_end_date = null;

        // Each listener captures the activity, so removing it means the views no longer reach the
        // activity after unbind.
        viewBeginDate.setOnClickListener(null);
        viewBeginDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
