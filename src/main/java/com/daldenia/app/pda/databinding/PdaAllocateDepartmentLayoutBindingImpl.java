/*
 * Binds the department-allocation screen to a view model and a click handler. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, reads only the view-model values whose bits are set, and pushes
 * them into the recycler view, search box, back icon and title bar. The search box is two-way: a
 * text watcher, attached on a full rebind, writes typed text back into vm.searchStr. Click
 * listeners are reusable wrappers that are pointed at the current handler each time the handler
 * changes.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import build.BR;
import com.daldenia.app.pda.R;

public class PdaAllocateDepartmentLayoutBindingImpl extends PdaAllocateDepartmentLayoutBinding  {

    /**
     * With no included layouts, mapBindings only needs the id table below to locate views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag, so they fill slots 6 to 9 of the
        // 10-slot bindings array. The tagged views occupy slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.space_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBindingImpl.FirstClickListener firstClickListener;
    /**
     * Both listener wrappers are created lazily in executeBindings and then reused, so a new
     * handler only swaps the wrapped value.
     */
    private com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBindingImpl.SecondClickListener secondClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in searchInput. If vm or vm.searchStr is null, the typed text
        // is dropped. Otherwise the text is stored in the field, and that notifies
        // onChangeVmSearchStr, which sets bit 0x1 for the next bind.
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.get()
            //         is vm.searchStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
            // vm
            com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel vm = PdaAllocateDepartmentLayoutBindingImpl.this.vm;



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

    /**
     * mapBindings walks the inflated root and fills a 10-slot array, indexed by binding tag or by
     * the id table above.
     */
    public PdaAllocateDepartmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaAllocateDepartmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, registered in executeBindings.
        // The casts must match the slot each view was mapped to.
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
        // Clears the tags used to locate views while mapping, once the views are captured. The
        // root gets its own tag through setRootTag.
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Schedules the first bind with every value marked dirty.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20. Every mask tested in executeBindings includes 0x20, so this forces all
     * reads, including the one-time text watcher and title setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains, from a setter, a field change or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than vm and click, so callers can tell the layout
     * does not declare it. A null value is still set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes executeBindings re-read all three view-model values and re-register their
     * observers against the new model.
     */
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only affects the two click listeners. Masks 0x30 read and apply them.
     */
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * The local field ids match the ids passed to updateRegistration and
     * updateLiveDataRegistration. Any other id is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Only a whole-object notification, BR._all, marks the search text dirty. Other property ids
     * return false, and no rebind follows.
     */
    private boolean onChangeVmSearchStr(androidx.databinding.ObservableField<java.lang.String> VmSearchStr, int fieldId) {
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

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this bind sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<app.listdata.ListDataModel> vmListData = null;
        boolean vmSearchStrNotEmpty = false;
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateDepartmentViewModel vm = this.vm;
        app.listdata.ListDataModel vmListDataGetValue = null;
        java.lang.String vmSearchStrGet = null;
        com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler click = this.click;
        android.view.View.OnClickListener clickHandlerOnBackClickAndroidViewView = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean vmNotifyCurrentListChangedGetValue = false;
        android.view.View.OnClickListener clickHandlerOnConfirmClickAndroidViewView = null;
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        java.lang.String titleBarPageDepartmentString = null;

        // 0x2f is 0x20 for a full rebind, 0x8 for vm, and 0x1/0x2/0x4 for the three observed
        // fields, which covers everything read from vm.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is a full rebind, a vm change or a searchStr change. For example, after setVm
            // leaves flags at 0x8, all three inner branches run, because 0x8 is in each mask.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.searchStr
                        vmSearchStr = vm.getSearchStr();
                    }
                    // Re-points observer id 0 at the current field, or drops it when the field is
                    // null, so later changes reach onFieldChange case 0.
                    updateRegistration(0, vmSearchStr);


                    if (vmSearchStr != null) {
                        // read vm.searchStr.get()
                        vmSearchStrGet = vmSearchStr.get();
                    }


                    // read !vm.searchStr.get().empty
                    vmSearchStrNotEmpty = !android.text.TextUtils.isEmpty(vmSearchStrGet);
            }
            // 0x2a is a full rebind, a vm change or a listData change.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // Observes the LiveData under id 1, so a posted value sets bit 0x2.
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = vmListData.getValue();
                    }
            }
            // 0x2c is a full rebind, a vm change or a notifyCurrentListChanged change.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    // After registration, a null LiveData or a null value unboxes to false.
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null
                            ? vmNotifyCurrentListChanged.getValue() : null);
            }
        }
        // When click is null, both listener variables stay null, so the views below have their
        // listeners cleared.
        if ((dirtyFlags & 0x30L) != 0) {

                if (click != null) {
                    // read click::onBackClick
                    clickHandlerOnBackClickAndroidViewView = (((firstClickListener == null) ? (firstClickListener = new com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBindingImpl.FirstClickListener()) : firstClickListener).setValue(click));
                    // read click::onConfirmClick
                    clickHandlerOnConfirmClickAndroidViewView = (((secondClickListener == null) ? (secondClickListener = new com.daldenia.app.pda.databinding.PdaAllocateDepartmentLayoutBindingImpl.SecondClickListener()) : secondClickListener).setValue(click));
                }
        }
        // Apply phase. Each view is updated under the same mask used to read its value, so
        // untouched views keep their state.
        if ((dirtyFlags & 0x2aL) != 0) {

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setLoading(this.recyclerView, vmNotifyCurrentListChangedGetValue);
        }
        // The back icon's visibility follows whether the search text is non-empty. null and ""
        // give false, and "ab" gives true.
        if ((dirtyFlags & 0x29L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmSearchStrGet);
                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.backIcon, vmSearchStrNotEmpty, false);
        }
        // Runs only on a full rebind. The two-way watcher and the title are set up once, not after
        // every search or list change.
        if ((dirtyFlags & 0x20L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            // Reads the title from resources through the title bar's own Resources.
            titleBarPageDepartmentString = titleBar.getResources().getString(R.string.page_department);

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBarConfig(this.titleBar, titleBarPageDepartmentString, null, null, null, null);
        }
        // Assigns the listeners, or null, whenever the handler changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                this.backIcon.setOnClickListener(clickHandlerOnBackClickAndroidViewView);
                this.confirmText.setOnClickListener(clickHandlerOnConfirmClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler value;
        /**
         * Returns null for a null handler, so the caller ends up with a null listener rather than
         * one that would dereference null.
         */
        public FirstClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the wrapped handler. This wrapper is only attached to a view
            // after setValue received a non-null handler.
            this.value.onBackClick(arg0); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler value;
        public SecondClickListener setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateDepartmentActivity.DepartmentClickHandler value) {
            this.value = value;
            // Same contract as the first wrapper: a null handler yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the wrapped handler's confirm action.
            this.value.onConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
