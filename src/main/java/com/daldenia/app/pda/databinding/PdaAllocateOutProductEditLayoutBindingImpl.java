/*
 * Binds one product-edit layout to three variables: a PdaAllocateProductEditViewModel held in mVm,
 * a ProductEditFormatter and a ProductEditActions. It keeps the views in step with the view
 * model's LiveData values. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for
 * a rebind: bits 0 to 23 stand for the 24 observed LiveData fields, bits 24 to 26 for the three
 * variables, and bit 27 for a full rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, refreshes observer registrations, and then writes
 * text, hints, visibility, enabled and selected state into the views. Clicks run the other way:
 * fourteen ClickDispatchListener objects call handleClick with a source id that picks a
 * ProductEditActions method, and two small listener classes serve two more views.
 */
package com.daldenia.app.pda.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import build.BR;
import callback.ClickDispatchListener;
import com.quarinex.basic.base.jetpack.binding_adapter.CommonBindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.model.PdaAllocateDetailItem;

/**
 * Implementing ClickDispatchListener.ClickCallback lets each listener built with this instance
 * hand its click back to handleClick, together with the integer source id the listener was created
 * with.
 */
public class PdaAllocateOutProductEditLayoutBindingImpl extends PdaAllocateOutProductEditLayoutBinding implements ClickDispatchListener.ClickCallback {

    /**
     * Null because the layout maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 38 to 44 of the bindings array are found by view id through this table; those
        // seven views reach only the base constructor and have no expressions bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 38);
        sViewsWithIds.put(R.id.fl_title_layout, 39);
        sViewsWithIds.put(R.id.ll_top, 40);
        sViewsWithIds.put(R.id.ll_top_right, 41);
        sViewsWithIds.put(R.id.tv_chuwei_title, 42);
        sViewsWithIds.put(R.id.iv_more, 43);
        sViewsWithIds.put(R.id.ll_list, 44);
    }
    // views
    @NonNull
    private final LinearLayout subPriceLayout;
    /**
     * Each mboundView field holds the view at the bindings index named in it, so mboundView11 is
     * bindings[11]; the constructor assigns them all and, being final, they never change.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final LinearLayout mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final LinearLayout mboundView27;
    @NonNull
    private final ImageView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final ImageView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final ImageView mboundView33;
    @NonNull
    private final TextView mboundView34;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * The number in an mCallback name is not its click source id: mCallback2 is built with id 3
     * and mCallback13 with id 2, so read handleClick by the ids passed in the constructor, not by
     * these names.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Created the first time executeBindings binds a non-null ProductEditActions, then reused;
     * later passes only swap the target through setValue.
     */
    private OnCallClickListenerImpl mClickOnCallClickListener;
    private OnHandleClickListenerImpl mClickOnHandleClickListener;
    /**
     * Starts with every bit set, and the constructor's final invalidateAll call replaces that with
     * the single full-rebind bit 0x8000000. Every read and write of this field in this class sits
     * in a synchronized block on this instance.
     */
    private long mDirtyFlags = -1L;

    // The views and variables under the names this impl reads (its base holds them under other
    // names, or as mVm/mClick).
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    /**
     * The same object as the view the base constructor receives at bindings[35]; executeBindings
     * drives its visibility from enableEdit.
     */
    @NonNull
    private final android.widget.LinearLayout llEditLayout;
    @NonNull
    private final android.widget.TextView tvCountDesc;

