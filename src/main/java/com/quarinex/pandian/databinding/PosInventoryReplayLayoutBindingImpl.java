/*
 * Keeps the inventory replay screen's views in step with two view models and a click handler, and
 * re-renders only the parts whose inputs changed. Setters and observed LiveData or ObservableField
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits, reads current values from the replay model and the history model, and writes each
 * group of views only when its bits are set. Full invalidation sets one bit that every view mask
 * includes, so the first pass fills every view and installs the arrow click listener.
 */
package com.quarinex.pandian.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.pandian.R;

import build.BR;
import app.ui.click.PositionClickListener;
import app.listdata.ListDataModel;

/**
 * Serves as its own item-click callback, so the position listener built in the constructor with id
 * 1 calls back into onItemClick.
 */
public class PosInventoryReplayLayoutBindingImpl extends PosInventoryReplayLayoutBinding implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title frame is found through its id, and it lands in binding slot 14, the last
        // of the fifteen slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three history count texts in slots 10 to 12 are held here rather than in the base class,
     * and only the state-amount block of executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView notReceiveText;
    @NonNull
    private final android.widget.TextView reCountText;
    @NonNull
    private final android.widget.TextView abandonText;
    /**
     * Built once in the constructor, and attached to the image view only in a pass that carries
     * the full-invalidation bit.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Ignores the position and the view; its only effect is toggleVisibility on the current click
     * handler, and nothing happens while no handler is set.
     */
    @Override
    public final void onItemClick(int position, View v) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // Read at click time rather than at bind time, so a new handler from setClick takes effect
        // without any view update.
        com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity.ReplayActions click = mClick;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.toggleVisibility();
        }
    }

    public PosInventoryReplayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the slot count, indices 0 to 14, and it must cover every index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PosInventoryReplayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, ids 0 to 6, which match the cases in
        // onFieldChange and the ids passed to the registration calls in executeBindings; each cast
        // depends on its slot holding the view type the layout declares.
        super(bindingComponent, root, 7
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker the layout used to find the view during mapping,
        // which leaves the tag free for other use.
        this.recyclerView.setTag(null);
        this.imageView.setTag(null);
        this.listLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notReceiveText = (android.widget.TextView) bindings[10];
        this.notReceiveText.setTag(null);
        this.reCountText = (android.widget.TextView) bindings[11];
        this.reCountText.setTag(null);
        this.abandonText = (android.widget.TextView) bindings[12];
        this.abandonText.setTag(null);
        this.titleBar.setTag(null);
        this.systemStockText.setTag(null);
        this.countAmountText.setTag(null);
        this.taskStateText.setTag(null);
        this.goodsNoText.setTag(null);
        this.subGroupText.setTag(null);
        this.locationText.setTag(null);
        // Links the root view to this binding so later lookups from that view find it.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Marks everything dirty and schedules the first pass; without it the views would stay
        // empty until some variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value; bit 0x400
                // alone is enough because every view-update mask includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setVm((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel) variable);
            }
            else if (BR.historyViewModel == variableId) {
                setVmhis((com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel) variable);
            }
            else if (BR.click == variableId) {
                setClick((com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity.ReplayActions) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable com.daldenia.app.pos.pandian.ui.activity.PosInventoryReplayActivity.ReplayActions Click) {
        // The field is written before the bit is set and the rebind requested, so the pass that
        // follows sees the new handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel Vm) {
        // Bit 0x80 lies in masks 0x481, 0x482, 0x484 and 0x488, so a new replay model reruns all
        // four replay reads and re-registers against that model's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setVmhis(@Nullable com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel Vmhis) {
        // Bit 0x100 lies in 0x510, 0x520 and 0x540, so a new history model reruns the list,
        // state-amount and loading reads.
        this.mVmhis = Vmhis;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.historyViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the one passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so each case casts to the type registered under that id; ids outside 0
        // to 6 return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPlanInfo((androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse.ResultBean>) object, fieldId);
            case 1 :
                return onChangeVmArrowState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeHisList((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 5 :
                return onChangeHisStateAmount((androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.TaskStateAmountBean>) object, fieldId);
            case 6 :
                return onChangeHisFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPlanInfo(androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse.ResultBean> VmPlanInfo, int fieldId) {
        // Only a whole-object change, BR._all, marks the plan info dirty; returning true asks the
        // library to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmArrowState(androidx.databinding.ObservableField<java.lang.Boolean> VmArrowState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmText(androidx.databinding.ObservableField<java.lang.String> VmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets bit 0x8, which only the progress read and the list-layout visibility update test.
     */
    private boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.Integer> VmCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHisList(androidx.lifecycle.MutableLiveData<ListDataModel> HisList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHisFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HisFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets bit 0x20, which reruns the state-amount read and rewrites the three count texts.
     */
    private boolean onChangeHisStateAmount(androidx.lifecycle.MutableLiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.TaskStateAmountBean> HisStateAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below start as null, 0 or false; when a model or value is absent, these
        // defaults are what the views receive.
        com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryReplayViewModel vm = mVm;
        com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosInventoryHistoryViewModel vmhis = mVmhis;
        java.lang.String vmPlanInfoDeptName = null;
        androidx.lifecycle.LiveData<ListDataModel> hisList = null;
        int vmProgress = 0;
        java.lang.String vmPlanInfoCountTypeName = null;
        java.lang.String vmPlanInfoCountDeptNameConcatenateVmPlanInfoDeptName = null;
        android.graphics.drawable.Drawable vmArrowStateJavaLangObjectNullArrowImageAndroidDrawableAppCompatResourcesGetDrawableArrowImageGetContextVmArrowStateGetR2IdArrowImageAndroidDrawableIvCollapseIcon = null;
        androidx.lifecycle.LiveData<com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse.ResultBean> vmPlanInfo = null;
        java.lang.String vmPlanInfoRemark = null;
        java.lang.String hisTaskStateAmountReCountDesc = null;
        java.lang.String vmPlanInfoCountDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmText = null;
        java.lang.String vmTextGet = null;
        com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse.ResultBean.CountStateInfo vmPlanInfoCountStateBean = null;
        java.lang.String hisTaskStateAmountNotReceiveDesc = null;
        boolean hisFlag = false;
        ListDataModel hisListToListDataModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmArrowState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hisFlag1 = null;
        java.lang.String vmPlanInfoDeptCodeBracketLeft = null;
        java.lang.String vmPlanInfoPlanBillNum = null;
        androidx.lifecycle.LiveData<com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.TaskStateAmountBean> hisStateAmount1 = null;
        java.lang.String hisTaskStateAmountAbandonDesc = null;
        java.lang.String vmPlanInfoDeptCode = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCount = null;
        java.lang.Boolean vmArrowStateGet = null;
        java.lang.String vmPlanInfoCountStateBeanName = null;
        java.lang.Integer vmCountGet = null;
        com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse.ResultBean vmPlanInfoGetValue = null;
        boolean vmArrowStateSafeUnbox = false;
        com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse.ResultBean.TaskStateAmountBean hisStateAmountGetValue = null;
        java.lang.String vmPlanInfoDeptCodeBracketLeftVmPlanInfoDeptCode = null;

        // 0x48f gathers full invalidation, the replay model bit and its four field bits, so this
        // section is skipped when only history inputs changed.
        if ((dirtyFlags & 0x48fL) != 0) {


            // Example: a new planInfo value sets 0x1, and 0x1 & 0x481 is nonzero, so the plan
            // fields are reread while the arrow, title and progress reads are skipped.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (vm != null) {
                        // read vm.planInfo
                        vmPlanInfo = vm.planInfo;
                    }
                    // Registers id 0 against the current planInfo in place of any earlier LiveData
                    // under that id, so its changes reach onChangeVmPlanInfo.
                    updateLiveDataRegistration(0, vmPlanInfo);


                    if (vmPlanInfo != null) {
                        // read vm.planInfo.getValue()
                        vmPlanInfoGetValue = vmPlanInfo.getValue();
                    }


                    // With no plan value, every plan string stays null.
                    if (vmPlanInfoGetValue != null) {
                        // read vm.planInfo.getValue().DeptName
                        vmPlanInfoDeptName = vmPlanInfoGetValue.getDeptName();
                        // read vm.planInfo.getValue().DeptCode
                        vmPlanInfoDeptCode = vmPlanInfoGetValue.getDeptCode();
                        // read vm.planInfo.getValue().Remark
                        vmPlanInfoRemark = vmPlanInfoGetValue.getRemark();
                        // read vm.planInfo.getValue().CountStateBean
                        vmPlanInfoCountStateBean = vmPlanInfoGetValue.getCountStateBean();
                        // read vm.planInfo.getValue().CountDate
                        vmPlanInfoCountDate = vmPlanInfoGetValue.getCountDate();
                        // read vm.planInfo.getValue().CountTypeName
                        vmPlanInfoCountTypeName = vmPlanInfoGetValue.getCountTypeName();
                        // read vm.planInfo.getValue().PlanBillNum
                        vmPlanInfoPlanBillNum = vmPlanInfoGetValue.getPlanBillNum();
                    }


                    // read "[" + vm.planInfo.getValue().DeptCode
                    vmPlanInfoDeptCodeBracketLeft = "[" + vmPlanInfoDeptCode;
                    // read "[" + vm.planInfo.getValue().DeptCode + "]"
                    vmPlanInfoDeptCodeBracketLeftVmPlanInfoDeptCode = vmPlanInfoDeptCodeBracketLeft + "]";


                    // A null count-state object leaves the state name null.
                    if (vmPlanInfoCountStateBean != null) {
                        // read vm.planInfo.getValue().CountStateBean.Name
                        vmPlanInfoCountStateBeanName = vmPlanInfoCountStateBean.getName();
                    }
                    // read (("[" + vm.planInfo.getValue().DeptCode + "]") + vm.planInfo.getValue().DeptName)
                    vmPlanInfoCountDeptNameConcatenateVmPlanInfoDeptName = vmPlanInfoDeptCodeBracketLeftVmPlanInfoDeptCode + vmPlanInfoDeptName;
            }
            if ((dirtyFlags & 0x482L) != 0) {

                    // The observed Boolean is vm.finished: true selects pos_p_down_arrow and false
                    // or null selects pos_p_up_arrow, loaded with the image view's context.
                    if (vm != null) {
                        // read vm.arrowState
                        vmArrowState = vm.finished;
                    }
                    // Id 1 routes changes of this field to onChangeVmArrowState.
                    updateRegistration(1, vmArrowState);


                    if (vmArrowState != null) {
                        // read vm.arrowState.get()
                        vmArrowStateGet = vmArrowState.get();
                    }


                    // null is read as false
                    vmArrowStateSafeUnbox = safeUnbox(vmArrowStateGet);
                if((dirtyFlags & 0x482L) != 0) {
                    if(vmArrowStateSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read vm.arrowState.get() ? @drawable/pos_p_down_arrow : @drawable/pos_p_up_arrow
                    vmArrowStateJavaLangObjectNullArrowImageAndroidDrawableAppCompatResourcesGetDrawableArrowImageGetContextVmArrowStateGetR2IdArrowImageAndroidDrawableIvCollapseIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), ((vmArrowStateSafeUnbox) ? (R.drawable.pos_p_down_arrow) : (R.drawable.pos_p_up_arrow)));
            }
            if ((dirtyFlags & 0x484L) != 0) {

                    // The plan name read here drives only the title bar.
                    if (vm != null) {
                        // read vm.text
                        vmText = vm.planName;
                    }
                    updateRegistration(2, vmText);


                    if (vmText != null) {
                        // read vm.text.get()
                        vmTextGet = vmText.get();
                    }
            }
            if ((dirtyFlags & 0x488L) != 0) {

                    // vm.progress is unboxed with null as 0, and the result is later passed
                    // straight to listLayout.setVisibility.
                    if (vm != null) {
                        // read vm.count
                        vmCount = vm.progress;
                    }
                    updateRegistration(3, vmCount);


                    if (vmCount != null) {
                        // read vm.count.get()
                        vmCountGet = vmCount.get();
                    }


                    // null is read as 0
                    vmProgress = safeUnbox(vmCountGet);
            }
        }
        // 0x570 gathers full invalidation, the history model bit and its three field bits.
        if ((dirtyFlags & 0x570L) != 0) {


            if ((dirtyFlags & 0x510L) != 0) {

                    if (vmhis != null) {
                        // read vmhis.list
                        hisList = vmhis.listResult;
                    }
                    // Id 4 routes list changes to onChangeHisList, and the current list value goes
                    // to setListData on the recycler view.
                    updateLiveDataRegistration(4, hisList);


                    if (hisList != null) {
                        // read vmhis.list.getValue()
                        hisListToListDataModel = hisList.getValue();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (vmhis != null) {
                        // read vmhis.stateAmount
                        hisStateAmount1 = vmhis.taskStateAmount;
                    }
                    // Id 5 routes changes of the state amounts to onChangeHisStateAmount.
                    updateLiveDataRegistration(5, hisStateAmount1);


                    if (hisStateAmount1 != null) {
                        // read vmhis.stateAmount.getValue()
                        hisStateAmountGetValue = hisStateAmount1.getValue();
                    }


                    // A missing state-amount value leaves all three descriptions null for the
                    // count texts.
                    if (hisStateAmountGetValue != null) {
                        // read vmhis.stateAmount.getValue().getNotReceiveDesc()
                        hisTaskStateAmountNotReceiveDesc = hisStateAmountGetValue.getNotReceiveDesc();
                        // read vmhis.stateAmount.getValue().getAbandonDesc()
                        hisTaskStateAmountAbandonDesc = hisStateAmountGetValue.getAbandonDesc();
                        // read vmhis.stateAmount.getValue().getReCountDesc()
                        hisTaskStateAmountReCountDesc = hisStateAmountGetValue.getReCountDesc();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (vmhis != null) {
                        // read vmhis.flag
                        hisFlag1 = vmhis.loading;
                    }
                    // Id 6 routes changes of vmhis.loading to onChangeHisFlag, and its value is
                    // unboxed with null read as false.
                    updateLiveDataRegistration(6, hisFlag1);


                    // read vmhis.flag.getValue(), null is read as false
                    hisFlag = safeUnbox(hisFlag1 != null ? hisFlag1.getValue() : null);
            }
        }

        // Each view update uses the same mask as the read that produced its value, so a view is
        // written only when that value was computed in this pass; with only 0x4 set, vmProgress
        // keeps its default 0, but the 0x488 block is skipped and listLayout keeps its visibility.
        if ((dirtyFlags & 0x510L) != 0) {

                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListData(this.recyclerView, hisListToListDataModel);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            this.listLayout.setVisibility(vmProgress);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            // The loading flag goes to the same recycler view as the list data.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setListFlag(this.recyclerView, hisFlag);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, vmArrowStateJavaLangObjectNullArrowImageAndroidDrawableAppCompatResourcesGetDrawableArrowImageGetContextVmArrowStateGetR2IdArrowImageAndroidDrawableIvCollapseIcon);
        }
        // These six texts all come from the single planInfo read, so they always change together.
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemStockText, vmPlanInfoCountDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countAmountText, vmPlanInfoCountDeptNameConcatenateVmPlanInfoDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskStateText, vmPlanInfoPlanBillNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNoText, vmPlanInfoRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subGroupText, vmPlanInfoCountStateBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, vmPlanInfoCountTypeName);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // Only the title text is supplied; the other four arguments are null.
            com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.setTitleBar(this.titleBar, vmTextGet, null, null, null, null);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listener object never changes, so it is attached only on full invalidation.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // The three descriptions go to the text views held only in this subclass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notReceiveText, hisTaskStateAmountNotReceiveDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reCountText, hisTaskStateAmountReCountDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abandonText, hisTaskStateAmountAbandonDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.planInfo
        flag 1 (0x2L): vm.arrowState
        flag 2 (0x4L): vm.text
        flag 3 (0x8L): vm.count
        flag 4 (0x10L): vmhis.list
        flag 5 (0x20L): vmhis.stateAmount
        flag 6 (0x40L): vmhis.flag
        flag 7 (0x80L): vm
        flag 8 (0x100L): vmhis
        flag 9 (0x200L): click
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): vm.arrowState.get() is false
        flag 12 (0x1000L): vm.arrowState.get() is true
    flag mapping end*/
}
