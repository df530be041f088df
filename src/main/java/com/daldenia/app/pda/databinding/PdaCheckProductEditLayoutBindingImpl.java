/*
 * Binds the product-edit stock-check screen to its view model and click handler, copying product
 * details and editable field values into the views and sending typed text back into the view
 * model. Setters, LiveData observers and full invalidation each set bits in one shared dirty-flag
 * word, and each sets it under a lock on this object. executeBindings later reads and clears that
 * word and refreshes only the view groups whose bits are set. Clicks on six views go through
 * numbered dispatch listeners into one switch that calls the current handler. The back and submit
 * buttons use small listener objects that wrap the handler instead.
 */
package com.daldenia.app.pda.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckProductEditActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckProductEditViewModel;
import com.daldenia.app.pda.model.PdaProduct;
import com.daldenia.app.pda.model.PdaProductSpecification;
import com.daldenia.component.ui.view.KeyboardLinearLayout;

import app.pda.util.PdaUtils;
import build.BR;
import callback.ClickDispatchListener;

/**
 * Holds two bound variables, the view model and the click handler, plus seven observed values read
 * from the view model; the constructor must end with invalidateAll so the first pass binds every
 * view.
 */
public class PdaCheckProductEditLayoutBindingImpl extends PdaCheckProductEditLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view with an id but no binding expression a fixed slot from 21 to 43 in the
     * bindings array, so the constructor can cast each slot to the right view type; slots 0 to 20
     * hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 21);
        sViewsWithIds.put(R.id.fl_title_layout, 22);
        sViewsWithIds.put(R.id.ll_top, 23);
        sViewsWithIds.put(R.id.gl_ver, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.line2, 26);
        sViewsWithIds.put(R.id.line3, 27);
        sViewsWithIds.put(R.id.line4, 28);
        sViewsWithIds.put(R.id.line5, 29);
        sViewsWithIds.put(R.id.line6, 30);
        sViewsWithIds.put(R.id.line7, 31);
        sViewsWithIds.put(R.id.tv_stock_amount_desc, 32);
        sViewsWithIds.put(R.id.tv_location_desc, 33);
        sViewsWithIds.put(R.id.iv_location_more, 34);
        sViewsWithIds.put(R.id.tv_check_price_desc, 35);
        sViewsWithIds.put(R.id.tv_check_price_unit_desc, 36);
        sViewsWithIds.put(R.id.tv_amount_desc, 37);
        sViewsWithIds.put(R.id.tv_purch_money_desc, 38);
        sViewsWithIds.put(R.id.tv_purch_money_unit_desc, 39);
        sViewsWithIds.put(R.id.tv_present_count_desc, 40);
        sViewsWithIds.put(R.id.tv_mark_desc, 41);
        sViewsWithIds.put(R.id.space_remark, 42);
        sViewsWithIds.put(R.id.ll_bottom, 43);
    }
    // views
    @NonNull
    private final View stockAmountView;
    @NonNull
    private final TextView tvOrderCount;
    @NonNull
    private final TextView tvProductName;
    @NonNull
    private final TextView tvProductNo;
    @NonNull
    private final TextView tvRetailPrice;
    @NonNull
    private final View viewBottomClick;
    // listeners
    private OnClickListenerImpl mVmOnBackClickAndroidViewViewOnClickListener;
    /**
     * Cached listener wrappers for back and submit, created on first use and reused on later
     * passes with only their handler swapped.
     */
    private OnClickListenerImpl1 mVmOnSubmitClickAndroidViewViewOnClickListener;
    // OnChangeListener
    private InverseBindingListener amountChangeListener = new InverseBindingListener() {
        // Text typed into the amount field flows back into vm.amount; if the view model or its
        // amount LiveData is null the text is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of vm.amount.value
            //         is vm.getAmount().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvAmount);
            // localize variables for thread safety
            // vm.amount
            MutableLiveData<String> vmAmount = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.amount != null
            boolean vmAmountJavaLangObjectNull = false;
            // vm
            PdaCheckProductEditViewModel vm = mVm;

            // The view model is read once into a local, so a setVm call during this callback
            // cannot switch objects between the null check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmAmount = vm.getAmount();

                vmAmountJavaLangObjectNull = (vmAmount) != (null);
                if (vmAmountJavaLangObjectNull) {

                    vmAmount.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the amount listener, from the check-price field into vm.purchPrice.
     */
    private InverseBindingListener purchPriceChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.purchPrice.value
            //         is vm.getPurchPrice().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCheckPrice);
            // localize variables for thread safety
            // vm.purchPrice
            MutableLiveData<String> vmPurchPrice = null;
            // vm.purchPrice != null
            boolean vmPurchPriceJavaLangObjectNull = false;
            // vm
            PdaCheckProductEditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmPurchPrice = vm.getPurchPrice();

                vmPurchPriceJavaLangObjectNull = (vmPurchPrice) != (null);
                if (vmPurchPriceJavaLangObjectNull) {

                    vmPurchPrice.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path, from the purchase-money field into vm.purchMoney.
     */
    private InverseBindingListener purchMoneyChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.purchMoney.value
            //         is vm.getPurchMoney().setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvPurchMoney);
            // localize variables for thread safety
            // vm.purchMoney != null
            boolean vmPurchMoneyJavaLangObjectNull = false;
            // vm.purchMoney
            MutableLiveData<String> vmPurchMoney = null;
            // vm
            PdaCheckProductEditViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmPurchMoney = vm.getPurchMoney();

                vmPurchMoneyJavaLangObjectNull = (vmPurchMoney) != (null);
                if (vmPurchMoneyJavaLangObjectNull) {

                    vmPurchMoney.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Low bits 0x1 to 0x40 mark the seven observed values in registration-slot order, 0x80 the
     * view model, 0x100 the click handler and 0x200 a full invalidation; it starts as all ones
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Each callback carries a fixed source id from 1 to 6 that _internalCallbackOnClick switches
     * on to choose which handler method to call.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * 44 is the total number of view slots, 0 to 43, that mapBindings fills by walking the
     * inflated hierarchy from the root.
     */
    public PdaCheckProductEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and casts each slot to the type of the view at that position;
     * the slot numbers must match the layout and sViewsWithIds.
     */
    private PdaCheckProductEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed-value slots, matching registration ids 0 to 6 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (FrameLayout) bindings[22]
            , (Guideline) bindings[24]
            , (ImageView) bindings[34]
            , (View) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]
            , (View) bindings[28]
            , (View) bindings[29]
            , (View) bindings[30]
            , (View) bindings[31]
            , (LinearLayout) bindings[43]
            , (KeyboardLinearLayout) bindings[0]
            , (LinearLayout) bindings[23]
            , (View) bindings[42]
            , (TitleBarLayout) bindings[1]
            , (TextView) bindings[37]
            , (TextView) bindings[19]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[33]
            , (TextView) bindings[41]
            , (TextView) bindings[40]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[4]
            );
        // Clearing the tags that mark bound views during mapping leaves these views without that
        // binding marker once the slots are cast.
        this.clRootView.setTag(null);
        this.tvAmount.setTag(null);
        this.tvPresentCount.setTag(null);
        this.tvCheckPrice.setTag(null);
        this.tvMark.setTag(null);
        this.tvPurchMoney.setTag(null);
        this.keyboardLayout.setTag(null);
        // These bound views are kept as private fields here instead of being passed to the base
        // class, and are set the same way.
        this.stockAmountView = (View) bindings[12];
        this.stockAmountView.setTag(null);
        this.tvOrderCount = (TextView) bindings[16];
        this.tvOrderCount.setTag(null);
        this.tvProductName = (TextView) bindings[2];
        this.tvProductName.setTag(null);
        this.tvProductNo = (TextView) bindings[3];
        this.tvProductNo.setTag(null);
        this.tvRetailPrice = (TextView) bindings[5];
        this.tvRetailPrice.setTag(null);
        this.viewBottomClick = (View) bindings[9];
        this.viewBottomClick.setTag(null);
        this.titleBar.setTag(null);
        this.tvBack.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvSpec.setTag(null);
        this.tvLocation.setTag(null);
        this.tvRemarkCount.setTag(null);
        this.tvStockAmount.setTag(null);
        this.tvUnit.setTag(null);
        // Tags the root so the binding can later be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatchListener(this, 1);
        // Ids are shared with the switch in _internalCallbackOnClick: 1 price, 2 amount, 3
        // location, 4 money, 5 gift, 6 remark.
        mCallback2 = new ClickDispatchListener(this, 2);
        mCallback6 = new ClickDispatchListener(this, 6);
        mCallback5 = new ClickDispatchListener(this, 5);
        mCallback3 = new ClickDispatchListener(this, 3);
        mCallback4 = new ClickDispatchListener(this, 4);
        // invalidate target getters
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than OR-ing; nothing is lost because every mask tested
     * in executeBindings includes 0x200, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change has been recorded but executeBindings has
     * not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its generated id to setVm or setClick; any other id returns false and
     * changes nothing, and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((PdaCheckProductEditViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((PdaCheckProductEditActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is part of every 0x28x mask, so a new view model re-reads every observed value and
     * moves each observer registration to the new model's LiveData.
     */
    @Override
    public void setVm(@Nullable PdaCheckProductEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x100 lies only in mask 0x300, so a new handler rebuilds just the back and submit
     * listeners; the six dispatch callbacks read mClick at click time and need no rebind.
     */
    @Override
    public void setClick(@Nullable PdaCheckProductEditActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration or updateRegistration,
     * and it chooses which dirty bit to set; a true result tells the base class to schedule a
     * rebind, while an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProduct((MutableLiveData<PdaProduct>) object, fieldId);
            case 1 :
                return onChangeVmPurchMoney((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmAmount((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmPurchPrice((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeVmLoading((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeVmEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRemarkCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes, reported as BR._all, mark the product bit 0x1; other field ids are
     * ignored and return false. The six methods below follow the same pattern.
     */
    private boolean onChangeVmProduct(MutableLiveData<PdaProduct> VmProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which is tested only by mask 0x282 for the purchase-money text.
     */
    private boolean onChangeVmPurchMoney(MutableLiveData<String> VmPurchMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which refreshes only the amount text.
     */
    private boolean onChangeVmAmount(MutableLiveData<String> VmAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which refreshes only the check-price text.
     */
    private boolean onChangeVmPurchPrice(MutableLiveData<String> VmPurchPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which refreshes only the loading-driven visibility call on the root content
     * view.
     */
    private boolean onChangeVmLoading(MutableLiveData<Boolean> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which refreshes enabled and focusable state on four views.
     */
    private boolean onChangeVmEnabled(MutableLiveData<Boolean> VmEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40 for the remark counter; this value is an ObservableField, not a LiveData, so it
     * is registered with updateRegistration instead.
     */
    private boolean onChangeVmRemarkCount(ObservableField<Integer> VmRemarkCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value from the snapshotted flags first, then writes views in groups, each
     * guarded by its own mask, so a change to one value leaves the other views untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaCheckProductEditViewModel vm = mVm;
        PdaCheckProductEditActivity.ClickHandler click = mClick;
        String vmProductValueGiftAmountToString = null;
        String vmProductValueLocationName = null;
        boolean infoBasicUnitJavaLangObjectNull = false;
        boolean infoGoodsSpecJavaLangObjectNull = false;
        String vmAmountValue = null;
        String vmPurchMoneyValue = null;
        String vmRemarkCountText = null;
        String vmProductValueRemark = null;
        String goodsName = null;
        String tvOrderCountText = null;
        String infoBasicUnit = null;
        String tvRetailPriceText = null;
        boolean vmLoadingValue = false;
        String tvProductNoText = null;
        boolean goodsNameJavaLangObjectNull = false;
        String infoGoodsSpec = null;
        String vmPurchPriceValue = null;
        String infoStoreAmount = null;
        boolean vmEnabledValue = false;

        // 0x2ff covers every observed-value bit plus 0x80 and 0x200 but not 0x100, so a
        // handler-only change skips all view-model reads.
        if (((dirtyFlags & 0x2ffL) != 0)) {

            // Mask 0x281 is product, view model or full invalidation. For example, setVm alone
            // gives flags 0x80, and 0x80 & 0x281 is non-zero, so this block runs.
            if (((dirtyFlags & 0x281L) != 0)) {
                LiveData<PdaProduct> vmProduct = null;
                PdaProduct vmProductValue = null;
                String vmProductValueBarCode = null;
                PdaProductSpecification info = null;
                double vmProductValueSourceAmount = 0.0;
                double vmProductValueGiftAmount = 0.0;
                String infoProductSalePrice = null;

                if (vm != null) {
                    // read vm.product
                    vmProduct = vm.getProduct();
                }
                // Moves the slot-0 observer to the current product LiveData, or removes it when
                // the view model is null, so later product changes come back through
                // onFieldChange.
                updateLiveDataRegistration(0, vmProduct);

                if ((vmProduct) != (null)) {
                    // read vm.product.getValue()
                    vmProductValue = vmProduct.getValue();
                }

                // With no product value, every field stays null and the amounts stay 0.0, so the
                // barcode label becomes its prefix followed by "null" through string
                // concatenation.
                if (vmProductValue != null) {
                    // read vm.product.value.goodsName
                    goodsName = vmProductValue.getGoodsName();
                    // read vm.product.value.info
                    info = vmProductValue.getInfo();
                    // read vm.product.value.remark
                    vmProductValueRemark = vmProductValue.getRemark();
                    // read vm.product.value.sourceAmount
                    vmProductValueSourceAmount = vmProductValue.getOrderAmount();
                    // read vm.product.value.giftAmount
                    vmProductValueGiftAmount = vmProductValue.getGiftAmount();
                    // read vm.product.value.locationName
                    vmProductValueLocationName = vmProductValue.getLocationName();
                    // read vm.product.value.barCode
                    vmProductValueBarCode = vmProductValue.getBarCode();
                }

                // read goodsName == null
                goodsNameJavaLangObjectNull = (goodsName) == (null);
                // read ""+vm.product.value.sourceAmount
                String vmProductValueSourceAmountToString = "" + vmProductValueSourceAmount;
                // read ""+vm.product.value.giftAmount
                vmProductValueGiftAmountToString = "" + vmProductValueGiftAmount;
                // read "条码："+vm.product.value.barCode
                tvProductNoText = "条码：" + vmProductValueBarCode;
                if (((dirtyFlags & 0x281L) != 0)) {
                    if (goodsNameJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // Stock amount is turned into a string and then passed through trimTrailingZeros.
                // A missing info object leaves stock, spec and unit null and makes the
                // retail-price label end in "null".
                if (info != null) {
                    // read info.storeAmount
                    infoStoreAmount = PdaUtils.instance.trimTrailingZeros(String.valueOf(info.getStockAmount()));
                    // read info.productSalePrice
                    infoProductSalePrice = info.getSalePrice();
                }
                // The order amount shown in tvOrderCount goes through the same steps: 12.0 becomes
                // "12.0" by concatenation, then trimTrailingZeros. The gift amount is not trimmed,
                // so 3.0 is shown as "3.0".
                if (info != null) {
                    // read info.goodsSpec
                    infoGoodsSpec = info.getGoodsSpec();
                    // read info.basicUnit
                    infoBasicUnit = info.getBasicUnit();
                }

                // read PdaUtils.instance.trimTrailingZeros(""+vm.product.value.sourceAmount)
                String pdaUtilsInstanceTrimTrailingZeros = PdaUtils.instance.trimTrailingZeros(vmProductValueSourceAmountToString);
                // read "零售价：¥"+info.productSalePrice
                tvRetailPriceText = "零售价：\u00a5" + infoProductSalePrice;
                // read info.goodsSpec == null
                infoGoodsSpecJavaLangObjectNull = (infoGoodsSpec) == (null);
                // read info.basicUnit == null
                infoBasicUnitJavaLangObjectNull = (infoBasicUnit) == (null);
                if (((dirtyFlags & 0x281L) != 0)) {
                    if (infoGoodsSpecJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if (((dirtyFlags & 0x281L) != 0)) {
                    if (infoBasicUnitJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read "订单数量："+PdaUtils.instance.trimTrailingZeros(...)
                tvOrderCountText = "订单数量：" + pdaUtilsInstanceTrimTrailingZeros;
            }
            // Mask 0x282 refreshes purchase money and moves its slot-1 observer; the amount and
            // check-price blocks that follow use slots 2 and 3 in the same way.
            if (((dirtyFlags & 0x282L) != 0)) {
                LiveData<String> vmPurchMoney = null;
                if (vm != null) {
                    // read vm.purchMoney
                    vmPurchMoney = vm.getPurchMoney();
                }
                updateLiveDataRegistration(1, vmPurchMoney);
                if ((vmPurchMoney) != (null)) {
                    // read vm.purchMoney.value
                    vmPurchMoneyValue = vmPurchMoney.getValue();
                }
            }
            if (((dirtyFlags & 0x284L) != 0)) {
                LiveData<String> vmAmount = null;
                if (vm != null) {
                    // read vm.amount
                    vmAmount = vm.getAmount();
                }
                updateLiveDataRegistration(2, vmAmount);
                if ((vmAmount) != (null)) {
                    // read vm.amount.value
                    vmAmountValue = vmAmount.getValue();
                }
            }
            if (((dirtyFlags & 0x288L) != 0)) {
                LiveData<String> vmPurchPrice = null;
                if (vm != null) {
                    // read vm.purchPrice
                    vmPurchPrice = vm.getPurchPrice();
                }
                updateLiveDataRegistration(3, vmPurchPrice);
                if ((vmPurchPrice) != (null)) {
                    // read vm.purchPrice.value
                    vmPurchPriceValue = vmPurchPrice.getValue();
                }
            }
            // safeUnbox maps a null LiveData or a null value to false, so loading counts as false
            // until the view model sets it.
            if (((dirtyFlags & 0x290L) != 0)) {
                LiveData<Boolean> vmLoading = null;
                if (vm != null) {
                    // read vm.loading
                    vmLoading = vm.getLoading();
                }
                updateLiveDataRegistration(4, vmLoading);
                // read vm.loading.value
                vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
            }
            // Enabled also falls back to false through safeUnbox, so a missing view model leaves
            // the four guarded views disabled and unfocusable.
            if (((dirtyFlags & 0x2a0L) != 0)) {
                LiveData<Boolean> vmEnabled = null;
                if (vm != null) {
                    // read vm.enabled
                    vmEnabled = vm.getEnabled();
                }
                updateLiveDataRegistration(5, vmEnabled);
                // read vm.enabled.value
                vmEnabledValue = ViewDataBinding.safeUnbox(vmEnabled != null ? vmEnabled.getValue() : null);
            }
            // Formats the remark counter as count plus "/200": 37 gives "37/200", while a missing
            // field gives "null/200" because String.valueOf receives a null object.
            if (((dirtyFlags & 0x2c0L) != 0)) {
                ObservableField<Integer> vmRemarkCount = null;
                if (vm != null) {
                    // read vm.remarkCount
                    vmRemarkCount = vm.getRemarkCount();
                }
                updateRegistration(6, vmRemarkCount);
                // read vm.remarkCount.get() + "/200"
                vmRemarkCountText = String.valueOf(vmRemarkCount != null ? vmRemarkCount.get() : null) + "/200";
            }
        }

        // When the handler is null, both stay null and the back and submit views receive null
        // click listeners on this pass.
        OnClickListenerImpl clickOnBackClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickOnSubmitClickAndroidViewViewOnClickListener = null;
        // setValue stores the handler in the cached wrapper and returns that wrapper, so repeated
        // passes allocate each wrapper only once.
        if ((dirtyFlags & 0x300L) != 0 && click != null) {
            // read click::onBackClick
            clickOnBackClickAndroidViewViewOnClickListener = (((mVmOnBackClickAndroidViewViewOnClickListener == null) ? (mVmOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnBackClickAndroidViewViewOnClickListener).setValue(click));
            // read click::onSubmitClick
            clickOnSubmitClickAndroidViewViewOnClickListener = (((mVmOnSubmitClickAndroidViewViewOnClickListener == null) ? (mVmOnSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnSubmitClickAndroidViewViewOnClickListener).setValue(click));
        }

        String tvProductNameText = null;
        String tvSpecText = null;
        String tvUnitText = null;
        // Text fallbacks: a null goods name shows a fixed placeholder string, and a null spec or
        // unit shows only its label prefix with nothing after it.
        if ((dirtyFlags & 0x281L) != 0) {
            // read goodsName == null ? "哈哈哈" : goodsName
            tvProductNameText = goodsNameJavaLangObjectNull ? "哈哈哈" : goodsName;
            // read info.basicUnit == null ? "" : info.basicUnit
            String infoBasicUnitText = infoBasicUnitJavaLangObjectNull ? "" : infoBasicUnit;
            // read "规格："+(info.goodsSpec == null ? "" : info.goodsSpec)
            tvSpecText = "规格：" + (infoGoodsSpecJavaLangObjectNull ? "" : infoGoodsSpec);
            // read "单位："+(info.basicUnit == null ? "" : info.basicUnit)
            tvUnitText = "单位：" + infoBasicUnitText;
        }

        // Runs only on full invalidation: it wires the six dispatch callbacks, requests focus for
        // the amount field, attaches the three write-back listeners and sets the title from a
        // string resource.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setOnClick(this.clRootView, mCallback3);
            BindingAdapters.setOnClick(this.tvAmount, mCallback2);
            BindingAdapters.setRequestFocus(this.tvAmount, true);
            // Passing only the inverse listener means every text change in the field is pushed
            // into the view model by amountChangeListener; the other watcher hooks stay null.
            TextViewBindingAdapter.setTextWatcher(this.tvAmount
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , (InverseBindingListener)(amountChangeListener));
            BindingAdapters.setOnClick(this.tvPresentCount, mCallback5);
            BindingAdapters.setOnClick(this.tvCheckPrice, mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.tvCheckPrice
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , (InverseBindingListener)(purchPriceChangeListener));
            BindingAdapters.setOnClick(this.tvMark, mCallback6);
            BindingAdapters.setOnClick(this.tvPurchMoney, mCallback4);
            TextViewBindingAdapter.setTextWatcher(this.tvPurchMoney
                , (TextViewBindingAdapter.BeforeTextChanged)null
                , (TextViewBindingAdapter.OnTextChanged)null
                , (TextViewBindingAdapter.AfterTextChanged)null
                , (InverseBindingListener)(purchMoneyChangeListener));
            // Sets the title bar text from the page_edit_product string resource, with the
            // remaining title-bar arguments left null.
            TitleBarLayout titleBar = this.titleBar;
            BindingAdapters.setTitleBar(titleBar,
                    titleBar.getResources().getString(R.string.page_edit_product), null, null, null, null);
        }
        // The loading value goes to the root content view through the shared setVisible adapter
        // with false as its third argument.
        if ((dirtyFlags & 0x290L) != 0) {
            BindingAdapters.setVisible(this.clRootView, vmLoadingValue, false);
        }
        // Writes the view model's amount into the field this pass's write-back listener also
        // reads, so the model value and the typed text stay paired both ways.
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, vmAmountValue);
        }
        // All product-derived texts are written together because they share one source, the
        // product LiveData, and one mask.
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.tvPresentCount, vmProductValueGiftAmountToString);
            TextViewBindingAdapter.setText(this.tvMark, vmProductValueRemark);
            TextViewBindingAdapter.setText(this.tvOrderCount, tvOrderCountText);
            TextViewBindingAdapter.setText(this.tvProductName, tvProductNameText);
            TextViewBindingAdapter.setText(this.tvProductNo, tvProductNoText);
            TextViewBindingAdapter.setText(this.tvRetailPrice, tvRetailPriceText);
            TextViewBindingAdapter.setText(this.tvSpec, tvSpecText);
            TextViewBindingAdapter.setText(this.tvLocation, vmProductValueLocationName);
            TextViewBindingAdapter.setText(this.tvStockAmount, infoStoreAmount);
            TextViewBindingAdapter.setText(this.tvUnit, tvUnitText);
        }
        // Toggles enabled and focusable on the price, money, stock-amount and bottom-click views;
        // the amount field and remark field are not in this group.
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.tvCheckPrice.setEnabled(vmEnabledValue);
            this.tvCheckPrice.setFocusable(vmEnabledValue);
            this.tvPurchMoney.setEnabled(vmEnabledValue);
            this.tvPurchMoney.setFocusable(vmEnabledValue);
            this.stockAmountView.setEnabled(vmEnabledValue);
            this.stockAmountView.setFocusable(vmEnabledValue);
            this.viewBottomClick.setEnabled(vmEnabledValue);
            this.viewBottomClick.setFocusable(vmEnabledValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.tvCheckPrice, vmPurchPriceValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.tvPurchMoney, vmPurchMoneyValue);
        }
        // Installs the back and submit wrappers built above, or null when no handler is set.
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setOnClick(this.tvBack, clickOnBackClickAndroidViewViewOnClickListener);
            BindingAdapters.setOnClick(this.tvSubmit, clickOnSubmitClickAndroidViewViewOnClickListener);
        }
        // Writes the formatted remark counter whenever the remark field or the view model changes.
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemarkCount, vmRemarkCountText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PdaCheckProductEditActivity.ClickHandler value;
        /**
         * Returns null for a null handler so the caller installs no listener, and returns this
         * wrapper otherwise.
         */
        public OnClickListenerImpl1 setValue(PdaCheckProductEditActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to the stored handler's submit method, passing the clicked view.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }
    /**
     * Same wrapper pattern as the submit listener, but forwards clicks to onBackClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PdaCheckProductEditActivity.ClickHandler value;
        public OnClickListenerImpl setValue(PdaCheckProductEditActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Called by every ClickDispatchListener with its fixed id; the handler is read when the click
     * happens, and a null handler makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // click
        PdaCheckProductEditActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Ids map to handler methods: 3 root view to location, 1 check price to price, 5 present
        // count to gift, 4 purchase money to money, 2 amount to amount, 6 mark to remark; any
        // other id falls through with no call.
        switch(sourceId) {
            case 3: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onLocationClick();
                }
                break;
            }
            case 1: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onPriceClick();
                }
                break;
            }
            case 5: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onGiftClick();
                }
                break;
            }
            case 4: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onMoneyClick();
                }
                break;
            }
            case 2: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onAmountClick();
                }
                break;
            }
            case 6: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onRemarkClick();
                }
                break;
            }
        }
    }
}
