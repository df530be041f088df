/*
 * Binds the scan screen to its view model and click handler. Besides vm and click, four
 * observables reached through vm (title, searchStr, listData, notifyCurrentListChanged) are
 * registered in slots 0 to 3. A change in one of them sets its own dirty bit through
 * onFieldChange, and executeBindings re-reads only that observable and updates its view. The
 * search box is two-way: the text watcher installed on a full invalidation pushes typed text back
 * into vm.searchStr. Four reusable listener holders each forward one view's tap to a method of the
 * click handler.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

import build.BR;

public class PdaAllocateInProductScanLayoutBindingImpl extends PdaAllocateInProductScanLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 8 to 12 of the 13-entry bindings array.
        sViewsWithIds.put(R.id.fl_title_layout, 8);
        sViewsWithIds.put(R.id.space_search, 9);
        sViewsWithIds.put(R.id.space, 10);
        sViewsWithIds.put(R.id.iv_search_icon, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private SearchClickListener searchClickListenerHolder;
    private ConfirmClickListener confirmClickListenerHolder;
    private ScanClickListener scanClickListenerHolder;
    private BackClickListener backClickListenerHolder;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Every observable mask (0x51, 0x52, 0x54, 0x58) contains 0x10, so a new vm causes all
            // four observables to be re-read and their registrations moved to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit only feeds the 0x60 tests, so changing the handler rewires listeners
            // without touching the list or the texts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public PdaAllocateInProductScanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PdaAllocateInProductScanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the registration slots 0 to 3 used by
        // updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        this.searchText.setTag(null);
        this.confirmText.setTag(null);
        this.backText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested in executeBindings, so a full
                // invalidation also installs the search text watcher.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the observable was registered. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSearchStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel>) object, fieldId);
            case 3 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField.set and the LiveData observer both report BR._all, which is 0, so every
        // value change marks the bit; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchStr(androidx.databinding.ObservableField<java.lang.String> VmSearchStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> VmListData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Take and clear the pending bits in one locked step; bits set after this point wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        app.listdata.ListDataModel vmListDataGetValue = null;
        java.lang.String vmSearchStrGet = null;
        java.lang.String vmTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean vmNotifyCurrentListChangedGetValueUnboxed = false;
        com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler click = mClick;
        SearchClickListener clickSearchProductAndroidViewViewOnClickListener = null;
        ConfirmClickListener clickConfirmAndroidViewViewOnClickListener = null;
        ScanClickListener clickScanProductAndroidViewViewOnClickListener = null;
        BackClickListener clickBackAndroidViewViewOnClickListener = null;

        // 0x5f covers the four observables, vm and full invalidation. Example: setClick alone
        // leaves 0x20, so this test fails and only the 0x60 blocks run.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    // This runs even when vmTitle is null: registering null drops the old observer
                    // in slot 0, so an old vm's title stops triggering rebinds.
                    updateRegistration(0, vmTitle);


                // A null field leaves vmTitleGet null, and bindTitleBar receives null.
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.searchStr
                        vmSearchStr = vm.getSearchStr();
                    }
                    updateRegistration(1, vmSearchStr);


                if (vmSearchStr != null) {
                    // read vm.searchStr.get()
                    vmSearchStrGet = vmSearchStr.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // LiveData in this slot is observed only once a lifecycle owner has been set
                    // on the binding; without one, the value is read here but later changes are
                    // not seen.
                    updateLiveDataRegistration(2, vmListData);


                if (vmListData != null) {
                    // read vm.listData.getValue()
                    vmListDataGetValue = vmListData.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(3, vmNotifyCurrentListChanged);


                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }


                // A missing LiveData or a null value becomes false.
                vmNotifyCurrentListChangedGetValueUnboxed = ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null handler the four locals stay null, so the views below receive null
                // listeners and any earlier ones are replaced.
                if (click != null) {
                    // setValue returns the holder itself when the handler is non-null, so the same
                    // instance is reused across rebinds.
                    clickSearchProductAndroidViewViewOnClickListener = (((searchClickListenerHolder == null) ? (searchClickListenerHolder = new SearchClickListener()) : searchClickListenerHolder).setValue(click));
                    clickConfirmAndroidViewViewOnClickListener = (((confirmClickListenerHolder == null) ? (confirmClickListenerHolder = new ConfirmClickListener()) : confirmClickListenerHolder).setValue(click));
                    clickScanProductAndroidViewViewOnClickListener = (((scanClickListenerHolder == null) ? (scanClickListenerHolder = new ScanClickListener()) : scanClickListenerHolder).setValue(click));
                    clickBackAndroidViewViewOnClickListener = (((backClickListenerHolder == null) ? (backClickListenerHolder = new BackClickListener()) : backClickListenerHolder).setValue(click));
                }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Example: a listData change alone sets 0x4, so only this view update runs, apart from
            // the 0x5f reads.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.notifyListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // After the inverse binding writes typed text into searchStr, this block runs with the
            // same string, and the adapter's setText leaves an unchanged text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchStrGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full invalidation; the watcher calls
            // searchEditandroidTextAttrChanged on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, searchEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // backButton is wired to clickScanProduct, backText to clickBack, and searchText and
            // confirmText go through bindClick.
            this.backButton.setOnClickListener(clickScanProductAndroidViewViewOnClickListener);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindClick(this.searchText, clickSearchProductAndroidViewViewOnClickListener);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindClick(this.confirmText, clickConfirmAndroidViewViewOnClickListener);
            this.backText.setOnClickListener(clickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Only the title text is bound; the four other title bar arguments are passed as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, vmTitleGet, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value;
        public SearchClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value) {
            this.value = value;
            // Returning null for a null handler gives the caller a null listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through to the handler.
            this.value.clickSearchProduct(arg0); }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value;
        public ConfirmClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickConfirm(arg0); }
    }
    public static class ScanClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value;
        public ScanClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickScanProduct(arg0); }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value;
        public BackClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductScanActivity.ScanClickHandler value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBack(arg0); }
    }
    // Inverse binding: writes the edited search text back to vm.searchStr
    private androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current search box text as a String.
            java.lang.String getValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInProductScanViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
            boolean vmSearchStrJavaLangObjectNull = false;



            // If vm or its searchStr field is null, the typed text is dropped.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchStr = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
                if (vmSearchStrJavaLangObjectNull) {




                    // set notifies with BR._all, which marks bit 0x2 through onChangeVmSearchStr
                    // and schedules a rebind of searchEdit with the same text.
                    vmSearchStr.set(((java.lang.String) (getValue)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.searchStr
        flag 2 (0x4L): vm.listData
        flag 3 (0x8L): vm.notifyCurrentListChanged
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
