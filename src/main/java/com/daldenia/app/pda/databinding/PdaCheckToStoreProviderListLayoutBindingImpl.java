/*
 * Connects a provider-list screen's view model and click handler to its views: a search field, a
 * back icon, a title bar, a title text and a recycler view. Setters and observable callbacks only
 * set bits in a shared dirty-flag word and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, rereads only the view-model values whose bits are set,
 * and pushes them into the views through binding adapters. Text typed into the search field flows
 * the other way, through an inverse listener that writes it back into the view model's search
 * string. Bit 0x20 means a full refresh, which the constructor requests, so the first pass applies
 * every binding.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import app.listdata.ListDataModel;
import build.BR;

/**
 * Concrete binding whose flag bits are listed in the mapping block at the end of the class.
 */
public class PdaCheckToStoreProviderListLayoutBindingImpl extends PdaCheckToStoreProviderListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 6 to 9 in the bindings
        // array, after the tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.space_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // List Dirty Flags
    private long mDirtyFlags = -1L;
    /**
     * The two listener objects are created once and then reused on later rebinds; each pass only
     * swaps the handler they forward to.
     */
    private OnClickListenerImpl1 mClickResetClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mClickSearchClickAndroidViewViewOnClickListener;
    /**
     * Referred to as <em>searchTextWatcher</em> BindingListener
     */
    private InverseBindingListener searchTextWatcher =new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.get(): searchEdit.setText()
            //         is vm.searchStr.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            // vm
            com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel vm = mVm;
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm.searchStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;



            // Despite its name, this flag first holds vm != null. If the vm or its searchStr is
            // null, the typed text is silently dropped.
            vmSearchStrJavaLangObjectNull = (vm != null) ? true : false;
            if (vmSearchStrJavaLangObjectNull) {


                vmSearchStr = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr != null) ? true : false;
                if (vmSearchStrJavaLangObjectNull) {




                    // This write and the setText call in executeBindings together form the two-way
                    // binding on the search field.
                    vmSearchStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PdaCheckToStoreProviderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaCheckToStoreProviderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables tracked, matching local ids 0 to 2 used in onFieldChange
        // and the registration calls.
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
        // Clearing each view's tag removes the binding tag that mapBindings used to locate it.
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, and it drops any pending bits. That is
                // harmless because 0x20 is part of every mask checked in executeBindings (0x2f,
                // 0x29, 0x2a, 0x2c, 0x30), so 0x20 alone reruns every branch.
                mDirtyFlags = 0x20L;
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
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // For example, setting a vm gives 0x8, and 0x8 & 0x29, 0x8 & 0x2a and 0x8 & 0x2c are
            // all nonzero. A new vm therefore rereads its searchStr, listData and
            // notifyCurrentListChanged.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // The click bit 0x10 only passes the 0x30 checks, so a new handler rewires the
            // listeners without rereading the vm.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration or
        // updateLiveDataRegistration for that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchStr(androidx.databinding.ObservableField<java.lang.String> VmSearchStr, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the field dirty. A notification
        // for a specific property id returns false and schedules nothing.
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
            // The flags are copied and cleared together under the lock. A change that arrives
            // while views are being updated therefore sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreProviderListViewModel vm = mVm;
        // click
        com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler click = mClick;
        // vm.listData
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        // vm.searchStr.get()
        java.lang.String vmSearchStrGet = null;
        // vm.listData.getValue()
        ListDataModel vmListDataGetValue = null;
        // !android.text.TextUtils.isEmpty(vm.searchStr.get())
        boolean androidTextTextUtilsIsEmptyVmSearchStrGet = false;
        // vm.searchStr
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        // vm.notifyCurrentListChanged
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        // vm.notifyCurrentListChanged.getValue()
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
        boolean vmNotifyCurrentListChangedGetValueBoolean = false;
        // click == null
        boolean clickJavaLangObjectNull = false;
        android.view.View.OnClickListener clickResetClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickSearchClickAndroidViewViewOnClickListener = null;





        // 0x2f combines the four view-model bits (0x1, 0x2, 0x4, 0x8) with 0x20. A click-only
        // change (0x10) skips all vm reads.
        if ((dirtyFlags & 0x2fL) != 0) {


                // For example, a searchStr change sets 0x1. Then 0x1 & 0x29 is nonzero, but 0x1 &
                // 0x2a and 0x1 & 0x2c are 0, so only the search text is reread.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (vm != null) {
                            // read vm.searchStr
                            vmSearchStr = vm.getSearchStr();
                        }
                        // Registration runs even when vmSearchStr is null. This swaps out whatever
                        // observable was registered before, so a previous vm's field stops
                        // triggering rebinds.
                        updateRegistration(0, vmSearchStr);


                        if (vmSearchStr != null) {
                            // read vm.searchStr.get()
                            vmSearchStrGet = vmSearchStr.get();
                        }


                        // read !android.text.TextUtils.isEmpty(vm.searchStr.get())
                        androidTextTextUtilsIsEmptyVmSearchStrGet = !android.text.TextUtils.isEmpty(vmSearchStrGet);
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (vm != null) {
                            // read vm.listData
                            vmListData = vm.getListData();
                        }
                        // Id 1 matches case 1 in onFieldChange, so a change to this LiveData sets
                        // bit 0x2.
                        updateLiveDataRegistration(1, vmListData);


                        if (vmListData != null) {
                            // read vm.listData.getValue()
                            vmListDataGetValue = vmListData.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.notifyCurrentListChanged
                            vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                        }
                        // Id 2 matches case 2 in onFieldChange, so a change to this LiveData sets
                        // bit 0x4.
                        updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                        if (vmNotifyCurrentListChanged != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                        vmNotifyCurrentListChangedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // read click == null
            clickJavaLangObjectNull = (click) == (null);
            // When click is null, both listener locals stay null, and the assignments further down
            // remove the click listeners from the views.
            if (!clickJavaLangObjectNull) {
                if (mClickResetClickAndroidViewViewOnClickListener == null) {
                    mClickResetClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                // setValue returns the cached object itself because click is non-null here.
                clickResetClickAndroidViewViewOnClickListener = mClickResetClickAndroidViewViewOnClickListener.setValue(click);
                if (mClickSearchClickAndroidViewViewOnClickListener == null) {
                    mClickSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickSearchClickAndroidViewViewOnClickListener = mClickSearchClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null value is passed through when the vm, its listData or the LiveData's value is
            // null.
            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setNotifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueBoolean);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // This runs on changes to searchStr (0x1), the vm (0x8) or a full refresh (0x20). It
            // also covers a null vm, where the text is set from null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchStrGet);
            BindingAdapters.setVisible(this.backIcon, androidTextTextUtilsIsEmptyVmSearchStrGet, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The text watcher depends on no variable, so it is attached only on full-refresh
            // passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchTextWatcher);
            // The title text comes from a string resource.
            BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_provider), null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The back icon runs the handler's reset action, and the title text runs its search
            // action.
            this.backIcon.setOnClickListener(clickResetClickAndroidViewViewOnClickListener);
            this.tvTitle.setOnClickListener(clickSearchClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler value;
        public OnClickListenerImpl setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller set no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener forwards to onSearchClick; value is non-null whenever setValue has
            // returned this object.
            this.value.onSearchClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler value;
        public OnClickListenerImpl1 setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreProviderListActivity.ProviderClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener forwards to onResetClick under the same non-null rule as the other
            // listener.
            this.value.onResetClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.searchStr
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
