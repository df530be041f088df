/*
 * Binds a view model's observable fields and live data to an inventory-history screen. The screen
 * has a title bar, a title text that opens a type dialog when tapped, a search box kept two-way in
 * sync with vm.warehouseName, and a list with a loading state. Setters and observer callbacks each
 * OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. Field bits are 0x1 taskNo,
 * 0x2 listResult, 0x4 warehouseName, 0x8 loading and 0x10 shopName; variable bits are 0x20 vm,
 * 0x40 click and 0x80 key; 0x100 forces everything.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.pandian.R;

import build.BR;
import app.ui.click.PositionClickListener;
import app.listdata.ListDataModel;

/**
 * Implements ItemClickCallback so that the one PositionClickListener held in mCallback3 can send
 * title-text taps back to onItemClick.
 */
public class PosInventoryHistoryLayoutBindingImpl extends PosInventoryHistoryLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts fl_title_layout in slot 5 of the bindings array so it can be found by id even
        // though no expression uses it; it reaches the superclass as the FrameLayout argument.
        sViewsWithIds.put(R.id.fl_title_layout, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;

    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textChangeListener = new androidx.databinding.InverseBindingListener() {

        // Runs on each text change in etSearch, through the watcher installed on the 0x100 pass,
        // and copies the text into vm.warehouseName. If vm or the field is null, the text is
        // dropped. Setting the field fires onSearchTextChanged, which sets 0x4 and schedules
        // setText back onto etSearch.
        @Override
        public void onChange() {
            // Inverse of vm.warehouseName.get()
            //         is vm.warehouseName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // vm
            com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel vm = PosInventoryHistoryLayoutBindingImpl.this.vm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.warehouseName != null
            boolean vmWarehouseNameJavaLangObjectNull = false;
            // vm.warehouseName
            androidx.databinding.ObservableField<java.lang.String> vmWarehouseName = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmWarehouseName = vm.warehouseName;

                vmWarehouseNameJavaLangObjectNull = (vmWarehouseName) != (null);
                if (vmWarehouseNameJavaLangObjectNull) {




                    vmWarehouseName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x100.
     */
    private long mDirtyFlags = -1L;

    public PosInventoryHistoryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots hold 0 root, 1 title bar, 2 title text, 3 search box, 4 list and 5 the
        // id-only frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PosInventoryHistoryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4) that executeBindings registers.
        super(bindingComponent, root, 5
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                );
        this.recyclerView.setTag(null);
        this.etSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 1);
        // Schedules the first full pass. Only 0x100 installs the text watcher and the title click
        // listener, so without this pass neither would ever be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already satisfies every mask tested
                // in executeBindings.
                mDirtyFlags = 0x100L;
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
        // Any id other than vm, click or key leaves variableSet false, which tells the caller that
        // the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SelectionActions) variable);
        }
        else if (BR.key == variableId) {
            setKey((com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SearchKeyListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x20 is part of each field mask from 0x121 to 0x130, so a new vm makes all five of
            // its fields be read again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SelectionActions Click) {
        this.click = Click;
        synchronized(this) {
            // No bind step tests 0x40. click is read only at click time, so this only schedules a
            // pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SearchKeyListener Key) {
        this.key = Key;
        synchronized(this) {
            // Only the key-listener step on etSearch tests this bit, through mask 0x180.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.key);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in executeBindings: 0 taskNo, 1 listResult, 2
        // warehouseName, 3 loading, 4 shopName. The handler names do not match those fields. A
        // true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onHintTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onInputTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false and causes
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> ViewModelListResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWarehouseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelShopName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel vm = PosInventoryHistoryLayoutBindingImpl.this.vm;
        androidx.databinding.ObservableField<java.lang.String> vmTaskNo = null;
        com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SearchKeyListener key = PosInventoryHistoryLayoutBindingImpl.this.key;
        java.lang.String vmWarehouseNameGet = null;
        java.lang.String vmTaskNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWarehouseName = null;
        androidx.lifecycle.LiveData vmListResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = false;
        ListDataModel vmListResultGet = null;
        androidx.lifecycle.LiveData vmLoading = null;
        androidx.databinding.ObservableField<java.lang.String> vmShopName = null;
        java.lang.String vmShopNameGet = null;

        // 0x13f is the union of the five field masks, so this block is skipped when only click or
        // key changed.
        if ((dirtyFlags & 0x13fL) != 0) {


            // 0x121 means the taskNo bit, the vm bit or a full pass. With vm null, vmTaskNo stays
            // null and vmTaskNoGet stays null.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.taskNo
                        vmTaskNo = vm.taskNo;
                    }
                    // Registers even when the value is null, so a replaced or cleared vm stops
                    // feeding its old observable into slot 0.
                    updateRegistration(0, vmTaskNo);


                    if (vmTaskNo != null) {
                        // read vm.taskNo.get()
                        vmTaskNoGet = vmTaskNo.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (vm != null) {
                        // read vm.listResult
                        vmListResult = vm.listResult;
                    }
                    updateLiveDataRegistration(1, vmListResult);


                    if (vmListResult != null) {
                        // read vm.listResult.getValue()
                        vmListResultGet = (ListDataModel) vmListResult.getValue();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (vm != null) {
                        // read vm.warehouseName
                        vmWarehouseName = vm.warehouseName;
                    }
                    updateRegistration(2, vmWarehouseName);


                    if (vmWarehouseName != null) {
                        // read vm.warehouseName.get()
                        vmWarehouseNameGet = vmWarehouseName.get();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.loading;
                    }
                    updateLiveDataRegistration(3, vmLoading);


                    // safeUnbox turns a null LiveData or a null value into false, so bindLoading
                    // always gets a primitive.
                    androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox((vmLoading != null) ? (java.lang.Boolean) vmLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (vm != null) {
                        // read vm.shopName
                        vmShopName = vm.shopName;
                    }
                    updateRegistration(4, vmShopName);


                    if (vmShopName != null) {
                        // read vm.shopName.get()
                        vmShopNameGet = vmShopName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x122L) != 0) {

            // View updates run only after all reads, and each one uses the same mask as its read,
            // so a view is touched only when its source could have changed.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindListData(this.recyclerView, vmListResultGet);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindLoading(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxVmLoadingGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // Together with textChangeListener this closes the two-way loop: typing sets
            // warehouseName, and the change returns here under 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, vmWarehouseNameGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // key may be null, which removes any key listener from the search box.
            this.etSearch.setOnKeyListener(key);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Installed only on a full pass. The three per-phase callbacks are null, so
            // textChangeListener is the only one that runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            // mCallback3 carries source id 1, and onItemClick does not look at the id.
            this.titleText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmShopNameGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Only the first argument carries data; the other four are passed as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, vmTaskNoGet, null, null, null, null);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.daldenia.app.pos.pandian.ui.activity.PosInventoryHistoryActivity.SelectionActions click = PosInventoryHistoryLayoutBindingImpl.this.click;



        // Reads click once into a local, so a setClick call between the check and the call cannot
        // cause a null dereference. With no click set, the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.showTypeDialog();
        }
    }
}
