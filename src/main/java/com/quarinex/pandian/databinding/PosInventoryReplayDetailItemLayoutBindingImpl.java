/*
 * Binds one row's goods entry from an inventory history response into a row layout: its date label
 * and date, batch number, count text, the visibility of the info and content sections, and an
 * arrow icon. Setting the item through setVm or setVariable, or calling invalidateAll, sets dirty
 * bits in mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears
 * those bits, reads the item's getters once, and writes every view. No observable fields are
 * tracked, so changes made inside the item show only after setVm or invalidateAll is called again.
 */
package com.quarinex.pandian.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;

import java.util.ArrayList;

import build.BR;

public class PosInventoryReplayDetailItemLayoutBindingImpl extends PosInventoryReplayDetailItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_stock_name is found by id rather than by tag; it lands in slot 8 of the bindings
        // array and is handed to the base class as a plain field that executeBindings never
        // writes.
        sViewsWithIds.put(R.id.tv_stock_name, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public PosInventoryReplayDetailItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array indexed by slot: 0 is the root, 1 to 7 are views
        // found by tag, and 8 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PosInventoryReplayDetailItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.quarinex.component.view.xlinearlayout.XLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each view's tag after mapping stops the binding tags from being matched again;
        // setRootTag then ties the root view to this binding.
        this.icon.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll means the first executeBindings writes every view even
        // before a vm is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; together with 0x1 (vm changed) it forms the 0x3
                // mask that executeBindings tests before writing any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell that the variable is not part of this
        // layout; a vm of the wrong type fails on the cast.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled executeBindings sees the
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setVm that arrives mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean vm = mVm;
        ArrayList<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> vmShelfData = null;
        int vmBatchVisible;
        String vmShowDateName;
        String vmBatchNum;
        boolean vmShelfDataNotNull;
        Drawable vmShelfDataVisibleArrowDrawable;
        int vmShelfDataVisible;
        String vmCountAmountX;
        String vmShowDate;

        // Either bit 0x1 or 0x2 causes every value to be recomputed; the higher bits set below
        // record which branch was taken, and only 0x8 is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.batchNum
                    vmBatchNum = vm.getBatchNum();
                    // read vm.batchVisible
                    vmBatchVisible = vm.getBatchVisible();
                    // read vm.shelfData
                    vmShelfData = vm.getShelfData();
                    // read vm.shelfDataVisible
                    vmShelfDataVisible = vm.getShelfDataVisible();
                    // read vm.countAmountX
                    vmCountAmountX = vm.getCountAmountX();
                    // read vm.showDate
                    vmShowDate = vm.getShowDate();
                    // read vm.showDateName
                    vmShowDateName = vm.getShowDateName();
                } else {
                    // With no item, both visibilities fall to 0, which is View.VISIBLE, so the
                    // content and info sections stay shown with empty text and the up arrow.
                    vmBatchNum = null;
                    vmShowDateName = null;
                    vmCountAmountX = null;
                    vmShowDate = null;
                    vmBatchVisible = 0;
                    vmShelfDataVisible = 0;
                }

                // read (vm.shelfData) != (null)
                vmShelfDataNotNull = vmShelfData != null;
                // read (vm.shelfDataVisible) == ((0))
                boolean vmShelfDataVisibleCompareZero = (vmShelfDataVisible) == ((0));
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmShelfDataNotNull) {
                            // 0x8 marks shelfData as non-null and 0x4 as null; the size check
                            // further down depends on 0x8.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmShelfDataVisibleCompareZero) {
                        // For example, a shelfDataVisible of 0 sets 0x80 and picks the up arrow,
                        // while 8 (View.GONE) sets 0x40 and picks the down arrow.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // up arrow while the shelf data is shown, down arrow otherwise
            vmShelfDataVisibleArrowDrawable = ((vmShelfDataVisibleCompareZero) ? (AppCompatResources.getDrawable(icon.getContext(), R.drawable.pos_p_up_arrow)) : (AppCompatResources.getDrawable(icon.getContext(), R.drawable.pos_p_down_arrow)));
        } else {
            vmBatchNum = null;
            vmShowDateName = null;
            vmCountAmountX = null;
            vmShowDate = null;
            // With neither bit set nothing has changed, and the final block is skipped, so these
            // defaults are never written to a view.
            vmShelfDataVisibleArrowDrawable = null;
            vmBatchVisible = 0;
            vmShelfDataNotNull = false;
            vmShelfDataVisible = 0;
        }
        // read ((vm.shelfData.size()) > ((0))), only needed when vm.shelfData != null
        boolean shelfCountGreaterThanZero = (dirtyFlags & 0x8L) != 0
                && ((vmShelfData != null) ? vmShelfData.size() : 0) > 0;
        int iconVisibleVISIBLEViewINVISIBLE;
        if ((dirtyFlags & 0x3L) != 0) {

                // Repeats the null guard so the result is false whenever shelfData is null.
                if (!vmShelfDataNotNull) {
                    shelfCountGreaterThanZero = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(shelfCountGreaterThanZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read (shelfCountGreaterThanZero) ? (VISIBLE) : (View.INVISIBLE)
                iconVisibleVISIBLEViewINVISIBLE = ((shelfCountGreaterThanZero) ? (View.VISIBLE) : (View.INVISIBLE));
        } else {
            iconVisibleVISIBLEViewINVISIBLE = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, vmShelfDataVisibleArrowDrawable);
            this.icon.setVisibility(iconVisibleVISIBLEViewINVISIBLE);
            // The raw getShelfDataVisible value goes straight to setVisibility, so it must be a
            // View visibility constant, and the arrow above flips with it.
            this.contentLayout.setVisibility(vmShelfDataVisible);
            TextViewBindingAdapter.setText(this.mboundView2, vmShowDateName);
            TextViewBindingAdapter.setText(this.mboundView3, vmShowDate);
            TextViewBindingAdapter.setText(this.mboundView4, vmBatchNum);
            TextViewBindingAdapter.setText(this.mboundView5, vmCountAmountX);
            // batchVisible is passed on in the same raw way to show or hide the batch info
            // section.
            this.infoLayout.setVisibility(vmBatchVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
