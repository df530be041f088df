/*
 * Fills the department list from the view model's list LiveData and sets a fixed title on the
 * title bar. Setting the view model, or a change of the observed LiveData, raises a dirty bit and
 * asks for a rebind. executeBindings then re-registers slot 0 and passes the current list value to
 * BindingAdapters.setListData. The title is written only on a pass that follows invalidateAll.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftDeptListViewModel;

import app.listdata.ListDataModel;
import build.BR;

/**
 * Binds the warehouse picker: slot 1 the title bar, slot 2 the list (viewModel.listData).
 */
public class PdaShiftDeptListLayoutBindingImpl extends PdaShiftDeptListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PdaShiftDeptListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title bar and 2 the list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PdaShiftDeptListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is viewModel.listData.
        super(bindingComponent, root, 1
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the constant bit is set here, but the 0x7 mask in executeBindings includes it,
            // so an invalidation also rebinds the list.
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
        if (BR.viewModel == variableId) {
            setViewModel((PdaShiftDeptListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PdaShiftDeptListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notices on slot 0 count. Anything else returns false and causes no
        // rebind.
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
        PdaShiftDeptListViewModel viewModel = mViewModel;
        MutableLiveData<ListDataModel> viewModelListData = null;
        ListDataModel listData = null;
        // Any of the three bits rebinds the list: 0x1 for a new list value, 0x2 for a new view
        // model, 0x4 for an invalidation. Example: after setViewModel the flags are 0x2, and 0x2 &
        // 0x7 = 0x2, so the list is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelListData = viewModel.getListData();
            }
            // Called even with null, which drops the observer on the previous view model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelListData);
            if (viewModelListData != null) {
                listData = viewModelListData.getValue();
            }
            // A null view model or an unset LiveData passes null to the adapter.
            BindingAdapters.setListData(this.recyclerView, listData);
        }
        // The title never changes, so it is written once per invalidation and skipped on list
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setTitleBar(this.titleBar, "选择部门", null, null, null, null);
        }
    }

    // 0x1 viewModel.listData, 0x2 viewModel, 0x4 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;
}
