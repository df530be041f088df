/*
 * Concrete binding for the add-SP-product fragment layout. It ties the vm's product list and
 * search keywords to the views, routes clicks from four views to the fragment's ClickHandler, and
 * writes typed search text back into the vm. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. LiveData slots 0 and 1 are registered in
 * executeBindings, and onFieldChange maps them back to the list-data and keyword bits.
 */
package com.daldenia.component.productpool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.component.productpool.R;
import com.daldenia.component.productpool.ui.fragment.ProductPoolSPProductFragment;
import com.daldenia.component.productpool.ui.mvvm.viewmodel.ProductPoolSPProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import build.BR;

import callback.BindingListeners;

import app.listdata.ListDataModel;

public class ProductpoolFragmentAddSpProductBindingImpl extends ProductpoolFragmentAddSpProductBinding implements BindingListeners.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id tab_layout is found by id rather than by tag. It lands in slot 7 of the
        // eight-slot bindings array, which the constructor passes as bottomBar.
        sViewsWithIds.put(R.id.tab_layout, 7);
    }

    // dirty flags: 0x1 vm.productListData, 0x2 vm.productKeywords, 0x4 vm, 0x8 click, 0x10 all
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback46;
    @Nullable
    private final View.OnClickListener mCallback47;

    public ProductpoolFragmentAddSpProductBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProductpoolFragmentAddSpProductBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the LiveData slots 0 and 1 used in executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 2
                , (BBSRecyclerView2) bindings[6]
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                );
        // Binding tags are cleared once the views are mapped. bottomBar was found by id and has no
        // tag to clear.
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.iconView.setTag(null);
        this.searchBar.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new BindingListeners(this, 4);
        // Source ids pair with views in executeBindings: 1 is iconView, 2 is confirmButton, 3 is
        // titleText and 4 is emptyText.
        mCallback45 = new BindingListeners(this, 2);
        mCallback46 = new BindingListeners(this, 3);
        mCallback47 = new BindingListeners(this, 1);
        // Replaces the initial -1 with the 0x10 bit alone, so the first executeBindings reads both
        // LiveData values and wires every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setClick alone, even though
            // executeBindings updates no view for that bit.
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
            setVm((ProductPoolSPProductViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((ProductPoolSPProductFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ProductPoolSPProductViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 falls within both masks 0x15 and 0x16, so a new vm re-reads both of its LiveData
            // values and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ProductPoolSPProductFragment.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // 0x8 lies outside every mask checked in executeBindings. The handler is read at click
            // time in _internalCallbackOnClick, so no view needs rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProductListData((MutableLiveData<ListDataModel>) object, fieldId);
            case 1 :
                return onChangeVmProductKeywords((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProductListData(MutableLiveData<ListDataModel> VmProductListData, int fieldId) {
        // Only fieldId BR._all sets the list-data bit. Returning true reports that the change
        // needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmProductKeywords(MutableLiveData<String> VmProductKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmProductKeywordsGetValue = null;
        ListDataModel vmProductListDataGetValue = null;
        boolean vmProductKeywordsNotEmpty = false;
        ProductPoolSPProductViewModel vm = this.vm;
        LiveData<String> vmProductKeywords = null;
        LiveData<ListDataModel> vmProductListData = null;

        // 0x17 is the union of the two masks below. For example, flags 0x2 from a keyword change
        // give 0x2 & 0x15 = 0, so the list-data read is skipped, and 0x2 & 0x16 = 0x2, so only the
        // keyword read runs.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.productListData
                    vmProductListData = vm.getProductListData();
                }
                // This is called even with null, so a vm set to null, or one returning null, drops
                // the observer on the previously registered LiveData.
                updateLiveDataRegistration(0, vmProductListData);

                if (vmProductListData != null) {
                    // read vm.productListData.getValue()
                    vmProductListDataGetValue = vmProductListData.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.productKeywords
                    vmProductKeywords = vm.getProductKeywords();
                }
                updateLiveDataRegistration(1, vmProductKeywords);

                if (vmProductKeywords != null) {
                    // read vm.productKeywords.getValue()
                    vmProductKeywordsGetValue = vmProductKeywords.getValue();
                }
                // read !TextUtils.isEmpty(vm.productKeywords.getValue())
                vmProductKeywordsNotEmpty = !TextUtils.isEmpty(vmProductKeywordsGetValue);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.bindListData(this.recyclerView, vmProductListDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches.
            // The value written back by keywordWatcher therefore does not set the same text again.
            TextViewBindingAdapter.setText(this.searchInput, vmProductKeywordsGetValue);
            BindingAdapters.bindVisible(this.iconView, vmProductKeywordsNotEmpty, false);
        }
        // Listeners and the text watcher are wired only on a full invalidation, because these
        // objects stay the same for the binding's lifetime. keywordWatcher is already set at this
        // point, since field initializers run before the constructor body.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, keywordWatcher);
            this.iconView.setOnClickListener(mCallback47);
            this.titleText.setOnClickListener(mCallback46);
            this.emptyText.setOnClickListener(mCallback44);
            this.confirmButton.setOnClickListener(mCallback45);
        }
    }

    // dispatches clicks by the source id given to each listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The handler is read once per click. If no handler is set, the click is ignored.
        ProductPoolSPProductFragment.ClickHandler click = this.click;
        switch (sourceId) {
            case 1: {
                if (click != null) {
                    click.clearKeywords();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.hideKeyboardAndRefresh();
                }
                break;
            }
            case 3: {
                if (click != null) {
                    click.loadCategoriesIfEmpty();
                }
                break;
            }
            case 4: {
                if (click != null) {
                    click.loadBrandsIfEmpty();
                }
                break;
            }
        }
    }

    /**
     * This is the write-back half of the keyword binding. Each text change in searchInput is
     * pushed into vm.productKeywords, whose change callback then sets bit 0x2 and requests a
     * rebind.
     */
    private InverseBindingListener keywordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.productKeywords.getValue()
            //         is vm.productKeywords.setValue(text of searchInput)
            String keywords = TextViewBindingAdapter.getTextString(searchInput);
            // vm
            ProductPoolSPProductViewModel vm = ProductpoolFragmentAddSpProductBindingImpl.this.vm;

            // With no vm, or no keywords LiveData, the typed text is not stored anywhere.
            if (vm != null) {
                // vm.productKeywords
                MutableLiveData<String> vmProductKeywords = vm.getProductKeywords();

                if (vmProductKeywords != null) {
                    vmProductKeywords.setValue(keywords);
                }
            }
        }
    };
}