    /**
     * Asks mapBindings for a 45-slot array, indexes 0 to 44, and hands it to the private
     * constructor; 44 is the highest index used, by ll_list in sViewsWithIds.
     */
    public PdaAllocateOutProductEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Only this constructor fills the fields. It relies on mapBindings having put a view of the
     * cast type at every index it reads; otherwise the casts throw ClassCastException.
     */
    private PdaAllocateOutProductEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 passed here is the number of observed local fields, matching localFieldId 0 to 23
        // in onFieldChange and the slot ids given to updateLiveDataRegistration.
        super(bindingComponent, root, 24
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[44]
            , (com.daldenia.component.ui.view.KeyboardLinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // These three read the same slots as the base constructor (5, 35 and 2), so the base names
        // and these names refer to one view object each.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.llEditLayout = (android.widget.LinearLayout) bindings[35];
        this.tvCountDesc = (android.widget.TextView) bindings[2];
        // Clears the tag that mapBindings read to place this view, which leaves the view's tag
        // free; every bound view below gets the same treatment.
        this.clRoot.setTag(null);
        this.llEditLayout.setTag(null);
        this.keyboardLayout.setTag(null);
        this.subPriceLayout = (android.widget.LinearLayout) bindings[10];
        this.subPriceLayout.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.tvRemark.setTag(null);
        this.tvCountDesc.setTag(null);
        this.tvCountSuffix.setTag(null);
        this.tvAmount.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickDispatchListener(this, 12);
        // Each ClickDispatchListener forwards to handleClick with its id. The ids run from 1 to 14
        // with no repeats, and executeBindings attaches them: for example id 1 goes to clRoot, id
        // 13 to mboundView33 and id 14 to mboundView34.
        mCallback2 = new ClickDispatchListener(this, 3);
        mCallback1 = new ClickDispatchListener(this, 1);
        mCallback5 = new ClickDispatchListener(this, 4);
        mCallback4 = new ClickDispatchListener(this, 10);
        mCallback9 = new ClickDispatchListener(this, 13);
        mCallback6 = new ClickDispatchListener(this, 11);
        mCallback10 = new ClickDispatchListener(this, 14);
        mCallback8 = new ClickDispatchListener(this, 7);
        mCallback11 = new ClickDispatchListener(this, 9);
        mCallback12 = new ClickDispatchListener(this, 8);
        mCallback13 = new ClickDispatchListener(this, 2);
        mCallback14 = new ClickDispatchListener(this, 5);
        mCallback15 = new ClickDispatchListener(this, 6);
        // Requests the first full bind; until executeBindings runs, the views keep their layout
        // values and no LiveData is observed.
        invalidateAll();
    }

    /**
     * Sets only bit 27 rather than all bits. That is enough because each mask in executeBindings
     * that tests a stored bit also includes 0x8000000, so the next pass re-reads every LiveData
     * and reattaches all click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Only schedules the work; the views change when executeBindings runs later.
        requestRebind();
    }

    /**
     * Any non-zero bit counts as pending, including one set by a setter called with null.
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
     * Routes a variable by its id to the matching setter and casts the object to that setter's
     * type. An object of the wrong type for a known id throws ClassCastException. An unknown id
     * leaves everything untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel) variable);
        }
        else if (BR.formatter == variableId) {
            setFormatter((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditFormatter) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model marks bit 24, which is part of every LiveData mask. The next pass therefore
     * re-reads all 24 LiveData fields from it and moves each observer registration to the new
     * instances. With a null view model, every read falls back to null or false.
     */
    @Override
    public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setFormatter(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditFormatter Formatter) {
        this.mFormatter = Formatter;
        synchronized(this) {
            // Apart from the 0xbffffff entry test, bit 25 appears only in the purchase-price mask
            // 0xb400000, so a new formatter refreshes mboundView26 and mboundView29 and nothing
            // else.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.formatter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 26 alone fails the 0xbffffff test in executeBindings, so a new
            // ProductEditActions skips every LiveData read and only rewires tvRemark and
            // tvCountDesc. The ClickDispatchListener views need no rewiring because handleClick
            // reads mClick at click time.
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot id given to updateLiveDataRegistration, and each handler sets bit 1
     * shifted left by that id. For example, case 4 is the amount LiveData, and its handler sets
     * 0x10. The return value reports whether a bit was marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFromOriginal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmEnableEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNeedChuwei((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmAmount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmShowSalePrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsGift((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmSubPriceEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmTitleLine2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmNeedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmEditAmountVisibility4BatchGood((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmShowLocationTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmIsGiftEditable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmStockAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmSubAmountEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmEditAmountVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmStockAmount4InDept((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmRemark((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmRemarkHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmIsBatchGoods((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeVmDetailItem((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem>) object, fieldId);
            case 21 :
                return onChangeVmIsEditPurchePriceEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeVmShowPurchPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmErpIsUsedOriginBillAmount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 23 mark nothing and report no change.
        return false;
    }
    /**
     * Bit 0 belongs to the 0x9800001 mask, so a fromOriginal change reruns the erp block. That
     * block reads fromOriginal again only when erp_isUsedOriginBillAmount is true.
     */
    private boolean onChangeVmFromOriginal(androidx.lifecycle.LiveData<java.lang.Boolean> VmFromOriginal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like every handler below, this one reacts only when fieldId equals BR._all and ignores other
     * field ids. Bit 1 drives clRoot and mboundView34 enabled state and the visibility of
     * llEditLayout, mboundView15 and mboundView20.
     */
    private boolean onChangeVmEnableEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEnableEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 only refreshes the title bar text.
     */
    private boolean onChangeVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedChuwei(androidx.lifecycle.LiveData<java.lang.Boolean> VmNeedChuwei, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 rewrites the amount text on five views at once.
     */
    private boolean onChangeVmAmount(androidx.lifecycle.LiveData<java.lang.Integer> VmAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSalePrice(androidx.lifecycle.LiveData<java.lang.String> VmShowSalePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsGift(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsGift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubPriceEnable(androidx.lifecycle.LiveData<java.lang.Boolean> VmSubPriceEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleLine2(androidx.lifecycle.LiveData<java.lang.String> VmTitleLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedCount(androidx.lifecycle.LiveData<java.lang.Integer> VmNeedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 only drives the visibility of mboundView19.
     */
    private boolean onChangeVmEditAmountVisibility4BatchGood(androidx.lifecycle.LiveData<java.lang.Boolean> VmEditAmountVisibility4BatchGood, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowLocationTitle(androidx.lifecycle.LiveData<java.lang.String> VmShowLocationTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsGiftEditable(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsGiftEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 only refreshes the text of mboundView31.
     */
    private boolean onChangeVmStockAmount(androidx.lifecycle.LiveData<java.lang.String> VmStockAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubAmountEnable(androidx.lifecycle.LiveData<java.lang.Boolean> VmSubAmountEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditAmountVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> VmEditAmountVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStockAmount4InDept(androidx.lifecycle.LiveData<java.lang.String> VmStockAmount4InDept, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemark(androidx.lifecycle.LiveData<java.lang.String> VmRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemarkHint(androidx.lifecycle.LiveData<java.lang.String> VmRemarkHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsBatchGoods(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsBatchGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 recomputes the goods-name text; the click handlers read detailItem directly and do
     * not depend on this bit.
     */
    private boolean onChangeVmDetailItem(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> VmDetailItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEditPurchePriceEnable(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsEditPurchePriceEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowPurchPrice(androidx.lifecycle.LiveData<java.lang.String> VmShowPurchPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23 reruns the erp block, which may in turn read fromOriginal and change which of
     * mboundView14 and mboundView9 is passed true.
     */
    private boolean onChangeVmErpIsUsedOriginBillAmount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmErpIsUsedOriginBillAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every value whose bit is set into locals and refreshes
     * observer registrations. Then it writes those locals into views under the same masks, so a
     * view is touched only when one of its inputs changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold the three variables for the whole pass, so a setter called mid-pass cannot
        // mix two view models in one bind.
        com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
        com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditFormatter formatter = mFormatter;
        com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
        // These defaults stand for a missing source: with a null view model, each read below
        // leaves null text or false flags, and those are what the adapters receive.
        String vmShowPurchPriceGetValue = null;
        String vmAmountGetValueToString = null;
        String vmNeedCountText = null;
        String vmShowLocationTitleGetValue = null;
        String vmRemarkHintGetValue = null;
        String vmTitleGetValue = null;
        String vmRemarkGetValue = null;
        String vmStockAmount4InDeptGetValue = null;
        String vmStockAmountGetValue = null;
        String vmDetailItemGetValueGetGoodsName = null;
        String vmTitleLine2GetValue = null;
        String vmShowSalePriceText = null;
        boolean vmEditAmountVisibility4BatchGood = false;
        boolean vmEditAmountVisibility = false;
        boolean vmSubAmountEnable = false;
        boolean vmIsBatchGoodsNot = false;
        boolean vmIsBatchGoods = false;
        boolean vmNeedChuwei = false;
        boolean vmEnableEdit = false;
        boolean vmEnableEditNot = false;
        boolean vmNeedCountGt0 = false;
        boolean vmErpIsUsedOriginBillAmount = false;
        boolean vmErpNotUsedOriginBillAmount = false;
        boolean vmIsGift = false;
        boolean vmIsGiftEditable = false;
        boolean vmSubPriceEnable = false;
        boolean goodsNameIsNull = false;
        boolean vmIsEditPurchePriceEnableNot = false;
        boolean vmIsEditPurchePriceEnable = false;

        // 0xbffffff covers bits 0 to 25 and bit 27 but not bit 26, so a pass started only by
        // setClick skips every LiveData read: 0x4000000 AND 0xbffffff is 0.
        if ((dirtyFlags & 0xbffffffL) != 0) {

            // Each mask here combines bit 27 (full rebind), bit 24 (new view model) and the
            // field's own bit, here 0x2 for enableEdit, so 0x9000002 means any one of these three
            // changed.
            if ((dirtyFlags & 0x9000002L) != 0) {
                LiveData<Boolean> vmEnableEditLiveData = vm != null ? vm.getEnableEdit() : null;
                // Points the observer for slot 1 at this LiveData, replacing any earlier one, so
                // later value changes come back through case 1 of onFieldChange.
                updateLiveDataRegistration(1, vmEnableEditLiveData);
                // read vm.enableEdit.getValue()
                vmEnableEdit = ViewDataBinding.safeUnbox(vmEnableEditLiveData != null ? vmEnableEditLiveData.getValue() : null);
                // read !vm.enableEdit.getValue()
                vmEnableEditNot = ViewDataBinding.safeUnbox(!vmEnableEdit);
            }
            if ((dirtyFlags & 0x9000004L) != 0) {
                LiveData<String> vmTitle = vm != null ? vm.getTitle() : null;
                updateLiveDataRegistration(2, vmTitle);
                // read vm.title.getValue()
                vmTitleGetValue = vmTitle != null ? vmTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x9000008L) != 0) {
                LiveData<Boolean> vmNeedChuweiLiveData = vm != null ? vm.getNeedChuwei() : null;
                updateLiveDataRegistration(3, vmNeedChuweiLiveData);
                // read vm.needChuwei.getValue()
                vmNeedChuwei = ViewDataBinding.safeUnbox(vmNeedChuweiLiveData != null ? vmNeedChuweiLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9000010L) != 0) {
                // A null Integer stays null, which clears the text of the five amount views; a
                // value of 7 becomes the text 7.
                LiveData<Integer> vmAmount = vm != null ? vm.getAmount() : null;
                updateLiveDataRegistration(4, vmAmount);
                // read vm.amount.getValue()
                Integer vmAmountGetValue = vmAmount != null ? vmAmount.getValue() : null;
                // read vm.amount.getValue().toString()
                vmAmountGetValueToString = vmAmountGetValue != null ? vmAmountGetValue.toString() : null;
            }
            // String concatenation turns a null price into the word null after the prefix sign, so
            // this text is never null; a value of 12.50 gives the sign followed by 12.50.
            if ((dirtyFlags & 0x9000020L) != 0) {
                LiveData<String> vmShowSalePrice = vm != null ? vm.getShowSalePrice() : null;
                updateLiveDataRegistration(5, vmShowSalePrice);
                // read "¥" + vm.showSalePrice.getValue()
                vmShowSalePriceText = "\u00a5" + (vmShowSalePrice != null ? vmShowSalePrice.getValue() : null);
            }
            if ((dirtyFlags & 0x9000040L) != 0) {
                LiveData<Boolean> vmIsGiftLiveData = vm != null ? vm.isGift() : null;
                updateLiveDataRegistration(6, vmIsGiftLiveData);
                // read vm.isGift().getValue()
                vmIsGift = ViewDataBinding.safeUnbox(vmIsGiftLiveData != null ? vmIsGiftLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9000080L) != 0) {
                LiveData<Boolean> vmSubPriceEnableLiveData = vm != null ? vm.getSubPriceEnable() : null;
                updateLiveDataRegistration(7, vmSubPriceEnableLiveData);
                // read vm.subPriceEnable.getValue()
                vmSubPriceEnable = ViewDataBinding.safeUnbox(vmSubPriceEnableLiveData != null ? vmSubPriceEnableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9000100L) != 0) {
                LiveData<String> vmTitleLine2 = vm != null ? vm.getTitleLine2() : null;
                updateLiveDataRegistration(8, vmTitleLine2);
                // read vm.titleLine2.getValue()
                vmTitleLine2GetValue = vmTitleLine2 != null ? vmTitleLine2.getValue() : null;
            }
            if ((dirtyFlags & 0x9000200L) != 0) {
                LiveData<Integer> vmNeedCount = vm != null ? vm.getNeedCount() : null;
                updateLiveDataRegistration(9, vmNeedCount);
                // read vm.needCount.getValue()
                Integer vmNeedCountGetValue = vmNeedCount != null ? vmNeedCount.getValue() : null;
                // safeUnbox turns a null count into 0, so the greater-than-zero test is false
                // while the text built from the boxed value reads null; a count of 3 gives the
                // text 3 and a true test.
                int vmNeedCountUnboxed = ViewDataBinding.safeUnbox(vmNeedCountGetValue);
                // read "" + vm.needCount.getValue()
                vmNeedCountText = "" + vmNeedCountGetValue;
                // read vm.needCount.getValue() > 0
                vmNeedCountGt0 = vmNeedCountUnboxed > 0;
            }
            if ((dirtyFlags & 0x9000400L) != 0) {
                LiveData<Boolean> vmEditAmountVisibility4BatchGoodLiveData = vm != null ? vm.getEditAmountVisibility4BatchGood() : null;
                updateLiveDataRegistration(10, vmEditAmountVisibility4BatchGoodLiveData);
                // read vm.editAmountVisibility4BatchGood.getValue()
                vmEditAmountVisibility4BatchGood = ViewDataBinding.safeUnbox(vmEditAmountVisibility4BatchGoodLiveData != null ? vmEditAmountVisibility4BatchGoodLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9000800L) != 0) {
                LiveData<String> vmShowLocationTitle = vm != null ? vm.getShowLocationTitle() : null;
                updateLiveDataRegistration(11, vmShowLocationTitle);
                // read vm.showLocationTitle.getValue()
                vmShowLocationTitleGetValue = vmShowLocationTitle != null ? vmShowLocationTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x9001000L) != 0) {
                LiveData<Boolean> vmIsGiftEditableLiveData = vm != null ? vm.isGiftEditable() : null;
                updateLiveDataRegistration(12, vmIsGiftEditableLiveData);
                // read vm.isGiftEditable().getValue()
                vmIsGiftEditable = ViewDataBinding.safeUnbox(vmIsGiftEditableLiveData != null ? vmIsGiftEditableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9002000L) != 0) {
                LiveData<String> vmStockAmount = vm != null ? vm.getStockAmount() : null;
                updateLiveDataRegistration(13, vmStockAmount);
                // read vm.stockAmount.getValue()
                vmStockAmountGetValue = vmStockAmount != null ? vmStockAmount.getValue() : null;
            }
            if ((dirtyFlags & 0x9004000L) != 0) {
                LiveData<Boolean> vmSubAmountEnableLiveData = vm != null ? vm.getSubAmountEnable() : null;
                updateLiveDataRegistration(14, vmSubAmountEnableLiveData);
                // read vm.subAmountEnable.getValue()
                vmSubAmountEnable = ViewDataBinding.safeUnbox(vmSubAmountEnableLiveData != null ? vmSubAmountEnableLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9008000L) != 0) {
                LiveData<Boolean> vmEditAmountVisibilityLiveData = vm != null ? vm.getEditAmountVisibility() : null;
                updateLiveDataRegistration(15, vmEditAmountVisibilityLiveData);
                // read vm.editAmountVisibility.getValue()
                vmEditAmountVisibility = ViewDataBinding.safeUnbox(vmEditAmountVisibilityLiveData != null ? vmEditAmountVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x9010000L) != 0) {
                LiveData<String> vmStockAmount4InDept = vm != null ? vm.getStockAmount4InDept() : null;
                updateLiveDataRegistration(16, vmStockAmount4InDept);
                // read vm.stockAmount4InDept.getValue()
                vmStockAmount4InDeptGetValue = vmStockAmount4InDept != null ? vmStockAmount4InDept.getValue() : null;
            }
            if ((dirtyFlags & 0x9020000L) != 0) {
                LiveData<String> vmRemark = vm != null ? vm.getRemark() : null;
                updateLiveDataRegistration(17, vmRemark);
                // read vm.remark.getValue()
                vmRemarkGetValue = vmRemark != null ? vmRemark.getValue() : null;
            }
            if ((dirtyFlags & 0x9040000L) != 0) {
                LiveData<String> vmRemarkHint = vm != null ? vm.getRemarkHint() : null;
                updateLiveDataRegistration(18, vmRemarkHint);
                // read vm.remarkHint.getValue()
                vmRemarkHintGetValue = vmRemarkHint != null ? vmRemarkHint.getValue() : null;
            }
            if ((dirtyFlags & 0x9080000L) != 0) {
                // Both the flag and its negation are kept so that batch and non-batch views can be
                // switched in opposite directions from one read.
                LiveData<Boolean> vmIsBatchGoodsLiveData = vm != null ? vm.isBatchGoods() : null;
                updateLiveDataRegistration(19, vmIsBatchGoodsLiveData);
                // read vm.isBatchGoods().getValue()
                vmIsBatchGoods = ViewDataBinding.safeUnbox(vmIsBatchGoodsLiveData != null ? vmIsBatchGoodsLiveData.getValue() : null);
                // read !vm.isBatchGoods().getValue()
                vmIsBatchGoodsNot = ViewDataBinding.safeUnbox(!vmIsBatchGoods);
            }
            // Kept in a local because the same mask is tested again before the goods name is
            // written.
            long detailItemDirty = dirtyFlags & 0x9100000L;
            if (detailItemDirty != 0) {
                LiveData<PdaAllocateDetailItem> vmDetailItem = vm != null ? vm.getDetailItem() : null;
                updateLiveDataRegistration(20, vmDetailItem);
                // read vm.detailItem.getValue()
                PdaAllocateDetailItem vmDetailItemGetValue = vmDetailItem != null ? vmDetailItem.getValue() : null;
                // read vm.detailItem.getValue().getGoodsName()
                vmDetailItemGetValueGetGoodsName = vmDetailItemGetValue != null ? vmDetailItemGetValue.getGoodsName() : null;
                // This flag later decides whether tvCountSuffix shows the goods name or the fixed
                // fallback literal; a missing detail item counts as a null name.
                goodsNameIsNull = vmDetailItemGetValueGetGoodsName == null;
                if (detailItemDirty != 0) {
                    dirtyFlags |= goodsNameIsNull ? 0x200000000L : 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x9200000L) != 0) {
                // isEditPurchePriceEnable and its negation later drive mboundView25 and
                // mboundView27 in opposite directions.
                LiveData<Boolean> vmIsEditPurchePriceEnableLiveData = vm != null ? vm.isEditPurchePriceEnable() : null;
                updateLiveDataRegistration(21, vmIsEditPurchePriceEnableLiveData);
                // read vm.isEditPurchePriceEnable().getValue()
                vmIsEditPurchePriceEnable = ViewDataBinding.safeUnbox(vmIsEditPurchePriceEnableLiveData != null ? vmIsEditPurchePriceEnableLiveData.getValue() : null);
                // read !vm.isEditPurchePriceEnable().getValue()
                vmIsEditPurchePriceEnableNot = ViewDataBinding.safeUnbox(!vmIsEditPurchePriceEnable);
            }
            // This mask also holds formatter bit 25, so a new formatter re-reads showPurchPrice
            // even when that LiveData did not change, and formatPrice gets the current value.
            if ((dirtyFlags & 0xb400000L) != 0) {
                LiveData<String> vmShowPurchPrice = vm != null ? vm.getShowPurchPrice() : null;
                updateLiveDataRegistration(22, vmShowPurchPrice);
                // read vm.showPurchPrice.getValue()
                vmShowPurchPriceGetValue = vmShowPurchPrice != null ? vmShowPurchPrice.getValue() : null;
            }
            // Covers bits 0, 23, 24 and 27, because the visibility result depends on both
            // erp_isUsedOriginBillAmount and fromOriginal, and a change to either must rerun it.
            long erpDirty = dirtyFlags & 0x9800001L;
            if (erpDirty != 0) {
                LiveData<Boolean> vmErpIsUsedOriginBillAmountLiveData = vm != null ? vm.getErp_isUsedOriginBillAmount() : null;
                updateLiveDataRegistration(23, vmErpIsUsedOriginBillAmountLiveData);
                // read vm.erp_isUsedOriginBillAmount.getValue()
                vmErpIsUsedOriginBillAmount = ViewDataBinding.safeUnbox(vmErpIsUsedOriginBillAmountLiveData != null ? vmErpIsUsedOriginBillAmountLiveData.getValue() : null);
                if (erpDirty != 0) {
                    // These derived bits exist only in the local copy: 0x20000000 when the erp
                    // flag is true and 0x10000000 when it is false. The first is part of the
                    // 0x60000000 test that decides whether fromOriginal is read.
                    dirtyFlags |= vmErpIsUsedOriginBillAmount ? 0x20000000L : 0x10000000L;
                }
                vmErpNotUsedOriginBillAmount = !vmErpIsUsedOriginBillAmount;
                // the flags below decide whether vm.fromOriginal has to be read
                if ((dirtyFlags & 0x9800001L) != 0) {
                    // Bit 0x40000000 is set only when the erp flag is true, and it gates both the
                    // fromOriginal read and the computation of its negation; bit 0x80000000 marks
                    // the false case, where fromOriginal is not needed.
                    if (vmErpNotUsedOriginBillAmount) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }
        // A formatter change alone must also reformat the price, which is why this mask includes
        // bit 25 and is tested here.
        long purchPriceDirty = dirtyFlags & 0xb400000L;
        Spannable formatterFormatPrice = null;
        // With no formatter, the price text stays null, so mboundView26 and mboundView29 are
        // cleared rather than showing the raw value.
        if (purchPriceDirty != 0 && formatter != null) {
            // read formatter.formatPrice(vm.showPurchPrice.getValue())
            formatterFormatPrice = formatter.formatPrice(vmShowPurchPriceGetValue);
        }
        // Bits 26 and 27: the two listener-class views are rewired on a new ProductEditActions or
        // on a full rebind.
        long clickDirty = dirtyFlags & 0xc000000L;
        OnHandleClickListenerImpl clickOnHandleClick = null;
        OnCallClickListenerImpl clickOnCallClick = null;
        if (clickDirty != 0 && click != null) {
            // The listener objects are built once and reused, so repeated rebinds do not create
            // new listeners.
            OnCallClickListenerImpl callClickListener = mClickOnCallClickListener;
            if (callClickListener == null) {
                callClickListener = new OnCallClickListenerImpl();
                mClickOnCallClickListener = callClickListener;
            }
            // Here click is known to be non-null, so setValue returns the same listener object
            // with its target replaced.
            clickOnCallClick = callClickListener.setValue(click);
            OnHandleClickListenerImpl handleClickListener = mClickOnHandleClickListener;
            if (handleClickListener == null) {
                handleClickListener = new OnHandleClickListenerImpl();
                mClickOnHandleClickListener = handleClickListener;
            }
            clickOnHandleClick = handleClickListener.setValue(click);
        }
        // Both stay false unless the erp flag read true, the only case in which fromOriginal is
        // used.
        boolean vmFromOriginalNot = false;
        boolean vmFromOriginal = false;
        // Registration of slot 0 happens only on this path, that is, only in passes where the erp
        // flag read true.
        if ((dirtyFlags & 0x60000000L) != 0) {
            LiveData<Boolean> vmFromOriginalLiveData = vm != null ? vm.getFromOriginal() : null;
            updateLiveDataRegistration(0, vmFromOriginalLiveData);
            // read vm.fromOriginal.getValue()
            vmFromOriginal = ViewDataBinding.safeUnbox(vmFromOriginalLiveData != null ? vmFromOriginalLiveData.getValue() : null);
            // The negation is computed only under bit 0x40000000, which the erp block sets exactly
            // when the erp flag is true.
            if ((dirtyFlags & 0x40000000L) != 0) {
                vmFromOriginalNot = !vmFromOriginal;
            }
        }
        long goodsNameDirty = dirtyFlags & 0x9100000L;
        // Null outside its mask. Inside the mask, a null goods name, including one from a missing
        // detail item, is replaced by the fixed literal.
        String goodsNameText = goodsNameDirty != 0 ? (goodsNameIsNull ? "\u54c8\u54c8\u54c8" : vmDetailItemGetValueGetGoodsName) : null;
        long originBillDirty = dirtyFlags & 0x9800001L;
        boolean erpNotUsedOrNotFromOriginal = false;
        boolean erpUsedAndFromOriginal = false;
        if (originBillDirty != 0) {
            // Worked cases: erp false gives true and false; erp true with fromOriginal false gives
            // true and false; erp true with fromOriginal true gives false and true. The two
            // results are therefore always opposite.
            erpNotUsedOrNotFromOriginal = vmErpNotUsedOriginBillAmount ? true : vmFromOriginalNot;
            erpUsedAndFromOriginal = !vmErpIsUsedOriginBillAmount ? false : vmFromOriginal;
        }
        // batch finished
        if ((dirtyFlags & 0x9000002L) != 0) {
            // enableEdit enables clRoot and mboundView34 and shows llEditLayout and mboundView15,
            // while its negation goes to mboundView20, so the edit views and the read-only view
            // switch as a pair.
            CommonBindingAdapters.setEnabled(this.clRoot, vmEnableEdit);
            CommonBindingAdapters.setVisible(this.llEditLayout, vmEnableEdit, false);
            CommonBindingAdapters.setVisible(this.mboundView15, vmEnableEdit, false);
            CommonBindingAdapters.setVisible(this.mboundView20, vmEnableEditNot, false);
            CommonBindingAdapters.setEnabled(this.mboundView34, vmEnableEdit);
        }
        // Listeners are attached only on a full rebind. They stay valid afterwards because each
        // reads mVm and mClick when clicked, not when attached.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.clRoot.setOnClickListener(mCallback1);
            this.subPriceLayout.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback2);
            this.mboundView16.setOnClickListener(mCallback5);
            this.mboundView17.setOnClickListener(mCallback14);
            this.mboundView18.setOnClickListener(mCallback15);
            this.mboundView19.setOnClickListener(mCallback8);
            this.mboundView21.setOnClickListener(mCallback12);
            this.mboundView23.setOnClickListener(mCallback11);
            this.mboundView28.setOnClickListener(mCallback4);
            this.mboundView29.setOnClickListener(mCallback6);
            this.mboundView30.setOnClickListener(mCallback7);
            // mboundView33 gets its listener through CommonBindingAdapters.setOnClick rather than
            // setOnClickListener; its click passes the view to setAsGift.
            CommonBindingAdapters.setOnClick(this.mboundView33, mCallback9);
            this.mboundView34.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x9000008L) != 0) {
            // clRoot's visibility follows needChuwei while its enabled state follows enableEdit,
            // so a change to clRoot has to consider both inputs.
            CommonBindingAdapters.setVisible(this.clRoot, vmNeedChuwei, false);
        }
        if ((dirtyFlags & 0x9080000L) != 0) {
            // Non-batch goods pass true to subPriceLayout and mboundView21, and batch goods to
            // mboundView12 and mboundView23; all four call editAmount when clicked.
            CommonBindingAdapters.setVisible(this.subPriceLayout, vmIsBatchGoodsNot, false);
            CommonBindingAdapters.setVisible(this.mboundView12, vmIsBatchGoods, false);
            CommonBindingAdapters.setVisible(this.mboundView21, vmIsBatchGoodsNot, false);
            CommonBindingAdapters.setVisible(this.mboundView23, vmIsBatchGoods, false);
        }
        if ((dirtyFlags & 0x9000010L) != 0) {
            // Every amount view gets the same string, so they always show one value; mboundView17
            // also calls inputAmount when clicked.
            TextViewBindingAdapter.setText(this.mboundView11, vmAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mboundView13, vmAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mboundView17, vmAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mboundView22, vmAmountGetValueToString);
            TextViewBindingAdapter.setText(this.mboundView24, vmAmountGetValueToString);
        }
        if (originBillDirty != 0) {
            // Because the two flags are complementary, exactly one of these two views is passed
            // true in each pass.
            CommonBindingAdapters.setVisible(this.mboundView14, erpNotUsedOrNotFromOriginal, false);
            CommonBindingAdapters.setVisible(this.mboundView9, erpUsedAndFromOriginal, false);
        }
        if ((dirtyFlags & 0x9004000L) != 0) {
            // mboundView16 calls subAmount; subAmountEnable sets its enabled state, while
            // editAmountVisibility sets its visibility.
            CommonBindingAdapters.setEnabled(this.mboundView16, vmSubAmountEnable);
        }
        if ((dirtyFlags & 0x9008000L) != 0) {
            CommonBindingAdapters.setVisible(this.mboundView16, vmEditAmountVisibility, false);
            CommonBindingAdapters.setVisible(this.mboundView18, vmEditAmountVisibility, false);
        }
        if ((dirtyFlags & 0x9000400L) != 0) {
            // mboundView19 calls inputAmount like mboundView17, but its visibility follows
            // editAmountVisibility4BatchGood.
            CommonBindingAdapters.setVisible(this.mboundView19, vmEditAmountVisibility4BatchGood, false);
        }
        if ((dirtyFlags & 0x9200000L) != 0) {
            // With purchase-price editing off, mboundView25 is passed true; with it on,
            // mboundView27 is passed true instead.
            CommonBindingAdapters.setVisible(this.mboundView25, vmIsEditPurchePriceEnableNot, false);
            CommonBindingAdapters.setVisible(this.mboundView27, vmIsEditPurchePriceEnable, false);
        }
        if (purchPriceDirty != 0) {
            // mboundView26 and mboundView29 share one formatted Spannable; mboundView29 also calls
            // inputPrice when clicked.
            TextViewBindingAdapter.setText(this.mboundView26, formatterFormatPrice);
            TextViewBindingAdapter.setText(this.mboundView29, formatterFormatPrice);
        }
        if ((dirtyFlags & 0x9000080L) != 0) {
            // Only mboundView28, which calls subPrice, depends on subPriceEnable; mboundView30,
            // which calls addPrice, has no enabled binding.
            CommonBindingAdapters.setEnabled(this.mboundView28, vmSubPriceEnable);
        }
        if ((dirtyFlags & 0x9002000L) != 0) {
            // mboundView31 shows stockAmount and mboundView32 shows stockAmount4InDept, each
            // refreshed by its own bit.
            TextViewBindingAdapter.setText(this.mboundView31, vmStockAmountGetValue);
        }
        if ((dirtyFlags & 0x9010000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, vmStockAmount4InDeptGetValue);
        }
        if ((dirtyFlags & 0x9001000L) != 0) {
            // The enabled and selected states of mboundView33 come from two separate LiveData,
            // isGiftEditable and isGift.
            CommonBindingAdapters.setEnabled(this.mboundView33, vmIsGiftEditable);
        }
        if ((dirtyFlags & 0x9000040L) != 0) {
            CommonBindingAdapters.setSelected(this.mboundView33, vmIsGift);
        }
        if ((dirtyFlags & 0x9020000L) != 0) {
            // mboundView34 takes its text, hint, enabled state and the editRemark click from four
            // separate inputs.
            TextViewBindingAdapter.setText(this.mboundView34, vmRemarkGetValue);
        }
        if ((dirtyFlags & 0x9040000L) != 0) {
            this.mboundView34.setHint(vmRemarkHintGetValue);
        }
        if ((dirtyFlags & 0x9000020L) != 0) {
            // mboundView4 gets the prefixed sale price built in the read phase.
            TextViewBindingAdapter.setText(this.mboundView4, vmShowSalePriceText);
        }
        if ((dirtyFlags & 0x9000800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmShowLocationTitleGetValue);
        }
        if ((dirtyFlags & 0x9000200L) != 0) {
            // mboundView7 is passed false when the count is null, 0 or negative, while mboundView8
            // still gets the text.
            CommonBindingAdapters.setVisible(this.mboundView7, vmNeedCountGt0, false);
            TextViewBindingAdapter.setText(this.mboundView8, vmNeedCountText);
        }
        if ((dirtyFlags & 0x9000004L) != 0) {
            // Only the title string is supplied; the four null arguments go to
            // CommonBindingAdapters.setTitleBar unchanged.
            CommonBindingAdapters.setTitleBar(this.titleBar, vmTitleGetValue, null, null, null, null);
        }
        if (clickDirty != 0) {
            // With a null ProductEditActions both listeners are null here, so tvRemark and
            // tvCountDesc lose their click handlers; otherwise tvRemark calls onCallClick and
            // tvCountDesc calls onHandleClick.
            CommonBindingAdapters.setOnClick(this.tvRemark, clickOnCallClick);
            CommonBindingAdapters.setOnClick(this.tvCountDesc, clickOnHandleClick);
        }
        if (goodsNameDirty != 0) {
            // tvCountSuffix receives the goods name or the fallback literal.
            TextViewBindingAdapter.setText(this.tvCountSuffix, goodsNameText);
        }
        if ((dirtyFlags & 0x9000100L) != 0) {
            // tvAmount receives titleLine2, a string, not the amount value.
            TextViewBindingAdapter.setText(this.tvAmount, vmTitleLine2GetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnHandleClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the ProductEditActions target for tvCountDesc; executeBindings reuses one instance
         * and swaps the target.
         */
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions value;
        /**
         * Returning null for a null target lets the caller attach no listener instead of one whose
         * onClick would dereference null.
         */
        public OnHandleClickListenerImpl setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reads the target at click time, so the latest setValue call decides which
            // ProductEditActions handles the click.
            this.value.onHandleClick(view);
        }
    }
    /**
     * Same pattern as the class above, for tvRemark, forwarding to onCallClick.
     */
    public static class OnCallClickListenerImpl implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions value;
        public OnCallClickListenerImpl setValue(com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCallClick(view);
        }
    }
    /**
     * Each ClickDispatchListener calls this with its source id, and the view argument reaches only
     * setAsGift. Every case re-checks mClick for null, so a click before setClick, or after
     * setClick(null), does nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                // This flag is true when click is non-null; the vm flag follows the same pattern,
                // here and in every case below.
                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                // Both mClick and mVm must be set; otherwise the click is dropped without any
                // call.
                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    // Reads detailItem at click time rather than from the last bind, so the action
                    // gets the current value even if executeBindings has not yet run.
                    vmDetailItem = vm.getDetailItem();

                    // The vm flag is reused here to test the LiveData for null.
                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        // The value may still be null; it is passed to selectLocation as is.
                        click.selectLocation(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 10, mboundView28: this case needs only mClick and no view model data.
            case 10: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.subPrice();
                }
                break;
            }
            // Id 11, mboundView29, whose text is the formatted purchase price.
            case 11: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.inputPrice();
                }
                break;
            }
            // Id 12, mboundView30: this case needs only mClick.
            case 12: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addPrice();
                }
                break;
            }
            // Id 13, mboundView33.
            case 13: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Only this action receives the clicked view, the one whose selected state
                    // isGift controls.
                    click.setAsGift(callbackArg_0);
                }
                break;
            }
            // Id 14, mboundView34, the view showing the remark text and hint.
            case 14: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.editRemark();
                }
                break;
            }
            // Id 2, subPriceLayout: same steps as id 1 but ends in editAmount; ids 3, 8 and 9
            // repeat this exactly for mboundView12, mboundView21 and mboundView23.
            case 2: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        // The detail item value may be null here and is passed on as is.
                        click.editAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 3, mboundView12, which is passed true for batch goods.
            case 3: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        click.editAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 4, mboundView16: subAmount takes no argument, so the view model is not needed.
            case 4: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.subAmount();
                }
                break;
            }
            // Id 5, mboundView17, which shows the amount text; same null checks as id 1, ending in
            // inputAmount.
            case 5: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        click.inputAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 6, mboundView18, whose visibility follows editAmountVisibility together with
            // mboundView16.
            case 6: {
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addAmount();
                }
                break;
            }
            // Id 7, mboundView19: same path as id 5.
            case 7: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        click.inputAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 8, mboundView21, which is passed true for non-batch goods.
            case 8: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        click.editAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
            // Id 9, mboundView23, which is passed true for batch goods.
            case 9: {
                // vm
                com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel vm = mVm;
                // click
                com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity.ProductEditActions click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.detailItem
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaAllocateDetailItem> vmDetailItem = null;
                // vm.detailItem.getValue()
                com.daldenia.app.pda.model.PdaAllocateDetailItem vmDetailItemGetValue = null;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);




                if ((clickJavaLangObjectNull) && (vmJavaLangObjectNull)) {



                    vmDetailItem = vm.getDetailItem();

                    vmJavaLangObjectNull = (vmDetailItem) != (null);
                    if (vmJavaLangObjectNull) {


                        vmDetailItemGetValue = vmDetailItem.getValue();


                        click.editAmount(vmDetailItemGetValue);
                    }
                }
                break;
            }
        }
    }
}
