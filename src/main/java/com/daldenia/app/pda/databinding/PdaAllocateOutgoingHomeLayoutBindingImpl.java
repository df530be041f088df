/*
 * Binds the outgoing-allocation home title bar to a fixed title string and to the action list held
 * in the view model's actions ObservableField. That field is watched in local slot 0: a new value
 * sets dirty bit 0x1, setVm sets 0x2 and invalidateAll sets 0x4. executeBindings reads the current
 * field, moves the watch onto it and passes its value to BindingAdapters.setTitleBar. Only the
 * title bar receives data here; the tab layout and view pager are exposed as fields.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import build.BR;

public class PdaAllocateOutgoingHomeLayoutBindingImpl extends PdaAllocateOutgoingHomeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id; slot 0 is the root and slot 1 the title bar, both taken
        // from the layout's bound views.
        sViewsWithIds.put(R.id.fl_title_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaAllocateOutgoingHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdaAllocateOutgoingHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for vm.actions.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7 mask, so the first pass sets the title even before a model is
                // given, with no actions.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // A new model only marks 0x2; the watch on its actions field is moved during the next
            // executeBindings, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; the unchecked cast matches what
                // updateRegistration(0, ...) stores there.
                return onChangeVmActions((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmActions(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> VmActions, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the actions as changed.
        // Other ids return false, and no rebind is requested for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutHomeViewModel vm = mVm;
        com.quarinex.component.view.titlebar.ActionList vmActionsGet = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActions = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.actions
                    vmActions = vm.getActions();
                }
                // Moves the listener from the previous field to the current one; a null model or
                // null field clears the slot, so a replaced model's field stops triggering
                // rebinds.
                updateRegistration(0, vmActions);

                // vmActionsGet stays null when there is no model or field, so setTitleBar receives
                // no actions.
                if (vmActions != null) {
                    // read vm.actions.get()
                    vmActionsGet = vmActions.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title is read from resources on each pass and is the same whatever the model
            // holds; the three trailing nulls go to the adapter unchanged.
            BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_allocate_outgoing_home), vmActionsGet, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
