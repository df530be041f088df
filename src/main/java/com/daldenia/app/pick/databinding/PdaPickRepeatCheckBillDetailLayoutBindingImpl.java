/*
 * Binds the pick re-check bill detail screen's views to a view model and a click handler. The
 * constructor gets its views from mapBindings at indexes 0 to 38. Each view-model LiveData is
 * registered in one of eight slots, and onFieldChange turns a change in slot n into bit 1 << n of
 * mDirtyFlags, while setVm, setClick and invalidateAll set higher bits. A rebind later runs
 * executeBindings, which takes and clears the bits under the lock, re-reads only the sources whose
 * bits are set and pushes the values into text views and the list. The search field writes back
 * into vm.inputStr through an inverse listener, and six ClickHandler listeners send taps to
 * _internalCallbackOnClick, which calls the matching method on the current mClick.
 */
package com.daldenia.app.pick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPickBillInfo;
import com.daldenia.app.pick.model.PdaPickBillInfoResult;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel;

import build.BR;
import callback.ClickHandler;
import app.listdata.ListDataModel;

/**
 * Implements ClickHandler.ClickCallback so the ClickHandler listeners built in the constructor can
 * hand each tap back to this binding together with the source id they were created with.
 */
public class PdaPickRepeatCheckBillDetailLayoutBindingImpl extends PdaPickRepeatCheckBillDetailLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views found by id alone to their slot in the bindings array, placing them at
     * indexes 19 to 38 after the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Shows the receive-department text from vm.billInfo; mboundView8 below shows vm.billNumber.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Tap target wired to source id 3 (showRemark); mboundView14 is id 4 (showLocations) and
     * mboundView15 is id 5 (refresh).
     */
    @NonNull
    private final View mboundView12;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each etSearch text change once setTextWatcher has attached it during a full
        // rebind, and copies the current text into vm.inputStr; with a null vm or a null inputStr
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.inputStr.get()
            //         is vm.inputStr.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            boolean vmInputStrJavaLangObjectNull = false;
            // vm
            com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillDetailViewModel vm = PdaPickRepeatCheckBillDetailLayoutBindingImpl.this.mVm;
            // vm.inputStr
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputStr = null;

            vmInputStrJavaLangObjectNull = (vm) != (null);
            if (vmInputStrJavaLangObjectNull) {


                // mVm and its inputStr are read at the moment of the edit, so after setVm the
                // edits go to the new view model's LiveData.
                vmInputStr = vm.getInputStr();

                vmInputStrJavaLangObjectNull = (vmInputStr) != (null);
                // setValue notifies inputStr's observers, which sets bit 0x4 and rebinds etSearch
                // with the same text; TextViewBindingAdapter.setText leaves the field alone when
                // the text already matches, so the round trip ends there. The watcher fires on the
                // UI thread, which setValue needs.
                if (vmInputStrJavaLangObjectNull) {
                    // vm.inputStr.set(((java.lang.String) callbackArg_0))
                    vmInputStr.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pending-work bits, one per source as listed in the flag mapping at the end of the class;
     * every read and write happens under synchronized(this). The constructor's invalidateAll
     * replaces this start value with 0x400.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slot numbers continue after the 19 tagged views at indexes 0 to 18, which is why the
        // constructor asks mapBindings for 39 slots.
        sViewsWithIds = new android.util.SparseIntArray();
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

    // callback impls
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Public entry point: mapBindings walks root once and fills a 39-slot array with the tagged
     * views and the views listed in sViewsWithIds, then hands that array to the private
     * constructor.
     */
    public PdaPickRepeatCheckBillDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private PdaPickRepeatCheckBillDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching registration indexes 0 to 7 used in
        // executeBindings and onFieldChange; each cast must match the view type the layout has at
        // that index.
        super(bindingComponent, root, 8
                , (com.google.android.material.appbar.AppBarLayout) bindings[24]
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
                , (android.widget.TextView) bindings[11]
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
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.recyclerview.setTag(null);
        this.tvRemark.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBar.setTag(null);
        this.tvDropDown.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvUncheckedPiece.setTag(null);
        this.tvUncheckedKind.setTag(null);
        this.tvReceiveDeptDesc.setTag(null);
        this.tvTotalKind.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTotalPiece.setTag(null);
        this.viewFilter.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new ClickHandler(this, 1);
        // Source ids do not follow the field names: mCallback10 is id 1 (showDropDown),
        // mCallback11 id 2 (submit), mCallback13 id 3 (showRemark), mCallback14 id 4
        // (showLocations), mCallback12 id 5 (refresh) and mCallback15 id 6 (openFilter).
        mCallback14 = new ClickHandler(this, 4);
        mCallback11 = new ClickHandler(this, 2);
        mCallback15 = new ClickHandler(this, 6);
        mCallback12 = new ClickHandler(this, 5);
        mCallback13 = new ClickHandler(this, 3);
        // Requests a full first pass, so executeBindings registers every LiveData, attaches the
        // text watcher and click listeners and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 alone triggers a full pass because every mask tested in executeBindings
                // contains that bit; plain assignment drops smaller pending bits, which the full
                // pass covers anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including click's 0x200, which executeBindings
            // applies to no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable id used in the layout; the vm value is cast to
        // PdaPickRepeatCheckBillDetailViewModel, so another type throws ClassCastException.
        // Returning false tells the caller this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel Vm) {
        // mVm is stored before the dirty bit is set, and executeBindings copies it into a local,
        // so one pass sees one view model throughout. Bit 0x100 is in every data mask, so a new vm
        // reloads every LiveData and moves each registration to the new instances.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity.ClickHandler Click) {
        // Bit 0x200 is in no mask of executeBindings, so a new click handler updates no view; the
        // click cases read mClick at tap time, so the new handler takes effect on the next tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and each handler below sets bit 1 << slot; returning true asks for a
        // rebind.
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
                return onChangeVo((com.daldenia.app.pick.model.PdaPickBillInfo) object, fieldId);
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
        // Only a whole-value change (BR._all) marks the bit; any other field id returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLocation(androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PdaPickBillInfo> VmSelectedLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the PdaPickBillInfo taken from selectedLocation, registered as an observable in
     * its own right, so a change inside that object re-reads the location name even when the
     * LiveData still holds the same instance.
     */
    private boolean onChangeVo(com.daldenia.app.pick.model.PdaPickBillInfo Vo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatisticsArray(androidx.lifecycle.LiveData<java.lang.Integer[]> VmStatisticsArray, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBillNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmBillNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListData(androidx.lifecycle.LiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears every pending bit in one locked step; a change that arrives during this
        // pass sets new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PdaPickBaseBillDetailViewModel vm = mVm;
        // vm.billInfo.get().getRemark()
        java.lang.String vmBillInfoGetRemark = null;
        // vm.billInfo.get().showReceiveDeptText()
        java.lang.String vmBillInfoGetShowReceiveDeptText = null;
        // vm.billInfo.get().showReceiveDeptDesc()
        java.lang.String vmBillInfoGetShowReceiveDeptDesc = null;
        // vm.selectedLocation.get().getLocationName()
        java.lang.String vmSelectedLocationGetLocationName = null;
        // vm.inputStr.get()
        java.lang.String vmInputStrGet = null;
        // vm.notifyCurrentListChanged.get()
        boolean vmNotifyCurrentListChangedGet = false;
        // "" + vm.statisticsArray.get()[0]
        java.lang.String totalKindText = null;
        // " 种(共" + vm.statisticsArray.get()[1] + "件)，未核 "
        java.lang.String totalPieceText = null;
        // "" + vm.statisticsArray.get()[2]
        java.lang.String uncheckedKindText = null;
        // " 种(共" + vm.statisticsArray.get()[3] + "件)"
        java.lang.String uncheckedPieceText = null;
        // vm.billNumber.get()
        java.lang.String vmBillNumberGet = null;
        // vm.listData.get()
        ListDataModel listData = null;

        // 0x5ff covers the eight data bits plus the vm and full-rebind bits and leaves out only
        // click's 0x200, so a click-only change skips every read.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // Each block runs when its own source bit, the vm bit 0x100 or the full-rebind bit
            // 0x400 is set; after setVm, for example, dirtyFlags is 0x100, and 0x501 & 0x100 is
            // nonzero, so billInfo is read again.
            if ((dirtyFlags & 0x501L) != 0) {
                // vm.billInfo
                LiveData<PdaPickBillInfoResult> VmBillInfo = null;
                if (vm != null) {
                    // read vm.billInfo
                    VmBillInfo = vm.getBillInfo();
                }
                // Registers the current LiveData, or null, in slot 0 and drops the observer on any
                // earlier one; observing LiveData needs a lifecycle owner set on this binding.
                updateLiveDataRegistration(0, VmBillInfo);

                PdaPickBillInfoResult vmBillInfoGet = null;
                if (VmBillInfo != null) {
                    // read vm.billInfo.get()
                    vmBillInfoGet = VmBillInfo.getValue();
                }

                // With no vm, no LiveData or a null value, the three strings stay null and the
                // three text views are set to null.
                if (vmBillInfoGet != null) {
                    // read vm.billInfo.get().showReceiveDeptText()
                    vmBillInfoGetShowReceiveDeptText = vmBillInfoGet.showReceiveDeptText();

                    // read vm.billInfo.get().getRemark()
                    vmBillInfoGetRemark = vmBillInfoGet.getRemark();

                    // read vm.billInfo.get().showReceiveDeptDesc()
                    vmBillInfoGetShowReceiveDeptDesc = vmBillInfoGet.showReceiveDeptDesc();
                }
            }
            if ((dirtyFlags & 0x512L) != 0) {
                // vm.selectedLocation
                LiveData<PdaPickBillInfo> VmSelectedLocation = null;
                if (vm != null) {
                    // read vm.selectedLocation
                    VmSelectedLocation = vm.getSelectedLocation();
                }
                updateLiveDataRegistration(1, VmSelectedLocation);

                PdaPickBillInfo vmSelectedLocationGet = null;
                if (VmSelectedLocation != null) {
                    // read vm.selectedLocation.get()
                    vmSelectedLocationGet = VmSelectedLocation.getValue();
                }
                // The location object is watched in slot 4 besides its LiveData in slot 1; a null
                // value clears that registration.
                updateRegistration(4, vmSelectedLocationGet);

                if (vmSelectedLocationGet != null) {
                    // read vm.selectedLocation.get().getLocationName()
                    vmSelectedLocationGetLocationName = vmSelectedLocationGet.getLocationName();
                }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                // vm.inputStr
                LiveData<java.lang.String> VmInputStr = null;
                if (vm != null) {
                    // read vm.inputStr
                    VmInputStr = vm.getInputStr();
                }
                updateLiveDataRegistration(2, VmInputStr);

                if (VmInputStr != null) {
                    // read vm.inputStr.get()
                    vmInputStrGet = VmInputStr.getValue();
                }
            }
            if ((dirtyFlags & 0x508L) != 0) {
                // vm.notifyCurrentListChanged
                LiveData<java.lang.Boolean> VmNotifyCurrentListChanged = null;
                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    VmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                // A missing LiveData or a null value unboxes to false through safeUnbox.
                updateLiveDataRegistration(3, VmNotifyCurrentListChanged);

                // read vm.notifyCurrentListChanged.get()
                vmNotifyCurrentListChangedGet = safeUnbox(VmNotifyCurrentListChanged != null
                        ? VmNotifyCurrentListChanged.getValue() : null);
            }
            if ((dirtyFlags & 0x520L) != 0) {
                // vm.statisticsArray
                LiveData<java.lang.Integer[]> VmStatisticsArray = null;
                if (vm != null) {
                    // read vm.statisticsArray
                    VmStatisticsArray = vm.getStatisticsArray();
                }
                updateLiveDataRegistration(5, VmStatisticsArray);

                java.lang.Integer[] vmStatisticsArrayGet = null;
                if (VmStatisticsArray != null) {
                    // read vm.statisticsArray.get()
                    vmStatisticsArrayGet = VmStatisticsArray.getValue();
                }

                java.lang.Integer vmStatisticsArrayGet0 = null;
                java.lang.Integer vmStatisticsArrayGet1 = null;
                java.lang.Integer vmStatisticsArrayGet2 = null;
                java.lang.Integer vmStatisticsArrayGet3 = null;
                // getFromArray returns null for an index past the end, so a short array leaves the
                // later counts null instead of throwing.
                if (vmStatisticsArrayGet != null) {
                    // read vm.statisticsArray.get()[0]
                    vmStatisticsArrayGet0 = getFromArray(vmStatisticsArrayGet, 0);
                    // read vm.statisticsArray.get()[3]
                    vmStatisticsArrayGet3 = getFromArray(vmStatisticsArrayGet, 3);
                    // read vm.statisticsArray.get()[2]
                    vmStatisticsArrayGet2 = getFromArray(vmStatisticsArrayGet, 2);
                    // read vm.statisticsArray.get()[1]
                    vmStatisticsArrayGet1 = getFromArray(vmStatisticsArrayGet, 1);
                }

                // String concatenation turns a null count into the text "null". Example: with
                // statisticsArray [5, 12, 2, 3], totalKindText is "5", totalPieceText places 12
                // between its fixed prefix and suffix, uncheckedKindText is "2" and
                // uncheckedPieceText places 3 the same way.
                totalKindText = "" + vmStatisticsArrayGet0;
                uncheckedKindText = "" + vmStatisticsArrayGet2;
                uncheckedPieceText = " \u79cd(\u5171" + vmStatisticsArrayGet3 + "\u4ef6)";
                totalPieceText = " \u79cd(\u5171" + vmStatisticsArrayGet1 + "\u4ef6)\uff0c\u672a\u6838 ";
            }
            if ((dirtyFlags & 0x540L) != 0) {
                // vm.billNumber
                LiveData<java.lang.String> VmBillNumber = null;
                if (vm != null) {
                    // read vm.billNumber
                    VmBillNumber = vm.getBillNumber();
                }
                updateLiveDataRegistration(6, VmBillNumber);

                if (VmBillNumber != null) {
                    // read vm.billNumber.get()
                    vmBillNumberGet = VmBillNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x580L) != 0) {
                // vm.listData
                LiveData<ListDataModel> VmListData = null;
                if (vm != null) {
                    // read vm.listData
                    VmListData = vm.getListData();
                }
                updateLiveDataRegistration(7, VmListData);

                if (VmListData != null) {
                    // read vm.listData.get()
                    listData = VmListData.getValue();
                }
            }
        }
        // All view updates come after all reads, each under the same mask as its read, so a view
        // is touched only when a value it shows may have changed.
        if ((dirtyFlags & 0x580L) != 0) {
            BindingAdapters.setListData(this.recyclerview, listData);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // When bits 0x80 and 0x8 are both set, the list data reaches the recycler view before
            // the notify flag.
            BindingAdapters.setNotifyCurrentListChanged(this.recyclerview, vmNotifyCurrentListChangedGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.tvRemark, vmBillInfoGetRemark);
            TextViewBindingAdapter.setText(this.mboundView10, vmBillInfoGetShowReceiveDeptText);
            TextViewBindingAdapter.setText(this.tvReceiveDeptDesc, vmBillInfoGetShowReceiveDeptDesc);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // Runs on every inputStr change, including ones caused by the field's own watcher.
            TextViewBindingAdapter.setText(this.etSearch, vmInputStrGet);
        }
        // The watcher and listeners are fixed objects, so they are attached only on a full rebind
        // (0x400), not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            // Only the after-change listener is passed; setTextWatcher replaces the watcher it
            // attached earlier, so repeated full rebinds do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            BindingAdapters.setOnClick(this.mboundView15, mCallback12);
            // The title is a fixed string and null is passed for the other four arguments.
            BindingAdapters.setTitleBar(this.titleBar, "拣货复核", null, null, null, null);
            BindingAdapters.setOnClick(this.tvDropDown, mCallback10);
            BindingAdapters.setOnClick(this.tvSubmit, mCallback11);
            BindingAdapters.setOnClick(this.viewFilter, mCallback15);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmBillNumberGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            TextViewBindingAdapter.setText(this.tvUncheckedPiece, uncheckedPieceText);
            TextViewBindingAdapter.setText(this.tvUncheckedKind, uncheckedKindText);
            TextViewBindingAdapter.setText(this.tvTotalKind, totalKindText);
            TextViewBindingAdapter.setText(this.tvTotalPiece, totalPieceText);
        }
        if ((dirtyFlags & 0x512L) != 0) {
            // Set when selectedLocation changes (0x2) or the location object itself reports a
            // change (0x10).
            TextViewBindingAdapter.setText(this.tvLocation, vmSelectedLocationGetLocationName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick into a local, checks it for null and calls one method on it, so
        // a tap before setClick, or after setClick(null), does nothing.
        switch(sourceId) {
            // Id 1 comes from tvDropDown.
            case 1: {
                // click.showDropDown();
                
                com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.showDropDown()
                    click.showDropDown();
                }
                break;
            }
            // Id 4 comes from mboundView14.
            case 4: {
                // click.showLocations();
                
                com.daldenia.app.pick.ui.activity.PdaPickBaseBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.showLocations()
                    click.showLocations();
                }
                break;
            }
            // Id 2 comes from tvSubmit.
            case 2: {
                // click.submit();
                
                com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.submit()
                    click.submit();
                }
                break;
            }
            // Id 6 comes from viewFilter.
            case 6: {
                // click.openFilter();
                
                com.daldenia.app.pick.ui.activity.PdaPickBaseBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.openFilter()
                    click.openFilter();
                }
                break;
            }
            // Id 5 comes from mboundView15.
            case 5: {
                // click.refresh();
                
                com.daldenia.app.pick.ui.activity.PdaPickBaseBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.refresh()
                    click.refresh();
                }
                break;
            }
            // Id 3 comes from mboundView12.
            case 3: {
                // click.showRemark();
                
                com.daldenia.app.pick.ui.activity.PdaPickBaseBillDetailActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.showRemark()
                    click.showRemark();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.billInfo
        flag 1 (0x2L): vm.selectedLocation
        flag 2 (0x4L): vm.inputStr
        flag 3 (0x8L): vm.notifyCurrentListChanged
        flag 4 (0x10L): vo
        flag 5 (0x20L): vm.statisticsArray
        flag 6 (0x40L): vm.billNumber
        flag 7 (0x80L): vm.listData
        flag 8 (0x100L): vm
        flag 9 (0x200L): click
        flag 10 (0x400L): null
    flag mapping end*/
}
