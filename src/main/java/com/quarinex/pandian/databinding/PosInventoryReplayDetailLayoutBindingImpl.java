/*
 * Binds the inventory replay detail screen's views to a PosInventoryReplayDetailViewModel and a
 * ReplayActions click handler. Setters and observable change callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * re-reads only the view-model fields whose bits are set. It then pushes the values into text
 * views, visibilities, the title bar and the recycler view. Five observables (replay status, save
 * success, replay name, detail item, resource) are watched in registration slots 0 to 4, and
 * onFieldChange maps each slot back to its dirty bit. Four click listeners, each built with a
 * source id, send taps through onItemClick to whatever ReplayActions is current at tap time.
 */
package com.quarinex.pandian.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayDetailActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import java.util.ArrayList;

import app.ui.click.PositionClickListener;
import app.listdata.ListDataModel;
import build.BR;

/**
 * Implements ItemClickCallback so that one onItemClick method serves all four click listeners,
 * which it tells apart by the source id each listener was created with.
 */
public class PosInventoryReplayDetailLayoutBindingImpl extends PosInventoryReplayDetailLayoutBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to binding slots 16 to 18. These views get typed fields by id but
        // have no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 16);
        sViewsWithIds.put(R.id.tv_stock_name, 17);
        sViewsWithIds.put(R.id.bottom_layout, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Maps the inflated root's 19 views into a bindings array by index and hands that array to the
     * private constructor.
     */
    public PosInventoryReplayDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PosInventoryReplayDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observable fields this binding tracks, which matches
        // registration slots 0 to 4. The remaining arguments are the views the base class exposes
        // as public fields, each picked from the array by its slot index.
        super(bindingComponent, root, 5
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the layout tags that mapBindings read to locate each bound view, now that every
        // view has been assigned to a field.
        this.recyclerView.setTag(null);
        this.arrowImage.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.showDateNameText.setTag(null);
        this.batchNumText.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 1);
        // The source ids given here decide which ReplayActions method onItemClick calls: 1 is
        // cancelTask, 2 is editCountAmount, 3 is toggleValidityPeriod and 4 is saveInventory.
        mCallback8 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 2);
        // Requests a full bind (bit 0x80), so the first executeBindings sets every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 is part of every mask tested in
                // executeBindings, so this bit alone forces every group to be re-read. It also
                // replaces the all-ones value that mDirtyFlags starts with.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a requested full bind that has not run yet, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the two variables this layout declares. Any other id returns false and
        // leaves the binding unchanged.
        if (BR.vm == variableId) {
            setVm((PosInventoryReplayDetailViewModel) variable);
        } else {
            if (BR.click != variableId) {
                return false;
            }
            setClick((PosInventoryReplayDetailActivity.ReplayActions) variable);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings, so each case links one watched observable
        // to its own dirty bit. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmReplayStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmSaveSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmReplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDetailItem((androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean>) object, fieldId);
            case 4 :
                return onChangeVmResource((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind; any
     * other field id returns false and changes nothing. The four handlers below follow the same
     * pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeVmReplayStatus(androidx.databinding.ObservableField<java.lang.Integer> VmReplayStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaveSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSaveSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmReplayName(androidx.databinding.ObservableField<java.lang.String> VmReplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDetailItem(androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> VmDetailItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmResource(androidx.lifecycle.MutableLiveData<ListDataModel> VmResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears in every view-model mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A new view model
     * therefore re-reads all five observables, and each registration moves to the new instance's
     * fields. A null view model unregisters all five.
     */
    @Override
    public void setVm(@Nullable PosInventoryReplayDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in no mask in executeBindings, so a new handler changes no views.
     * onItemClick reads mClick at tap time instead.
     */
    @Override
    public void setClick(@Nullable PosInventoryReplayDetailActivity.ReplayActions click) {
        this.mClick = click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive during this pass then
        // set fresh bits and schedule another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once so the whole pass works against one view model, even if setVm replaces it
        // partway through.
        PosInventoryReplayDetailViewModel vm = mVm;
        java.lang.String vmDetailItemGoodsName = null;
        boolean vmDetailItemHasGoodsInfoAppList = false;
        android.graphics.drawable.Drawable arrowImageDrawable = null;
        java.lang.String vmDetailItemSystemStock = null;
        java.lang.String locationCodeText = null;
        java.lang.String attrName2Text = null;
        java.lang.String unitBarCodeNoText = null;
        java.lang.String attrName1Text = null;
        int vmDetailItemLocalVisible = 0;
        int vmReplayStatusGet = 0;
        java.lang.String vmDetailItemCountAmount = null;
        int vmDetailItemSpuVisible = 0;
        java.lang.String vmReplayNameGet = null;
        java.util.ArrayList<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean.GoodsInfoAppListBean> vmDetailItemGoodsInfoAppList = null;
        ListDataModel vmResourceGet = null;
        boolean vmSaveSuccessGet = false;
        java.lang.String vmDetailItemLocationName = null;

        // 0xbf covers every bit except click's 0x40. Each inner block tests its own observable's
        // bit together with 0x20 (new view model) and 0x80 (full bind). For example, a replayName
        // change sets only 0x4, so only the 0xa4 block runs and the other views keep their values.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> vmReplayStatus = null;
                if (vm != null) {
                    // read vm.replayStatus
                    vmReplayStatus = vm.replayStatus;
                }
                // Moves slot 0's observation to the current field, or drops it when the view model
                // or field is null, so later changes come back through onFieldChange case 0.
                updateRegistration(0, vmReplayStatus);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.replayStatus.get())
                vmReplayStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(vmReplayStatus != null ? vmReplayStatus.get() : null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSaveSuccess = null;
                if (vm != null) {
                    // read vm.saveSuccess
                    vmSaveSuccess = vm.saveSuccess;
                }
                // Slot 1 observes LiveData instead of an ObservableField, and safeUnbox turns a
                // missing value into false.
                updateLiveDataRegistration(1, vmSaveSuccess);

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.saveSuccess.getValue())
                vmSaveSuccessGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSaveSuccess != null ? vmSaveSuccess.getValue() : null);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> vmReplayName = null;
                if (vm != null) {
                    // read vm.replayName
                    vmReplayName = vm.replayName;
                }
                // Slot 2 is observed even though the name is only read when the field exists; a
                // null field leaves the title null.
                updateRegistration(2, vmReplayName);

                if (vmReplayName != null) {
                    // read vm.replayName.get()
                    vmReplayNameGet = vmReplayName.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> vmDetailItem = null;
                if (vm != null) {
                    // read vm.detailItem
                    vmDetailItem = vm.detailItem;
                }
                // Slot 3 watches the detail item LiveData; setting a new item on it marks bit 0x8
                // and re-runs this whole block.
                updateLiveDataRegistration(3, vmDetailItem);

                // Stays null when the view model, the LiveData or its value is null. In that case
                // every text below is built from null fields, and the visibility ints stay 0
                // (View.VISIBLE).
                com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean vmDetailItemGet = null;
                if (vmDetailItem != null) {
                    // read vm.detailItem.getValue()
                    vmDetailItemGet = vmDetailItem.getValue();
                }

                java.lang.String vmDetailItemGoodsBarCode = null;
                java.lang.String vmDetailItemAttrName1 = null;
                java.lang.String vmDetailItemBaseUnit = null;
                int vmDetailItemValidityPeriodVisible = 0;
                java.lang.String vmDetailItemSubGroupName1 = null;
                java.lang.String vmDetailItemAttrName2 = null;
                java.lang.String vmDetailItemLocationCode = null;
                java.lang.String vmDetailItemSubGroupName2 = null;
                java.lang.String vmDetailItemGoodsNo = null;
                if (vmDetailItemGet != null) {
                    vmDetailItemSystemStock = vmDetailItemGet.getSystemStock();
                    vmDetailItemGoodsInfoAppList = vmDetailItemGet.getGoodsInfoAppList();
                    vmDetailItemAttrName1 = vmDetailItemGet.getAttrName1();
                    vmDetailItemBaseUnit = vmDetailItemGet.getBaseUnit();
                    vmDetailItemValidityPeriodVisible = vmDetailItemGet.getValidityPeriodVisible();
                    vmDetailItemSubGroupName1 = vmDetailItemGet.getSubGroupName1();
                    vmDetailItemLocationName = vmDetailItemGet.getLocationName();
                    vmDetailItemGoodsName = vmDetailItemGet.getGoodsName();
                    vmDetailItemLocalVisible = vmDetailItemGet.getLocalVisible();
                    vmDetailItemAttrName2 = vmDetailItemGet.getAttrName2();
                    vmDetailItemLocationCode = vmDetailItemGet.getLocationCode();
                    vmDetailItemCountAmount = vmDetailItemGet.getCountAmount();
                    vmDetailItemSubGroupName2 = vmDetailItemGet.getSubGroupName2();
                    vmDetailItemSpuVisible = vmDetailItemGet.getSpuVisible();
                    vmDetailItemGoodsNo = vmDetailItemGet.getGoodsNo();
                    vmDetailItemGoodsBarCode = vmDetailItemGet.getGoodsBarCode();
                }
                vmDetailItemHasGoodsInfoAppList = vmDetailItemGoodsInfoAppList != null;
                // A validity-period visibility of 0 (View.VISIBLE) counts as open and selects the
                // up arrow.
                boolean vmDetailItemValidityPeriodOpen = vmDetailItemValidityPeriodVisible == 0;
                if (vmDetailItemHasGoodsInfoAppList) {
                        // Bit 0x2000 is added to the local snapshot to record that the goods info
                        // list exists; the arrow check after this block reads it.
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                dirtyFlags |= vmDetailItemValidityPeriodOpen ? 0x200L : 0x100L;

                // up arrow while the validity period is shown, down arrow otherwise
                arrowImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.arrowImage.getContext(),
                        vmDetailItemValidityPeriodOpen ? R.drawable.pos_p_up_arrow : R.drawable.pos_p_down_arrow);
                // For example, subGroupName1 "Color" and attrName1 "Red" give "Color:Red". Java
                // string concatenation writes a null part as "null".
                attrName1Text = vmDetailItemSubGroupName1 + ":" + vmDetailItemAttrName1;
                locationCodeText = "[" + vmDetailItemLocationCode + "]";
                attrName2Text = vmDetailItemSubGroupName2 + ":" + vmDetailItemAttrName2;
                // For example, baseUnit "box", barcode "111" and goodsNo "G1" give "/box|111|G1".
                unitBarCodeNoText = "/" + vmDetailItemBaseUnit + "|" + vmDetailItemGoodsBarCode + "|" + vmDetailItemGoodsNo;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                androidx.lifecycle.MutableLiveData<ListDataModel> vmResource = null;
                if (vm != null) {
                    // read vm.resource
                    vmResource = vm.resource;
                }
                // Slot 4 watches the resource LiveData that feeds the recycler view's data.
                updateLiveDataRegistration(4, vmResource);

                if (vmResource != null) {
                    // read vm.resource.getValue()
                    vmResourceGet = vmResource.getValue();
                }
            }
        }
        // the arrow is only visible when the item has goods info entries
        boolean showArrowImage = (dirtyFlags & 0x2000L) != 0
                && (vmDetailItemGoodsInfoAppList != null ? vmDetailItemGoodsInfoAppList.size() : 0) > 0;
        // Computed only when the detail item was re-read. Otherwise it stays 0 and is never
        // applied, because the arrow's visibility is only set under mask 0xa8.
        int arrowImageVisibility = 0;
        if ((dirtyFlags & 0xa8L) != 0) {
            // Re-checks list presence directly. A list of 2 entries gives VISIBLE, while an empty
            // or null list gives INVISIBLE.
            if (!vmDetailItemHasGoodsInfoAppList) {
                showArrowImage = false;
            }
            dirtyFlags |= showArrowImage ? 0x800L : 0x400L;
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            arrowImageVisibility = showArrowImage ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Passes the resource value, which may be null, to the recycler helper whenever the
            // resource, the view model or a full bind is dirty.
            BindingAdapters.bindRecyclerData(this.recyclerView, vmResourceGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdapters.bindRecyclerState(this.recyclerView, vmSaveSuccessGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The status integer is used directly as the visibility value, and a null status
            // unboxes to 0, which is View.VISIBLE.
            this.recyclerView.setVisibility(vmReplayStatusGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowImageDrawable);
            this.arrowImage.setVisibility(arrowImageVisibility);
            // These two take the item's int values directly as View visibility constants.
            this.contentLayout.setVisibility(vmDetailItemLocalVisible);
            this.headerLayout.setVisibility(vmDetailItemSpuVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmDetailItemSystemStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmDetailItemCountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, attrName1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, attrName2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, locationCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmDetailItemLocationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showDateNameText, unitBarCodeNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batchNumText, vmDetailItemGoodsName);
        }
        // The listeners depend on no variable, so they are attached only on a full bind (bit
        // 0x80). mboundView14 calls cancelTask and mboundView15 calls saveInventory.
        if ((dirtyFlags & 0x80L) != 0) {
            // Per the source ids set in the constructor, arrowImage triggers toggleValidityPeriod
            // and mboundView11 triggers editCountAmount.
            this.arrowImage.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView14.setOnClickListener(mCallback6);
            this.mboundView15.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Only the replay name is supplied; the other four title bar arguments are passed as
            // null.
            BindingAdapters.bindTitleBar(this.titleBar, vmReplayNameGet, null, null, null, null);
        }
    }

    /**
     * Dispatches on the source id of the listener that fired. When no ReplayActions is set, the
     * tap does nothing, and an id outside 1 to 4 is ignored.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PosInventoryReplayDetailActivity.ReplayActions click = mClick;

        switch(sourceId) {
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {




                    click.editCountAmount();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {




                    click.saveInventory();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {




                    click.toggleValidityPeriod();
                }
                break;
            }
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click != null);
                if (clickJavaLangObjectNull) {




                    click.cancelTask();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
