/*
 * Binds a purchase-order list screen made of a count text, a list view and a title bar. It is
 * driven by a view model that exposes an observable item count, list data and a list-changed flag.
 * Model and observable changes set bits in a dirty mask and request a rebind; executeBindings
 * clears the mask under the lock and recomputes only what the set bits cover. The count is shown
 * as text, with null treated as 0. The title bar takes a fixed string resource, applied only when
 * everything is invalidated and not when the model changes.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import app.listdata.ListDataModel;

import build.BR;

public class PdaAllocateOrderListLayoutBindingImpl extends PdaAllocateOrderListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no binding tags, so mapBindings puts them in slots 4 to 7;
        // slots 0 to 3 are filled from the tagged views.
        sViewsWithIds.put(R.id.fl_title_layout, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.tv_count_stuff, 6);
        sViewsWithIds.put(R.id.tv_count_pref, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdaAllocateOrderListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the title bar, the count text, the list view and the four views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdaAllocateOrderListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to countPrefText and slot 6 to countStuffText, matching the ids registered
        // above; swapping them would bind the wrong text views.
        super(bindingComponent, root, 3
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.recyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Fills every view on the first pass, including the title, which only the 0x10 bit can
        // trigger.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that reaches the title-bar call, and every other mask in
                // executeBindings also contains it.
                mDirtyFlags = 0x10L;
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
        // Unknown variable ids return false; a vm value of another type throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model re-reads the count, the list and
            // the flag, but not the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the slot indices given to updateRegistration and
        // updateLiveDataRegistration below: 0 is the count, 1 the list data, 2 the list-changed
        // flag.
        switch (localFieldId) {
            case 0 :
                return onDataSizeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onListDataChanged((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 2 :
                return onNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataSizeChanged(androidx.databinding.ObservableField<java.lang.Integer> Vm, int fieldId) {
        // Only a whole-object notification marks the count dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListDataChanged(androidx.lifecycle.MutableLiveData<ListDataModel> Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so changes that arrive during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String vmDataSizeText = null;
        boolean vmDataSizeGetNull = false;
        ListDataModel vmListDataGetValue = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckPurchaseOrderListViewModel vm = mVm;
        boolean vmNotifyCurrentListChangedBoolean = false;
        androidx.lifecycle.MutableLiveData<ListDataModel> vmListData = null;
        java.lang.Integer vmDataSizeGetJavaLangInteger = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataSize = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // This block runs when the count bit 0x1, the model bit 0x8 or the full bit 0x10 is
            // set. A count of 12 becomes "12", and a null model, null field or null value becomes
            // "0".
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.dataSize
                        vmDataSize = vm.getDataSize();
                    }
                    // With a null model this passes null, which drops the listener from the
                    // previous model's count field.
                    updateRegistration(0, vmDataSize);


                    if (vmDataSize != null) {
                        // read vm.dataSize.get()
                        vmDataSizeGetJavaLangInteger = vmDataSize.get();
                    }


                // read vm.dataSize.get() == null
                vmDataSizeGetNull = vmDataSizeGetJavaLangInteger == null;
            if((dirtyFlags & 0x19L) != 0) {
                if(vmDataSizeGetNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read "" + (vm.dataSize.get() == null ? 0 : vm.dataSize.get())
                vmDataSizeText = "" + ((vmDataSizeGetNull) ? (0) : (vmDataSizeGetJavaLangInteger.intValue()));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.listData
                        vmListData = vm.getListData();
                    }
                    // Re-observes the current model's list data. With a null model,
                    // vmListDataGetValue stays null and null reaches the adapter.
                    updateLiveDataRegistration(1, vmListData);


                    if (vmListData != null) {
                        // read vm.listData.getValue()
                        vmListDataGetValue = vmListData.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.notifyCurrentListChanged.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }

                // safeUnbox gives false for a null Boolean, so the adapter never receives null
                // here.
                vmNotifyCurrentListChangedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setNotifyListChanged(this.recyclerView, vmNotifyCurrentListChangedBoolean);
        }
        // Only a full invalidate reaches this call, so after construction the title changes only
        // if invalidateAll is called again.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_purchase_order), null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same mask as the count read, so the text is reset on a count, model or full
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, vmDataSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataSize
        flag 1 (0x2L): vm.listData
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.dataSize.get() == null false
        flag 6 (0x40L): vm.dataSize.get() == null true
    flag mapping end*/
}
