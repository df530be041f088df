/*
 * Binds the period-info page. The view model's periodListData feeds the recycler view,
 * notifyCurrentListChanged tells the recycler view to refresh, and isPeriodEnabled shows or hides
 * the bottom frame. A tap on clickView is forwarded to the activity's onConfirmClick. Observables
 * sit in three slots (0 list data, 1 notify flag, 2 enabled field), and each change ORs a bit into
 * dirtyFlags before a rebind is requested. Bits: 1 list data, 2 notify flag, 4 enabled field, 8
 * new view model, 16 new activity, 32 full invalidation.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import build.BR;
import callback.ClickDispatchListener;
import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateProductPeriodInfoActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import app.listdata.ListDataModel;

public class PdaAllocateProductPeriodInfoLayoutBindingImpl extends PdaAllocateProductPeriodInfoLayoutBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Registers six ids so that mapBindings places those views at indexes 4 through 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    /**
     * Built once in the constructor and attached to clickView only on a full invalidation (bit
     * 32).
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fl_title_layout, 4);
        sparseIntArray.put(R.id.title_bar, 5);
        sparseIntArray.put(R.id.list_title_layout, 6);
        sparseIntArray.put(R.id.tv_batchNum, 7);
        sparseIntArray.put(R.id.tv_product_date, 8);
        sparseIntArray.put(R.id.tv_count, 9);
    }

    public PdaAllocateProductPeriodInfoLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Ten views are mapped and passed to the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private PdaAllocateProductPeriodInfoLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order matches the base constructor: index 1 recyclerView, 2 flBottom, 4
        // (registered as fl_title_layout) flContent, 6 listTitleLayout, 5 titleBar, 7 tvBatchNum,
        // 3 clickView, 9 tvCount, 8 tvProductDate. 3 is the count of observable slots.
        super(dataBindingComponent, view, 3, (BBSRecyclerView2) objArr[1], (FrameLayout) objArr[2], (FrameLayout) objArr[4], (RelativeLayout) objArr[6], (TitleBarLayout) objArr[5], (TextView) objArr[7], (TextView) objArr[3], (TextView) objArr[9], (TextView) objArr[8]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.flBottom.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.clickView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the listener already exists when the first
        // executeBindings attaches it.
        this.mCallback6 = new ClickDispatchListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 2 callback: only a whole-object change of isPeriodEnabled marks bit 4.
     */
    private boolean onFlagFieldChange(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 0 callback for periodListData; a whole-object change marks bit 1.
     */
    private boolean onDataChange(MutableLiveData<ListDataModel> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 1, which executeBindings registers as notifyCurrentListChanged; a whole-object
     * change marks bit 2.
     */
    private boolean onLoadingChange(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // callback.ClickDispatchListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PdaAllocateProductPeriodInfoActivity pdaAllocateProductPeriodInfoActivity = this.mContext;
        if (pdaAllocateProductPeriodInfoActivity != null) {
            pdaAllocateProductPeriodInfoActivity.onConfirmClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        int bottomVisibility;
        boolean notifyChanged;
        // take the pending dirty flags and clear them
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PdaAllocateProductPeriodInfoViewModel pdaAllocateProductPeriodInfoViewModel = this.mVm;
        // Mask 47 = 32|8|4|2|1 covers every view-model input. The inner masks 41, 42 and 44 each
        // add bits 32 and 8 to one observable's own bit. So a new view model re-reads all three
        // observables, while a single observable change re-reads only its own.
        long vmFlags = flags & 47;
        ListDataModel value = null;
        if (vmFlags != 0) {
            if ((flags & 41) != 0) {
                LiveData<ListDataModel> periodListData;
                if (pdaAllocateProductPeriodInfoViewModel != null) {
                    periodListData = pdaAllocateProductPeriodInfoViewModel.periodListData;
                } else {
                    periodListData = null;
                }
                // Re-registering slot 0 moves observation off a previous view model's live data.
                // LiveData updates only arrive once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, periodListData);
                if (periodListData != null) {
                    value = periodListData.getValue();
                }
            }
            if ((flags & 42) != 0) {
                LiveData<Boolean> notifyCurrentListChanged = pdaAllocateProductPeriodInfoViewModel != null ? pdaAllocateProductPeriodInfoViewModel.notifyCurrentListChanged : null;
                updateLiveDataRegistration(1, notifyCurrentListChanged);
                // A missing view model, live data or value unboxes to false.
                notifyChanged = ViewDataBinding.safeUnbox(notifyCurrentListChanged != null ? notifyCurrentListChanged.getValue() : null);
            } else {
                notifyChanged = false;
            }
            if ((flags & 44) != 0) {
                ObservableField<Boolean> observableField = pdaAllocateProductPeriodInfoViewModel != null ? pdaAllocateProductPeriodInfoViewModel.isPeriodEnabled : null;
                updateRegistration(2, observableField);
                boolean periodEnabled = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
                if ((flags & 44) != 0) {
                    flags |= periodEnabled ? 128L : 64L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the bottom frame shows only while
                // isPeriodEnabled is true.
                bottomVisibility = periodEnabled ? 0 : 8;
            } else {
                bottomVisibility = 0;
            }
        } else {
            // These defaults are never applied, because each view is updated only under its own
            // mask.
            bottomVisibility = 0;
            notifyChanged = false;
        }
        if ((41 & flags) != 0) {
            // value stays null when there is no view model or no live data, and that null is what
            // setListData receives.
            BindingAdapters.setListData(this.recyclerView, value);
        }
        if ((flags & 42) != 0) {
            BindingAdapters.setNotifyListChanged(this.recyclerView, notifyChanged);
        }
        if ((44 & flags) != 0) {
            this.flBottom.setVisibility(bottomVisibility);
        }
        // Only bit 32 sets the listener. Bit 16 from setContext falls in no mask, because the
        // click callback reads mContext itself.
        if ((flags & 32) != 0) {
            this.clickView.setOnClickListener(this.mCallback6);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask, so a full invalidation refreshes every view and
            // attaches the click listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onDataChange((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onLoadingChange((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onFlagFieldChange((ObservableField) obj, fieldId);
    }

    @Override // com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoLayoutBinding
    public void setContext(@Nullable PdaAllocateProductPeriodInfoActivity pdaAllocateProductPeriodInfoActivity) {
        this.mContext = pdaAllocateProductPeriodInfoActivity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.vm == variableId) {
            setVm((PdaAllocateProductPeriodInfoViewModel) obj);
            return true;
        }
        if (BR.context != variableId) {
            return false;
        }
        setContext((PdaAllocateProductPeriodInfoActivity) obj);
        return true;
    }

    @Override // com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoLayoutBinding
    public void setVm(@Nullable PdaAllocateProductPeriodInfoViewModel pdaAllocateProductPeriodInfoViewModel) {
        this.mVm = pdaAllocateProductPeriodInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
