/*
 * Binds the delivery-department screen's views to its view model and click handler. Setters and
 * observed-field callbacks each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes the flags under the lock and pushes only the values whose bits are set: the search
 * text and search-icon visibility, the list data and a list-changed flag into the recycler view,
 * and the two click listeners. Text typed into the search box flows the other way, through
 * mSearchStrInverseListener into vm.searchStr. The title bar and the text watcher are set up only
 * when the full-invalidate bit is present.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import build.BR;
import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel;

public class PdaCheckDeliveryDepartmentLayoutBindingImpl extends PdaCheckDeliveryDepartmentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by id and placed at indexes 6 to 9 of the bindings array;
        // they get no bound values and are only handed to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.space_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private PdaCheckDeliveryDepartmentLayoutBindingImpl.PrimaryClickListener mPrimaryClickListener;
    private PdaCheckDeliveryDepartmentLayoutBindingImpl.SecondaryClickListener mSecondaryClickListener;
    // writes the edited text back into vm.searchStr
    private InverseBindingListener mSearchStrInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String vmSearchStr = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit);
            // vm.searchStr
            androidx.databinding.ObservableField<java.lang.String> vmSearchStr1 = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm
            com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel vm = PdaCheckDeliveryDepartmentLayoutBindingImpl.this.mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchStr1 = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr1) != (null);
                if (vmSearchStrJavaLangObjectNull) {




                    vmSearchStr1.set(((java.lang.String) (vmSearchStr)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 vm.searchStr, 0x2 vm.listData, 0x4 vm.notifyCurrentListChanged, 0x8 vm, 0x10
     * click, 0x20 full invalidation. The starting value -1L is replaced with 0x20 by the
     * constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public PdaCheckDeliveryDepartmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indexes 0 through 9, which the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaCheckDeliveryDepartmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the registration ids 0, 1 and 2 used
        // in executeBindings and onFieldChange.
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
        // After mapBindings has placed the tagged views at indexes 0 to 5, their tags are reset to
        // null so the layout's binding tags are not left on the views.
        this.recyclerView.setTag(null);
        this.searchEdit.setTag(null);
        this.searchIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x20, but every mask in executeBindings includes 0x20, so the
        // first pass pushes every value and also installs the text watcher and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter since the last pass, means a rebind is
            // still pending.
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
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaCheckDeliveryDepartmentViewModel Vm) {
        // The model is stored before bit 0x8 is set so that executeBindings, which reads mVm, sees
        // the new one; that bit reruns all three vm-derived blocks but not the click block.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaCheckDeliveryDepartmentActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration or updateLiveDataRegistration; an
        // unknown id returns false, so no rebind is requested.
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
        // Only BR._all counts as a change; any other fieldId sets no bit and returns false.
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
            // Copying and zeroing the flags in one locked step means bits set while the bindings
            // run are kept for a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String vmSearchStrJavaLangString = null;
        com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler click = this.mClick;
        LiveData<ListDataModel> vmListData = null;
        boolean vmSearchStrNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> vmSearchStr = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckDeliveryDepartmentViewModel vm = this.mVm;
        ListDataModel vmListDataGetValue = null;
        LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        boolean vmNotifyCurrentListChangedSafeUnbox = false;
        PdaCheckDeliveryDepartmentLayoutBindingImpl.PrimaryClickListener clickOnSearchIconClick = null;
        PdaCheckDeliveryDepartmentLayoutBindingImpl.SecondaryClickListener clickOnTitleClick = null;

        // 0x2f covers every bit except click (0x10). Example: setVm alone leaves 0x8; 0x8 & 0x29,
        // 0x8 & 0x2a and 0x8 & 0x2c are all nonzero, so the search text, list data and
        // list-changed flag are all reread, while 0x8 & 0x30 is zero, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    // read vm.searchStr
                    vmSearchStr = ((vm != null) ? vm.getSearchStr() : null);
                    // Registering the new field, or null, moves the observer off the previous
                    // model's field, so changes on an old model no longer mark this binding dirty.
                    updateRegistration(0, vmSearchStr);

                    if (vmSearchStr != null) {
                        // read vm.searchStr.get()
                        vmSearchStrJavaLangString = vmSearchStr.get();
                    }


                    // read !TextUtils.isEmpty(vm.searchStr.get())
                    vmSearchStrNotEmpty = !TextUtils.isEmpty(vmSearchStrJavaLangString);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read vm.listData
                    vmListData = ((vm != null) ? vm.getListData() : null);
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChanged = ((vm != null) ? vm.getNotifyCurrentListChanged() : null);
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }
                    // safeUnbox turns a null Boolean, as from a missing vm or an unset LiveData,
                    // into false.
                    vmNotifyCurrentListChangedSafeUnbox = ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // 0x30 is click or full invalidation. When click is null both listener locals stay null,
        // and the views below get null listeners.
        if ((dirtyFlags & 0x30L) != 0) {

                if (click != null) {
                    // read click::onSearchIconClick
                    mPrimaryClickListener = (mPrimaryClickListener == null) ? new PdaCheckDeliveryDepartmentLayoutBindingImpl.PrimaryClickListener() : mPrimaryClickListener;
                    clickOnSearchIconClick = mPrimaryClickListener.setActivityClick(click);
                }
                if (click != null) {
                    // read click::onTitleClick
                    mSecondaryClickListener = (mSecondaryClickListener == null) ? new PdaCheckDeliveryDepartmentLayoutBindingImpl.SecondaryClickListener() : mSecondaryClickListener;
                    clickOnTitleClick = mSecondaryClickListener.setActivityClick(click);
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setNotifyChanged(this.recyclerView, vmNotifyCurrentListChangedSafeUnbox);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, vmSearchStrJavaLangString);
            BindingAdapters.setSearchIconVisible(this.searchIcon, vmSearchStrNotEmpty, false);
        }
        // Only a full invalidation (0x20) reaches this block; setVm or setClick alone never
        // reinstall the watcher or retitle the bar.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mSearchStrInverseListener);
            // The title comes from the page_department string resource, and the remaining
            // arguments are passed as null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_department)
                , null
                , null
                , null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.searchIcon.setOnClickListener(clickOnSearchIconClick);
            this.titleText.setOnClickListener(clickOnTitleClick);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler value;
        public PrimaryClickListener setActivityClick(com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and so clear the listener.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not checked here, because an instance is attached to a view only after a
            // non-null handler was set.
            this.value.onSearchIconClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler value;
        public SecondaryClickListener setActivityClick(com.daldenia.app.pda.check.ui.activity.PdaCheckDeliveryDepartmentActivity.ClickHandler value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleClick(arg0); 
        }
    }
}
