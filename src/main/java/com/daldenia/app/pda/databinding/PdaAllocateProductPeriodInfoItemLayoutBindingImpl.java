/*
 * Binds one period-info list row. A PdaAllocateProductPeriodInfo item (vm) fills four text views,
 * and a page view model (pageVm) supplies the isPeriodEnabled flag that decides which parts are
 * shown. Setters and observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, then touches only the views whose inputs
 * changed. Bit 1 marks a new or fully changed item, 2 the flag field, 4 a new page view model, 8 a
 * tempAmount change and 16 a full invalidation.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import build.BR;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductPeriodInfoViewModel;
import com.daldenia.app.pda.model.PdaAllocateProductPeriodInfo;
import app.pda.util.PdaUtils;

public class PdaAllocateProductPeriodInfoItemLayoutBindingImpl extends PdaAllocateProductPeriodInfoItemLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Puts the two ids registered here at indexes 6 and 7 of the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout contentLayout;
    /**
     * Pending-change bitmask, read and written only inside synchronized (this); bit meanings are
     * given at the top of the file.
     */
    private long dirtyFlags;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_count_sub, 6);
        sparseIntArray.put(R.id.tv_count_add, 7);
    }

    public PdaAllocateProductPeriodInfoItemLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight views are mapped, and the resulting array is handed to the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PdaAllocateProductPeriodInfoItemLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Six TextViews from the mapped array go to the base class, with 2 as the count of
        // observable slots: slot 0 for the item and slot 1 for the flag field. Indexes 6 and 7 are
        // the id-registered views.
        super(dataBindingComponent, view, 2, (TextView) objArr[4], (TextView) objArr[1], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[6], (TextView) objArr[2]);
        // Every bit stays set until invalidateAll below replaces the value with 16.
        this.dirtyFlags = -1L;
        // Clears the tags on bound views once mapBindings has used them to find those views.
        this.tvPeriodName.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) objArr[3];
        this.contentLayout = relativeLayout2;
        relativeLayout2.setTag(null);
        this.tvPeriodStart.setTag(null);
        this.tvPeriodEnd.setTag(null);
        this.tvPeriodNote.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Slot 1 callback for the isPeriodEnabled field. Only a whole-object change (BR._all) marks
     * bit 2, and returning true tells the base class a rebind is needed.
     */
    private boolean onFlagFieldChange(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 callback for the item. BR._all sets bit 1, so batch number, date and amount are all
     * refreshed. BR.tempAmount sets only bit 8, which refreshes just the amount text. Any other
     * property id is ignored.
     */
    private boolean onInfoChange(PdaAllocateProductPeriodInfo pdaAllocateProductPeriodInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId != BR.tempAmount) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        String batchNum;
        int periodEndVisibility;
        int contentVisibility;
        String formattedDate;
        String amountText;
        boolean periodEnabled;
        // take the pending dirty flags and clear them
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PdaAllocateProductPeriodInfo pdaAllocateProductPeriodInfo = this.mVm;
        PdaAllocateProductPeriodInfoViewModel pdaAllocateProductPeriodInfoViewModel = this.mPageVm;
        // Mask 25 = 16|8|1, so any item-related change recomputes the amount text. The inner mask
        // 17 = 16|1 also recomputes batch number and date, which a tempAmount-only change (bit 8)
        // skips.
        long infoFlags = flags & 25;
        if (infoFlags != 0) {
            if ((flags & 17) != 0) {
                String displayDate;
                if (pdaAllocateProductPeriodInfo != null) {
                    batchNum = pdaAllocateProductPeriodInfo.getBatchNum();
                    displayDate = pdaAllocateProductPeriodInfo.getDisplayDate();
                } else {
                    batchNum = null;
                    displayDate = null;
                }
                // formatDate receives null when there is no item.
                formattedDate = PdaUtils.INSTANCE.formatDate(displayDate);
            } else {
                formattedDate = null;
                batchNum = null;
            }
            // The amount text is an empty string plus tempAmount, or plus 0 when the item is null.
            // For example, tempAmount 3 gives "3", and no item gives "0".
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(pdaAllocateProductPeriodInfo != null ? pdaAllocateProductPeriodInfo.getTempAmount() : 0);
            amountText = sb.toString();
        } else {
            batchNum = null;
            formattedDate = null;
            amountText = null;
        }
        // Mask 22 = 16|4|2, so a new page view model or a flag change re-reads isPeriodEnabled. It
        // also re-registers the field in slot 1, moving observation from an old view model's field
        // to the new one.
        if ((flags & 22) != 0) {
            ObservableField<Boolean> observableField = pdaAllocateProductPeriodInfoViewModel != null ? pdaAllocateProductPeriodInfoViewModel.isPeriodEnabled : null;
            updateRegistration(1, observableField);
            // safeUnbox turns a missing view model, a missing field or a null value into false.
            periodEnabled = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            if ((flags & 22) != 0) {
                long branchFlags;
                if (periodEnabled) {
                    flags |= 64;
                    branchFlags = 256;
                } else {
                    flags |= 32;
                    branchFlags = 128;
                }
                flags |= branchFlags;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. When enabled, contentLayout shows and
            // tvPeriodEnd hides; when disabled, the reverse.
            periodEndVisibility = 8;
            contentVisibility = periodEnabled ? 0 : 8;
            if (!periodEnabled) {
                periodEndVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because the views are only updated under the same
            // mask 22.
            periodEndVisibility = 0;
            contentVisibility = 0;
        }
        if ((25 & flags) != 0) {
            // tvPeriodName and tvPeriodEnd both show the amount text.
            TextViewBindingAdapter.setText(this.tvPeriodName, amountText);
            TextViewBindingAdapter.setText(this.tvPeriodEnd, amountText);
        }
        if ((22 & flags) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.tvPeriodEnd.setVisibility(periodEndVisibility);
        }
        if ((flags & 17) != 0) {
            // tvPeriodStart shows the batch number and tvPeriodNote the formatted date; both
            // receive null when the item is null.
            TextViewBindingAdapter.setText(this.tvPeriodStart, batchNum);
            TextViewBindingAdapter.setText(this.tvPeriodNote, formattedDate);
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
            // Bit 16 lies inside all three masks in executeBindings, so a full invalidation
            // refreshes every bound view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onInfoChange((PdaAllocateProductPeriodInfo) obj, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onFlagFieldChange((ObservableField) obj, fieldId);
    }

    @Override // com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoItemLayoutBinding
    public void setPageVm(@Nullable PdaAllocateProductPeriodInfoViewModel pdaAllocateProductPeriodInfoViewModel) {
        this.mPageVm = pdaAllocateProductPeriodInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.pageVm);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.vm == variableId) {
            setVm((PdaAllocateProductPeriodInfo) obj);
            return true;
        }
        if (BR.pageVm != variableId) {
            return false;
        }
        setPageVm((PdaAllocateProductPeriodInfoViewModel) obj);
        return true;
    }

    @Override // com.daldenia.app.pda.databinding.PdaAllocateProductPeriodInfoItemLayoutBinding
    public void setVm(@Nullable PdaAllocateProductPeriodInfo pdaAllocateProductPeriodInfo) {
        updateRegistration(0, pdaAllocateProductPeriodInfo);
        this.mVm = pdaAllocateProductPeriodInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
}
