/*
 * Binds the choose-product screen's views to a PdaCheckChooseProductViewModel and a click handler.
 * Setters and observed-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and updates just the views whose inputs changed. The
 * search box is two-way: vm.searchStr is pushed into searchInput, and typing is written back
 * through searchInputandroidTextAttrChanged. The three observed values (searchStr, listData and
 * notifyCurrentListChanged) are registered again on each relevant pass, so a replaced object stops
 * being watched.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import build.BR;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckChooseProductActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckChooseProductViewModel;

public class PdaCheckChooseProductLayoutBindingImpl extends PdaCheckChooseProductLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are looked up by id and put at the slot
        // given here, 6 to 9. They come after the bound views at slots 0 to 5, so mapBindings
        // fills an array of 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.space_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listener stubs, created lazily and reused
    private ClickHandlerTopImpl mClickTopListener;
    private ClickHandlerBottomImpl mClickBottomListener;
    // listeners
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.get()
            //         is vm.searchStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // vm
            PdaCheckChooseProductViewModel vm = mVm;
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchStr = vm.getSearchStr();
                vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
                if (vmSearchStrJavaLangObjectNull) {




                    vmSearchStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PdaCheckChooseProductLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaCheckChooseProductLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the slots 0, 1 and 2 used by
        // onFieldChange and by the registration calls in executeBindings.
        super(bindingComponent, root, 3
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed by mapBindings to find the bound views, so they are reset to
        // null once the views are held in fields.
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.top.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit, and every mask tested in executeBindings includes
                // it, so this one bit forces every branch. It overwrites rather than ORs any
                // pending bits, since those cases are already covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because there are no included child
            // layouts (sIncludes is null).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not use, so the caller can tell the variable was
        // ignored. A value of the wrong type for vm or click fails the cast with a
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((PdaCheckChooseProductViewModel) variable);
        }
        else if (BR.click == variableId) {

            setClick((PdaCheckChooseProductActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaCheckChooseProductViewModel Vm) {
        // Bit 0x8 is part of all three model masks (0x29, 0x2a and 0x2c), so a new model re-reads
        // and re-registers searchStr, listData and notifyCurrentListChanged.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaCheckChooseProductActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 only feeds the 0x30 mask, so a new click handler rewires the two listeners
            // without touching the model-driven views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration. Any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 2 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchStr(androidx.databinding.ObservableField<java.lang.String> VmSearchStr, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. A notification for any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchStrGet = null;
        app.listdata.ListDataModel vmListDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean vmNotifyCurrentListChangedGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        ClickHandlerTopImpl clickTopListener = null;
        ClickHandlerBottomImpl clickBottomListener = null;
        com.daldenia.app.pda.check.ui.activity.PdaCheckChooseProductActivity.ClickHandler click = mClick;
        PdaCheckChooseProductViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;

        // 0x2f is the union of the three model masks, so vm is not read at all when only the click
        // handler changed (0x10).
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1, meaning the initial pass, a new vm or a searchStr change.
            // For example, setVm sets 0x8, and 0x8 & 0x29 is nonzero, so the search text is read
            // again.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.searchStr
                        vmSearchStr = vm.getSearchStr();
                    }
                    // Registration runs even when vmSearchStr is null, which drops the listener on
                    // the previous field. It is done before the read, so the object being watched
                    // is the one whose value is used.
                    updateRegistration(0, vmSearchStr);


                    if (vmSearchStr != null) {
                        // read vm.searchStr.get()
                        vmSearchStrGet = vmSearchStr.get();
                    }
            }
            // 0x2a = 0x20 | 0x8 | 0x2, meaning the initial pass, a new vm or a listData change.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = vmListData.getValue();
                    }
            }
            // 0x2c = 0x20 | 0x8 | 0x4. safeUnbox below turns a null or unset LiveData value into
            // false.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged.getValue());
                    }
            }
        }
        // 0x30 = 0x20 | 0x10, meaning the initial pass or a new click handler. The two listener
        // objects are created once and reused, with only their handler replaced. If click is null,
        // both locals stay null, and the views below are given null listeners.
        if ((dirtyFlags & 0x30L) != 0) {

                if (click != null) {
                    // read click::onTopClick
                    clickTopListener = (((mClickTopListener == null) ? (mClickTopListener = new ClickHandlerTopImpl()) : mClickTopListener).setValue(click));
                    // read click::onBottomClick
                    clickBottomListener = (((mClickBottomListener == null) ? (mClickBottomListener = new ClickHandlerBottomImpl()) : mClickBottomListener).setValue(click));
                }
        }
        // When vm or listData is null, bindListData is still called, with null, rather than
        // skipped.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmSearchStrGet);
        }
        // Runs only on the initial pass. The watcher reports edits through
        // searchInputandroidTextAttrChanged, the title text comes from the page_choose_product
        // string, and the other title bar arguments are null.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, titleBar.getResources().getString(R.string.page_choose_product), null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // leftIcon is wired to onBottomClick and top to onTopClick.
            leftIcon.setOnClickListener(clickBottomListener);
            top.setOnClickListener(clickTopListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandlerTopImpl implements android.view.View.OnClickListener{
        private PdaCheckChooseProductActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller's listener ends up null. Otherwise it
         * returns this.
         */
        public ClickHandlerTopImpl setValue(PdaCheckChooseProductActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;}
        /**
         * Forwards the click and its view to the handler last passed to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.onTopClick(arg0); }
    }
    public static class ClickHandlerBottomImpl implements android.view.View.OnClickListener{
        private PdaCheckChooseProductActivity.ClickHandler value;
        /**
         * Same pattern as ClickHandlerTopImpl, but it forwards to onBottomClick.
         */
        public ClickHandlerBottomImpl setValue(PdaCheckChooseProductActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) { this.value.onBottomClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.searchStr
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
