/*
 * Implements the shift location list binding by mapping the inflated layout into seven view slots
 * and applying the view model and click handler to them in executeBindings. Pending work is one
 * long bit mask, mDirtyFlags: setVm, setClick, the two LiveData observers and invalidateAll each
 * set a bit and request a rebind. executeBindings then takes and clears the mask under the object
 * lock before it reads any value. The location list LiveData feeds the recycler view, and the
 * getContentVisible LiveData switches the root between VISIBLE and GONE. A fixed title and a click
 * listener are applied only on a full refresh, and clicks on the select-location text go through
 * onClick to the current handler.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationListActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;
import build.BR;
import callback.ClickDispatchListener;

public class PdaShiftLocationListLayoutBindingImpl extends PdaShiftLocationListLayoutBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with an id but no binding expression take slots 4 to 6 here. Slots 0 to 3 are the
        // root, title bar, select-location text and list, which the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 4);
        sViewsWithIds.put(R.id.pda_shift_search_layout, 5);
        sViewsWithIds.put(R.id.et_pda_shift_key, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Pending-update mask whose bits are named in the flag mapping at the end of the class. It
     * starts as -1, but the constructor's call to invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PdaShiftLocationListLayoutBindingImpl(@Nullable DataBindingComponent banding, @NonNull View vroot) {
        // Seven slots, indices 0 to 6, match the highest index 6 used below.
        this(banding, vroot, ViewDataBinding.mapBindings(banding, vroot, 7, sIncludes, sViewsWithIds));
    }
    private PdaShiftLocationListLayoutBindingImpl(DataBindingComponent banding, View root, Object[] bindings) {
        // Two local field slots: index 0 holds the location list LiveData and index 1 the
        // content-visible LiveData, the same ids that onFieldChange switches on.
        super(banding, root, 2
            , (EditText) bindings[6]
            , (FrameLayout) bindings[4]
            , (BBSRecyclerView2) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags set at inflation frees those views' tags; setRootTag then links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleBar.setTag(null);
        this.selectLocation.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickDispatchListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 alone passes every mask tested in
                // executeBindings (0x17, 0x15, 0x16 and 0x10), so the next pass rebuilds all
                // views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than vm and click return false, so the caller learns that the variable is not
        // part of this layout.
        if (BR.vm == variableId) {
            setVm((PdaShiftLocationListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((PdaShiftLocationListActivity.ListClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaShiftLocationListViewModel Vm) {
        // Bit 0x4 sits inside both 0x15 and 0x16, so a new view model makes the next pass reread
        // both LiveData objects and move the observers to them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaShiftLocationListActivity.ListClickHandler Click) {
        // Bit 0x8 is outside every mask tested in executeBindings, so a new handler updates no
        // view; onClick reads mClick at click time instead.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the location list, 1
        // for content visibility. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationList((MutableLiveData<ListDataModel>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationList(MutableLiveData<ListDataModel> MutableLiveDataListDataModel, int fieldId) {
        // Only a whole-value change (BR._all) counts. Bit 0x1 makes the next pass reread the list
        // and push it to the recycler view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> MutableLiveDataBoolean, int fieldId) {
        // Bit 0x2 is in 0x16 and 0x17 but not in 0x15, so a visibility change reruns only the
        // visibility branch.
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
            // Copying and clearing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationListViewModel vm = mVm;
        int vmLoadingViewVISIBLEViewGONE = 0;
        ListDataModel vmLocationListGetValue = null;
        LiveData<ListDataModel> vmLocationList = null;
        LiveData<java.lang.Boolean> vmLoading = null;

        // 0x17 covers 0x1, 0x2, 0x4 and 0x10, the bits that need the view model's LiveData read.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.locationList
                        vmLocationList = vm.getLocationList();
                    }
                    // Moves the slot 0 observer to the current LiveData, which is null when there
                    // is no view model.
                    updateLiveDataRegistration(0, vmLocationList);


                    if (vmLocationList != null) {
                        // read vm.locationList.getValue()
                        vmLocationListGetValue = vmLocationList.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.getContentVisible()
                        vmLoading = vm.getContentVisible();
                    }
                    updateLiveDataRegistration(1, vmLoading);


                    // safeUnbox turns a missing view model, a missing LiveData or a null value
                    // into false. For example, with vm null the result is GONE.
                    boolean vmLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read vm.getContentVisible() ? View.VISIBLE : View.GONE
                    vmLoadingViewVISIBLEViewGONE = ((vmLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Applied to the root, so when the value is false or absent everything under it, the
            // title bar included, is hidden.
            this.rootLayout.setVisibility(vmLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The list can be null here, either because vm is null or because the LiveData has no
            // value yet; BindingAdapters.setListData decides what that shows.
            BindingAdapters.setListData(this.recyclerView, vmLocationListGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh (0x10). The title text is fixed, and the four trailing
            // nulls go straight to BindingAdapters.setTitleBar.
            BindingAdapters.setTitleBar(this.titleBar, "\u9009\u62e9\u50a8\u4f4d", null, null, null, null);
            // The listener is attached once and never replaced. It always calls onClick, which
            // looks up the handler at that moment.
            this.selectLocation.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationListActivity.ListClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // mClick is copied to a local first, so a concurrent setClick cannot null it between the
        // check and the call. With no handler set, the click is dropped.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.onSelectLocationClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm.locationList
        flag 1 (0x2L): vm.getContentVisible()
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.getContentVisible() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.getContentVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
