/*
 * Maps the shift-location layout's views into slots, keeps the title bar's action list in step
 * with the view model, and forwards two clicks to the click handler. Setters and LiveData changes
 * set bits in mDirtyFlags under the instance lock. executeBindings then clears those bits and
 * redoes only the work they select. Clicks go through two ClickDispatchListener instances, which
 * call back into _internalCallbackOnClick with a source id; the current handler is looked up at
 * click time.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaShiftLocationManageLayoutBindingImpl extends PdaShiftLocationManageLayoutBinding implements callback.ClickDispatchListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 4 to 9. Slots 0 to 3 are
        // the tagged bound views: the root, the title bar, the dept layout and the text view at
        // slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pda_shift_manage_title_layout, 4);
        sViewsWithIds.put(R.id.pda_shift_manage_tab_layout, 5);
        sViewsWithIds.put(R.id.tv_pda_shift_manage_dept, 6);
        sViewsWithIds.put(R.id.iv_pda_shift_manage_dept_expend, 7);
        sViewsWithIds.put(R.id.pda_shift_manage_view_pager, 8);
        sViewsWithIds.put(R.id.pda_shift_manage_shift_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public PdaShiftLocationManageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped, matching the indices 0 through 9 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationManageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing vm.actionList, which onFieldChange handles as
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.quarinex.component.view.NoScrollViewPager) bindings[8]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.deptLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new callback.ClickDispatchListener(this, 1);
        mCallback8 = new callback.ClickDispatchListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationManageActivity.ShiftLocationClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationManageActivity.ShiftLocationClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmActionList((androidx.lifecycle.MutableLiveData<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmActionList(androidx.lifecycle.MutableLiveData<com.quarinex.component.view.titlebar.ActionList> VmActionList, int fieldId) {
        // Only a BR._all notification sets the action-list bit; any other field id is ignored and
        // reported as no change.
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
        androidx.lifecycle.MutableLiveData<com.quarinex.component.view.titlebar.ActionList> vmActionList = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel vm = this.vm;
        com.quarinex.component.view.titlebar.ActionList vmActionListGetValue = null;

        // Mask 0xb covers actionList, vm and full invalidation, and leaves out click at 0x4. For
        // example, a lone setClick sets only 0x4, so neither block runs, because the handler is
        // read only when a click happens.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.actionList
                    vmActionList = vm.getActionList();
                }
                // This runs even when vmActionList is null, so observed slot 0 always tracks the
                // current view model's LiveData, and later value changes on it reach
                // onChangeVmActionList.
                updateLiveDataRegistration(0, vmActionList);


                if (vmActionList != null) {
                    // read vm.actionList.getValue()
                    vmActionListGetValue = vmActionList.getValue();
                }
        }
        // The click listeners never change, so they are attached only on the initial or full
        // invalidation (0x8), not on each vm update.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback8);
            this.deptLayout.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, or no value posted yet, vmActionListGetValue stays null and
            // bindTitleBar receives that null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, "", vmActionListGetValue, null, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationManageActivity.ShiftLocationClickHandler clickJavaLangObjectNullClick = this.click;
        boolean clickJavaLangObjectNullClick1 = false;



        // The handler field is read when the click arrives, so a handler set after binding is
        // still used, and a null handler makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNullClick1 = (clickJavaLangObjectNullClick) != (null);
                if (clickJavaLangObjectNullClick1) {
                    // click
                    clickJavaLangObjectNullClick.onDeptClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNullClick1 = (clickJavaLangObjectNullClick) != (null);
                if (clickJavaLangObjectNullClick1) {
                    // click
                    clickJavaLangObjectNullClick.onActionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.actionList
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
