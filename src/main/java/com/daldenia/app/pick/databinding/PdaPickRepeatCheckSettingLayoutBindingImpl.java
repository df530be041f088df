/*
 * Binds the repeat-check setting screen: it shows which of two repeat-check types is chosen and
 * reports a tap on either option to the click listener. The view model's repeatCheckType LiveData
 * is registered as local field 0, so a change of its value makes onFieldChange set bit 0x1, and
 * the rebind then marks backIcon selected for type 1 or moreIcon for type 2. titleText and
 * actionText get ClickHandler listeners on the full-refresh bit 0x8, and those call
 * onCallbackClick, which reads mClick at tap time and passes 1 or 2. Setting the view model sets
 * bit 0x2 and setting the listener sets 0x4.
 */
package com.daldenia.app.pick.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckSettingActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckSettingViewModel;

import callback.ClickHandler;

import build.BR;

public class PdaPickRepeatCheckSettingLayoutBindingImpl extends PdaPickRepeatCheckSettingLayoutBinding  implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These id-only views sit at slots 6 and 7; slots 0 to 5 are the tagged views this class
        // touches.
        sViewsWithIds.put(R.id.fl_title_layout, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PdaPickRepeatCheckSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: six tagged views plus the two id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PdaPickRepeatCheckSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot that the repeatCheckType LiveData is
        // registered in.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.backIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches both the selection block (mask 0xb) and the title-and-listener
                // block, which runs only for this bit.
                mDirtyFlags = 0x8L;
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
            setVm((PdaPickRepeatCheckSettingViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaPickRepeatCheckSettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 falls outside both masks in executeBindings, so a new listener causes no
            // view writes; the callbacks read mClick when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the repeatCheckType LiveData, which the base class hands back as a
                // plain Object, hence the cast.
                return onChangeVmRepeatCheckType((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRepeatCheckType(MutableLiveData<java.lang.Integer> VmRepeatCheckType, int fieldId) {
        // Only a change reported for BR._all marks bit 0x1; any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // option 1 and option 2 pass their repeat check type to the click listener
        switch (sourceId) {
            case 1: {
                PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener click = mClick;
                // A tap before any listener is set is ignored.
                if (click != null) {
                    click.postRepeatCheckType(1);
                }
                break;
            }
            case 2: {
                PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener click = mClick;
                if (click != null) {
                    click.postRepeatCheckType(2);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindingsBackIcon1 = false;
        MutableLiveData<java.lang.Integer> vmRepeatCheckType = null;
        boolean bindingsMoreIcon2 = false;
        PdaPickRepeatCheckSettingViewModel Vm = mVm;
        int vmRepeatCheckTypeValue = 0;
        java.lang.Integer vmRepeatCheckType1 = null;

        // Mask 0xb covers the LiveData (0x1), the view model (0x2) and a full refresh (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                    if (Vm != null) {
                        // read vm.repeatCheckType
                        vmRepeatCheckType = Vm.getRepeatCheckType();
                    }
                // Called even when vmRepeatCheckType is null, which drops any earlier
                // registration, so replacing the view model stops observing the old LiveData. The
                // LiveData is observed only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmRepeatCheckType);


                    if (vmRepeatCheckType != null) {
                        // read vm.repeatCheckType.value
                        vmRepeatCheckType1 = vmRepeatCheckType.getValue();
                    }
                    // safeUnbox maps a null value to 0, so with no view model or no value neither
                    // icon is selected; value 2, for example, gives bindingsMoreIcon2 true and
                    // bindingsBackIcon1 false.
                    vmRepeatCheckTypeValue = ViewDataBinding.safeUnbox(vmRepeatCheckType1);


                    // type 1 marks the first option, type 2 the second
                    bindingsMoreIcon2 = vmRepeatCheckTypeValue == 2;
                    bindingsBackIcon1 = vmRepeatCheckTypeValue == 1;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setSelected(this.backIcon, bindingsBackIcon1);
            BindingAdapters.setSelected(this.moreIcon, bindingsMoreIcon2);
        }
        // The title bar and the two option listeners are bound only on the full-refresh bit; the
        // view-model and LiveData bits do not rebind them.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setTitleBar(this.titleBar, "设置", null, null, null, null);
            this.titleText.setOnClickListener(mCallback3);
            this.actionText.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
