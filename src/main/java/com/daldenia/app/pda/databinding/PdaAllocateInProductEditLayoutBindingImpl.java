/*
 * Binds a product-edit screen's views to three variables and writes their values into text,
 * visibility, enabled state, the title bar and click listeners. The three variables are a view
 * model exposing eighteen LiveData values, a formatter for the two price strings and a click
 * handler. Setters and LiveData change callbacks only set bits in the shared mDirtyFlags mask and
 * request a rebind. executeBindings later takes and clears that mask, re-reads only the sources
 * whose bits are set, and writes only the views that depend on them. Nine fixed listeners route
 * clicks through _internalCallbackOnClick, which reads the current handler and view model at click
 * time, while two reusable delegates forward clicks on the two top text views.
 */
package com.daldenia.app.pda.databinding;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;
import build.BR;
import callback.ClickDispatchListener;

public class PdaAllocateInProductEditLayoutBindingImpl extends PdaAllocateInProductEditLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * No layouts are included into this one, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expression; each id maps to its slot in the bindings
        // array, slots 28 to 33, after slots 0 to 27 which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldenia.app.pda.R.id.content_view, 28);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.fl_title_layout, 29);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.ll_top, 30);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_chuwei_title, 31);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_more, 32);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.ll_list, 33);
    }
    // views
    @NonNull
    private final LinearLayout mLlTop;
    @NonNull
    private final TextView mTvTitle;
    @NonNull
    private final LinearLayout mLlFirst;
    @NonNull
    private final LinearLayout mLlSecond;
    @NonNull
    private final TextView mTvSecond;
    @NonNull
    private final ImageView mIvFirst;
    @NonNull
    private final LinearLayout mLlEditAmount;
    @NonNull
    private final ImageView mIvEditAmount;
    @NonNull
    private final ImageView mIvDelete;
    @NonNull
    private final ImageView mIvAdd;
    @NonNull
    private final TextView mTvPurchPrice;
    @NonNull
    private final TextView mTvSalePrice;
    @NonNull
    private final TextView mTvRemark;
    @NonNull
    private final TextView mTvTitleLine2;
    @NonNull
    private final TextView mTvLocation;
    @NonNull
    private final LinearLayout mLlChuwei;
    @NonNull
    private final TextView mTvGoodsName;
    @NonNull
    private final LinearLayout mLlChuweiSecond;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Both delegates are created on first need in executeBindings and reused on every later pass;
     * each holds the current click handler for one of the two top text views.
     */
    private ViewClickDelegateB mClickDelegateB;
    private ViewClickDelegate mClickDelegate;
    /**
     * Bits 0x1 to 0x20000 mark LiveData local ids 0 to 17 (id n is bit 1 << n), 0x40000 the view
     * model, 0x80000 the formatter, 0x100000 the click handler and 0x200000 a full rebind. It is
     * guarded by synchronized(this), and its start value -1 is replaced in the constructor by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // The views and variables under the names this impl reads (its base holds them under other
    // names, or as mVm/mClick).
    @NonNull
    private final com.daldenia.component.ui.view.KeyboardLinearLayout mKeyboard;
    @NonNull
    private final com.quarinex.component.view.titlebar.TitleBarLayout titleView;
    @NonNull
    private final android.widget.TextView toTopText;
    @NonNull
    private final android.widget.TextView toTopLayout;
    @NonNull
    private final android.widget.TextView toTopViewBg;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView toTopView;

    /**
     * Maps the inflated root into the bindings array and hands that array to the private
     * constructor.
     */
    public PdaAllocateInProductEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 34-slot array, using sViewsWithIds for slots
        // 28 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers read from the bindings array must match the layout's views, since each is cast
     * to a fixed type.
     */
    private PdaAllocateInProductEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local field ids, matching cases 0 to 17 in onFieldChange;
        // the other arguments give the base class the views it keeps under its own names.
        super(bindingComponent, root, 18
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[33]
            , (com.daldenia.component.ui.view.KeyboardLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The same slots are kept here again under the names executeBindings uses, so slot 0 is
        // both a base-class argument and mKeyboard.
        this.mKeyboard = (com.daldenia.component.ui.view.KeyboardLinearLayout) bindings[0];
        this.titleView = (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1];
        this.toTopText = (android.widget.TextView) bindings[2];
        this.toTopLayout = (android.widget.TextView) bindings[3];
        this.toTopViewBg = (android.widget.TextView) bindings[4];
        this.content = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.contentText = (android.widget.TextView) bindings[26];
        this.toTopView = (android.widget.TextView) bindings[27];
        this.content.setTag(null);
        this.contentText.setTag(null);
        this.leftPanel.setTag(null);
        this.mKeyboard.setTag(null);
        this.mLlTop = (android.widget.LinearLayout) bindings[10];
        this.mLlTop.setTag(null);
        this.mTvTitle = (android.widget.TextView) bindings[11];
        this.mTvTitle.setTag(null);
        this.mLlFirst = (android.widget.LinearLayout) bindings[12];
        this.mLlFirst.setTag(null);
        this.mLlSecond = (android.widget.LinearLayout) bindings[13];
        this.mLlSecond.setTag(null);
        this.mTvSecond = (android.widget.TextView) bindings[14];
        this.mTvSecond.setTag(null);
        this.mIvFirst = (android.widget.ImageView) bindings[15];
        this.mIvFirst.setTag("123");
        this.mLlEditAmount = (android.widget.LinearLayout) bindings[16];
        this.mLlEditAmount.setTag(null);
        this.mIvEditAmount = (android.widget.ImageView) bindings[17];
        this.mIvEditAmount.setTag(null);
        this.mIvDelete = (android.widget.ImageView) bindings[19];
        this.mIvDelete.setTag(null);
        this.mIvAdd = (android.widget.ImageView) bindings[20];
        this.mIvAdd.setTag(null);
        this.mTvPurchPrice = (android.widget.TextView) bindings[21];
        this.mTvPurchPrice.setTag(null);
        this.mTvSalePrice = (android.widget.TextView) bindings[22];
        this.mTvSalePrice.setTag(null);
        this.mTvRemark = (android.widget.TextView) bindings[23];
        this.mTvRemark.setTag(null);
        this.mTvTitleLine2 = (android.widget.TextView) bindings[24];
        this.mTvTitleLine2.setTag(null);
        this.mTvLocation = (android.widget.TextView) bindings[6];
        this.mTvLocation.setTag(null);
        this.mLlChuwei = (android.widget.LinearLayout) bindings[7];
        this.mLlChuwei.setTag(null);
        this.mTvGoodsName = (android.widget.TextView) bindings[8];
        this.mTvGoodsName.setTag(null);
        this.mLlChuweiSecond = (android.widget.LinearLayout) bindings[9];
        this.mLlChuweiSecond.setTag(null);
        this.titleView.setTag(null);
        this.toTopLayout.setTag(null);
        this.toTopText.setTag(null);
        this.toTopView.setTag(null);
        this.toTopViewBg.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatchListener(this, 2);
        mCallback5 = new ClickDispatchListener(this, 5);
        mCallback6 = new ClickDispatchListener(this, 6);
        mCallback3 = new ClickDispatchListener(this, 3);
        mCallback4 = new ClickDispatchListener(this, 4);
        mCallback9 = new ClickDispatchListener(this, 9);
        mCallback7 = new ClickDispatchListener(this, 7);
        mCallback8 = new ClickDispatchListener(this, 8);
        mCallback1 = new ClickDispatchListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every source and attaches
        // the nine listeners, which are attached on no other kind of pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x200000 is part of every mask tested in
                // executeBindings and forces every branch by itself.
                mDirtyFlags = 0x200000L;
        }
        // Schedules a pass instead of binding at once, so several changes in a row are handled by
        // one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone full-rebind bit, means work is still queued; the lock
            // gives a consistent read of the 64-bit long written by setters and change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id to the typed setters; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel) variable);
        }
        else if (BR.formatter == variableId) {
            setFormatter((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.Formatter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler) variable);
        }
        else {
            // An id this layout does not declare is not stored, and false tells the caller the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel Vm) {
        // The field is written outside the lock and only the flag update is synchronized; the new
        // view model is picked up when executeBindings copies it.
        this.mVm = Vm;
        synchronized(this) {
            // 0x40000 is in every LiveData mask in executeBindings, so a new view model re-reads
            // and re-registers all eighteen sources.
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding's own vm property; the actual view update happens in
        // the rebind requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFormatter(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.Formatter Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            // 0x80000 appears only in the masks of the two price blocks, so a new formatter
            // re-reads and re-formats the prices and touches nothing else.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x100000 is outside the 0x2fffff gate in executeBindings, so a new handler skips all
            // LiveData reads and only rebinds the two top delegates.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the local id a LiveData was registered under in executeBindings; each case
        // casts the object and calls the helper that sets bit 1 << id, and an id outside 0 to 17
        // returns false.
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked; the object is whichever LiveData was registered under
                // that id.
                return onChangeBatchFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInRemarkFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActualAmountFlag((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEnableEditFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEditEnabledFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRemarkFlag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAmountFlag((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeSalePriceFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeEditVisibleFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeSubAmountFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeSubActualFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeTitleLine2Flag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeChuweiFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeShowLocationFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLocationFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDeptNeedFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeDetailItemFlag((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem>) object, fieldId);
            case 17 :
                return onChangePurchPriceFlag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatchFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmIsBatchGoods, int fieldId) {
        // Only BR._all counts as a change; any other field id is ignored, and false reports that
        // no rebind is needed. Id 0 sets 0x1, which only the isEditActualAmountEnable block in
        // executeBindings tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2, the getInRemark block whose text goes to mTvTitleLine2.
     */
    private boolean onChangeInRemarkFlag(androidx.lifecycle.LiveData<java.lang.String> vmInRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, re-reading getActualAmount for contentText and mTvSecond.
     */
    private boolean onChangeActualAmountFlag(androidx.lifecycle.LiveData<java.lang.Integer> vmActualAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnableEditFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmEnableEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditEnabledFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemarkFlag(androidx.lifecycle.MutableLiveData<java.lang.String> vmRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 sets 0x40, re-reading getAmount for mTvTitle and mTvGoodsName.
     */
    private boolean onChangeAmountFlag(androidx.lifecycle.LiveData<java.lang.Integer> vmAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 sets 0x80, for example: executeBindings then runs the getShowSalePrice block, formats
     * the value under mask 0x2c0080, and writes it to mTvSalePrice.
     */
    private boolean onChangeSalePriceFlag(androidx.lifecycle.LiveData<java.lang.String> vmSalePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditVisibleFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmEditVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubAmountFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmSubAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubActualFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmSubActual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 sets 0x800, re-reading getTitleLine2 for titleText.
     */
    private boolean onChangeTitleLine2Flag(androidx.lifecycle.LiveData<java.lang.String> vmTitleLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChuweiFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmChuwei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLocationFlag(androidx.lifecycle.LiveData<java.lang.String> vmShowLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 sets 0x4000, re-reading getShowLocationTitle4InDept for mTvLocation.
     */
    private boolean onChangeLocationFlag(androidx.lifecycle.LiveData<java.lang.String> vmLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeptNeedFlag(androidx.lifecycle.LiveData<java.lang.Boolean> vmDeptNeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 sets 0x10000, re-reading the detail item and re-deriving the goods-name text shown in
     * toTopViewBg.
     */
    private boolean onChangeDetailItemFlag(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 sets 0x20000, which re-reads and re-formats the purchase price for mTvPurchPrice.
     */
    private boolean onChangePurchPriceFlag(androidx.lifecycle.LiveData<java.lang.String> vmPurchPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change arriving while views
            // are written sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are copied once, so a setter running during the pass cannot mix two
        // view models or handlers in one pass.
        PdaAllocateProductEditViewModel vm = this.mVm;
        PdaAllocateInProductEditActivity.Formatter formatter = this.mFormatter;
        PdaAllocateInProductEditActivity.ClickHandler click = this.mClick;
        // Defaults for skipped blocks and null sources are false for flags and null for text; a
        // skipped value is never written, because each write below uses the same mask as its read.
        boolean vmIsBatchGoodsGetValueNot = false;
        String vmShowPurchPriceGetValue = null;
        boolean vmEditActualAmountVisibility4BatchGoodGetValue = false;
        String vmAmountGetValueToString = null;
        String vmShowLocationTitle4InDeptGetValue = null;
        String vmShowSalePriceGetValue = null;
        boolean vmDetailItemGetValueGoodsNameNull = false;
        boolean vmIsGiftGetValue = false;
        String detailItemGetValueGoodsName = null;
        String vmInRemarkGetValue = null;
        String vmActualAmountGetValueToString = null;
        boolean vmEnableEditGetValue = false;
        boolean vmNeedChuwei4InDeptGetValue = false;
        boolean vmEditActualAmountEnableGetValue = false;
        boolean vmSubActualAmountEnableGetValue = false;
        String vmTitleGetValue = null;
        boolean vmEditActualAmountEnableGetValueNot = false;
        boolean vmIsBatchGoodsGetValue = false;
        String vmTitleLine2GetValue = null;
        String vmRemarkGetValue = null;
        boolean vmEditActualAmountVisibilityGetValue = false;
        Spannable formatterShowPurchPrice = null;
        Spannable formatterShowSalePrice = null;
        ViewClickDelegate clickOnSecondButtonClick = null;
        ViewClickDelegateB clickOnFirstButtonClick = null;
        String goodsNameText = null;

        // 0x2fffff covers bits 0 to 19 and the full-rebind bit but not 0x100000, so a pass caused
        // only by setClick skips this whole section.
        if ((dirtyFlags & 0x2fffffL) != 0) {


            // Each block's mask is full rebind plus view model plus its own source bit; for
            // example, with only 0x1 pending, 0x1 & 0x240001 is nonzero while every other block's
            // mask misses it, so only this block runs.
            if ((dirtyFlags & 0x240001L) != 0) {
                        // read vm.isEditActualAmountEnable()
                        LiveData<Boolean> vmEditActualAmountEnable = (vm != null) ? vm.isEditActualAmountEnable() : null;
                        // Registers this LiveData under local id 0, or drops the old one when vm
                        // is null, so its next change returns as onFieldChange(0, ...). safeUnbox
                        // below turns a null value or absent LiveData into false.
                        updateLiveDataRegistration(0, vmEditActualAmountEnable);

                        // read vm.isEditActualAmountEnable().getValue()
                        vmEditActualAmountEnableGetValue = ViewDataBinding.safeUnbox((vmEditActualAmountEnable != null) ? vmEditActualAmountEnable.getValue() : null);
                        // read !vm.isEditActualAmountEnable().getValue()
                        vmEditActualAmountEnableGetValueNot = ViewDataBinding.safeUnbox(!vmEditActualAmountEnableGetValue);
            }
            if ((dirtyFlags & 0x240002L) != 0) {
                        // read vm.getInRemark()
                        LiveData<String> vmInRemark = (vm != null) ? vm.getInRemark() : null;
                        updateLiveDataRegistration(1, vmInRemark);

                        // read vm.getInRemark().getValue()
                        vmInRemarkGetValue = (vmInRemark != null) ? vmInRemark.getValue() : null;
            }
            if ((dirtyFlags & 0x240004L) != 0) {
                        // read vm.getActualAmount()
                        LiveData<Integer> vmActualAmount = (vm != null) ? vm.getActualAmount() : null;
                        // A null count stays null rather than becoming the text "null", and the
                        // same string is later written to both contentText and mTvSecond.
                        updateLiveDataRegistration(2, vmActualAmount);

                        // read vm.getActualAmount().getValue()
                        Integer vmActualAmountGetValue = (vmActualAmount != null) ? vmActualAmount.getValue() : null;
                        // read vm.getActualAmount().getValue().toString()
                        vmActualAmountGetValueToString = (vmActualAmountGetValue != null) ? vmActualAmountGetValue.toString() : null;
            }
            if ((dirtyFlags & 0x240008L) != 0) {
                        // read vm.getEditActualAmountVisibility4BatchGood()
                        LiveData<Boolean> vmEditActualAmountVisibility4BatchGood = (vm != null) ? vm.getEditActualAmountVisibility4BatchGood() : null;
                        updateLiveDataRegistration(3, vmEditActualAmountVisibility4BatchGood);

                        // read vm.getEditActualAmountVisibility4BatchGood().getValue()
                        vmEditActualAmountVisibility4BatchGoodGetValue = ViewDataBinding.safeUnbox((vmEditActualAmountVisibility4BatchGood != null) ? vmEditActualAmountVisibility4BatchGood.getValue() : null);
            }
            if ((dirtyFlags & 0x240010L) != 0) {
                        // read vm.getEnableEdit()
                        LiveData<Boolean> vmEnableEdit = (vm != null) ? vm.getEnableEdit() : null;
                        updateLiveDataRegistration(4, vmEnableEdit);

                        // read vm.getEnableEdit().getValue()
                        vmEnableEditGetValue = ViewDataBinding.safeUnbox((vmEnableEdit != null) ? vmEnableEdit.getValue() : null);
            }
            // The title read here is used only by setTitle on titleView.
            if ((dirtyFlags & 0x240020L) != 0) {
                        // read vm.getTitle()
                        LiveData<String> vmTitle = (vm != null) ? vm.getTitle() : null;
                        updateLiveDataRegistration(5, vmTitle);

                        // read vm.getTitle().getValue()
                        vmTitleGetValue = (vmTitle != null) ? vmTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x240040L) != 0) {
                        // read vm.getAmount()
                        LiveData<Integer> vmAmount = (vm != null) ? vm.getAmount() : null;
                        updateLiveDataRegistration(6, vmAmount);

                        // read vm.getAmount().getValue()
                        Integer vmAmountGetValue = (vmAmount != null) ? vmAmount.getValue() : null;
                        // read vm.getAmount().getValue().toString()
                        vmAmountGetValueToString = (vmAmountGetValue != null) ? vmAmountGetValue.toString() : null;
            }
            // The mask adds the formatter bit because the shown text depends on both; setFormatter
            // alone (0x80000) runs only this block and the purchase-price block.
            if ((dirtyFlags & 0x2c0080L) != 0) {
                        // read vm.getShowSalePrice()
                        LiveData<String> vmShowSalePrice = (vm != null) ? vm.getShowSalePrice() : null;
                        updateLiveDataRegistration(7, vmShowSalePrice);

                        // read vm.getShowSalePrice().getValue()
                        vmShowSalePriceGetValue = (vmShowSalePrice != null) ? vmShowSalePrice.getValue() : null;
            }
            if ((dirtyFlags & 0x240100L) != 0) {
                        // read vm.getSubActualAmountEnable()
                        LiveData<Boolean> vmSubActualAmountEnable = (vm != null) ? vm.getSubActualAmountEnable() : null;
                        updateLiveDataRegistration(8, vmSubActualAmountEnable);

                        // read vm.getSubActualAmountEnable().getValue()
                        vmSubActualAmountEnableGetValue = ViewDataBinding.safeUnbox((vmSubActualAmountEnable != null) ? vmSubActualAmountEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x240200L) != 0) {
                        // read vm.getEditActualAmountVisibility()
                        LiveData<Boolean> vmEditVisible = (vm != null) ? vm.getEditActualAmountVisibility() : null;
                        updateLiveDataRegistration(9, vmEditVisible);

                        // read vm.getEditActualAmountVisibility().getValue()
                        vmEditActualAmountVisibilityGetValue = ViewDataBinding.safeUnbox((vmEditVisible != null) ? vmEditVisible.getValue() : null);
            }
            // The isGift value decides only toTopView's flag further down.
            if ((dirtyFlags & 0x240400L) != 0) {
                        // read vm.isGift()
                        LiveData<Boolean> vmIsGift = (vm != null) ? vm.isGift() : null;
                        updateLiveDataRegistration(10, vmIsGift);

                        // read vm.isGift().getValue()
                        vmIsGiftGetValue = ViewDataBinding.safeUnbox((vmIsGift != null) ? vmIsGift.getValue() : null);
            }
            if ((dirtyFlags & 0x240800L) != 0) {
                        // read vm.getTitleLine2()
                        LiveData<String> vmTitleLine2 = (vm != null) ? vm.getTitleLine2() : null;
                        updateLiveDataRegistration(11, vmTitleLine2);

                        // read vm.getTitleLine2().getValue()
                        vmTitleLine2GetValue = (vmTitleLine2 != null) ? vmTitleLine2.getValue() : null;
            }
            // This flag is used only for the content view's setVisible call.
            if ((dirtyFlags & 0x241000L) != 0) {
                        // read vm.getNeedChuwei4InDept()
                        LiveData<Boolean> vmNeedChuwei4InDept = (vm != null) ? vm.getNeedChuwei4InDept() : null;
                        updateLiveDataRegistration(12, vmNeedChuwei4InDept);

                        // read vm.getNeedChuwei4InDept().getValue()
                        vmNeedChuwei4InDeptGetValue = ViewDataBinding.safeUnbox((vmNeedChuwei4InDept != null) ? vmNeedChuwei4InDept.getValue() : null);
            }
            // The remark text goes only to mTvRemark.
            if ((dirtyFlags & 0x242000L) != 0) {
                        // read vm.getRemark()
                        LiveData<String> vmRemark = (vm != null) ? vm.getRemark() : null;
                        updateLiveDataRegistration(13, vmRemark);

                        // read vm.getRemark().getValue()
                        vmRemarkGetValue = (vmRemark != null) ? vmRemark.getValue() : null;
            }
            if ((dirtyFlags & 0x244000L) != 0) {
                        // read vm.getShowLocationTitle4InDept()
                        LiveData<String> vmShowLocation = (vm != null) ? vm.getShowLocationTitle4InDept() : null;
                        updateLiveDataRegistration(14, vmShowLocation);

                        // read vm.getShowLocationTitle4InDept().getValue()
                        vmShowLocationTitle4InDeptGetValue = (vmShowLocation != null) ? vmShowLocation.getValue() : null;
            }
            // Both the value and its negation are kept: mIvFirst and mLlChuweiSecond get the
            // value, mLlChuwei the opposite, and a null value counts as false.
            if ((dirtyFlags & 0x248000L) != 0) {
                        // read vm.isBatchGoods()
                        LiveData<Boolean> vmIsBatchGoods = (vm != null) ? vm.isBatchGoods() : null;
                        updateLiveDataRegistration(15, vmIsBatchGoods);

                        // read vm.isBatchGoods().getValue()
                        vmIsBatchGoodsGetValue = ViewDataBinding.safeUnbox((vmIsBatchGoods != null) ? vmIsBatchGoods.getValue() : null);
                        // read !vm.isBatchGoods().getValue()
                        vmIsBatchGoodsGetValueNot = ViewDataBinding.safeUnbox(!vmIsBatchGoodsGetValue);
            }
            // The goods-name null test is done during the read, so the text choice later needs no
            // second read of the item; a null LiveData, null item or null name all count as null.
            if ((dirtyFlags & 0x250000L) != 0) {
                        // read vm.getDetailItem()
                        LiveData<PdaAllocateDetailItem> vmDetailItem = (vm != null) ? vm.getDetailItem() : null;
                        updateLiveDataRegistration(16, vmDetailItem);

                        // read vm.getDetailItem().getValue()
                        PdaAllocateDetailItem detailItemGetValue = (vmDetailItem != null) ? vmDetailItem.getValue() : null;

                        // read (vm.getDetailItem().getValue()).getGoodsName()
                        detailItemGetValueGoodsName = (detailItemGetValue != null) ? detailItemGetValue.getGoodsName() : null;

                        // read (vm.getDetailItem().getValue()).getGoodsName() == null
                        vmDetailItemGetValueGoodsNameNull = (detailItemGetValueGoodsName) == (null);
                // Records the branch taken as 0x800000 for a null name or 0x400000 otherwise, in
                // the local copy only; mDirtyFlags was already cleared and does not get these
                // bits.
                if((dirtyFlags & 0x250000L) != 0) {
                    if(vmDetailItemGetValueGoodsNameNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            // Also opened by the formatter bit 0x80000, so a new formatter re-reads the purchase
            // price before formatting it.
            if ((dirtyFlags & 0x2e0000L) != 0) {
                        // read vm.getShowPurchPrice()
                        LiveData<String> vmPurchPrice = (vm != null) ? vm.getShowPurchPrice() : null;
                        updateLiveDataRegistration(17, vmPurchPrice);

                        // read vm.getShowPurchPrice().getValue()
                        vmShowPurchPriceGetValue = (vmPurchPrice != null) ? vmPurchPrice.getValue() : null;
            }
        }
        // Formatting runs outside the read gate, but each inner mask equals the mask of its read,
        // so it only formats a freshly read string. For example, 0x80 enters here, skips the
        // purchase price (0x80 & 0x2e0000 == 0) and formats only the sale price.
        if ((dirtyFlags & 0x2e0080L) != 0) {

                    // read formatter.format(vm.getShowPurchPrice().getValue())
                    if ((dirtyFlags & 0x2e0000L) != 0) {
                        // Without a formatter the price text becomes null.
                        formatterShowPurchPrice = (formatter != null) ? formatter.format(vmShowPurchPriceGetValue) : null;
                    }
                    // read formatter.format(vm.getShowSalePrice().getValue())
                    if ((dirtyFlags & 0x2c0080L) != 0) {
                        formatterShowSalePrice = (formatter != null) ? formatter.format(vmShowSalePriceGetValue) : null;
                    }
        }
        // Runs on a full rebind or a new handler; with click null both delegates stay null, so
        // null listeners are passed below. Otherwise each delegate is made once, rebound with
        // setValue, and returned because the handler is non-null.
        if ((dirtyFlags & 0x300000L) != 0 && click != null) {
                    // read click::onFirstButtonClick
                    clickOnFirstButtonClick = (((mClickDelegateB == null) ? (mClickDelegateB = new ViewClickDelegateB()) : mClickDelegateB).setValue(click));
                    // read click::onSecondButtonClick
                    clickOnSecondButtonClick = (((mClickDelegate == null) ? (mClickDelegate = new ViewClickDelegate()) : mClickDelegate).setValue(click));
        }
        // A missing goods name shows the fixed literal; otherwise the name itself is shown, so a
        // name "Pen" appears as "Pen".
        if ((dirtyFlags & 0x250000L) != 0) {

                // read (if ((vm.getDetailItem().getValue()).getGoodsName() == null) "哈哈哈" else (vm.getDetailItem().getValue()).getGoodsName())
                goodsNameText = ((vmDetailItemGetValueGoodsNameNull) ? ("哈哈哈") : (detailItemGetValueGoodsName));
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {
            // Listeners are attached only on a full rebind, because they look up mClick and mVm at
            // click time and need no re-attaching. Source ids are: content 1, mTvGoodsName 2,
            // mLlTop 3, mLlSecond 4, mIvEditAmount 5, contentText 6, mIvDelete 7, mIvAdd 8,
            // mTvTitleLine2 9.
            this.content.setOnClickListener(mCallback1);
            this.contentText.setOnClickListener(mCallback6);
            this.mLlTop.setOnClickListener(mCallback3);
            this.mLlSecond.setOnClickListener(mCallback4);
            this.mIvEditAmount.setOnClickListener(mCallback5);
            this.mIvDelete.setOnClickListener(mCallback7);
            this.mIvAdd.setOnClickListener(mCallback8);
            this.mTvTitleLine2.setOnClickListener(mCallback9);
            this.mTvGoodsName.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x241000L) != 0) {
            // content gets the getNeedChuwei4InDept flag, false when it is null, with false as the
            // last argument on every setVisible call in this method.
            BindingAdapters.setVisible(this.content, vmNeedChuwei4InDeptGetValue, false);
        }
        if ((dirtyFlags & 0x240004L) != 0) {
            // contentText and mTvSecond show the same actual-amount string.
            TextViewBindingAdapter.setText(this.contentText, vmActualAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mTvSecond, vmActualAmountGetValueToString);
        }
        if ((dirtyFlags & 0x240010L) != 0) {
            BindingAdapters.setVisible(this.leftPanel, vmEnableEditGetValue, false);
        }
        if ((dirtyFlags & 0x240040L) != 0) {
            // The amount string appears twice, in mTvTitle and in mTvGoodsName.
            TextViewBindingAdapter.setText(this.mTvTitle, vmAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mTvGoodsName, vmAmountGetValueToString);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            // mLlFirst gets the negated flag and mLlEditAmount the flag itself, so the two always
            // receive opposite values.
            BindingAdapters.setVisible(this.mLlFirst, vmEditActualAmountEnableGetValueNot, false);
            BindingAdapters.setVisible(this.mLlEditAmount, vmEditActualAmountEnableGetValue, false);
        }
        if ((dirtyFlags & 0x248000L) != 0) {
            BindingAdapters.setVisible(this.mIvFirst, vmIsBatchGoodsGetValue, false);
            BindingAdapters.setVisible(this.mLlChuwei, vmIsBatchGoodsGetValueNot, false);
            BindingAdapters.setVisible(this.mLlChuweiSecond, vmIsBatchGoodsGetValue, false);
        }
        if ((dirtyFlags & 0x240100L) != 0) {
            // mIvEditAmount takes its enabled state from getSubActualAmountEnable, and its
            // visibility below from a different source.
            BindingAdapters.setEnabled(this.mIvEditAmount, vmSubActualAmountEnableGetValue);
        }
        if ((dirtyFlags & 0x240200L) != 0) {
            // mIvEditAmount and mIvDelete share one visibility flag from
            // getEditActualAmountVisibility.
            BindingAdapters.setVisible(this.mIvEditAmount, vmEditActualAmountVisibilityGetValue, false);
            BindingAdapters.setVisible(this.mIvDelete, vmEditActualAmountVisibilityGetValue, false);
        }
        if ((dirtyFlags & 0x240008L) != 0) {
            BindingAdapters.setVisible(this.mIvAdd, vmEditActualAmountVisibility4BatchGoodGetValue, false);
        }
        if ((dirtyFlags & 0x2e0000L) != 0) {
            // Receives the Spannable built at the formatting step, or null when no formatter is
            // set.
            TextViewBindingAdapter.setText(this.mTvPurchPrice, formatterShowPurchPrice);
        }
        if ((dirtyFlags & 0x2c0080L) != 0) {
            TextViewBindingAdapter.setText(this.mTvSalePrice, formatterShowSalePrice);
        }
        if ((dirtyFlags & 0x242000L) != 0) {
            TextViewBindingAdapter.setText(this.mTvRemark, vmRemarkGetValue);
        }
        if ((dirtyFlags & 0x240002L) != 0) {
            TextViewBindingAdapter.setText(this.mTvTitleLine2, vmInRemarkGetValue);
        }
        if ((dirtyFlags & 0x244000L) != 0) {
            TextViewBindingAdapter.setText(this.mTvLocation, vmShowLocationTitle4InDeptGetValue);
        }
        if ((dirtyFlags & 0x240020L) != 0) {
            // Only the title text is bound; the other four setTitle arguments are null.
            BindingAdapters.setTitle(this.titleView, vmTitleGetValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // ViewClickDelegateB, which forwards to onFirstButtonClick, goes on toTopLayout;
            // ViewClickDelegate, which forwards to onSecondButtonClick, goes on toTopText.
            BindingAdapters.setOnClick(this.toTopLayout, clickOnFirstButtonClick);
            BindingAdapters.setOnClick(this.toTopText, clickOnSecondButtonClick);
        }
        if ((dirtyFlags & 0x240400L) != 0) {
            // toTopView gets the isGift flag.
            BindingAdapters.setVisible(this.toTopView, vmIsGiftGetValue, false);
        }
        if ((dirtyFlags & 0x250000L) != 0) {
            // Shows the goods name or the fixed literal chosen above.
            TextViewBindingAdapter.setText(this.toTopViewBg, goodsNameText);
        }
        if ((dirtyFlags & 0x240800L) != 0) {
            // titleText shows the getTitleLine2 value.
            TextViewBindingAdapter.setText(this.titleText, vmTitleLine2GetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        PdaAllocateInProductEditActivity.ClickHandler clickAdapter = mClick;
        // vm
        PdaAllocateProductEditViewModel vm = this.mVm;
        // vm.getDetailItem()
        LiveData<PdaAllocateDetailItem> vmDetailItem = null;

        // The switch key is the source id given to each ClickDispatchListener in the constructor;
        // an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // Item clicks need both a handler and a view model; if either is missing, or
                // getDetailItem returns null, the click is dropped. The item value itself may be
                // null and is passed on as is.
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onLocationClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            // mTvGoodsName (source 2) and mLlTop (source 3) both lead to onAmountClick with the
            // current item.
            case 2: {
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onAmountClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            // Same call as source 2, reached from mLlTop.
            case 3: {
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onAmountClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            // mLlSecond (source 4) is the only view that leads to onDetailClick.
            case 4: {
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onDetailClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            case 5: {
                // mIvEditAmount (source 5) needs only the handler, and no item is passed.
                if (clickAdapter != null) {
                    clickAdapter.onSubActualAmountClick();
                }
                break;
            }
            // contentText (source 6) and mIvAdd (source 8) both call onActualAmountClick with the
            // current item.
            case 6: {
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onActualAmountClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            // mIvDelete (source 7) calls onAddActualAmountClick with no arguments and needs no
            // view model.
            case 7: {
                if (clickAdapter != null) {
                    clickAdapter.onAddActualAmountClick();
                }
                break;
            }
            case 8: {
                if (clickAdapter != null && vm != null) {
                    // read vm.getDetailItem()
                    vmDetailItem = vm.getDetailItem();
                    if (vmDetailItem != null) {
                        clickAdapter.onActualAmountClick(vmDetailItem.getValue());
                    }
                }
                break;
            }
            // mTvTitleLine2 (source 9) calls onInRemarkClick; a null handler drops the click.
            case 9: {
                if (clickAdapter != null) {
                    clickAdapter.onInRemarkClick();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class ViewClickDelegate implements android.view.View.OnClickListener {
        /**
         * Holds the handler stored on the latest pass; the same instance stays attached to
         * toTopText, so a new handler takes effect without a new listener.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler value;
        /**
         * Returns null for a null handler so no listener is attached; executeBindings only calls
         * it with a non-null handler.
         */
        public ViewClickDelegate setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the handler stored by setValue at the moment of the click.
            this.value.onSecondButtonClick(arg0); 
        }
    }
    /**
     * Works like ViewClickDelegate, but forwards to onFirstButtonClick and is attached to
     * toTopLayout.
     */
    public static class ViewClickDelegateB implements android.view.View.OnClickListener {
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler value;
        public ViewClickDelegateB setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInProductEditActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstButtonClick(arg0); 
        }
    }
}
