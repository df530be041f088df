/*
 * Implements the item binding. setVm stores an item, flags it dirty and requests a rebind.
 * executeBindings then reads the item's brand, target and percent and writes them to two text
 * views and the progress arc. click is stored, but no expression here uses it, so setClick neither
 * flags a change nor rebinds. The same 0x5 mask gates both reading and writing, so the first pass
 * after invalidateAll and every vm change refresh all three views.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import build.BR;

import com.daldenia.app.home.R;
import com.daldenia.app.home.binding_adapter.ViewBindingAdapters;
import com.daldenia.app.home.model.cms.Cms4Model52001;
import com.daldenia.app.home.ui.view.SemicircleProgressView;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;

import me.grantland.widget.AutofitTextView;

public class SpHomeCms52001ItemDataBindingImpl extends SpHomeCms52001ItemDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_data_left is found by id (slot 4); slots 0 to 3, including the progress view at
        // 3, come from binding tags.
        sViewsWithIds.put(R.id.ll_data_left, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AutofitTextView mboundView1;
    @NonNull
    private final AutofitTextView mboundView2;

    /**
     * 0x1 marks vm changed and 0x4 a full rebind; no bit is used for click.
     */
    private long dirtyFlags = -1;

    public SpHomeCms52001ItemDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, are mapped under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SpHomeCms52001ItemDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (SemicircleProgressView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AutofitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AutofitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show their defaults before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((Cms4Model52001.DataBean.Item) variable);
        }
        else if (BR.click == variableId) {
            setClick((Cms4View52001.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable Cms4Model52001.DataBean.Item Vm) {
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable Cms4View52001.ClickHandler Click) {
        // Only stores the handler: there is no dirty bit, no notifyPropertyChanged and no rebind,
        // since nothing bound in this layout reads click.
        this.click = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setVm during this pass schedules another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmBrand = null;
        java.lang.String vmTarget = null;
        int vmPercentValue = 0;
        Cms4Model52001.DataBean.Item vm = this.vm;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, brand stays null, target shows '--' and the progress is set to
                // 0.
                if (vm != null) {
                    // read vm.target
                    vmTarget = vm.getTarget();
                    // read vm.percentValue
                    vmPercentValue = vm.getPercentValue();
                    // read vm.brand
                    vmBrand = vm.getBrand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmBrand);
            // A target ending in a suffix character draws that character at 0.75 size, larger than
            // the 0.66 used on the card.
            ViewBindingAdapters.setAmountWithSuffix(this.mboundView2, vmTarget, 0.75f);
            // percentValue goes to the arc unclamped; SemicircleProgressView decides how
            // out-of-range values are handled.
            ViewBindingAdapters.setCircularProgress(this.progressView, vmPercentValue);
        }
    }
}
