/*
 * Fills the valet-order card's three amount labels from a SpPopHomeValetOrder. setVm stores the
 * model, sets dirty bit 0x1, notifies BR.vm observers and requests a rebind, while invalidateAll
 * sets bit 0x2. On the binding pass, executeBindings takes and clears the flags under the lock. If
 * either bit is set, it writes each label from its own field of the model.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import build.BR;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.SpPopHomeValetOrder;

/**
 * Implementation for sp_pop_home_order_layout. Slot 0 is the root (tag "layout/sp_pop_home_order_layout_0"), slots 1, 2, 3 are the views with expressions (tags "binding_N").
 */
public class SpPopHomeOrderLayoutBindingImpl extends SpPopHomeOrderLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long dirtyFlags = -1;

    public SpPopHomeOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three tagged labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpPopHomeOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        // Tags were only needed to find the labels; they are cleared once the fields are set.
        this.tvDailyAmt.setTag(null);
        this.tvWeeklyAmt.setTag(null);
        this.tvMonthlyAmt.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, kept apart from the 0x1 bit that setVm raises.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is accepted. Any other id returns false, and a wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((SpPopHomeValetOrder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable SpPopHomeValetOrder vm) {
        // Stored before the flag so the pass that sees 0x1 reads this model.
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's vm property learn of the change, separately from the
        // view rebind.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Either bit redraws all three labels; a fresh binding given a model holds 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            SpPopHomeValetOrder vm = this.vm;
            // An absent amount shows "0".
            TextViewBindingAdapter.setText(this.tvDailyAmt, vm == null || vm.dailyAmt == null ? "0" : vm.dailyAmt);
            // Each amount falls back on its own. For example, daily "12.5", weekly null and
            // monthly "300" show as "12.5", "0" and "300".
            TextViewBindingAdapter.setText(this.tvWeeklyAmt, vm == null || vm.weeklyAmt == null ? "0" : vm.weeklyAmt);
            TextViewBindingAdapter.setText(this.tvMonthlyAmt, vm == null || vm.monthlyAmt == null ? "0" : vm.monthlyAmt);
        }
    }
}
