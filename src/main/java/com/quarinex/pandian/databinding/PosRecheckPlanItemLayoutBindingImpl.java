/*
 * Binds one recheck plan item row. The item data fills the location, detail, task type, goods name
 * and state texts, while two Boolean LiveData values from the view model show or hide the give-up
 * text and the content layout. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and recomputes only the
 * groups whose mask they hit. Bits 0x1 and 0x2 mark the two LiveData values, 0x4 the view model,
 * 0x8 the item and 0x10 a full invalidation.
 */
package com.quarinex.pandian.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryPlanViewModel;

import build.BR;

public class PosRecheckPlanItemLayoutBindingImpl extends PosRecheckPlanItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public PosRecheckPlanItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has no id table, so all eight views (the root plus seven) are found by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PosRecheckPlanItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes giveUpAuthority and slot 1 observes isLocation.
        // Binding slots map to views as 1 stateText, 2 goodsNameText, 3 giveUpText, 4 detailText,
        // 5 contentLayout, 6 locationText, 7 taskTypeText.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags used to find the views are cleared after mapping, so they do not stay behind as
        // view tags.
        this.rootLayout.setTag(null);
        this.giveUpText.setTag(null);
        this.locationText.setTag(null);
        this.contentLayout.setTag(null);
        this.detailText.setTag(null);
        this.taskTypeText.setTag(null);
        this.goodsNameText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every mask that executeBindings tests, so one pass refreshes all
                // views.
                mDirtyFlags = 0x10L;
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
            setVm((PosRecheckInventoryPlanViewModel) variable);
        }
        else if (BR.info == variableId) {
            setInfo((PosRecheckTaskResponse.RecheckItem) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PosRecheckInventoryPlanViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 falls in masks 0x15 and 0x16, so a new view model re-reads both LiveData values
            // and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // This only schedules the rebind; the views change on the next binding pass, or at once if
        // executePendingBindings is called.
        super.requestRebind();
    }
    /**
     * Setting the item sets 0x8, which only mask 0x18 contains, so the visibility of giveUpText
     * and contentLayout is left as it is.
     */
    @Override
    public void setInfo(@Nullable PosRecheckTaskResponse.RecheckItem Info) {
        this.info = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; returning true marks the binding dirty so a rebind
     * follows. LiveData updates are only observed once a lifecycle owner has been set on this
     * binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmgiveUpAuthority((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeVmisLocation((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmgiveUpAuthority(MutableLiveData<Boolean> VmgiveUpAuthority, int fieldId) {
        // LiveData changes are reported as BR._all, so only that id sets the flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmisLocation(MutableLiveData<Boolean> VmisLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoBasicUnit = null;
        String infoLocationCode = null;
        boolean vmGiveUpAuthorityValue = false;
        String infoGoodsNo = null;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair.
        PosRecheckInventoryPlanViewModel vm = this.vm;
        int vmGiveUpAuthorityVisibility = 0;
        String infoTaskType = null;
        String infoGoodsName = null;
        String infoTaskStateName = null;
        PosRecheckTaskResponse.RecheckItem info = this.info;
        int infoStateTextColor = 0;
        String infoBarCode = null;
        boolean infoBasicUnitIsNull = false;
        boolean infoGoodsNoIsNull = false;
        boolean infoBarCodeIsNull = false;
        Drawable infoStateBackground = null;
        String infoLocationCodeText = null;
        String infoLocationText = null;
        String infoTaskTypeText = null;
        String infoDetailText = null;
        boolean vmIsLocationValue = false;
        LiveData<Boolean> vmgiveUpAuthority = null;
        int vmIsLocationVisibility = 0;
        boolean infoIsReviewing = false;
        LiveData<Boolean> vmisLocation = null;
        String infoLocationName = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // Runs for a giveUpAuthority change, a new view model or a full invalidation (0x1,
            // 0x4, 0x10). With no view model or a null value, safeUnbox yields false and
            // giveUpText becomes GONE.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    // read vm.giveUpAuthority
                    vmgiveUpAuthority = vm.getGiveUpAuthority();
                }
                // Moves the slot 0 observer to the current LiveData; with null the old
                // registration is dropped, so a replaced view model stops driving this row.
                updateLiveDataRegistration(0, vmgiveUpAuthority);

                // read vm.giveUpAuthority.getValue()
                vmGiveUpAuthorityValue = ViewDataBinding.safeUnbox(vmgiveUpAuthority != null ? vmgiveUpAuthority.getValue() : null);
                if(vmGiveUpAuthorityValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // vm.giveUpAuthority ? View.VISIBLE : View.GONE
                vmGiveUpAuthorityVisibility = vmGiveUpAuthorityValue ? View.VISIBLE : View.GONE;
            }
            // Same as above for isLocation (0x2, 0x4, 0x10), but false maps to INVISIBLE, so
            // contentLayout keeps its space in the row.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.isLocation
                    vmisLocation = vm.isLocation();
                }
                updateLiveDataRegistration(1, vmisLocation);

                // read vm.isLocation.getValue()
                vmIsLocationValue = ViewDataBinding.safeUnbox(vmisLocation != null ? vmisLocation.getValue() : null);
                if(vmIsLocationValue) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
                // vm.isLocation ? View.VISIBLE : View.INVISIBLE
                vmIsLocationVisibility = vmIsLocationValue ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Runs only when the item was set or everything was invalidated. Example: locationCode
        // "A-01" and locationName "Shelf 3" give the location text "A-01 Shelf 3", and taskType
        // "2" gives "2次".
        if ((dirtyFlags & 0x18L) != 0) {
                // With a null item every field keeps its default: null strings and isReviewing
                // false.
                if (info != null) {
                    // read info.basicUnit
                    infoBasicUnit = info.getBasicUnit();
                    // read info.locationCode
                    infoLocationCode = info.getLocationCode();
                    // read info.goodsNo
                    infoGoodsNo = info.getGoodsNo();
                    // read info.taskType
                    infoTaskType = info.getTaskType();
                    // read info.goodsName
                    infoGoodsName = info.getGoodsName();
                    // read info.taskStateName
                    infoTaskStateName = info.getTaskStateName();
                    // read info.barCode
                    infoBarCode = info.getBarCode();
                    // read info.isReviewing
                    infoIsReviewing = info.isReviewing();
                    // read info.locationName
                    infoLocationName = info.getLocationName();
                }
            if(infoIsReviewing) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }

                // read info.basicUnit == null
                infoBasicUnitIsNull = infoBasicUnit == null;
                // read info.locationCode + " "
                infoLocationCodeText = infoLocationCode + " ";
                // read info.goodsNo == null
                infoGoodsNoIsNull = infoGoodsNo == null;
                // read info.taskType + "次"
                infoTaskTypeText = infoTaskType + "次";
                // read info.barCode == null
                infoBarCodeIsNull = infoBarCode == null;
                // read info.isReviewing ? @color/pos_pandian_state_color_1 : @color/pos_pandian_state_color_2
                infoStateTextColor = ViewDataBinding.getColorFromResource(stateText, infoIsReviewing ? R.color.pos_pandian_state_color_1 : R.color.pos_pandian_state_color_2);
                // read info.isReviewing ? @drawable/pos_recheck_state_bg_1 : @drawable/pos_recheck_state_bg_2
                infoStateBackground = AppCompatResources.getDrawable(stateText.getContext(), infoIsReviewing ? R.drawable.pos_recheck_state_bg_1 : R.drawable.pos_recheck_state_bg_2);
            if((dirtyFlags & 0x18L) != 0) {
                if(infoBasicUnitIsNull) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(infoGoodsNoIsNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(infoBarCodeIsNull) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read info.locationCode + " " + info.locationName
                infoLocationText = infoLocationCodeText + infoLocationName;
        }
        // Example: basicUnit "box", barCode null and goodsNo "G100" give "box |  | G100"; both
        // separators stay even when a field is empty.
        if ((dirtyFlags & 0x18L) != 0) {
            // basicUnit | barCode | goodsNo, with missing values shown as ""
            infoDetailText = (((infoBasicUnitIsNull ? "" : infoBasicUnit) + " | ") + (infoBarCodeIsNull ? "" : infoBarCode)) + " | " + (infoGoodsNoIsNull ? "" : infoGoodsNo);
        }
        // Each view group is written only when its own mask matched, so a LiveData change touches
        // only the one view it controls.
        if ((dirtyFlags & 0x15L) != 0) {
            this.giveUpText.setVisibility(vmGiveUpAuthorityVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.locationText, infoLocationText);
            TextViewBindingAdapter.setText(this.detailText, infoDetailText);
            TextViewBindingAdapter.setText(this.taskTypeText, infoTaskTypeText);
            TextViewBindingAdapter.setText(this.goodsNameText, infoGoodsName);
            // State styling follows isReviewing: true picks pos_pandian_state_color_1 and
            // pos_recheck_state_bg_1, false picks the _2 pair, and both are resolved through
            // stateText's context.
            ViewBindingAdapter.setBackground(this.stateText, infoStateBackground);
            TextViewBindingAdapter.setText(this.stateText, infoTaskStateName);
            this.stateText.setTextColor(infoStateTextColor);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.contentLayout.setVisibility(vmIsLocationVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
