/*
 * Keeps the goods code and name views in step with the view model's location list. setVm,
 * invalidateAll and a change in the observed LiveData each set a bit in mDirtyFlags and lead to a
 * rebind. executeBindings then takes and clears the flags under the lock, re-registers the slot 0
 * observer and writes the first row's code and name. The constructor calls invalidateAll so the
 * first pass runs even before a view model is set.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.model.PdaShiftQueryGoodsLocationResp;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;

import java.util.List;

import build.BR;

/**
 * Binds the "by goods" page: slot 1 the goods code and slot 2 its name, read from the first of
 * vm.queryGoodsLocationResp (every row is the same goods); the search views and the list are
 * found by id (slots 3 to 5).
 */
public class PdaShiftLocationManageByProductLayoutBindingImpl extends PdaShiftLocationManageByProductLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag: et_key, iv_search and
        // recycler_view fill slots 3 to 5, while the root and the two goods texts (slots 0 to 2)
        // are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_key, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.layout_search, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PdaShiftLocationManageByProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PdaShiftLocationManageByProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is vm.queryGoodsLocationResp.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsCode.setTag(null);
        this.tvGoodsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed, but any nonzero flags take the same single branch
            // in executeBindings, so no pending update is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((PdaShiftLocationManageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable PdaShiftLocationManageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getQueryGoodsLocationResp from the new vm and move
            // the slot 0 observer to that LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; only a change of the whole
        // LiveData value (BR._all) counts.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaShiftLocationManageViewModel vm = mVm;
        MutableLiveData<List<PdaShiftQueryGoodsLocationResp>> vmLocations = null;
        PdaShiftQueryGoodsLocationResp first = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                vmLocations = vm.getQueryGoodsLocationResp();
            }
            // A null here, when there is no vm or no LiveData, unregisters slot 0, so a previous
            // list stops triggering rebinds.
            updateLiveDataRegistration(0, vmLocations);
            List<PdaShiftQueryGoodsLocationResp> locations = vmLocations != null ? vmLocations.getValue() : null;
            // Only row 0 is read: rows [A, B] show A's code and name, and an empty or unset list
            // clears both texts.
            if (locations != null && !locations.isEmpty()) {
                first = locations.get(0);
            }
            TextViewBindingAdapter.setText(this.tvGoodsCode, first != null ? first.getGoodsCode() : null);
            TextViewBindingAdapter.setText(this.tvGoodsName, first != null ? first.getGoodsName() : null);
        }
    }

    // 0x1 vm.queryGoodsLocationResp, 0x2 vm, 0x4 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
