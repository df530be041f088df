/*
 * Keeps a provider-list screen's views in step with a PdaCheckToStoreProviderListViewModel: a
 * search EditText, a clear icon, a recycler list and a title bar. Observed sources report changes
 * through onFieldChange, which sets bits in mDirtyFlags. setVm and invalidateAll also set bits and
 * ask for a rebind, and executeBindings later reads and clears the bits and updates only the views
 * tied to them. Text typed into the search box flows the other way, through searchTextListener
 * into vm.searchStr. The flag bits are 0x1 searchStr, 0x2 listData, 0x4 notifyCurrentListChanged,
 * 0x8 view model replaced and 0x10 full rebind.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel;

import build.BR;

import app.listdata.ListDataModel;

public class PdaAllocateProviderListLayoutBindingImpl extends PdaAllocateProviderListLayoutBinding {

    /**
     * There are no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array; these views carry ids but no binding
     * expressions, while slots 0 to 4 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 5);
        sViewsWithIds.put(R.id.space_search, 6);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Inverse Binding Event Handlers

    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // Two-way half of the search binding: copies the EditText's current text into
        // vm.searchStr. Nothing is written when no view model is set or its searchStr is null;
        // otherwise the set reaches onSearchTextChanged, and the rebind that follows writes the
        // same text back to the view.
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.get()
            //         is vm.searchStr.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(searchInput);
            // vm
            PdaCheckToStoreProviderListViewModel vm = mVm;
            // vm.searchStr
            ObservableField<String> vmSearchStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchStr = vm.getSearchStr();

                if (vmSearchStr != null) {
                    vmSearchStr.set(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true and the first executeBindings
     * updates every view before any change has arrived.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array, one slot per tagged or
     * id-mapped view, which the private constructor then unpacks.
     */
    public PdaAllocateProviderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PdaAllocateProviderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots (searchStr, listData, notifyCurrentListChanged)
        // that the registration calls in executeBindings index as 0, 1 and 2; the casts must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[6]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        // The tags used to locate views during mapBindings are cleared once the views are held in
        // fields.
        this.listView.setTag(null);
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from the
        // root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is contained in every mask executeBindings tests
            // (0x19, 0x1a, 0x1c and 0x10), so this one bit already makes every view rebind and
            // reattaches the text watcher and title.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable belongs to this layout; any other id returns false so the caller
        // can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x8 lies in all three per-source masks, so a new view model makes
            // executeBindings re-read and re-register searchStr, listData and
            // notifyCurrentListChanged.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration in executeBindings: 0 searchStr, 1
        // listData, 2 notifyCurrentListChanged. Any other slot returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0:
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onListDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2:
                return onNotifyFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> mboundVmSearchStr, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; a change reported
        // for any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onListDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> mboundVmListData, int fieldId) {
        // Marks bit 0x2 so only the list binding runs. Example: listData gets a new value and the
        // dirty value is 0x2; in executeBindings 0x2 & 0x19 is 0, 0x2 & 0x1a is 0x2 and 0x2 & 0x1c
        // is 0, so only setListData is called.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNotifyFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> mboundVmNotifyCurrentListChanged, int fieldId) {
        // Marks bit 0x4, which selects only the setNotifyCurrentListChanged step.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSearchStrGet = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        ListDataModel vmListDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        boolean vmSearchStrNotEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChanged = false;

        // 0x1f covers all five bits; when none is set, no source is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is searchStr, a new view model or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.searchStr
                        vmSearchStr = vm.getSearchStr();
                    }
                    // Moves the slot-0 listener to the current field, or drops it when vmSearchStr
                    // is null, so a replaced view model's field no longer marks this binding
                    // dirty.
                    updateRegistration(0, vmSearchStr);


                    if (vmSearchStr != null) {
                        // read vm.searchStr.get()
                        vmSearchStrGet = vmSearchStr.get();
                    }


                    // read !android.text.TextUtils.isEmpty(vm.searchStr.get())
                    vmSearchStrNotEmpty = !TextUtils.isEmpty(vmSearchStrGet);
            }
            // 0x1a is listData, a new view model or a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // Registers on the LiveData in slot 1; with no source the slot is cleared and
                    // vmListDataGet stays null.
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGet = vmListData.getValue();
                    }
            }
            // 0x1c is notifyCurrentListChanged, a new view model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    // A missing LiveData or a null value both end up as false after safeUnbox.
                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChanged = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // View updates run only after all reads and use the same masks as the reads, so a view is
        // touched only when its own source, the view model or everything changed.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.listView, vmListDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyCurrentListChanged(this.listView, androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches, so the echo from searchTextListener does not reset the text or the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmSearchStrGet);
            // The clear icon is visible only while the search text is non-empty; a null or empty
            // string hides it.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setVisible(this.clearIcon, vmSearchStrNotEmpty, false);
        }
        // Only a full rebind (0x10, from invalidateAll or the initial -1L) attaches the text
        // watcher and sets the title; a new view model alone does not repeat these.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, searchTextListener);
            // The title text comes from R.string.page_provider; the other four arguments are
            // passed as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_provider), null, null, null, null);
        }
    }

}
