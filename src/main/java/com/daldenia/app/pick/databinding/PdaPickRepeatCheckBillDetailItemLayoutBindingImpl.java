/*
 * Fills one repeat-check bill row from its bill data and its last-row flag through dirty bits: 0x1
 * marks the bill, 0x2 the flag, and 0x4 a full refresh. Setters and change callbacks set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, reads the bill
 * once, builds the combined texts and text sizes, and writes only the views whose inputs changed.
 * The background depends on both inputs, so any bit refreshes it; every other view waits for the
 * bill bit or the full-refresh bit.
 */
package com.daldenia.app.pick.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;

import build.BR;

public class PdaPickRepeatCheckBillDetailItemLayoutBindingImpl extends PdaPickRepeatCheckBillDetailItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions, keyed to their slots in the bindings array.
        // Slots 0 to 8 are filled from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_plus, 9);
        sViewsWithIds.put(R.id.ll_count_label, 10);
        sViewsWithIds.put(R.id.iv_minus, 11);
        sViewsWithIds.put(R.id.view_plus, 12);
        sViewsWithIds.put(R.id.view_minus, 13);
    }
    /**
     * Count views with no id, held only here: 6 shows the pick amount, 8 shows distAmount, and 7
     * only has its text size set.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public PdaPickRepeatCheckBillDetailItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering slots 0 to 13 from tagged views and the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PdaPickRepeatCheckBillDetailItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because only the bill in slot 0 is observed for changes; the last-row
        // flag is a plain Boolean.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (View) bindings[2]
            , (View) bindings[13]
            , (View) bindings[12]
            );
        // The binding tags only served to locate these views, so each is reset to null once the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ivPickingFlag.setTag(null);
        this.tvBarCodeSpec.setTag(null);
        this.tvLocation.setTag(null);
        this.tvGoodsName.setTag(null);
        this.viewPickingFlag.setTag(null);
        // Links the root back to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and the 0x5 tests in executeBindings (4 & 7 = 4, 4 & 5 =
                // 4), so every view is written on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm and isLast ids are accepted; any other id returns false so the caller knows
        // this binding did not take it.
        if (BR.vm == variableId) {
            setVm((PdaPickBillInfo) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaPickBillInfo Vm) {
        // Registering slot 0 routes later change notifications from the new bill to onFieldChange,
        // and it replaces any registration held for the previous bill.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        // A Boolean cannot change in place, so only a new call to this setter triggers a rebind.
        this.mIsLast = IsLast;
        synchronized(this) {
            // 0x2 alone fails the 0x5 test, so when only this flag changes, just the background is
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PdaPickBillInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PdaPickBillInfo Vm, int fieldId) {
        // Only a whole-object notification marks the bill dirty; a notification for a single
        // property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets new
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPickAmount = 0;
        String vmWarehouseCode = null;
        boolean isPicking = false;
        String vmLocationCode = null;
        boolean isSame = false;
        String vmLocationName = null;
        Boolean isLast = mIsLast;
        PdaPickBillInfo vm = mVm;
        float textSize1 = 0;
        float textSize2 = 0;
        String vmWarehouseName = null;
        int vmDistAmount = 0;
        String vmGoodsSpec = null;
        Drawable vmBillItemBgIsLast = null;
        String vmGoodsBarCode = null;
        String vmPickAmountString = null;
        String vmDistAmountString = null;
        String vmBasicUnit = null;
        String vmGoodsName = null;

        // 0x7 covers all three input bits.
        if ((dirtyFlags & 0x7L) != 0) {

            // Worked example: warehouse code W1, name Main, location A-01 and name Shelf give "W1
            // Main/A-01 Shelf" for tvLocation. Bar code 690, unit box and spec 12x1 give "690 |
            // box | 12x1" for tvBarCodeSpec.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null bill the locals keep their defaults, so the amounts become "0" and
                // isPicking stays false.
                if (vm != null) {
                    // read vm.pickAmount
                    vmPickAmount = vm.getPickAmount();
                    // read vm.warehouseCode
                    vmWarehouseCode = vm.getWarehouseCode();
                    // read vm.locationName
                    vmLocationName = vm.getLocationName();
                    // read vm.goodsName
                    vmGoodsName = vm.getGoodsName();
                    // read vm.warehouseName
                    vmWarehouseName = vm.getWarehouseName();
                    // read vm.isPicking()
                    isPicking = vm.isPicking();
                    // read vm.distAmount
                    vmDistAmount = vm.getDistAmount();
                    // read vm.locationCode
                    vmLocationCode = vm.getLocationCode();
                    // read vm.goodsSpec
                    vmGoodsSpec = vm.getGoodsSpec();
                    // read vm.goodsBarCode
                    vmGoodsBarCode = vm.getGoodsBarCode();
                    // read vm.basicUnit
                    vmBasicUnit = vm.getBasicUnit();
                }


                // read "" + vm.pickAmount
                vmPickAmountString = ("") + (vmPickAmount);
                // read vm.warehouseCode + " "
                vmWarehouseCode = (vmWarehouseCode) + (" ");
                // read vm.pickAmount == vm.distAmount
                isSame = vmPickAmount == vmDistAmount;
                // read "" + vm.distAmount
                vmDistAmountString = ("") + (vmDistAmount);
                // read vm.goodsBarCode + " | "
                vmGoodsBarCode = (vmGoodsBarCode) + (" | ");

                if((dirtyFlags & 0x5L) != 0) {
                    // Example: a pick amount of 5 against distAmount 5 gives view 6 the pda_sp_14
                    // size and view 7 pda_sp_16. With 3 against 5, both views get pda_sp_18.
                    if(isSame) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read vm.warehouseCode + " " + vm.warehouseName
                vmWarehouseCode = vmWarehouseCode + vmWarehouseName;
                // read (vm.pickAmount == vm.distAmount) ? @dimen/pda_sp_14 : @dimen/pda_sp_18
                textSize1 = mboundView6.getResources().getDimension(isSame ? R.dimen.pda_sp_14 : R.dimen.pda_sp_18);
                // read (vm.pickAmount == vm.distAmount) ? @dimen/pda_sp_16 : @dimen/pda_sp_18
                textSize2 = mboundView7.getResources().getDimension(isSame ? R.dimen.pda_sp_16 : R.dimen.pda_sp_18);
                // read vm.goodsBarCode + " | " + vm.basicUnit
                vmGoodsBarCode = vmGoodsBarCode + vmBasicUnit;
                // read vm.warehouseCode + " " + vm.warehouseName + "/"
                vmWarehouseCode = vmWarehouseCode + ("/");
                // read vm.goodsBarCode + " | " + vm.basicUnit + " | "
                vmGoodsBarCode = vmGoodsBarCode + (" | ");
                // read vm.warehouseCode + " " + vm.warehouseName + "/" + vm.locationCode
                vmWarehouseCode = vmWarehouseCode + vmLocationCode;
                // read vm.goodsBarCode + " | " + vm.basicUnit + " | " + vm.goodsSpec
                vmGoodsSpec = vmGoodsBarCode + vmGoodsSpec;
                // read vm.warehouseCode + " " + vm.warehouseName + "/" + vm.locationCode + " "
                vmWarehouseCode = vmWarehouseCode + (" ");
                // read vm.warehouseCode + " " + vm.warehouseName + "/" + vm.locationCode + " " + vm.locationName
                vmLocationName = vmWarehouseCode + vmLocationName;
            }

            // safeUnbox turns a null flag into false before getBillItemBg is asked for the
            // background.
            boolean isLastUnboxed = ViewDataBinding.safeUnbox(isLast);
            // read vm.getBillItemBg(isLast)
            if (vm != null) {
                // The background needs the bill; with a null bill the drawable stays null and is
                // written as no background.
                vmBillItemBgIsLast = vm.getBillItemBg(isLastUnboxed);
            }
        }

        // Runs on any bit, because the background depends on both the bill and the last-row flag.
        if ((dirtyFlags & 0x7L) != 0) {
                ViewBindingAdapter.setBackground(this.rootLayout, vmBillItemBgIsLast);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView6, vmPickAmountString);
                TextViewBindingAdapter.setTextSize(this.mboundView6, textSize1);
                // The same equality result picks the size above and is the state passed to
                // bindTextState.
                BindingAdapters.bindTextState(this.mboundView6, isSame);
                // View 7 receives a size only; its text is never set here.
                TextViewBindingAdapter.setTextSize(this.mboundView7, textSize2);
                TextViewBindingAdapter.setText(this.mboundView8, vmDistAmountString);
                // The flag image and viewPickingFlag both receive isPicking, so one value always
                // drives the pair.
                BindingAdapters.bindVisible(this.ivPickingFlag, isPicking, false);
                TextViewBindingAdapter.setText(this.tvBarCodeSpec, vmGoodsSpec);
                TextViewBindingAdapter.setText(this.tvLocation, vmLocationName);
                TextViewBindingAdapter.setText(this.tvGoodsName, vmGoodsName);
                BindingAdapters.bindVisible(this.viewPickingFlag, isPicking, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
