/*
 * Copies three values from a PdaProductSpecification into the row's text views: the goods name,
 * the goods text, and the sale price with a currency sign in front. No field of the model is
 * observed. The row refreshes only after setVm or invalidateAll, and a later change inside the
 * same model object shows only once one of those is called again.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaProductSpecification;

import build.BR;

public class PdaCheckChooseProductItemLayoutBindingImpl extends PdaCheckChooseProductItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_price_desc, which has no binding expression, is looked up by id. It lands in
        // slot 4 and becomes thirdText, which no binding writes.
        sViewsWithIds.put(R.id.tv_price_desc, 4);
    }

    public PdaCheckChooseProductItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PdaCheckChooseProductItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Slot 1 is the goods name, 2 the description, 3 the price and 4
        // thirdText.
        super(bindingComponent, root, 0
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[1]
            ,(TextView) bindings[3]
            ,(TextView) bindings[4]
            ,(TextView) bindings[2]
            );
        // Resets tags on the root and the three text views that bindings write to. thirdText keeps
        // its tag.
        this.rootLayout.setTag(null);
        this.goodsNameText.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask used, 0x3, includes it.
                mDirtyFlags = 0x2L;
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
            setVm((PdaProductSpecification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaProductSpecification Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Bit 0x1 alone passes the 0x3 test, so all three texts are rewritten on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered for this row.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaProductSpecification vm = this.vm;
        String vmGoodsName = null;
        String goodsTextVmGetGoodsText = null;
        String vmProductSalePriceVmProductSalePrice = null;
        String priceWithCurrency = null;

        // 0x3 covers vm (0x1) and invalidateAll (0x2). Either one rewrites all three texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.salePrice
                    vmProductSalePriceVmProductSalePrice = vm.getSalePrice();
                }


                if (vm != null) {
                    // read vm.goodsName
                    vmGoodsName = vm.getGoodsName();
                    // read vm.goodsText
                    goodsTextVmGetGoodsText = vm.getGoodsText();
                }

                // This is never null. With no vm or a null sale price the text is the sign
                // followed by the word null. A sale price of 12.50 gives the sign followed by
                // 12.50.
                priceWithCurrency = "\u00a5" + vmProductSalePriceVmProductSalePrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With vm null the name and description receive null and are cleared.
            TextViewBindingAdapter.setText(this.goodsNameText, vmGoodsName);
            TextViewBindingAdapter.setText(this.priceText, priceWithCurrency);
            TextViewBindingAdapter.setText(this.descriptionText, goodsTextVmGetGoodsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
