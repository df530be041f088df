/*
 * Implements the row binding by copying fields of the GoodsInfoAppListBean in mVm onto ten views.
 * setVm and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears those bits, reads each bean getter once, and derives the arrow image and the arrow
 * visibility from shelfData and shelfDataVisible. It then writes all views whenever bit 0x1 or 0x2
 * is set. The bean's batchVisible and shelfDataVisible ints go straight into setVisibility, so
 * they must hold View.VISIBLE, INVISIBLE or GONE.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarinex.pandian.R;

import build.BR;

public class PosInventoryReplayDetailEditItemLayoutBindingImpl extends PosInventoryReplayDetailEditItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding tag are found by id: iv_reduce lands in slot 10 and
        // tv_stock_name in slot 11, and executeBindings never touches either.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_reduce, 10);
        sViewsWithIds.put(R.id.tv_stock_name, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView8;

    public PosInventoryReplayDetailEditItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps twelve slots: 0 to 9 come from tagged views, and 10 and 11 come from the id-only
        // views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PosInventoryReplayDetailEditItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters: 6 arrow, 10 reduce, 7 shelf
        // layout, 9 shelf label, 5 count text, 11 stock name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.quarinex.component.view.xlinearlayout.XLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the mapping tags on every view that executeBindings writes to.
        this.ivArrow.setTag(null);
        this.shelfLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // A plain View whose visibility tracks shelfDataVisible, together with shelfLayout and
        // shelfLabel.
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.shelfLabel.setTag(null);
        this.tvCountAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; the 0x3 mask in executeBindings makes this refresh every
                // view, the same as a new bean would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, because invalidateAll
            // leaves bit 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false untouched; an object of the wrong type under BR.vm throws
        // ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // notifyPropertyChanged informs observers of vm first, then requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the bean is not observed, so changing its fields after setVm shows nothing
        // until setVm or invalidateAll runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setVm during this pass re-marks its bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm is null: the visibility ints stay 0 (View.VISIBLE), and the
        // strings and shelfData stay null.
        int vmBatchVisible = 0;
        java.util.ArrayList<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean.ShelfDataBean> vmShelfData = null;
        java.lang.String vmBatchNum = null;
        java.lang.String vmShowDate = null;
        int ivArrowVisibility = 0;
        java.lang.String vmCountAmountX = null;
        java.lang.String vmShowDateName = null;
        android.graphics.drawable.Drawable javaLangObjectIvArrowGetDrawableIvArrowAndroidDrawableArrowUpIvArrowGetDrawableIvArrowAndroidDrawableArrowDown = null;
        int javaLangObjectVmShelfDataNull1VmShelfDataSizeInt0 = 0;
        int vmShelfDataVisible = 0;
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean vm = mVm;
        boolean vmShelfDataVisibleInt0 = false;
        boolean javaLangObjectVmShelfDataNull = false;
        boolean vmShelfDataSizeInt0 = false;
        boolean javaLangObjectVmShelfDataNullVmShelfDataSizeInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every getter is skipped. The texts are set to null, the shelf
                // views and the batch row stay VISIBLE, and the arrow shows the up image but is
                // INVISIBLE because there is no shelf data.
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
                }


                // read vm.shelfData != null
                javaLangObjectVmShelfDataNull = (vmShelfData) != (null);
            // read vm.shelfDataVisible == 0
            vmShelfDataVisibleInt0 = (vmShelfDataVisible) == (0);
        // Bit 0x8 records a non-null shelfData for this pass. The size test further down runs only
        // under this bit, and a null list is counted as size 0 before it.
        if((dirtyFlags & 0x3L) != 0) {
            if(javaLangObjectVmShelfDataNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Bit 0x80 marks shelfDataVisible == 0. In that case the arrow gets pos_p_up_arrow; any
        // other value, for example 8, gives pos_p_down_arrow. Both are loaded through ivArrow's
        // context.
        if((dirtyFlags & 0x3L) != 0) {
            if(vmShelfDataVisibleInt0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read vm.shelfData != null ? vm.shelfData.size() : 0
                javaLangObjectVmShelfDataNull1VmShelfDataSizeInt0 = ((javaLangObjectVmShelfDataNull) ? (vmShelfData.size()) : (0));


            // read (vm.shelfDataVisible == 0) ? (up arrow) : (down arrow)
            javaLangObjectIvArrowGetDrawableIvArrowAndroidDrawableArrowUpIvArrowGetDrawableIvArrowAndroidDrawableArrowDown = ((vmShelfDataVisibleInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.pos_p_up_arrow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivArrow.getContext(), R.drawable.pos_p_down_arrow)));
        }
        // Example: an empty list gives 0 > 0, which is false; a list of 3 gives true.
        if ((dirtyFlags & 0x8L) != 0) {
            // read vm.shelfData.size() > 0
            vmShelfDataSizeInt0 = (javaLangObjectVmShelfDataNull1VmShelfDataSizeInt0) > (0);
        }
        // Example: shelfData with 3 entries yields View.VISIBLE; null or empty yields
        // View.INVISIBLE, which still keeps the arrow's space in the row.
        if ((dirtyFlags & 0x3L) != 0) {
            // read vm.shelfData != null ? vm.shelfData.size() > 0 : false
            javaLangObjectVmShelfDataNullVmShelfDataSizeInt0 = ((javaLangObjectVmShelfDataNull) ? (vmShelfDataSizeInt0) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangObjectVmShelfDataNullVmShelfDataSizeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the arrow is shown only when there is shelf data
            ivArrowVisibility = ((javaLangObjectVmShelfDataNullVmShelfDataSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // One write pass covers every view. For example, shelfDataVisible 8 (View.GONE) hides
        // shelfLayout, shelfLabel and mboundView8 together and switches to the down image, while
        // the arrow itself stays visible if shelfData has entries.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivArrow, javaLangObjectIvArrowGetDrawableIvArrowAndroidDrawableArrowUpIvArrowGetDrawableIvArrowAndroidDrawableArrowDown);
            this.ivArrow.setVisibility(ivArrowVisibility);
            this.shelfLayout.setVisibility(vmShelfDataVisible);
            // mboundView1, the row holding the date name, date and batch number texts, shows or
            // hides as one unit according to batchVisible.
            this.mboundView1.setVisibility(vmBatchVisible);
            TextViewBindingAdapter.setText(this.mboundView2, vmShowDateName);
            TextViewBindingAdapter.setText(this.mboundView3, vmShowDate);
            TextViewBindingAdapter.setText(this.mboundView4, vmBatchNum);
            this.mboundView8.setVisibility(vmShelfDataVisible);
            this.shelfLabel.setVisibility(vmShelfDataVisible);
            TextViewBindingAdapter.setText(this.tvCountAmount, vmCountAmountX);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.shelfData == null
        flag 3 (0x8L): vm.shelfData != null
        flag 4 (0x10L): arrow invisible
        flag 5 (0x20L): arrow visible
        flag 6 (0x40L): vm.shelfDataVisible != 0
        flag 7 (0x80L): vm.shelfDataVisible == 0
    flag mapping end*/
}
