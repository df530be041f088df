/*
 * Keeps the item row's views in step with its product and position by recording changes as dirty
 * bits and applying them in executeBindings. Each setter stores its value, sets a bit under the
 * object's lock and requests a rebind. executeBindings takes and clears the bits, then recomputes
 * only the texts or visibilities whose inputs changed. The product drives the code, name, stock
 * and summed-amount texts, while the position drives the visibility of the delete text and
 * mboundView2. The constructor maps views from the layout, clears their tags and calls
 * invalidateAll, so the first pass fills every view.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pda.util.PdaUtils;

import build.BR;

import com.daldenia.app.pda.R;

public class PdaCheckRefundAddBillItemLayoutBindingImpl extends PdaCheckRefundAddBillItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Binding-array slot for each id'd view that has no expression of its own; mapBindings stores
     * those views at these slots, and the constructor reads slot 7 as productDeleteLayout, slot 8
     * as productTotalBg and so on.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_delete_layout, 7);
        sViewsWithIds.put(R.id.product_total_bg, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.product_num_desc, 12);
        sViewsWithIds.put(R.id.product_stock_desc, 13);
        sViewsWithIds.put(R.id.product_price_desc, 14);
        sViewsWithIds.put(R.id.tv_product_price, 15);
        sViewsWithIds.put(R.id.product_money_desc, 16);
        sViewsWithIds.put(R.id.tv_product_money, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view at slot 2 with no public field; only its visibility is bound, from position.
     */
    @NonNull
    private final android.view.View mboundView2;

    public PdaCheckRefundAddBillItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 through 17 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PdaCheckRefundAddBillItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links
        // this binding to the root view.
        this.productDeleteText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.productCode.setTag(null);
        this.productName.setTag(null);
        this.productTotal.setTag(null);
        this.productStock.setTag(null);
        setRootTag(root);
        // Forces a full first pass: the all-ones initial flags are replaced by 0x4, which both the
        // 0x5 and the 0x6 mask in executeBindings match.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 alone selects every branch of
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so a caller setting variables by id can tell this layout does
        // not declare them.
        if (BR.info == variableId) {
            setInfo((com.daldenia.app.pda.model.PdaProduct) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.daldenia.app.pda.model.PdaProduct Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 is the info bit; it is set under the same lock executeBindings holds when it
            // reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * The local field count passed to super is 0, so no observable fields are tracked and field
     * changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoGetGoodsCode = null;
        int infoStockAmount = 0;
        com.daldenia.app.pda.model.PdaProduct info = mInfo;
        java.lang.Integer position = mPosition;
        double infoGiftAmount = 0.0;
        java.lang.String infoGetGoodsName = null;
        java.lang.String infoString = null;
        boolean positionInt0 = false;
        double infoAmount = 0.0;
        java.lang.String productTotalGetGoodsName = null;
        double infoGiftAmountProductTotalAmount = 0.0;

        // 0x5 matches an info change or a full invalidate. With a null product the defaults
        // remain: code and name null, stock text "0", and the total built from 0.0.
        if ((dirtyFlags & 0x5L) != 0) {



                // Example: amount 2.0 and gift amount 1.5 sum to 3.5, so String.valueOf gives
                // "3.5" before trimming; a stock amount of 12 becomes the text "12".
                if (info != null) {
                    // read info.goodsCode
                    infoGetGoodsCode = info.getGoodsCode();
                    // read info.amount
                    infoAmount = info.getAmount();
                    // read info.goodsName
                    infoGetGoodsName = info.getGoodsName();
                    // read info.stockAmount
                    infoStockAmount = info.getStockAmount();
                    // read info.giftAmount
                    infoGiftAmount = info.getGiftAmount();
                }


                // read String.valueOf(info.stockAmount)
                productTotalGetGoodsName = java.lang.String.valueOf(infoStockAmount);
                // read (info.amount + info.giftAmount)
                infoGiftAmountProductTotalAmount = (infoAmount + infoGiftAmount);

                // format the summed amount for display
                infoString = PdaUtils.instance.trimTrailingZeros(java.lang.String.valueOf(infoGiftAmountProductTotalAmount));
        }
        // 0x6 matches a position change or a full invalidate; safeUnbox turns a null position into
        // 0, so a null position is treated like position 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read position.intValue()
                positionInt0 = ((ViewDataBinding.safeUnbox(position)) == (0));
        }
        // Both views receive the same flag, true only when the position is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindVisibility(this.productDeleteText, positionInt0, false);
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindVisibility(this.mboundView2, positionInt0, false);
        }
        // productStock receives the stock-amount text and productTotal the amount-plus-gift text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productCode, infoGetGoodsCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, infoGetGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTotal, infoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productStock, productTotalGetGoodsName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
