/*
 * Keeps a search form in step with a search view model and a click handler. It pushes the current
 * PdaSearchCondition into text fields and option highlights, writes edits in three text fields
 * back into that condition, and routes clicks on nine views to the handler. Setters and the
 * LiveData observer set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the view groups they cover. Bit 0x1 marks a changed
 * condition, 0x2 a new view model, 0x4 a new click handler, and 0x8 a full refresh that also
 * installs the text watchers and the title bar.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import build.BR;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel;
import com.daldenia.app.pda.model.PdaSearchCondition;

public class PdaCheckToStoreSearchLayoutBindingImpl extends PdaCheckToStoreSearchLayoutBinding  {

    /**
     * Null because the layout has no included binding layouts, so mapBindings has nothing to
     * resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 31 of the bindings array for views that are found by id.
        // Slots 0 to 16 are the views that are found by tag and cleared in the constructor, which
        // is why the array is sized 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldenia.app.pda.R.id.fl_title_layout, 17);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_date, 18);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_start_time, 19);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_time_contact, 20);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_end_time, 21);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line1, 22);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_provider_desc, 23);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.iv_provider, 24);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line2, 25);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_goods_desc, 26);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line3, 27);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_remark_desc, 28);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line4, 29);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.tv_bill_num_desc, 30);
        sViewsWithIds.put(com.daldenia.app.pda.R.id.line5, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.ConfirmClickListener mConfirmClickListener;
    /**
     * Each listener field holds one reused instance. It is created the first time executeBindings
     * sees a non-null click handler and is re-pointed at the current handler on later passes, so a
     * new handler does not allocate new listeners.
     */
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.Divider6ClickListener mDivider6ClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.FirstOptionClickListener mFirstOptionClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.ThirdOptionClickListener mThirdOptionClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.Divider7ClickListener mDivider7ClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.FourthOptionClickListener mFourthOptionClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.Divider8ClickListener mDivider8ClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.BackClickListener mBackClickListener;
    private com.daldenia.app.pda.databinding.PdaCheckToStoreSearchLayoutBindingImpl.SecondOptionClickListener mSecondOptionClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.condition.value.billNum
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            // mVm is read at the moment of the edit. If the view model, its condition LiveData or
            // that LiveData's current value is null, the typed text is not stored anywhere. The
            // text is stored by mutating the current value object, not by setting a new value on
            // the LiveData.
            PdaCheckToStoreSearchViewModel vm = mVm;
            if (vm != null) {
                LiveData<PdaSearchCondition> vmCondition = vm.getCondition();
                if (vmCondition != null) {
                    PdaSearchCondition vmConditionValue = vmCondition.getValue();
                    if (vmConditionValue != null) {
                        vmConditionValue.setBillNum(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener secondInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.condition.value.goods
            String textString = TextViewBindingAdapter.getTextString(secondInput);
            // Uses the same null chain as the bill-number listener: with no view model, condition
            // or value, the edit is not stored.
            PdaCheckToStoreSearchViewModel vm = mVm;
            if (vm != null) {
                LiveData<PdaSearchCondition> vmCondition = vm.getCondition();
                if (vmCondition != null) {
                    PdaSearchCondition vmConditionValue = vmCondition.getValue();
                    if (vmConditionValue != null) {
                        vmConditionValue.setGoods(textString);
                    }
                }
            }
        }
    };
    private InverseBindingListener thirdInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.condition.value.remark
            String textString = TextViewBindingAdapter.getTextString(thirdInput);
            // Uses the same null chain again, so remark edits made while no condition value exists
            // are not kept.
            PdaCheckToStoreSearchViewModel vm = mVm;
            if (vm != null) {
                LiveData<PdaSearchCondition> vmCondition = vm.getCondition();
                if (vmCondition != null) {
                    PdaSearchCondition vmConditionValue = vmCondition.getValue();
                    if (vmConditionValue != null) {
                        vmConditionValue.setRemark(textString);
                    }
                }
            }
        }
    };

    /**
     * Finds the inflated root's views and hands the resulting 32-slot array to the private
     * constructor.
     */
    public PdaCheckToStoreSearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PdaCheckToStoreSearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is vm.condition, which is watched
        // through updateLiveDataRegistration and reported to onFieldChange. The views are passed
        // to the base class in its parameter order, so each bindings index must match the slot its
        // view was mapped to.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find slots 0 to 16, so those views' tags are
        // free again. Views found through sViewsWithIds are not touched here.
        this.backText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider8.setTag(null);
        this.titleBar.setTag(null);
        this.searchInput.setTag(null);
        this.firstOptionText.setTag(null);
        this.secondInput.setTag(null);
        this.thirdOptionText.setTag(null);
        this.providerText.setTag(null);
        this.thirdInput.setTag(null);
        this.startTimeText.setTag(null);
        this.endTimeText.setTag(null);
        this.secondOptionText.setTag(null);
        this.fourthOptionText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Sets only bit 0x8, which every mask in executeBindings includes. The first pass
        // therefore binds everything and installs the text watchers. This replaces the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every group in
                // executeBindings and any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. This includes bits set while an executeBindings pass was
            // running, because that method clears the field before it binds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or click, so a caller setting variables
        // generically can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel Vm) {
        // executeBindings copies mVm into a local once per pass, so every view in that pass is
        // bound from the same view model.
        this.mVm = Vm;
        synchronized(this) {
            // Example: with flags at 0, this gives 0x2. 0x2 & 0xb is nonzero, so texts and
            // selections refresh. 0x2 & 0xc is 0, so the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules a pass instead of binding at once, so several setter calls in a row can be
        // handled by one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xc, so a new handler re-points the click listeners
            // without re-reading the condition.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 given to the base
        // constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCondition((androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaSearchCondition>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCondition(androidx.lifecycle.MutableLiveData<com.daldenia.app.pda.model.PdaSearchCondition> VmCondition, int fieldId) {
        // Only a change reported with fieldId BR._all marks the condition dirty. Any other
        // fieldId returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Returning true after setting 0x1 lets the base class schedule a rebind of the
                // condition-driven views.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter or LiveData change that arrives
        // during this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. When vm, condition, value or provider is null,
        // the views are bound to these defaults: texts are blanked and all options are deselected.
        java.lang.String vmConditionBillNum = null;
        boolean vmConditionIndexInt1 = false;
        java.lang.String vmConditionProviderSupplierName = null;
        boolean vmConditionIndexInt3 = false;
        java.lang.Integer vmConditionIndex = null;
        com.daldenia.app.pda.model.PdaProvider vmConditionProvider = null;
        com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckToStoreSearchViewModel vm = mVm;
        androidx.lifecycle.LiveData<com.daldenia.app.pda.model.PdaSearchCondition> vmCondition = null;
        PdaSearchCondition vmConditionValue = null;
        boolean vmConditionIndexInt2 = false;
        java.lang.String vmConditionRemark = null;
        java.lang.String vmConditionGoods = null;
        int vmConditionIndexInt0 = 0;
        com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler click = mClick;
        boolean vmConditionIndexInt4 = false;
        java.lang.String vmConditionEndTime = null;
        java.lang.String vmConditionStartTime = null;
        ConfirmClickListener clickOnConfirmClick = null;
        Divider6ClickListener clickOnDivider6Click = null;
        FirstOptionClickListener clickOnFirstOptionClick = null;
        ThirdOptionClickListener clickOnThirdOptionClick = null;
        Divider7ClickListener clickOnDivider7Click = null;
        FourthOptionClickListener clickOnFourthOptionClick = null;
        Divider8ClickListener clickOnDivider8Click = null;
        BackClickListener clickOnBackClick = null;
        SecondOptionClickListener clickOnSecondOptionClick = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8, so a changed condition, a new view model or a full refresh
        // all re-read the condition.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.condition
                    vmCondition = vm.getCondition();
                }
                // Re-registers slot 0 on every such pass so the observed LiveData follows the
                // current view model. With no view model, null is passed and slot 0 has no
                // LiveData to follow.
                updateLiveDataRegistration(0, vmCondition);


                if (vmCondition != null) {
                    // read vm.condition.getValue()
                    vmConditionValue = vmCondition.getValue();
                }


                // The unboxing below turns a null index into 0, which matches none of 1 to 4, so
                // no option is selected. Example: index 2 makes only vmConditionIndexInt2 true, so
                // secondOptionText alone is shown as selected.
                if (vmConditionValue != null) {
                    // read vm.condition.value.index
                    vmConditionIndex = vmConditionValue.getIndex();
                    // read vm.condition.value.goods
                    vmConditionGoods = vmConditionValue.getGoods();
                    // read vm.condition.value.provider
                    vmConditionProvider = vmConditionValue.getProvider();
                    // read vm.condition.value.formatStartTime()
                    vmConditionStartTime = vmConditionValue.formatStartTime();
                    // read vm.condition.value.formatEndTime()
                    vmConditionEndTime = vmConditionValue.formatEndTime();
                    // read vm.condition.value.remark
                    vmConditionRemark = vmConditionValue.getRemark();
                    // read vm.condition.value.billNum
                    vmConditionBillNum = vmConditionValue.getBillNum();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.condition.value.index)
                vmConditionIndexInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmConditionIndex);
                // read vm.condition.value.index == 3
                vmConditionIndexInt3 = (vmConditionIndexInt0) == (3);
                // read vm.condition.value.index == 4
                vmConditionIndexInt4 = (vmConditionIndexInt0) == (4);
                // read vm.condition.value.index == 1
                vmConditionIndexInt1 = (vmConditionIndexInt0) == (1);
                // read vm.condition.value.index == 2
                vmConditionIndexInt2 = (vmConditionIndexInt0) == (2);
                // The provider may be absent. In that case the provider text is bound to null.
                if(vmConditionProvider != null) {
                    // read vm.condition.value.provider.supplierName
                    vmConditionProviderSupplierName = vmConditionProvider.getSupplierName();
                }
        }
        // Mask 0xc is 0x4 | 0x8, so either a new click handler or a full refresh rebuilds the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {

                // When click is null, the listener locals stay null and the pass below removes
                // every click listener. Otherwise each cached listener is re-pointed at the
                // handler, and setValue returns the listener itself because the handler is
                // non-null.
                if (click != null) {
                // read click::onConfirmClick
                clickOnConfirmClick = (((mConfirmClickListener == null) ? (mConfirmClickListener = new ConfirmClickListener()) : mConfirmClickListener).setValue(click));
                // read click::onDivider6Click
                clickOnDivider6Click = (((mDivider6ClickListener == null) ? (mDivider6ClickListener = new Divider6ClickListener()) : mDivider6ClickListener).setValue(click));
                // read click::onFirstOptionClick
                clickOnFirstOptionClick = (((mFirstOptionClickListener == null) ? (mFirstOptionClickListener = new FirstOptionClickListener()) : mFirstOptionClickListener).setValue(click));
                // read click::onThirdOptionClick
                clickOnThirdOptionClick = (((mThirdOptionClickListener == null) ? (mThirdOptionClickListener = new ThirdOptionClickListener()) : mThirdOptionClickListener).setValue(click));
                // read click::onDivider7Click
                clickOnDivider7Click = (((mDivider7ClickListener == null) ? (mDivider7ClickListener = new Divider7ClickListener()) : mDivider7ClickListener).setValue(click));
                // read click::onFourthOptionClick
                clickOnFourthOptionClick = (((mFourthOptionClickListener == null) ? (mFourthOptionClickListener = new FourthOptionClickListener()) : mFourthOptionClickListener).setValue(click));
                // read click::onDivider8Click
                clickOnDivider8Click = (((mDivider8ClickListener == null) ? (mDivider8ClickListener = new Divider8ClickListener()) : mDivider8ClickListener).setValue(click));
                // read click::onBackClick
                clickOnBackClick = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).setValue(click));
                // read click::onSecondOptionClick
                clickOnSecondOptionClick = (((mSecondOptionClickListener == null) ? (mSecondOptionClickListener = new SecondOptionClickListener()) : mSecondOptionClickListener).setValue(click));
                }
        }
        // Only a full refresh (bit 0x8) installs the three text watchers and the title bar text,
        // since neither depends on vm or click. After construction, this happens again only
        // through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                    // bind billNum text is changed
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextAttrChanged);
                        // read @string/page_search
                    BindingAdapters.setTitleBar(this.titleBar, this.titleBar.getResources().getString(R.string.page_search), null, null, null, null);
                    // bind goods text is changed
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputTextAttrChanged);
                    // bind remark text is changed
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputTextAttrChanged);
        }
        // Runs after the watchers are attached in the same pass. Text pushed into the three inputs
        // here can therefore reach the inverse listeners, which write it back into the same
        // condition fields.
        if ((dirtyFlags & 0xbL) != 0) {
                    TextViewBindingAdapter.setText(this.searchInput, vmConditionBillNum);
                    this.firstOptionText.setSelected(vmConditionIndexInt1);
                    TextViewBindingAdapter.setText(this.secondInput, vmConditionGoods);
                    this.thirdOptionText.setSelected(vmConditionIndexInt3);
                    TextViewBindingAdapter.setText(this.providerText, vmConditionProviderSupplierName);
                    TextViewBindingAdapter.setText(this.thirdInput, vmConditionRemark);
                    TextViewBindingAdapter.setText(this.startTimeText, vmConditionStartTime);
                    TextViewBindingAdapter.setText(this.endTimeText, vmConditionEndTime);
                    this.secondOptionText.setSelected(vmConditionIndexInt2);
                    this.fourthOptionText.setSelected(vmConditionIndexInt4);
        }
        // A null listener here detaches clicks from that view.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backText.setOnClickListener(clickOnBackClick);
            this.confirmText.setOnClickListener(clickOnConfirmClick);
            this.divider6.setOnClickListener(clickOnDivider6Click);
            this.divider7.setOnClickListener(clickOnDivider7Click);
            this.divider8.setOnClickListener(clickOnDivider8Click);
            this.firstOptionText.setOnClickListener(clickOnFirstOptionClick);
            this.thirdOptionText.setOnClickListener(clickOnThirdOptionClick);
            this.secondOptionText.setOnClickListener(clickOnSecondOptionClick);
            this.fourthOptionText.setOnClickListener(clickOnFourthOptionClick);
        }
    }
    // Listener Stub Implementations
    public static class SecondOptionClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller passes null to setOnClickListener instead
         * of a listener with no handler to forward to.
         */
        public SecondOptionClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that executeBindings attached after setValue with a
            // non-null handler, so value is set here.
            value.onSecondOptionClick(arg0);
        }
    }
    /**
     * Follows the same pattern as SecondOptionClickListener, as do the other listener classes
     * below. Each forwards the clicked view to one method of the handler.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public BackClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0);
        }
    }
    public static class Divider8ClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public Divider8ClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDivider8Click(arg0);
        }
    }
    public static class FourthOptionClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public FourthOptionClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFourthOptionClick(arg0);
        }
    }
    public static class Divider7ClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public Divider7ClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDivider7Click(arg0);
        }
    }
    public static class ThirdOptionClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public ThirdOptionClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onThirdOptionClick(arg0);
        }
    }
    public static class FirstOptionClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public FirstOptionClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFirstOptionClick(arg0);
        }
    }
    public static class Divider6ClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public Divider6ClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onDivider6Click(arg0);
        }
    }
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value;
        public ConfirmClickListener setValue(com.daldenia.app.pda.check.ui.activity.PdaCheckToStoreSearchActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onConfirmClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.condition
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
