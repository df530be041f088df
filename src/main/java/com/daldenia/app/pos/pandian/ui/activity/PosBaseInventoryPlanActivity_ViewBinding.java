/*
 * Wires the time, department and state filter rows of a PosBaseInventoryPlanActivity to its
 * onClick through debouncing click listeners, without assigning any view fields. unbind detaches
 * the three listeners and may run only once, throwing on a second call.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.pandian.R;

import butterknife.internal.DebouncingOnClickListener;

public class PosBaseInventoryPlanActivity_ViewBinding implements Unbinder {
    private PosBaseInventoryPlanActivity target;

    private View viewTime;
    private View viewDept;
    private View viewState;

    @UiThread
    public PosBaseInventoryPlanActivity_ViewBinding(PosBaseInventoryPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosBaseInventoryPlanActivity_ViewBinding(final PosBaseInventoryPlanActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, so the layout must contain all
        // three rows.
        viewTime = Utils.findRequiredView(source, R.id.ll_time, "method 'onClick'");
        // The debouncing listener ignores a click that arrives while a previous click is still
        // being handled, so a double tap reaches onClick once.
        viewTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewDept = Utils.findRequiredView(source, R.id.ll_dept, "method 'onClick'");
        viewDept.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewState = Utils.findRequiredView(source, R.id.ll_state, "method 'onClick'");
        viewState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosBaseInventoryPlanActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners capture the activity, so clearing them stops the rows from reaching it
        // after unbind.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewDept.setOnClickListener(null);
        viewDept = null;
        viewState.setOnClickListener(null);
        viewState = null;
    }
}
