/*
 * Connects the refund product edit screen's views to a view model and a click handler. The view
 * model's product LiveData supplies the displayed texts: name, barcode, unit, spec, amounts,
 * prices, location and remark. The view model's parameter and request decide whether the location
 * row and the edit icons are visible. Setters and LiveData changes set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits under a lock and updates only
 * the view groups whose bits were set. Sixteen ClickDispatchListener instances route taps back to
 * _internalCallbackOnClick with a fixed id, which calls the matching ClickHandler method when a
 * handler is set.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel;
import com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity;
import com.daldenia.app.pda.model.PdaProduct;
import com.daldenia.app.pda.model.PdaProductSpecification;

import build.BR;
import callback.ClickDispatchListener;
import pda.PdaProductHelper;
import oh.RefundProductEditController;

/**
 * Implementing ClickCallback lets each ClickDispatchListener built in the constructor call back
 * into this instance with its own id.
 */
public class PdaCheckRefundProductEditLayoutBindingImpl extends PdaCheckRefundProductEditLayoutBinding implements ClickDispatchListener.ClickCallback{

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry no binding expression to slots 27 to 48 of the bindings array, so
        // mapBindings can still find them by resource id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 27);
        sViewsWithIds.put(R.id.guide_line, 28);
        sViewsWithIds.put(R.id.view_line1, 29);
        sViewsWithIds.put(R.id.view_line2, 30);
        sViewsWithIds.put(R.id.tv_basicUnit_desc, 31);
        sViewsWithIds.put(R.id.tv_sale_price_desc, 32);
        sViewsWithIds.put(R.id.tv_location_desc, 33);
        sViewsWithIds.put(R.id.iv_location_more, 34);
        sViewsWithIds.put(R.id.tv_order_amount_desc, 35);
        sViewsWithIds.put(R.id.tv_symbol_desc, 36);
        sViewsWithIds.put(R.id.tv_store_amount_desc_desc, 37);
        sViewsWithIds.put(R.id.tv_order_gift_amount_desc, 38);
        sViewsWithIds.put(R.id.view_edit_line1, 39);
        sViewsWithIds.put(R.id.view_edit_line2, 40);
        sViewsWithIds.put(R.id.view_edit_line3, 41);
        sViewsWithIds.put(R.id.view_edit_line4, 42);
        sViewsWithIds.put(R.id.tv_amount_desc, 43);
        sViewsWithIds.put(R.id.tv_price_desc, 44);
        sViewsWithIds.put(R.id.tv_money_desc, 45);
        sViewsWithIds.put(R.id.tv_gift_amount_desc, 46);
        sViewsWithIds.put(R.id.tv_remark_desc, 47);
        sViewsWithIds.put(R.id.view_bottom_bg, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views with binding expressions that only this class writes; each is taken from a fixed slot
     * of the bindings array in the constructor.
     */
    @NonNull
    private final TextView tvStockAmount;
    @NonNull
    private final TextView tvOrderGiftAmount;
    @NonNull
    private final ImageView ivAction1;
    @NonNull
    private final ImageView ivAction2;
    @NonNull
    private final TextView tvGoodsName;
    @NonNull
    private final ImageView ivAction3;
    @NonNull
    private final ImageView ivAction4;
    @NonNull
    private final TextView tvRemark;
    @NonNull
    private final TextView tvBarCode;
    @NonNull
    private final TextView tvBasicUnit;
    @NonNull
    private final TextView tvSalePrice;
    @NonNull
    private final TextView tvOrderAmount;
    @NonNull
    private final TextView tvSpec;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Every callback field holds one ClickDispatchListener whose id matches the number in its
     * name; that id decides which ClickHandler method runs on a tap.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * mapBindings fills an array of 49 slots (0 to 48) from the view tree under root; the private
     * constructor then picks each view from its slot.
     */
    public PdaCheckRefundProductEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private PdaCheckRefundProductEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the product LiveData, registered as
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        // Each bound view's tag is reset to null once the view has been located through the
        // bindings array.
        this.clLocation.setTag(null);
        this.ivDelete.setTag(null);
        this.ivAdd.setTag(null);
        this.ivEditNumber.setTag(null);
        this.ivEditPrice.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStockAmount = (TextView) bindings[10];
        this.tvStockAmount.setTag(null);
        this.tvOrderGiftAmount = (TextView) bindings[11];
        this.tvOrderGiftAmount.setTag(null);
        this.ivAction1 = (ImageView) bindings[14];
        this.ivAction1.setTag(null);
        this.ivAction2 = (ImageView) bindings[17];
        this.ivAction2.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.ivAction3 = (ImageView) bindings[20];
        this.ivAction3.setTag(null);
        this.ivAction4 = (ImageView) bindings[23];
        this.ivAction4.setTag(null);
        this.tvRemark = (TextView) bindings[24];
        this.tvRemark.setTag(null);
        this.tvBarCode = (TextView) bindings[3];
        this.tvBarCode.setTag(null);
        this.tvBasicUnit = (TextView) bindings[4];
        this.tvBasicUnit.setTag(null);
        this.tvSalePrice = (TextView) bindings[5];
        this.tvSalePrice.setTag(null);
        this.tvOrderAmount = (TextView) bindings[8];
        this.tvOrderAmount.setTag(null);
        this.tvSpec = (TextView) bindings[9];
        this.tvSpec.setTag(null);
        this.titleBar.setTag(null);
        this.tvAmount.setTag(null);
        this.tvEditAction.setTag(null);
        this.tvDeleteAction.setTag(null);
        this.tvGiftAmount.setTag(null);
        this.tvLocation.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPrice.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new ClickDispatchListener(this, 9);
        // Listeners are created here, before invalidateAll schedules the first pass, because that
        // pass attaches them to their views.
        mCallback7 = new ClickDispatchListener(this, 7);
        mCallback8 = new ClickDispatchListener(this, 8);
        mCallback4 = new ClickDispatchListener(this, 4);
        mCallback5 = new ClickDispatchListener(this, 5);
        mCallback6 = new ClickDispatchListener(this, 6);
        mCallback1 = new ClickDispatchListener(this, 1);
        mCallback2 = new ClickDispatchListener(this, 2);
        mCallback3 = new ClickDispatchListener(this, 3);
        mCallback15 = new ClickDispatchListener(this, 15);
        mCallback13 = new ClickDispatchListener(this, 13);
        mCallback14 = new ClickDispatchListener(this, 14);
        mCallback11 = new ClickDispatchListener(this, 11);
        mCallback12 = new ClickDispatchListener(this, 12);
        mCallback10 = new ClickDispatchListener(this, 10);
        mCallback16 = new ClickDispatchListener(this, 16);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 3 (0x8). That bit alone passes every test in
                // executeBindings: 0x8 & 0xb = 0x8 and 0x8 & 0xa = 0x8. As a result, one pass
                // rewrites the listeners, the visibility and all texts, and no earlier pending bit
                // is needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; unknown ids return false so the caller can tell that the
        // layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.refund.ui.mvvm.viewmodel.PdaCheckRefundProductEditViewModel Vm) {
        // Bit 0x2 falls inside both 0xa and 0xb. A new view model therefore re-reads parameter and
        // request for visibility, re-registers the product LiveData and refreshes every text.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckRefundProductEditActivity.ClickHandler Click) {
        // Bit 0x4 is tested by no block in executeBindings. The handler is read from mClick at
        // each tap in _internalCallbackOnClick, so a new handler takes effect without rewriting
        // any view.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers with updateLiveDataRegistration(0,
        // vmProduct); no other local field exists.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProduct((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaProduct>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProduct(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaProduct> Vm, int fieldId) {
        // A product LiveData change sets bit 0x1, which lies in mask 0xb but not in 0xa or 0x8.
        // Only the texts and the LiveData registration are refreshed, while visibility and
        // listeners stay as they are. Returning true tells the base class to schedule a rebind.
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
        // Flags are copied and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults (null text, 0 stock, false visibility) are what the views receive when vm,
        // its product, the product value or its info is null; for example, a null vm gives stock
        // text "0" and hides the location row and edit icons.
        java.lang.String vmProductInfoGoodsSpecText = null;
        java.lang.String vmProductInfoOrderGiftAmountDesc = null;
        java.lang.String vmProductInfoBasicUnitText = null;
        java.lang.String vmProductInfoGoodsName = null;
        java.lang.String vmProductInfoOrderAmountDesc = null;
        java.lang.String vmProductInfoGoodsSpec = null;
        java.lang.String vmProductInfoRemark = null;
        java.lang.String vmProductInfoBasicUnit = null;
        java.lang.String vmProductInfoLocationName = null;
        java.lang.String vmProductInfoBarCode = null;
        int vmProductInfoStockAmount = 0;
        java.lang.String stringValueOfVmProductInfoStockAmount = null;
        java.lang.String vmProductInfoPurchMoney = null;
        java.lang.String vmProductInfoPurchPrice = null;
        CharSequence vmProductInfoPurchMoneyDesc = null;
        CharSequence vmProductInfoPurchPriceDesc = null;
        java.lang.String vmProductInfoGiftAmountDesc = null;
        boolean vmProductInfoGoodsSpecJavaLangObjectNull = false;
        java.lang.String vmProductInfoAmountDesc = null;
        boolean supportedLocation = false;
        java.lang.String vmProductGetInfoProductSalePrice = null;
        java.lang.String stringFormat0 = null;
        boolean editEnable = false;
        PdaCheckRefundProductEditActivity.ProductEditParameter vmGetParameter = null;
        boolean vmProductInfoBasicUnitJavaLangObjectNull = false;
        RefundProductEditController vmGetRequest = null;
        LiveData<PdaProduct> vmProduct = null;
        PdaProduct vmProductInfo = null;
        PdaProductSpecification vmProductGetInfo = null;
        PdaCheckRefundProductEditViewModel vm = mVm;

        // Mask 0xb covers bits 0, 1 and 3: a product value change, a new view model or a full
        // invalidation.
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xa covers bits 1 and 3, so a product value change alone does not re-read
            // parameter and request.
            if ((dirtyFlags & 0xaL) != 0) {
                if (vm != null) {
                    // read vm.getParameter()
                    vmGetParameter = vm.getParameter();
                    // read vm.getRequest()
                    vmGetRequest = vm.getRequest();
                }

                // When parameter or request is null, supportedLocation and editEnable stay false
                // and the matching views are hidden.
                if (vmGetParameter != null) {
                    // read vm.getParameter().isSupportLocation()
                    supportedLocation = vmGetParameter.isSupportLocation();
                }
                if (vmGetRequest != null) {
                    // read vm.getRequest().isEditEnable()
                    editEnable = vmGetRequest.isEditEnable();
                }
            }

                if (vm != null) {
                    // read vm.getProduct()
                    vmProduct = vm.getProduct();
                }

            // Moves observation to the current product LiveData, or drops it when vmProduct is
            // null, so later value changes reach onFieldChange with id 0; it runs on every
            // product, vm or full pass.
            updateLiveDataRegistration(0, vmProduct);


                // The value is read once here, and every text below derives from this snapshot.
                if (vmProduct != null) {
                    // read vm.product.getValue()
                    vmProductInfo = vmProduct.getValue();
                }


                // Order amount, gift amount, amount and order gift amount go through
                // PdaUtils.formatAmount; stock amount stays an int until it is turned into text
                // below.
                if (vmProductInfo != null) {
                    // read vm.product.value.getGoodsName()
                    vmProductInfoGoodsName = vmProductInfo.getGoodsName();
                    // read vm.product.value.getOrderAmountDesc()
                    vmProductInfoOrderAmountDesc = app.pda.util.PdaUtils.INSTANCE.formatAmount(vmProductInfo.getOrderAmount());
                    // read vm.product.value.getInfo()
                    vmProductGetInfo = vmProductInfo.getInfo();
                    // read vm.product.value.getRemark()
                    vmProductInfoRemark = vmProductInfo.getRemark();
                    // read vm.product.value.getLocationName()
                    vmProductInfoLocationName = vmProductInfo.getLocationName();
                    // read vm.product.value.getBarCode()
                    vmProductInfoBarCode = vmProductInfo.getBarCode();
                    // read vm.product.value.getStockAmount()
                    vmProductInfoStockAmount = vmProductInfo.getStockAmount();
                    // read vm.product.value.getGiftAmountDesc()
                    vmProductInfoGiftAmountDesc = app.pda.util.PdaUtils.INSTANCE.formatAmount(vmProductInfo.getGiftAmount());
                    // read vm.product.value.getAmountDesc()
                    vmProductInfoAmountDesc = app.pda.util.PdaUtils.INSTANCE.formatAmount(vmProductInfo.getAmount());
                    // read vm.product.value.getPurchPrice()
                    vmProductInfoPurchPrice = vmProductInfo.getPurchPrice();
                    // read vm.product.value.getPurchMoney()
                    vmProductInfoPurchMoney = vmProductInfo.getPurchMoney();
                    // read vm.product.value.getOrderGiftAmountDesc()
                    vmProductInfoOrderGiftAmountDesc = app.pda.util.PdaUtils.INSTANCE.formatAmount(vmProductInfo.getOrderGiftAmount());
                }


                // A null info leaves sale price, spec and basic unit null.
                if (vmProductGetInfo != null) {
                    // read vm.product.value.getInfo().getSalePrice()
                    vmProductGetInfoProductSalePrice = vmProductGetInfo.getSalePrice();
                    // read vm.product.value.getInfo().getGoodsSpec()
                    vmProductInfoGoodsSpec = vmProductGetInfo.getGoodsSpec();
                    // read vm.product.value.getInfo().getBasicUnit()
                    vmProductInfoBasicUnit = vmProductGetInfo.getBasicUnit();
                }

                // read "" + vm.product.value.stockAmount
                stringValueOfVmProductInfoStockAmount = "" + vmProductInfoStockAmount;

                // Purchase price and money go through PdaProductHelper's two format methods even
                // when the product is absent, in which case both receive null.
                PdaProductHelper pdaProductHelper = PdaProductHelper.INSTANCE;
                vmProductInfoPurchPriceDesc = pdaProductHelper.formatMaskedPrice(vmProductInfoPurchPrice);
                vmProductInfoPurchMoneyDesc = pdaProductHelper.formatMaskedAmount(vmProductInfoPurchMoney);

                // read '\u00A5' + vm.product.value.info.salePrice
                stringFormat0 = "\u00a5" + vmProductGetInfoProductSalePrice;

                // Spec and unit are checked for null here because their texts fall back to an
                // empty string below.
                vmProductInfoGoodsSpecJavaLangObjectNull = vmProductInfoGoodsSpec == null;
                vmProductInfoBasicUnitJavaLangObjectNull = vmProductInfoBasicUnit == null;
            // Records in the local flags which spec branch applies: 0x20 when spec is null, 0x10
            // otherwise; the next block does the same for the unit with 0x80 and 0x40.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmProductInfoGoodsSpecJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmProductInfoBasicUnitJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Spec and basic unit show "" instead of null; the other texts are handed to setText as
        // they were read.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vmProductInfoGoodsSpecJavaLangObjectNull) {
                vmProductInfoGoodsSpecText = "";
            }
            else {
                vmProductInfoGoodsSpecText = vmProductInfoGoodsSpec;
            }
            if (vmProductInfoBasicUnitJavaLangObjectNull) {
                vmProductInfoBasicUnitText = "";
            }
            else {
                vmProductInfoBasicUnitText = vmProductInfoBasicUnit;
            }
        }
        // Only a full invalidation sets bit 0x8, so listeners and the title are set once per
        // invalidateAll. For example, clLocation gets mCallback1, which leads to onLocationClick.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setOnClick(this.clLocation, mCallback1);
            BindingAdapters.setOnClick(this.ivDelete, mCallback2);
            BindingAdapters.setOnClick(this.ivAdd, mCallback11);
            BindingAdapters.setOnClick(this.ivEditNumber, mCallback8);
            BindingAdapters.setOnClick(this.ivEditPrice, mCallback5);
            BindingAdapters.setOnClick(this.ivAction1, mCallback4);
            BindingAdapters.setOnClick(this.ivAction2, mCallback7);
            BindingAdapters.setOnClick(this.ivAction3, mCallback10);
            BindingAdapters.setOnClick(this.ivAction4, mCallback13);
            BindingAdapters.setOnClick(this.tvRemark, mCallback14);
            // The title bar receives a fixed text, with its four remaining arguments passed as
            // null.
            BindingAdapters.setTitleBar(this.titleBar, "商品信息", null, null, null, null);
            BindingAdapters.setOnClick(this.tvAmount, mCallback3);
            BindingAdapters.setOnClick(this.tvEditAction, mCallback15);
            BindingAdapters.setOnClick(this.tvDeleteAction, mCallback16);
            BindingAdapters.setOnClick(this.tvGiftAmount, mCallback12);
            BindingAdapters.setOnClick(this.tvMoney, mCallback9);
            BindingAdapters.setOnClick(this.tvPrice, mCallback6);
        }
        // The location row follows isSupportLocation, and the four edit icons all follow
        // isEditEnable; each call passes false as the third argument.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisible(this.clLocation, supportedLocation, false);
            BindingAdapters.setVisible(this.ivEditNumber, editEnable, false);
            BindingAdapters.setVisible(this.ivEditPrice, editEnable, false);
            BindingAdapters.setVisible(this.ivAction2, editEnable, false);
            BindingAdapters.setVisible(this.ivAction3, editEnable, false);
        }
        // Stock amount is shown through "" + int, so 12 becomes "12" and a missing product shows
        // "0".
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockAmount, stringValueOfVmProductInfoStockAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderGiftAmount, vmProductInfoOrderGiftAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, vmProductInfoGoodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, vmProductInfoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCode, vmProductInfoBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasicUnit, vmProductInfoBasicUnitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalePrice, stringFormat0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAmount, vmProductInfoOrderAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, vmProductInfoGoodsSpecText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, vmProductInfoAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftAmount, vmProductInfoGiftAmountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, vmProductInfoLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, vmProductInfoPurchMoneyDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, vmProductInfoPurchPriceDesc);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read into a local once, so the null check and the call below use the same
        // reference even if setClick runs in between.
        PdaCheckRefundProductEditActivity.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        clickJavaLangObjectNull = (click) != (null);
        // sourceId is the id given to the ClickDispatchListener. For example, a tap on tvMoney
        // goes through mCallback9 with id 9 and calls onMoneyClick. With no handler set, the tap
        // does nothing, and an id without a case is ignored.
        switch(sourceId) {
            case 9: {
                if (clickJavaLangObjectNull) {
                    click.onMoneyClick();
                }
                break;
            }
            case 7: {
                if (clickJavaLangObjectNull) {
                    click.onPriceIconClick();
                }
                break;
            }
            case 8: {
                if (clickJavaLangObjectNull) {
                    click.onEditNumberClick();
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {
                    click.onAmountIconClick();
                }
                break;
            }
            case 5: {
                if (clickJavaLangObjectNull) {
                    click.onEditPriceClick();
                }
                break;
            }
            case 6: {
                if (clickJavaLangObjectNull) {
                    click.onPriceClick();
                }
                break;
            }
            case 1: {
                if (clickJavaLangObjectNull) {
                    click.onLocationClick();
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {
                    click.onDeleteClick();
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {
                    click.onAmountClick();
                }
                break;
            }
            case 15: {
                if (clickJavaLangObjectNull) {
                    click.onEditActionClick();
                }
                break;
            }
            case 13: {
                if (clickJavaLangObjectNull) {
                    click.onGiftAmountIconClick();
                }
                break;
            }
            case 14: {
                if (clickJavaLangObjectNull) {
                    click.onRemarkClick();
                }
                break;
            }
            case 11: {
                if (clickJavaLangObjectNull) {
                    click.onAddClick();
                }
                break;
            }
            case 12: {
                if (clickJavaLangObjectNull) {
                    click.onGiftAmountClick();
                }
                break;
            }
            case 10: {
                if (clickJavaLangObjectNull) {
                    click.onMoneyIconClick();
                }
                break;
            }
            case 16: {
                if (clickJavaLangObjectNull) {
                    click.onDeleteActionClick();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.product
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.product.value.info.goodsSpec != null
        flag 5 (0x20L): vm.product.value.info.goodsSpec == null
        flag 6 (0x40L): vm.product.value.info.basicUnit != null
        flag 7 (0x80L): vm.product.value.info.basicUnit == null
    flag mapping end*/
}
