/*
 * Binds the home-base screen's title bar to two observable fields of its view model, the title
 * text and the action list. setVm and the field-change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes the flags under the lock, rereads both fields whenever
 * any bit is set, and passes them together to BindingAdapters.setTitleBar. The tab layout, view
 * pager and title frame are only found by id and handed to the superclass.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import build.BR;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel;

public class PdaCheckHomeBaseLayoutBindingImpl extends PdaCheckHomeBaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 4 are views found by id; index 0 is the root and index 1 the title bar.
        sViewsWithIds.put(R.id.fl_title_layout, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaCheckHomeBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdaCheckHomeBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 watches vm.title and id 1 watches vm.actions.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (com.quarinex.component.view.NoScrollViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but the 0xf mask in executeBindings includes it, so the first
                // pass binds the title bar.
                mDirtyFlags = 0x8L;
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
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaCheckHomeBaseViewModel Vm) {
        // Bit 0x4 marks the new model; bits 0x1 and 0x2 belong to the title and actions fields.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmActions((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1; other fieldIds are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActions(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> VmActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps bits set during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmTitle = null;
        com.quarinex.component.view.titlebar.ActionList vmActionsGet = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckHomeBaseViewModel vm = this.vm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle1 = null;
        androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> vmActions = null;

        // 0xf covers every bit, so a change to the title alone still rereads the actions, because
        // setTitleBar takes both. Example: a title change sets 0x1; 0x1 & 0xf is nonzero, both
        // fields are read, and setTitleBar is called once.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.title
                    vmTitle1 = vm.getTitle();
                    // read vm.actions
                    vmActions = vm.getActions();
                }
                // Registering even when vmTitle1 is null drops the observer from a previous
                // model's field.
                updateRegistration(0, vmTitle1);
                updateRegistration(1, vmActions);


                if (vmTitle1 != null) {
                    // read vm.title.get()
                    vmTitle = vmTitle1.get();
                }
                if (vmActions != null) {
                    // read vm.actions.get()
                    vmActionsGet = vmActions.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Without a vm, or with null fields, both values reach setTitleBar as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBarLayout, vmTitle
                , vmActionsGet
                , null
                , null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
