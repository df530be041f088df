/*
 * Concrete screen binding that links a PdaCheckPurchaseOrderListViewModel to the screen in both
 * directions. The setters and four observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, then re-registers only the observables
 * whose group is dirty. It pushes the list, refresh state, search text, clear-icon state and item
 * count into the views. Text typed into etSearch flows back through etSearchandroidTextAttrChanged
 * into vm.billKey. That sets bit 0x4, which rebinds the search text and the clear icon. The click
 * listeners are cached objects that are re-pointed at the current handler.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

import app.listdata.ListDataModel;

public class PdaCheckPurchaseOrderListLayoutBindingImpl extends PdaCheckPurchaseOrderListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression go to slots 7 to 13. Slot 0 is the root and slots 1
        // to 6 are the bound views.
        sViewsWithIds.put(R.id.fl_title_layout, 7);
        sViewsWithIds.put(R.id.space_search, 8);
        sViewsWithIds.put(R.id.top_space, 9);
        sViewsWithIds.put(R.id.iv_search_icon, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.tv_count_stuff, 12);
        sViewsWithIds.put(R.id.tv_count_pref, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBindingImpl.FirstClickListener mClickOnClearClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first use and then reused. Later passes only swap the
     * handler they forward to.
     */
    private com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBindingImpl.SecondClickListener mClickOnActionClickAndroidViewViewOnClickListener;
    // writes the search text back into vm.billKey
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etSearch, once the first pass has installed the watcher. The
        // current text is written into vm.billKey as a String. If vm or billKey is null, the
        // change is dropped, so text typed before a view model is set is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.billKey.get()
            //         is vm.billKey.set((java.lang.String) searchText)
            java.lang.String searchText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // vm
            com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel vm = PdaCheckPurchaseOrderListLayoutBindingImpl.this.vm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.billKey
            androidx.databinding.ObservableField<java.lang.String> vmBillKey = null;
            // vm.billKey != null
            boolean vmBillKeyJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmBillKey = vm.getBillKey();

                vmBillKeyJavaLangObjectNull = (vmBillKey) != (null);
                if (vmBillKeyJavaLangObjectNull) {




                    // Setting billKey notifies this binding through registration slot 2, which
                    // marks bit 0x4 and writes the text back. TextViewBindingAdapter.setText skips
                    // text equal to what is already shown, so the round trip leaves the cursor in
                    // place.
                    vmBillKey.set(((java.lang.String) (searchText)));
                }
            }
        }
    };

    public PdaCheckPurchaseOrderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, six views with expressions, and seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PdaCheckPurchaseOrderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four local fields are dataSize, listData, billKey and notifyCurrentListChanged, in
        // slots 0 to 3. These match the onFieldChange cases and the registration indices used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.tvCount.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which installs the text watcher and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every mask in executeBindings includes 0x40. The next pass
                // therefore reads every group and also runs the one-time setup block.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids other than BR.vm and BR.click, so the caller knows the variable
        // belongs elsewhere.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x10 is part of all four view-model masks, so a new view model moves every
            // registration over to its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // 0x20 only satisfies the 0x60 mask, so changing the handler re-wires the listeners
            // without reading the view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for unknown slots, so the caller does not schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onChangeVmBillKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataSize(androidx.databinding.ObservableField<java.lang.Integer> VmDataSize, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1. Any other field id returns false and
        // causes no rebind. The three handlers below follow the same rule for bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBillKey(androidx.databinding.ObservableField<java.lang.String> VmBillKey, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> vmDataSize = null;
        java.lang.Integer vmDataSizeGet = null;
        boolean vmDataSizeGetJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<ListDataModel> vmListData = null;
        ListDataModel vmListDataValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmBillKey = null;
        java.lang.String vmBillKeyGet = null;
        boolean vmBillKeyGetNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean vmNotifyCurrentListChangedValue = false;
        java.lang.String vmDataSizeText = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel vm = this.vm;
        com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler click = this.click;
        com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBindingImpl.FirstClickListener clickOnClearClickAndroidViewViewOnClickListener = null;
        com.daldenia.app.pda.databinding.PdaCheckPurchaseOrderListLayoutBindingImpl.SecondClickListener clickOnActionClickAndroidViewViewOnClickListener = null;

        // 0x5f covers the four observables, vm and the initial pass. When only the handler changed
        // (0x20), all view-model reads are skipped.
        if ((dirtyFlags & 0x5fL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                if (vm != null) {
                    // read vm.dataSize
                    vmDataSize = vm.getDataSize();
                }
                // Registering the current field replaces any earlier registration in slot 0. If vm
                // is gone, a null is passed and slot 0 stops listening to the old field.
                updateRegistration(0, vmDataSize);

                if (vmDataSize != null) {
                    // read vm.dataSize.get()
                    vmDataSizeGet = vmDataSize.get();
                }

                // read vm.dataSize.get() == null
                vmDataSizeGetJavaLangObjectNull = (vmDataSizeGet) == (null);
                // The 0x80 and 0x100 bits are set only on the local copy and nothing reads them
                // later. The count text depends only on the null check above.
                if((dirtyFlags & 0x51L) != 0) {
                    if(vmDataSizeGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.listData
                    vmListData = vm.getListData();
                }
                // LiveData updates reach this binding only after a lifecycle owner has been set on
                // it.
                updateLiveDataRegistration(1, vmListData);

                if (vmListData != null) {
                    // read vm.listData.value
                    vmListDataValue = vmListData.getValue();
                }
            }
            // isEmpty is true for both null and "", so the clear icon receives false in either
            // case.
            if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.billKey
                    vmBillKey = vm.getBillKey();
                }
                updateRegistration(2, vmBillKey);

                if (vmBillKey != null) {
                    // read vm.billKey.get()
                    vmBillKeyGet = vmBillKey.get();
                }

                // read !TextUtils.isEmpty(vm.billKey.get())
                vmBillKeyGetNotEmpty = !TextUtils.isEmpty(vmBillKeyGet);
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                // A null LiveData or a null value unboxes to false.
                updateLiveDataRegistration(3, vmNotifyCurrentListChanged);

                // read safeUnbox(vm.notifyCurrentListChanged.value)
                vmNotifyCurrentListChangedValue = androidx.databinding.ViewDataBinding.safeUnbox((vmNotifyCurrentListChanged != null) ? (vmNotifyCurrentListChanged.getValue()) : (null));
            }
        }
        // Listeners are prepared only for a non-null handler. With click null, both locals stay
        // null and the block below removes the listeners from ivClear and tvAction.
        if ((dirtyFlags & 0x60L) != 0 && click != null) {
            // read click::onActionClick
            if (mClickOnActionClickAndroidViewViewOnClickListener == null) {
                mClickOnActionClickAndroidViewViewOnClickListener = new SecondClickListener();
            }
            // setValue returns the same cached object for a non-null handler.
            clickOnActionClickAndroidViewViewOnClickListener = mClickOnActionClickAndroidViewViewOnClickListener.setValue(click);
            // read click::onClearClick
            if (mClickOnClearClickAndroidViewViewOnClickListener == null) {
                mClickOnClearClickAndroidViewViewOnClickListener = new FirstClickListener();
            }
            clickOnClearClickAndroidViewViewOnClickListener = mClickOnClearClickAndroidViewViewOnClickListener.setValue(click);
        }
        // If dataSize holds 12, the text is "12". A null vm, field or value all give "0".
        if ((dirtyFlags & 0x51L) != 0) {
            // read "" + (vm.dataSize.get() == null ? 0 : vm.dataSize.get())
            vmDataSizeText = "" + ((vmDataSizeGetJavaLangObjectNull) ? (0) : (vmDataSizeGet.intValue()));
        }

        if ((dirtyFlags & 0x52L) != 0) {

            // Receives null when vm, listData or its current value is null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // Receives false until the LiveData holds true.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setRefreshing(this.recyclerView, vmNotifyCurrentListChangedValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmBillKeyGet);
            // Passes true only when the search key has at least one character.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTextState(this.ivClear, vmBillKeyGetNotEmpty, false);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher is installed only in the initial pass and stays attached. It reads
            // this.vm at each change, so it follows later view-model swaps.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
            // Sets the title bar text once, from the page_purchase_order string resource.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_purchase_order), null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // ivClear forwards to onClearClick and tvAction to onActionClick.
            this.ivClear.setOnClickListener(clickOnClearClickAndroidViewViewOnClickListener);
            this.tvAction.setOnClickListener(clickOnActionClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Uses the text computed above, so this always shows a number, with "0" when no size
            // is known.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, vmDataSizeText);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that taps are forwarded to; replaced on each pass where the handler changed.
         */
        private com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler value;
        /**
         * Returns null for a null handler, so the caller gets no listener rather than one that
         * holds null.
         */
        public FirstClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tap on ivClear to onClearClick with the tapped view.
            this.value.onClearClick(view); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the handler for tvAction taps; it is swapped by setValue in the same way as in the
         * class above.
         */
        private com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler value;
        public SecondClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckOrderListActivity.OrderListClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tap on tvAction to onActionClick with the tapped view.
            this.value.onActionClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataSize
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm.billKey
        flag 3 (0x8L): vm.notifyCurrentListChanged
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
        flag 7 (0x80L): vm.dataSize.get() == null ? 0 : vm.dataSize.get()
        flag 8 (0x100L): vm.dataSize.get() == null ? 0 : vm.dataSize.get()
    flag mapping end*/
}
