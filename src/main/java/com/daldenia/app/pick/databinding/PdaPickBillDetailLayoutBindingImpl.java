/*
 * Binds a pick-bill detail screen to a view model and a click-action object, and keeps 39 mapped
 * views in step with eight observed sources: seven LiveData values plus the selected
 * PdaPickBillInfo object itself. Setters and field-change callbacks only set bits in the shared
 * dirtyFlags mask and request a rebind. executeBindings later takes and clears that mask under the
 * object lock, reads just the sources whose bits are set, re-registering observers as it goes, and
 * then writes the values into the text views and the recycler view. Text typed into the search
 * field flows the other way, through an inverse listener, into the view model's input string. Six
 * ClickHandler instances share this object as their callback; _internalCallbackOnClick tells them
 * apart by a numeric source id and calls one method of the click object for each.
 */
package com.daldenia.app.pick.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;
import com.daldenia.app.pick.model.PdaPickBillInfoResult;
import com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel;

import build.BR;
import callback.ClickHandler;
import app.listdata.ListDataModel;

/**
 * Implements ClickCallback so that every ClickHandler built in the constructor routes its click
 * back here along with its own source id.
 */
public class PdaPickBillDetailLayoutBindingImpl extends PdaPickBillDetailLayoutBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Lists views that have an id but no binding expression, each mapped to a slot in the
        // bindings array from 19 to 38; slots 0 to 18 hold the root and the views that bindings or
        // listeners touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 19);
        sViewsWithIds.put(R.id.view_bottom, 20);
        sViewsWithIds.put(R.id.cl_bottom, 21);
        sViewsWithIds.put(R.id.tv_first, 22);
        sViewsWithIds.put(R.id.coordinatorLayout, 23);
        sViewsWithIds.put(R.id.appBarLayout, 24);
        sViewsWithIds.put(R.id.toolbar_layout, 25);
        sViewsWithIds.put(R.id.cl_first, 26);
        sViewsWithIds.put(R.id.tv_bill_number_desc, 27);
        sViewsWithIds.put(R.id.tv_remark_desc, 28);
        sViewsWithIds.put(R.id.iv_remark, 29);
        sViewsWithIds.put(R.id.cl_second, 30);
        sViewsWithIds.put(R.id.tv_store_desc, 31);
        sViewsWithIds.put(R.id.iv_store, 32);
        sViewsWithIds.put(R.id.view_input_bg, 33);
        sViewsWithIds.put(R.id.tv_input, 34);
        sViewsWithIds.put(R.id.iv_product_icon, 35);
        sViewsWithIds.put(R.id.tv_filter, 36);
        sViewsWithIds.put(R.id.iv_filter, 37);
        sViewsWithIds.put(R.id.view_line_filter, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvReceiveDept;
    @NonNull
    private final android.widget.TextView tvRemark;
    @NonNull
    private final android.view.View viewRemarkClick;
    @NonNull
    private final android.view.View viewStoreClick;
    @NonNull
    private final android.view.View viewBottomAction;
    @NonNull
    private final android.widget.TextView tvBillNumber;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListenerStore;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerRemark;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerFilter;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerInput;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerBottom;
    @Nullable
    private final android.view.View.OnClickListener onClickListenerSubmit;
    // listeners
    private InverseBindingListener inputBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs after the user edits searchInput and copies its current text into the view
            // model's input LiveData, which is observed in slot 2, so the same text also comes
            // back through bit 0x4 on the next pass.
            String value = TextViewBindingAdapter.getTextString(searchInput);

            // Reads mVm once into a local so one reference is both checked and used; if there is
            // no view model, or its input LiveData is null, the typed text is not stored anywhere.
            PdaPickBaseBillDetailViewModel vmModel=mVm;
            if((vmModel != null)) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmInputStr = vmModel.getInputStr();
                    if ((vmInputStr != null)) {
                        vmInputStr.setValue(value);
                }
            }
        }
    };

    // dirty flag
    private  long dirtyFlags = -1L;
    public PdaPickBillDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 39 slots to cover indexes 0 to 38 as used below; mapBindings fills the array by
        // walking the inflated root with the layout's tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, includedLayouts, sViewsWithIds));
    }
    private PdaPickBillDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 up as the count of observed local fields, which matches cases 0 to 7 in
        // onFieldChange; the views follow in the order the base constructor takes them.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[38]
            );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.recyclerView.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvReceiveDept = (android.widget.TextView) bindings[10];
        this.tvReceiveDept.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[11];
        this.tvRemark.setTag(null);
        this.viewRemarkClick = (android.view.View) bindings[12];
        this.viewRemarkClick.setTag(null);
        this.viewStoreClick = (android.view.View) bindings[14];
        this.viewStoreClick.setTag(null);
        this.viewBottomAction = (android.view.View) bindings[15];
        this.viewBottomAction.setTag(null);
        this.tvBillNumber = (android.widget.TextView) bindings[8];
        this.tvBillNumber.setTag(null);
        this.titleBar.setTag(null);
        this.distAmountLabel.setTag(null);
        this.warehouseLabel.setTag(null);
        this.goodsSpecLabel.setTag(null);
        this.barCodeLabel.setTag(null);
        this.pickedLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.remarkLabel.setTag(null);
        this.subtitleView.setTag(null);
        this.minusDivider.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        onClickListenerStore = new ClickHandler(this, 4);
        // Each second argument is the source id handed back to _internalCallbackOnClick: id 1
        // calls close, 2 refresh, 3 showRemark, 4 showLocations, 5 confirmAndFinish and 6
        // openFilter on the click object.
        onClickListenerRemark = new ClickHandler(this, 3);
        onClickListenerFilter = new ClickHandler(this, 6);
        onClickListenerInput = new ClickHandler(this, 2);
        onClickListenerBottom = new ClickHandler(this, 5);
        onClickListenerSubmit = new ClickHandler(this, 1);
        // Marks everything dirty, so the first binding pass installs the listeners and reads every
        // source.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x400 as the full-rebind bit; every mask in executeBindings includes it, so
                // overwriting any pending bits here still makes every block run.
                dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports any set bit as pending, including a lone 0x200 from setClick, although
            // executeBindings reads nothing for that bit because the click object is only looked
            // up when a click arrives.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids handled here; any other id changes nothing
        // and returns false.
        if (BR.vm == variableId) {
            // Throws ClassCastException from this cast if the value is of another type.
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity.CompleteBillAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel Vm) {
        // Stores the field before setting 0x100, so the next pass reads the new model; 0x100 is
        // part of every source mask, so all eight sources are re-read and re-registered against
        // it.
        this.mVm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's vm property, while requestRebind schedules the pass
        // that applies the change.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity.CompleteBillAction Click) {
        // Sets only bit 0x200; no view depends on the click object, so the new value simply takes
        // effect on the next click.
        this.mClick = Click;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Treats localFieldId as the slot given to updateLiveDataRegistration or
        // updateRegistration in executeBindings, and each case sets bit 1 shifted left by that id;
        // for example slot 5, the statistics array, sets 0x20. Returning true tells the framework
        // that a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBillInfo((androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfoResult>) object, fieldId);
            case 1 :
                return onChangeVmSelectedLocation((androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfo>) object, fieldId);
            case 2 :
                return onChangeVmInputStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmSelectedLocationLocationName((com.daldenia.app.pick.model.PdaPickBillInfo) object, fieldId);
            case 5 :
                return onChangeVmStatisticsArray((androidx.lifecycle.LiveData<java.lang.Integer[]>) object, fieldId);
            case 6 :
                return onChangeVmBillNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmListData((androidx.lifecycle.LiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBillInfo(androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfoResult> VmBillInfo, int fieldId) {
        // Tracks only whole-object changes (BR._all), which is how LiveData observers report a new
        // value; a narrower property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLocation(androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfo> VmSelectedLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLocationLocationName(com.daldenia.app.pick.model.PdaPickBillInfo VmSelectedLocationLocationName, int fieldId) {
        // Handles the selected PdaPickBillInfo, which is observed through updateRegistration
        // rather than as LiveData; a change inside it sets 0x10, which falls within mask 0x512 and
        // refreshes the location name.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatisticsArray(androidx.lifecycle.LiveData<java.lang.Integer[]> VmStatisticsArray, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBillNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmBillNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.LiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step; bits that setters or observers set while
        // this pass runs land in the field afresh and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads vm inside each block below; with a null vm every source is null, so the views
        // receive null values and the list-changed flag becomes false.
        PdaPickBaseBillDetailViewModel vm = this.mVm;
        boolean vmNotifyCurrentListChangedGetValue = false;
        String vmBillInfoResultShowReceiveDeptText = null;
        String vmBillInfoResultRemark = null;
        String vmBillInfoResultShowReceiveDeptDesc = null;
        String vmSelectedLocationLocationName = null;
        String vmInputStrGetValue = null;
        String statisticsText0 = null;
        String statisticsText1 = null;
        String statisticsText2 = null;
        String statisticsText3 = null;
        String vmBillNumberGetValue = null;
        ListDataModel vmListDataGetValue = null;

        // Uses 0x5ff, the union of the eight source bits, the vm bit and the full-rebind bit;
        // 0x200 is left out because no value read here depends on the click object.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // Uses a mask made of the block's own source bit plus 0x100 and 0x400, for example
            // 0x501 for bill info, so the block runs when that source changes, the view model is
            // replaced, or everything is invalidated.
            if ((dirtyFlags & 0x501L) != 0) {
                MutableLiveData<PdaPickBillInfoResult> vmBillInfo = null;
                if (vm != null) {
                    vmBillInfo = vm.getBillInfo();
                }
                // Re-registers on every run so the observer follows the current view model's
                // LiveData, or is dropped when that is null.
                updateLiveDataRegistration(0, vmBillInfo);

                PdaPickBillInfoResult vmBillInfoGetValue = null;
                if (vmBillInfo != null) {
                    vmBillInfoGetValue = vmBillInfo.getValue();
                }

                // Leaves all three strings null when bill info has no value, which clears the
                // receive-dept, remark and description texts.
                if (vmBillInfoGetValue != null) {
                    vmBillInfoResultShowReceiveDeptText = vmBillInfoGetValue.showReceiveDeptText();
                    vmBillInfoResultRemark = vmBillInfoGetValue.getRemark();
                    vmBillInfoResultShowReceiveDeptDesc = vmBillInfoGetValue.showReceiveDeptDesc();
                }
            }
            // Uses mask 0x512, which covers both the LiveData bit 0x2 and the inner object bit
            // 0x10, since either change can alter the location name.
            if ((dirtyFlags & 0x512L) != 0) {
                MutableLiveData<PdaPickBillInfo> vmSelectedLocation = null;
                if (vm != null) {
                    vmSelectedLocation = vm.getSelectedLocation();
                }
                updateLiveDataRegistration(1, vmSelectedLocation);

                PdaPickBillInfo vmSelectedLocationGetValue = null;
                if (vmSelectedLocation != null) {
                    vmSelectedLocationGetValue = vmSelectedLocation.getValue();
                }
                // Observes the current value itself in slot 4, so a change inside the same object
                // is seen even when no new value is posted to the LiveData.
                updateRegistration(4, vmSelectedLocationGetValue);

                if (vmSelectedLocationGetValue != null) {
                    vmSelectedLocationLocationName = vmSelectedLocationGetValue.getLocationName();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                MutableLiveData<String> vmInputStr = null;
                if (vm != null) {
                    vmInputStr = vm.getInputStr();
                }
                updateLiveDataRegistration(2, vmInputStr);

                if (vmInputStr != null) {
                    vmInputStrGetValue = vmInputStr.getValue();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                MutableLiveData<Boolean> vmNotifyCurrentListChanged = null;
                if (vm != null) {
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(3, vmNotifyCurrentListChanged);

                // Relies on safeUnbox to turn a null Boolean, from either a null LiveData or an
                // unset value, into false.
                vmNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null
                        ? vmNotifyCurrentListChanged.getValue() : null);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                LiveData<Integer[]> vmStatisticsArray = null;
                if (vm != null) {
                    vmStatisticsArray = vm.getStatisticsArray();
                }
                updateLiveDataRegistration(5, vmStatisticsArray);

                Integer[] vmStatisticsArrayGetValue = null;
                if (vmStatisticsArray != null) {
                    vmStatisticsArrayGetValue = vmStatisticsArray.getValue();
                }

                Integer vmStatisticsArray0 = null;
                Integer vmStatisticsArray1 = null;
                Integer vmStatisticsArray2 = null;
                Integer vmStatisticsArray3 = null;
                if (vmStatisticsArrayGetValue != null) {
                    // Relies on getFromArray returning null for an index outside the array, so an
                    // array shorter than four leaves the missing counts null.
                    vmStatisticsArray0 = ViewDataBinding.getFromArray(vmStatisticsArrayGetValue, 0);
                    vmStatisticsArray3 = ViewDataBinding.getFromArray(vmStatisticsArrayGetValue, 3);
                    vmStatisticsArray2 = ViewDataBinding.getFromArray(vmStatisticsArrayGetValue, 2);
                    vmStatisticsArray1 = ViewDataBinding.getFromArray(vmStatisticsArrayGetValue, 1);
                }

                // Uses string concatenation, which turns a null count into the text "null". For
                // example, an array of {3, 10, 1, 4} gives "3" for index 0 and "1" for index 2,
                // while indexes 3 and 1 become 4 and 10 wrapped in fixed text before and after.
                statisticsText0 = "" + vmStatisticsArray0;
                statisticsText2 = "" + vmStatisticsArray2;
                statisticsText3 = (" 种(共" + vmStatisticsArray3) + "件)";
                statisticsText1 = (" 种(共" + vmStatisticsArray1) + "件)，未拣 ";
            }
            if ((dirtyFlags & 0x540L) != 0) {
                androidx.lifecycle.LiveData<String> vmBillNumber = null;
                if (vm != null) {
                    vmBillNumber = vm.getBillNumber();
                }
                updateLiveDataRegistration(6, vmBillNumber);

                if (vmBillNumber != null) {
                    vmBillNumberGetValue = vmBillNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                LiveData<ListDataModel> vmListData = null;
                if (vm != null) {
                    vmListData = vm.getListData();
                }
                updateLiveDataRegistration(7, vmListData);

                if (vmListData != null) {
                    vmListDataGetValue = vmListData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x580L) != 0) {
            // Applies the values gathered above to the views under the same masks, so a view is
            // touched only when one of its inputs changed.
            BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            BindingAdapters.notifyListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmInputStrGetValue);
        }
        // Runs only on a full invalidation; the text watcher, click listeners and title bar depend
        // on no source, so they are installed then and kept through later passes.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputBindingListener);
            // Pairs views with ids as follows: viewRemarkClick gets id 3, viewStoreClick 4,
            // viewBottomAction 5, distAmountLabel 1, warehouseLabel 2 and minusDivider 6.
            this.viewRemarkClick.setOnClickListener(onClickListenerRemark);
            this.viewStoreClick.setOnClickListener(onClickListenerStore);
            BindingAdapters.setOnClick(this.viewBottomAction, onClickListenerBottom);
            // Gives the title bar a fixed title and null for its other four arguments.
            BindingAdapters.setTitleBar(this.titleBar, "拣货录入", null, null, null, null);
            BindingAdapters.setOnClick(this.distAmountLabel, onClickListenerSubmit);
            BindingAdapters.setOnClick(this.warehouseLabel, onClickListenerInput);
            BindingAdapters.setOnClick(this.minusDivider, onClickListenerFilter);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveDept, vmBillInfoResultShowReceiveDeptText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, vmBillInfoResultRemark);
            // Sends pickedLabel the receive-dept description from the same bill info, which is why
            // it shares mask 0x501.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickedLabel, vmBillInfoResultShowReceiveDeptDesc);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBillNumber, vmBillNumberGetValue);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            // Sends index 3 to goodsSpecLabel, index 2 to barCodeLabel, index 0 to statusLabel and
            // index 1 to subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSpecLabel, statisticsText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barCodeLabel, statisticsText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, statisticsText0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, statisticsText1);
        }
        if ((dirtyFlags & 0x512L) != 0) {
            // Shows the selected location's name in remarkLabel, or clears it when there is no
            // selection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkLabel, vmSelectedLocationLocationName);
        }
    }
    // callback impls: dispatches each click listener by its source id to the click handler
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClick at click time in every case, so a click before setClick is called, or after
        // it is set to null, does nothing.
        switch(sourceId) {
            case 1: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.close();
                }
                break;
            }
            case 2: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.refresh();
                }
                break;
            }
            case 3: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.showRemark();
                }
                break;
            }
            case 4: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.showLocations();
                }
                break;
            }
            case 5: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.confirmAndFinish();
                }
                break;
            }
            case 6: {
                PdaPickBillDetailActivity.CompleteBillAction click = this.mClick;
                if (click != null) {
                    click.openFilter();
                }
                break;
            }
            // Ignores ids outside 1 to 6; the constructor creates handlers with those six only.
            default:
                break;
        }
    }
}
