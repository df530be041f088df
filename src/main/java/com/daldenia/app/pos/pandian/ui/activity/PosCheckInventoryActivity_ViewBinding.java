/*
 * Connects the add-record layout and the recheck text of PosCheckInventoryActivity to its onClick,
 * following the ButterKnife Unbinder pattern. The constructor finds both views in the source view
 * and wraps each in a DebouncingOnClickListener, which collapses rapid repeated taps. unbind
 * clears both listeners and references, and it may run only once.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarinex.pandian.R;

import butterknife.internal.DebouncingOnClickListener;

public class PosCheckInventoryActivity_ViewBinding implements Unbinder {
    private PosCheckInventoryActivity target;

    private View addInventoryLayoutView;
    private View recheckInventoryView;

    @UiThread
    public PosCheckInventoryActivity_ViewBinding(PosCheckInventoryActivity target) {
        // With no source given, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosCheckInventoryActivity_ViewBinding(final PosCheckInventoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id; the description string names the
        // method being bound.
        view = Utils.findRequiredView(source, R.id.add_inventory_layout, "method 'onClick'");
        addInventoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recheck_inventory, "method 'onClick'");
        recheckInventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosCheckInventoryActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        addInventoryLayoutView.setOnClickListener(null);
        addInventoryLayoutView = null;
        recheckInventoryView.setOnClickListener(null);
        recheckInventoryView = null;
    }
}
