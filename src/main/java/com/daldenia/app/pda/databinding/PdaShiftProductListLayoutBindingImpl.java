/*
 * Binds the product-list screen's views to a PdaShiftProductListViewModel and a ScanClickHandler
 * held by the superclass. Setters and LiveData observers only OR bits into mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. Search text flows both ways: vm.searchStr is pushed into searchInput, and
 * searchInputandroidTextAttrChanged writes edits back. Clicks on addButton reach the handler's
 * onScanClick through a reused ProductClickListener, while the search area's clicks go through
 * mCallback7 to _internalCallbackOnClick and onSearchClick.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftProductListActivity;

import build.BR;
import callback.ClickDispatchListener;

/**
 * Dirty bits: 0x1 means the isShowView value changed, 0x2 the searchStr value changed, 0x4 vm was
 * replaced, 0x8 the click handler was replaced, and 0x10 a full bind was requested by
 * invalidateAll.
 */
public class PdaShiftProductListLayoutBindingImpl extends PdaShiftProductListLayoutBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    private ProductClickListener clickListener;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 5 to 10 of the bindings
        // array; slots 0 to 4 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 5);
        sViewsWithIds.put(R.id.space_search, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
        sViewsWithIds.put(R.id.fl_container, 10);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public PdaShiftProductListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0 to 10) from the inflated tree, and the
        // private constructor then casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PdaShiftProductListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is vm.isShowView and slot 1 is
        // vm.searchStr, matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[4]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[6]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
        // this binding.
        this.searchInput.setTag(null);
        this.addButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickDispatchListener(this, 1);
        // Sets only 0x10 and schedules the first executeBindings, which wires the text watcher,
        // the click handlers and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings, so it
            // covers any earlier bits.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so generic callers can tell the
        // variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((PdaShiftProductListActivity.ScanClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel Vm) {
        // The field is written before the bit is set; the rebind then reads mVm and moves the
        // LiveData observers to the new view model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable PdaShiftProductListActivity.ScanClickHandler Click) {
        // Only bit 0x8 is set, so the next pass rebuilds the addButton listener without re-reading
        // the vm LiveData or resetting the search text.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits; localFieldId is the slot given to
        // updateLiveDataRegistration, and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmIsShowView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeVmSearchStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmIsShowView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowView, int fieldId) {
        // Only whole-value changes are tracked; any other field id returns false, so no rebind
        // follows.
        if (fieldId == BR.CHANGE_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSearchStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchStr, int fieldId) {
        if (fieldId == BR.CHANGE_ID) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowView = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchStr = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel vm = mVm;
        java.lang.String vmSearchStrGetValue = null;
        boolean vmIsShowViewGetValue = false;
        java.lang.Boolean vmIsShowViewGetValueJavaLangObjectNull = null;
        PdaShiftProductListActivity.ScanClickHandler click = mClick;
        com.daldenia.app.pda.databinding.PdaShiftProductListLayoutBindingImpl.ProductClickListener androidViewViewOnClickClickAndroidComponentCl = null;

        // 0x17 combines both LiveData bits with the vm bit and the full-bind bit; a click-only
        // change (0x8) skips this whole block.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.isShowView
                        vmIsShowView = vm.isShowView();
                    }
                    // Re-registering slot 0 on each pass moves the observer to the current view
                    // model's LiveData; with a null vm nothing is observed.
                    updateLiveDataRegistration(0, vmIsShowView);

                    // A null vm, a null LiveData or a null value all become false after safeUnbox,
                    // so bindVisible below receives false.
                    if (vmIsShowView != null) {
                        // read vm.isShowView.getValue()
                        vmIsShowViewGetValueJavaLangObjectNull = vmIsShowView.getValue();
                    }

                    // read ViewDataBinding.safeUnbox(vm.isShowView.getValue())
                    vmIsShowViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowViewGetValueJavaLangObjectNull);
            }
            // Worked case: searchStr emits, so dirtyFlags is 0x2. 0x2 & 0x16 is nonzero, so this
            // block runs, while 0x2 & 0x15 is zero, so visibility is left alone.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.searchStr
                        vmSearchStr = vm.getSearchStr();
                    }
                    updateLiveDataRegistration(1, vmSearchStr);

                    if (vmSearchStr != null) {
                        // read vm.searchStr.getValue()
                        vmSearchStrGetValue = vmSearchStr.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (click != null) {
                    // The listener object is created once and reused, and setValue stores the
                    // current handler in it. With a null click this branch is skipped, the local
                    // stays null, and addButton's listener is cleared below.
                    androidViewViewOnClickClickAndroidComponentCl = (((this.clickListener == null) ? (this.clickListener = new com.daldenia.app.pda.databinding.PdaShiftProductListLayoutBindingImpl.ProductClickListener()) : this.clickListener).setValue(click));
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which stops
            // a write-back from the watcher from resetting the field and looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmSearchStrGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.addButton.setOnClickListener(androidViewViewOnClickClickAndroidComponentCl);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full bind and attaches just the after-change inverse listener, so
            // edits flow back into vm.searchStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            // mCallback7 looks up the handler at click time, so this wiring needs no update when
            // setClick replaces the handler.
            BindingAdapters.bindClick(this.mboundView2, mCallback7);
            // Fixed title text; the remaining title-bar arguments are passed as null.
            BindingAdapters.bindTitleBar(this.titleBar, "选择商品", null, null, null, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Bits 0x1, 0x4 and 0x10 all reach here, so either a new vm or a new isShowView value
            // refreshes the root's visibility.
            BindingAdapters.bindVisible(this.mboundView0, vmIsShowViewGetValue, false);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        PdaShiftProductListActivity.ScanClickHandler click = mClick;

        // Reads mClick at click time, so a click while no handler is set does nothing; sourceId is
        // not checked because this binding has a single callback.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.onSearchClick();
        }
    }

    // Listeners
    public static class ProductClickListener implements android.view.View.OnClickListener{
        private PdaShiftProductListActivity.ScanClickHandler value;
        /**
         * Returns null for a null handler so that no listener would be installed; otherwise it
         * returns itself, ready to pass to setOnClickListener.
         */
        public ProductClickListener setValue(PdaShiftProductListActivity.ScanClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this listener only after setValue with a non-null handler, and
            // onClick forwards the clicked view to onScanClick.
            this.value.onScanClick(arg0);
        }
    }

    // Writes the edited search text back to vm.searchStr
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // vm.searchStr
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchStr = null;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchInput = null;
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            java.lang.String vmSearchStrnull = null;
            // vm
            com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductListViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // The current text is read first; if vm or its searchStr is null, the edit is dropped
            // and nothing is written.
            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSearchStr = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
                if (vmSearchStrJavaLangObjectNull) {

                    vmSearchStrnull = androidDatabindingAdaptersTextViewBindingAdapterGetTextStringSearchInput;
                    // setValue makes the LiveData emit, which sets bit 0x2 and reruns setText; the
                    // text is already equal by then, so the field is not touched.
                    vmSearchStr.setValue(vmSearchStrnull);
                }
            }
        }
    };
}
