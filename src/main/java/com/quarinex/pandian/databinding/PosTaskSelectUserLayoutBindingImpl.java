/*
 * Wires the user-selection screen to its view model, enter-key listener and click actions. The
 * view model's selectedUserName and keyword ObservableFields and its userList and loading LiveData
 * are registered as local fields 0 to 3. A change to any of them sets its dirty bit in
 * onFieldChange, which leads to a rebind, and replacing vm, key or click sets bits 4 to 6.
 * executeBindings snapshots and clears the bits, reads only the parts whose own bit, the vm bit or
 * the invalidate bit is set, and pushes them to the title bar, search box and recycler list.
 * Search-box edits flow back into vm.keyword through an inverse listener, and three click
 * listeners report their index to onItemClick, which calls search, clearSearch or saveUser.
 */
package com.quarinex.pandian.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;

import app.ui.click.PositionClickListener;

import build.BR;

/**
 * The callback interface lets each PositionClickListener report its fixed index back to
 * onItemClick.
 */
public class PosTaskSelectUserLayoutBindingImpl extends PosTaskSelectUserLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title frame and the search layout have ids but no expressions, so they get slots 7
        // and 8 after the seven tagged slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 7);
        sViewsWithIds.put(R.id.search_layout, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    // writes the edited search text back into vm.keyword
    private InverseBindingListener searchInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String searchInputText = TextViewBindingAdapter.getTextString(searchInput);
            PosTaskSelectUserViewModel vm = PosTaskSelectUserLayoutBindingImpl.this.vm;
            if (vm != null) {
                ObservableField<String> vmKeyword = vm.keyword;
                if (vmKeyword != null) {
                    // Setting the keyword notifies its observers, which include this binding's own
                    // registration as local field 1, so the next pass writes the same keyword back
                    // to the input.
                    vmKeyword.set(searchInputText);
                }
            }
        }
    };

    public PosTaskSelectUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, title bar 1, action view 2, search input 3, recycler 4, the two
        // plain texts 5 and 6, and the id-only views 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PosTaskSelectUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (BBSRecyclerView2) bindings[4]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Sets only bit 7; every mask in executeBindings includes 0x80, so the first pass reads
        // and applies everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
            setVm((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel) variable);
        }
        else if (BR.key == variableId) {
            setKey((com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity.EnterKeyListener) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity.UserSelectActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 4 (0x10) is part of the 0x91, 0x92, 0x94 and 0x98 masks, so a new vm causes all
            // four parts to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity.EnterKeyListener key) {
        this.key = key;
        synchronized(this) {
            // Bit 5 feeds only the 0xa0 mask, which re-installs the key listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.key);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity.UserSelectActions click) {
        this.click = click;
        synchronized(this) {
            // No mask tests bit 6, but onItemClick reads click at tap time, so a new value takes
            // effect on the next tap without any view being rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration and updateLiveDataRegistration slots
        // used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmKeyword((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeVmUserList((MutableLiveData<ListDataModel>) object, fieldId);
            case 3 :
                return onChangeVmLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTextField(ObservableField<String> VmTextField, int fieldId) {
        // Only BR._all marks the field dirty; a notification for any other property id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmKeyword(ObservableField<String> VmKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserList(MutableLiveData<ListDataModel> VmUserList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(MutableLiveData<Boolean> VmLoading, int fieldId) {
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
            mDirtyFlags = 0;
        }
        PosTaskSelectUserViewModel vm = this.vm;
        ListDataModel vmUserListGetValue = null;
        LiveData<ListDataModel> vmUserList = null;
        java.lang.String vmKeywordGet = null;
        ObservableField<String> vmTextField = null;
        ObservableField<String> vmKeyword = null;
        java.lang.String vmTextFieldGet = null;
        PosTaskSelectUserActivity.EnterKeyListener key = this.key;
        LiveData<Boolean> vmLoading = null;
        boolean vmLoadingGetValue = false;

        // 0x9f covers bits 0 to 4 and bit 7. For example, if only loading changed, the flags are
        // 0x8, so only the 0x98 branch runs and the other values stay at their defaults, while
        // their apply steps are also skipped.
        if ((dirtyFlags & 0x9fL) != 0) {

            // Bit 0, bit 4 or bit 7 pass 0x91; the value read here is vm.selectedUserName, which
            // later becomes the title text.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.textField
                        vmTextField = vm.selectedUserName;
                    }
                    // Registering null when vm is null drops any observer left on a previous view
                    // model's field.
                    updateRegistration(0, vmTextField);

                    if (vmTextField != null) {
                        // read vm.textField.get()
                        vmTextFieldGet = vmTextField.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.keyword;
                    }
                    updateRegistration(1, vmKeyword);

                    if (vmKeyword != null) {
                        // read vm.keyword.get()
                        vmKeywordGet = vmKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (vm != null) {
                        // read vm.userList
                        vmUserList = vm.userList;
                    }
                    // LiveData uses a separate registration call from ObservableField, though the
                    // slot number plays the same role.
                    updateLiveDataRegistration(2, vmUserList);

                    if (vmUserList != null) {
                        // read vm.userList.getValue()
                        vmUserListGetValue = vmUserList.getValue();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmLoading = vm.loading;
                    }
                    updateLiveDataRegistration(3, vmLoading);

                    // read vm.loading.getValue(), null counts as false
                    vmLoadingGetValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
            }
        }
        // For example, a new user list sets bit 2, giving flags 0x4 and a nonzero result for 0x94,
        // so only the list data is pushed and the loading state on the recycler is left as it was.
        if ((dirtyFlags & 0x94L) != 0) {

            BindingAdapters.setListData(this.recyclerView, vmUserListGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            BindingAdapters.setLoading(this.recyclerView, vmLoadingGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Passing a null key removes the previous key listener.
            this.searchInput.setOnKeyListener(key);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // A null keyword, from a missing vm or field, clears the search input.
            TextViewBindingAdapter.setText(this.searchInput, vmKeywordGet);
        }
        // The text watcher and the three click listeners do not depend on any variable, so they
        // are attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.actionView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Only the title text is supplied; the other four arguments of the adapter are passed
            // as null.
            BindingAdapters.setTitleText(this.titleBar, vmTextFieldGet, null, null, null, null);
        }
    }
    @Override
    public final void onItemClick(int __internalIndex, android.view.View callbackArg_0) {
        // Each branch checks click for null at tap time, so a tap before click is set is ignored.
        if (__internalIndex == 1) {
            // click != null
            boolean clickJavaLangObjectNull = false;
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {
                click.search();
            }
        }
        else if (__internalIndex == 2) {
            // click != null
            boolean clickJavaLangObjectNull = false;
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {
                // Reached from text view 5 through listener index 2.
                click.clearSearch();
            }
        }
        else if (__internalIndex == 3) {
            // click != null
            boolean clickJavaLangObjectNull = false;
            clickJavaLangObjectNull = (click) != (null);
            if (clickJavaLangObjectNull) {
                // Reached from text view 6 through listener index 3.
                click.saveUser();
            }
        }
    }
    // dirty flag: bit 0 vm.textField, bit 1 vm.keyword, bit 2 vm.userList, bit 3 vm.loading,
    // bit 4 vm, bit 5 key, bit 6 click, bit 7 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
