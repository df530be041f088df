/*
 * Connects the product-edit screen's views to a PdaShiftProductEditViewModel and a
 * ProductEditClickHandler. The constructor takes the views out of the inflated tree, clears their
 * lookup tags and builds seven click listeners, each carrying a numeric source id. Setting vm or
 * click, or a change in the observed vm.info LiveData, raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and rewrites only the views they cover.
 * Clicks come back through _internalCallbackOnClick, which reads the current click handler at that
 * moment and calls the method tied to the source id.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;

import build.BR;
import callback.ClickDispatchListener;

public class PdaShiftProductEditLayoutBindingImpl extends PdaShiftProductEditLayoutBinding implements ClickDispatchListener.ClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Views to bind and their IDs
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        includedLayouts = null;
        // Maps view ids that carry no binding tag to their slot in the bindings array, so slots 19
        // to 27 are found by id while the lower slots are found by tag.
        viewIdSparseArray = new SparseIntArray();
        viewIdSparseArray.put(R.id.fl_title_layout, 19);
        viewIdSparseArray.put(R.id.cl_goods_desc, 20);
        viewIdSparseArray.put(R.id.cl_location, 21);
        viewIdSparseArray.put(R.id.iv_department, 22);
        viewIdSparseArray.put(R.id.iv_out_department, 23);
        viewIdSparseArray.put(R.id.iv_in_department, 24);
        viewIdSparseArray.put(R.id.view_amount, 25);
        viewIdSparseArray.put(R.id.cl_goods_info, 26);
        viewIdSparseArray.put(R.id.cl_bottom, 27);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Shows "/" followed by the stored amount of the goods.
     */
    @NonNull
    private final TextView stockAmountText;
    @NonNull
    private final FrameLayout titleLayout;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView specText;
    @NonNull
    private final TextView categoryText;
    @NonNull
    private final TextView brandText;
    @NonNull
    private final TextView goodsTextView;
    /**
     * Plain View that takes mCallback7 directly through setOnClickListener rather than through
     * BindingAdapters.
     */
    @NonNull
    private final View goodsInfoArea;
    /**
     * Plain View that takes mCallback3 directly through setOnClickListener.
     */
    @NonNull
    private final View locationArea;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 28-slot array; every index used in the private
     * constructor must lie in 0..27.
     */
    public PdaShiftProductEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, com.daldenia.app.pda.databinding.PdaShiftProductEditLayoutBindingImpl.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdSparseArray));
    }

    /**
     * The 1 passed to super is the number of observed local fields, which is the single vm.info
     * LiveData in slot 0. The array indices handed on must match the slots mapBindings filled.
     */
    private PdaShiftProductEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[27], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (android.widget.LinearLayout) bindings[26], (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], (android.widget.FrameLayout) bindings[19], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[23], (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[10], (android.view.View) bindings[25]
        );
        // Clearing the tag that mapBindings used to find the view; views in slots 19 to 27 are
        // found by id and keep their tags.
        this.productTopLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockAmountText = (android.widget.TextView) bindings[11];
        this.stockAmountText.setTag(null);
        this.titleLayout = (android.widget.FrameLayout) bindings[12];
        this.titleLayout.setTag(null);
        this.unitText = (android.widget.TextView) bindings[13];
        this.unitText.setTag(null);
        this.specText = (android.widget.TextView) bindings[14];
        this.specText.setTag(null);
        this.categoryText = (android.widget.TextView) bindings[15];
        this.categoryText.setTag(null);
        this.brandText = (android.widget.TextView) bindings[16];
        this.brandText.setTag(null);
        this.goodsTextView = (android.widget.TextView) bindings[3];
        this.goodsTextView.setTag(null);
        this.goodsInfoArea = (android.view.View) bindings[6];
        this.goodsInfoArea.setTag(null);
        this.locationArea = (android.view.View) bindings[7];
        this.locationArea.setTag(null);
        this.titleBar.setTag(null);
        this.productNameText.setTag(null);
        this.productCodeText.setTag(null);
        this.productPriceText.setTag(null);
        this.productStockText.setTag(null);
        this.productUnitText.setTag(null);
        this.productSpecText.setTag(null);
        this.productRemarkText.setTag(null);
        // Lets the root view lead back to this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatchListener(this, 6);
        // id 4 is set on productTopLayout and calls inputAmount. mCallback1 above, id 6, goes on
        // productCodeText and calls closePage.
        mCallback2 = new ClickDispatchListener(this, 4);
        // id 2 is set on locationArea and calls selectLocation(1).
        mCallback3 = new ClickDispatchListener(this, 2);
        // id 7 is set on productSpecText and calls confirm.
        mCallback4 = new ClickDispatchListener(this, 7);
        // id 5 is set on titleLayout and calls reload.
        mCallback5 = new ClickDispatchListener(this, 5);
        // id 3 is set on productNameText and calls refresh.
        mCallback6 = new ClickDispatchListener(this, 3);
        // id 1 is set on goodsInfoArea and calls selectLocation(2).
        mCallback7 = new ClickDispatchListener(this, 1);
        // Runs last, so the first binding pass fills every view once all fields and listeners
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone gives a full pass. executeBindings tests 0x8 for listeners and the title,
            // and 0xb (0x1|0x2|0x8) for the texts, so both blocks run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than vm and click, so a caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // 0x2 falls inside the 0xb mask, so the texts are read again from the new vm. It is
            // outside 0x8, so the listeners are not set again.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler Click) {
        this.click = Click;
        synchronized (this) {
            // 0x4 is in neither 0xb nor 0x8, so the next pass changes no view. The new handler
            // still takes effect because _internalCallbackOnClick reads this.click on each click.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the vm.info LiveData registered in executeBindings; there are no other slots,
        // so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onInfoChanged((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp>) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChanged(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp> Info, int fieldId) {
        // Only a whole-value change (BR._all) marks vm.info dirty and asks for a rebind; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so bits set by another thread during this pass are
            // kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp> vmInfo = null;
        com.daldenia.app.pda.shift.model.PdaShiftLocationInfo vmInfoInLocation = null;
        java.lang.String vmInfoAmountStr = null;
        com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftProductEditViewModel vm = this.vm;
        java.lang.String vmInfoOutLocatioinLocationDesc = null;
        java.lang.String vmInfoBrandName = null;
        java.lang.String vmInfoGoodsName = null;
        java.lang.String vmInfoStoreAmountStrString = null;
        com.daldenia.app.pda.shift.model.PdaShiftQueryGoodInfoResp vmInfoValue = null;
        java.lang.String vmInfoStoreAmountStr = null;
        java.lang.String vmInfoLocationDesc = null;
        java.lang.String vmInfoGoodsText = null;
        com.daldenia.app.pda.shift.model.PdaShiftLocationInfo vmInfoOutLocatioin = null;
        java.lang.String vmInfoGoodsSpec = null;
        java.lang.String vmInfoBasicUnit = null;
        java.lang.String vmInfoCategoryName = null;

        // Entered when vm.info changed (0x1), vm was replaced (0x2), or a full pass was requested
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


            if (vm != null) {
                // read vm.info
                vmInfo = vm.getInfo();
            }
            // Registering again on every pass moves observation to the current vm's info. When vm
            // is null, vmInfo stays null and slot 0 then holds null.
            updateLiveDataRegistration(0, vmInfo);


            // The LiveData may not hold a value yet. Then every string below stays null and the
            // text views are set to null.
            if (vmInfo != null) {
                // read vm.info.getValue()
                vmInfoValue = vmInfo.getValue();
            }


            if (vmInfoValue != null) {
                // read vm.info.getValue().getAmountStr()
                vmInfoAmountStr = vmInfoValue.getAmountStr();
                // read vm.info.getValue().getGoodsText()
                vmInfoGoodsText = vmInfoValue.getGoodsText();
                // read vm.info.getValue().getOutLocatioin()
                vmInfoOutLocatioin = vmInfoValue.getOutLocatioin();
                // read vm.info.getValue().getBrandName()
                vmInfoBrandName = vmInfoValue.getBrandName();
                // read vm.info.getValue().getGoodsName()
                vmInfoGoodsName = vmInfoValue.getGoodsName();
                // read vm.info.getValue().getStoreAmountStr()
                vmInfoStoreAmountStr = vmInfoValue.getStoreAmountStr();
                // read vm.info.getValue().getInLocation()
                vmInfoInLocation = vmInfoValue.getInLocation();
                // read vm.info.getValue().getGoodsSpec()
                vmInfoGoodsSpec = vmInfoValue.getGoodsSpec();
                // read vm.info.getValue().getBasicUnit()
                vmInfoBasicUnit = vmInfoValue.getBasicUnit();
                // read vm.info.getValue().getCategoryName()
                vmInfoCategoryName = vmInfoValue.getCategoryName();
            }


            // A missing in-location leaves its description null rather than failing.
            if (vmInfoInLocation != null) {
                // read vm.info.getValue().getInLocation().getLocationDesc()
                vmInfoLocationDesc = vmInfoInLocation.getLocationDesc();
            }
            // The same rule holds for the out-location.
            if (vmInfoOutLocatioin != null) {
                // read vm.info.getValue().getOutLocatioin().getLocationDesc()
                vmInfoOutLocatioinLocationDesc = vmInfoOutLocatioin.getLocationDesc();
            }
            // read ("/") + (vm.info.getValue().getStoreAmountStr())
            vmInfoStoreAmountStrString = "/" + vmInfoStoreAmountStr;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full pass (0x8), so listeners are attached once and are not attached
            // again when vm or vm.info change.
            BindingAdapters.setViewClick(this.productTopLayout, mCallback2);
            BindingAdapters.setViewClick(this.titleLayout, mCallback5);
            this.goodsInfoArea.setOnClickListener(mCallback7);
            this.locationArea.setOnClickListener(mCallback3);
            // Sets a fixed title text and passes null for the remaining title bar arguments.
            BindingAdapters.setTitleBar(this.titleBar, "商品信息", null, null, null, null);
            BindingAdapters.setViewClick(this.productNameText, mCallback6);
            BindingAdapters.setViewClick(this.productCodeText, mCallback1);
            BindingAdapters.setViewClick(this.productSpecText, mCallback4);
        }
        // Uses the same mask as the read block above, so every value written here was read in this
        // pass.
        if ((dirtyFlags & 0xbL) != 0) {

            // Example: a stored amount string "12" shows "/12"; when that string is null, Java
            // concatenation gives "/null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockAmountText, vmInfoStoreAmountStrString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, vmInfoBasicUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specText, vmInfoGoodsSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, vmInfoCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, vmInfoBrandName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsTextView, vmInfoGoodsText);
            // Per the code, productPriceText shows the goods name, productStockText the
            // in-location description, productUnitText the out-location description and
            // productRemarkText the amount string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPriceText, vmInfoGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productStockText, vmInfoLocationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productUnitText, vmInfoOutLocatioinLocationDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productRemarkText, vmInfoAmountStr);
        }
    }
    // Dispatches clicks from the listeners created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler click = this.click;
        // Each case tests the handler read once above, so a handler set to null between clicks
        // makes the click do nothing.
        boolean clickJavaLangObjectNull = false;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickCloseEdit = null;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickRefresh = null;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickInputAmount = null;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickReload = null;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickClosePage = null;
        com.daldenia.app.pda.shift.ui.activity.PdaShiftProductEditActivity.ProductEditClickHandler clickConfirm = null;



        // Source ids 1 to 7 come from the constructor's listeners; any other id falls through and
        // does nothing.
        switch(sourceId) {
            // id 1 comes from goodsInfoArea.
            case 1: {
                clickCloseEdit = click;
                // click != null
                clickJavaLangObjectNull = (clickCloseEdit) != (null);
                if (clickJavaLangObjectNull) {




                    clickCloseEdit.selectLocation(2);
                }
                break;
            }
            // id 2 comes from locationArea.
            case 2: {
                clickRefresh = click;
                // click != null
                clickJavaLangObjectNull = (clickRefresh) != (null);
                if (clickJavaLangObjectNull) {




                    clickRefresh.selectLocation(1);
                }
                break;
            }
            // id 3 comes from productNameText.
            case 3: {
                clickInputAmount = click;
                // click != null
                clickJavaLangObjectNull = (clickInputAmount) != (null);
                if (clickJavaLangObjectNull) {




                    clickInputAmount.refresh();
                }
                break;
            }
            // id 4 comes from productTopLayout.
            case 4: {
                clickReload = click;
                // click != null
                clickJavaLangObjectNull = (clickReload) != (null);
                if (clickJavaLangObjectNull) {




                    clickReload.inputAmount();
                }
                break;
            }
            // id 5 comes from titleLayout.
            case 5: {
                clickClosePage = click;
                // click != null
                clickJavaLangObjectNull = (clickClosePage) != (null);
                if (clickJavaLangObjectNull) {




                    clickClosePage.reload();
                }
                break;
            }
            // id 6 comes from productCodeText.
            case 6: {
                clickConfirm = click;
                // click != null
                clickJavaLangObjectNull = (clickConfirm) != (null);
                if (clickJavaLangObjectNull) {




                    clickConfirm.closePage();
                }
                break;
            }
            // id 7 comes from productSpecText and uses click directly.
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.confirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.info
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
