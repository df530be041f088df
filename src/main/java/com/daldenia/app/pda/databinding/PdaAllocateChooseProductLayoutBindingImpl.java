/*
 * Keeps the choose-product screen's search box, product list and title bar in step with its view
 * model, and routes taps on the back icon and confirm text to the click handler. Every change sets
 * bits in mDirtyFlags (0x1 search text, 0x2 list data, 0x4 list-changed signal, 0x8 new vm, 0x10
 * new click handler, 0x20 full refresh). executeBindings takes and clears those bits, then updates
 * only the views whose inputs they cover. The three observable inputs are registered under local
 * ids 0, 1 and 2, and onFieldChange maps a change in one of them back to its bit. Typing in the
 * search box flows the other way, through an inverse listener that writes into vm.searchStr.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.listdata.ListDataModel;
import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateChooseProductActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateChooseProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public class PdaAllocateChooseProductLayoutBindingImpl extends PdaAllocateChooseProductLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no expression, mapped to their slots 6 to 9 in the bindings array
     * so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.space_search, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.iv_search_icon, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private ConfirmClickListener mClickConfirmClickListener;
    private BackClickListener mClickBackClickListener;
    /**
     * Runs on each edit of searchInput and copies the current text into vm.searchStr; when vm or
     * its searchStr is null the edit is not stored anywhere.
     */
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.get()
            //         is vm.searchStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // vm
            PdaAllocateChooseProductViewModel vm = PdaAllocateChooseProductLayoutBindingImpl.this.vm;
            // vm.searchStr != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm.searchStr
            ObservableField<String> vmSearchStr = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmSearchStr = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
                if (vmSearchStrJavaLangObjectNull) {

                    vmSearchStr.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x20 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public PdaAllocateChooseProductLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root, 1 title bar, 2 confirm text, 3 back icon, 4 search input, 5 list, and
        // 6 to 9 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PdaAllocateChooseProductLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed inputs: search string, list data and list-changed signal.
        super(bindingComponent, root, 3
            , (BBSRecyclerView2) bindings[5]
            , (EditText) bindings[4]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (View) bindings[8]
            , (View) bindings[7]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // Resets the tags that were used to locate these views while mapping the hierarchy.
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.confirmText.setTag(null);
        // Records this binding on the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Guarantees the first binding pass runs every branch, including the one-time text watcher
        // and title setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough: each mask tested in executeBindings (0x2f, 0x29, 0x2a,
                // 0x2c, 0x30, 0x20) contains it, so every branch runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than vm or click, telling the caller the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PdaAllocateChooseProductViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((PdaAllocateChooseProductActivity.ChooseProductClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaAllocateChooseProductViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x8 falls inside the 0x29, 0x2a and 0x2c masks, so a new vm rereads and re-registers
            // all three of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaAllocateChooseProductActivity.ChooseProductClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // 0x10 falls only inside the 0x30 mask, so a new handler rewires the two listeners
            // without touching the list or the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration and updateLiveDataRegistration in
        // executeBindings: 0 search string, 1 list data, 2 list-changed signal.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSearchStr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmListData((MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSearchStr(ObservableField<String> VmSearchStr, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(MutableLiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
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
        // Reads and clears the flags under the lock, so a change arriving while views are updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmSearchStrGet = null;
        ListDataModel vmListDataGetValue = null;
        PdaAllocateChooseProductViewModel vm = this.vm;
        PdaAllocateChooseProductActivity.ChooseProductClickHandler click = this.click;
        boolean vmNotifyCurrentListChangedGetValueJavaLangBooleanViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = false;
        ConfirmClickListener clickConfirmClickListener = null;
        BackClickListener clickBackClickListener = null;

        // 0x2f is 0x20 + 0x8 + 0x4 + 0x2 + 0x1: any change that involves the vm or one of its
        // observables.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 is 0x20 + 0x8 + 0x1: full refresh, new vm or a changed search string.
                if ((dirtyFlags & 0x29L) != 0) {
                        ObservableField<String> vmSearchStr = null;
                        if (vm != null) {
                            // read vm.searchStr
                            vmSearchStr = vm.getSearchStr();
                        }
                        // Called even with null, so the observer on a previous vm's field is
                        // dropped when the vm is cleared or replaced.
                        updateRegistration(0, vmSearchStr);
                        if (vmSearchStr != null) {
                            // read vm.searchStr.get()
                            vmSearchStrGet = vmSearchStr.get();
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    LiveData<ListDataModel> vmListData = null;
                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // LiveData registration in slot 1; a null vm leaves vmListDataGetValue null,
                    // and that null is what setListData receives.
                    updateLiveDataRegistration(1, vmListData);
                    if (vmListData != null) {
                        vmListDataGetValue = vmListData.getValue();
                    }
                }
                // 0x2c is 0x20 + 0x8 + 0x4; a null LiveData or a null value unboxes to false
                // through safeUnbox.
                if ((dirtyFlags & 0x2cL) != 0) {
                    LiveData<Boolean> vmNotifyCurrentListChanged = null;
                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                    vmNotifyCurrentListChangedGetValueJavaLangBooleanViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null ? vmNotifyCurrentListChanged.getValue() : null);
                }
        }
        // When click is null both listeners stay null and the views lose their click listeners;
        // otherwise the cached listener objects are created once and reused with the new handler.
        if ((dirtyFlags & 0x30L) != 0) {
                if (click != null) {
                    // read click::onConfirmClick
                    clickConfirmClickListener = (((mClickConfirmClickListener == null) ? (mClickConfirmClickListener = new ConfirmClickListener()) : mClickConfirmClickListener).setValue(click));
                    // read click::onBackClick
                    clickBackClickListener = (((mClickBackClickListener == null) ? (mClickBackClickListener = new BackClickListener()) : mClickBackClickListener).setValue(click));
                }
        }
        // The list data is pushed before the list-changed signal within the same pass, so the
        // recycler receives the data first.
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            BindingAdapters.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueJavaLangBooleanViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Pushes the model text into the field; the matching edit path is the inverse
            // listener, which writes user input back.
            TextViewBindingAdapter.setText(this.searchInput, vmSearchStrGet);
        }
        // Runs only on a full refresh, so the text watcher and the fixed page title are set once
        // rather than on every vm change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
            // Title text comes from the page_choose_product string resource; the four other
            // arguments are passed as null.
            BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_choose_product), null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passing null listeners here removes any earlier click listeners from these views.
            this.backIcon.setOnClickListener(clickBackClickListener);
            this.confirmText.setOnClickListener(clickConfirmClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackClickListener implements View.OnClickListener{
        private PdaAllocateChooseProductActivity.ChooseProductClickHandler value;
        /**
         * Returns null for a null handler, so a caller that uses the result as a listener ends up
         * with no listener at all.
         */
        public BackClickListener setValue(PdaAllocateChooseProductActivity.ChooseProductClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tap to the handler's onBackClick; executeBindings assigns this listener
            // only when click is non-null.
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same caching pattern as BackClickListener, forwarding taps to onConfirmClick instead.
     */
    public static class ConfirmClickListener implements View.OnClickListener{
        private PdaAllocateChooseProductActivity.ChooseProductClickHandler value;
        public ConfirmClickListener setValue(PdaAllocateChooseProductActivity.ChooseProductClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
