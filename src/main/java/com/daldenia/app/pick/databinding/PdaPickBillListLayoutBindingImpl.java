/*
 * Binds the pick bill list screen's views to a view model's LiveData values and to a click
 * handler, and writes the text of two search fields back into the view model. Setters and LiveData
 * observers record what changed as bits in mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings takes and clears those bits, reads only the affected values,
 * re-registers each LiveData in its numbered slot, and then pushes the results into the views.
 * Listeners and the title are installed only on a full refresh (bit 0x8000). View clicks come back
 * through numbered ClickHandler callbacks or an OnClickListenerImpl and are routed to the current
 * click handler.
 */
package com.daldenia.app.pick.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import build.BR;
import callback.ClickHandler;
import app.listdata.ListDataModel;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PickAcceptor;
import com.daldenia.app.pick.ui.activity.PdaPickBaseBillListActivity;
import com.daldenia.app.pick.ui.activity.PdaPickBillListActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel;

/**
 * Binds the pick bill list layout to a PdaPickBaseBillListViewModel (vm) and a ClickHandler
 * (click). Each value to refresh is one bit in mDirtyFlags. Bits 0x1 to 0x1000 are the thirteen
 * LiveData slots 0 to 12, 0x2000 is vm, 0x4000 is click and 0x8000 is a full refresh.
 */
public class PdaPickBillListLayoutBindingImpl extends PdaPickBillListLayoutBinding implements ClickHandler.ClickCallback {

    /**
     * Always null, as the static block sets it, so this layout has no included child bindings for
     * mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids with no bound expression to their index in the bindings array. Indices 21 to
     * 32 fill the slots after the bound views 0 to 20, which gives the 33 entries passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view at bindings index 18. Its only wiring is mCallback8, which calls onConfirm.
     */
    @NonNull
    private final android.view.View mboundView18;
    /**
     * The view at bindings index 3. It gets the OnClickListenerImpl built from the click variable,
     * so it is rewired whenever click changes.
     */
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private com.daldenia.app.pick.databinding.PdaPickBillListLayoutBindingImpl.OnClickListenerImpl mClickOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener acceptorSearchListener = new InverseBindingListener() {
        // Called by the text watcher on searchEditText. It copies the field's current text into
        // vm.getSearchAcceptorStr() and does nothing when vm or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.searchAcceptorStr.value
            //         is vm.getSearchAcceptorStr().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // vm
            com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel vm = mVm;
            // vm.getSearchAcceptorStr()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchAcceptorStr = null;
            // vm.getSearchAcceptorStr() != null
            boolean vmSearchAcceptorStrJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // mVm is copied to a local first, so a concurrent setVm cannot swap it between the
            // null check and the use.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchAcceptorStr = vm.getSearchAcceptorStr();

                vmSearchAcceptorStrJavaLangObjectNull = (vmSearchAcceptorStr) != (null);
                if (vmSearchAcceptorStrJavaLangObjectNull) {




                    // The write fires slot 11's observer, which sets 0x800 and rebinds the same
                    // text into searchEditText. TextViewBindingAdapter.setText skips text that has
                    // not changed, which stops the loop. MutableLiveData.setValue must run on the
                    // main thread, which holds here because the watcher runs there.
                    vmSearchAcceptorStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of acceptorSearchListener for filterEditText and vm.getSearchStr(), which is LiveData
     * slot 1 and dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener searchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchStr.value
            //         is vm.getSearchStr().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(filterEditText);
            // localize variables for thread safety
            // vm.getSearchStr()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchStr = null;
            // vm
            com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel vm = mVm;
            // vm.getSearchStr() != null
            boolean vmSearchStrJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchStr = vm.getSearchStr();

                vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
                if (vmSearchStrJavaLangObjectNull) {




                    vmSearchStr.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. The constructor's invalidateAll replaces this with 0x8000.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only views without bound expressions are listed here. The bound ones are found through
        // their binding tags when the root is scanned.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_title_layout, 21);
        sViewsWithIds.put(R.id.view_top_search_bg, 22);
        sViewsWithIds.put(R.id.tv_search, 23);
        sViewsWithIds.put(R.id.view_search_bg, 24);
        sViewsWithIds.put(R.id.iv_search, 25);
        sViewsWithIds.put(R.id.view_condition_bg, 26);
        sViewsWithIds.put(R.id.view_line, 27);
        sViewsWithIds.put(R.id.view_acceptor_tab_bg, 28);
        sViewsWithIds.put(R.id.view_acceptor_search_bg, 29);
        sViewsWithIds.put(R.id.tv_acceptor_search, 30);
        sViewsWithIds.put(R.id.iv_acceptor_search, 31);
        sViewsWithIds.put(R.id.view_recycler_view_bg, 32);
    }

    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each mCallbackN is a ClickHandler built with id N. On a click it calls
     * _internalCallbackOnClick(N, view), so the id, not the field, picks the action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills a 33-slot array by view index. The private constructor then
     * casts entries out of that array by position.
     */
    public PdaPickBillListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private PdaPickBillListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many LiveData slots it must allocate for
        // updateLiveDataRegistration, one for each index 0 to 12 used in executeBindings.
        super(bindingComponent, root, 13
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[20]
                , (com.daldenia.component.ui.view.bbsview.BBSRecyclerView2) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[2]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[22]
        );
        // Clearing each tag removes the binding tag the layout used to locate the view, leaving
        // the tag free for other use.
        this.billRecyclerView.setTag(null);
        this.listRecyclerView.setTag(null);
        this.rootLayout.setTag(null);
        this.searchEditText.setTag(null);
        this.filterEditText.setTag(null);
        this.backImage.setTag(null);
        this.clearImage.setTag(null);
        this.sortImage.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.actionText.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 7);
        // The ids 1 to 8 given here must match the case labels in _internalCallbackOnClick. For
        // example, mCallback4 is installed on rootLayout and so calls onAcceptorClick.
        mCallback8 = new ClickHandler(this, 8);
        mCallback1 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Sets the full-refresh bit so the first executeBindings runs every section, including the
        // one-time listener and title setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every section mask in executeBindings includes
            // 0x8000, so any bits it drops are covered.
            mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row are
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked; with sIncludes null there are no child
        // bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // variable was not taken.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((com.daldenia.app.pick.ui.activity.PdaPickBillListActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel Vm) {
        // The field is set before the dirty bit, so a pass that sees 0x2000 also sees the new vm.
        // Bit 0x2000 is in every slot mask, so each LiveData is read and registered again against
        // the new view model.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.daldenia.app.pick.ui.activity.PdaPickBillListActivity.ClickHandler Click) {
        // Bit 0x4000 only hits the 0xc000 click section. Callbacks 1 to 8 read mClick when
        // clicked, so they need no rebinding.
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. A true result
        // makes the base class request a rebind, and false (an unknown slot or fieldId) leaves the
        // view alone.
        switch (localFieldId) {
            case 0:
                return onChangeVmState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeVmSearchStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmAcceptorType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeVmSelectedIds((androidx.lifecycle.MutableLiveData<java.lang.Long[]>) object, fieldId);
            case 4:
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6:
                return onChangeVmExpand((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeVmListData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 8:
                return onChangeVmCollapse((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeVmSort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10:
                return onChangeVmAcceptor((androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PickAcceptor>) object, fieldId);
            case 11:
                return onChangeVmSearchAcceptorStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeVmListAcceptorData((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
        }
        return false;
    }

    /**
     * A LiveData observer reports changes with fieldId BR._all. Each handler here and below sets
     * the one bit of its slot (slot n sets 1 shifted left by n, here 0x1) and ignores other field
     * ids.
     */
    private boolean onChangeVmState(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSearchStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAcceptorType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmAcceptorType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSelectedIds(androidx.lifecycle.MutableLiveData<java.lang.Long[]> VmSelectedIds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmExpand(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmExpand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListData(androidx.lifecycle.MutableLiveData<ListDataModel> VmListData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCollapse(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCollapse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSort, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAcceptor(androidx.lifecycle.MutableLiveData<com.daldenia.app.pick.model.PickAcceptor> VmAcceptor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSearchAcceptorStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchAcceptorStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmListAcceptorData(androidx.lifecycle.MutableLiveData<ListDataModel> VmListAcceptorData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and zeroed under the lock. A change that arrives while the views are
        // being updated sets its bit again and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so one pass uses a single consistent vm and click even if
        // the setters run meanwhile.
        com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel vm = mVm;
        PdaPickBillListActivity.ClickHandler click = mClick;
        ListDataModel vmListAcceptorData;
        boolean acceptorSelected;
        boolean stateSelected;
        int stateArrowRotation;
        int acceptorArrowRotation;
        boolean type2Selected;
        boolean type1Selected;
        String timeText;
        boolean timeSelected;
        String vmSearchAcceptorStr;
        Drawable type2Background;
        boolean vmNotifyCurrentListChanged;
        Drawable type0Background;
        String searchAcceptorHint;
        String vmSearchStr;
        ListDataModel vmListData;
        Drawable type1Background;
        boolean acceptorListVisible;
        int timeArrowRotation;
        String acceptorText;
        String stateText;
        boolean type0Selected;
        boolean acceptorPanelVisible;

        // 0xbfff is every bit except click's 0x4000. For flags of 0x4000 alone the result is 0, so
        // no view model value is read and only the click section runs.
        if ((dirtyFlags & 0xbfffL) != 0) {
            // Each mask is the slot bit plus 0x2000 (vm) and 0x8000 (full). For example, 0xa001
            // runs this block when state changed, vm was replaced or everything is refreshed.
            if ((dirtyFlags & 0xa001L) != 0) {
                // read vm.state
                LiveData<Integer> vmState = vm != null ? vm.getState() : null;
                updateLiveDataRegistration(0, vmState);
                int state = ViewDataBinding.safeUnbox(vmState != null ? vmState.getValue() : null);
                PdaPickBaseBillListViewModel.Companion companion = PdaPickBaseBillListViewModel.Companion;
                // The companion helpers turn the integer state into the label's text and its
                // selected flag.
                stateSelected = companion.isStateSelected(state);
                stateText = companion.getStateText(state);
            } else {
                stateText = null;
                stateSelected = false;
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                // read vm.searchStr
                LiveData<String> vmSearchStrLiveData = vm != null ? vm.getSearchStr() : null;
                updateLiveDataRegistration(1, vmSearchStrLiveData);
                vmSearchStr = vmSearchStrLiveData != null ? vmSearchStrLiveData.getValue() : null;
            } else {
                vmSearchStr = null;
            }
            // Example: acceptorType 2 gives type2Selected true, hides billRecyclerView
            // (acceptorListVisible false) and picks the first hint. Types 0 and 1 keep the list
            // visible and use the second hint.
            long acceptorTypeDirty = dirtyFlags & 0xa004L;
            if (acceptorTypeDirty != 0) {
                // read vm.acceptorType
                LiveData<Integer> vmAcceptorType = vm != null ? vm.getAcceptorType() : null;
                updateLiveDataRegistration(2, vmAcceptorType);
                int acceptorType = ViewDataBinding.safeUnbox(vmAcceptorType != null ? vmAcceptorType.getValue() : null);
                // A null or missing type unboxes to 0, so tab 0 counts as selected by default.
                type1Selected = acceptorType == 1;
                type0Selected = acceptorType == 0;
                acceptorListVisible = acceptorType != 2;
                type2Selected = acceptorType == 2;
                if (acceptorTypeDirty != 0) {
                    dirtyFlags |= type1Selected ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xa004L) != 0) {
                    dirtyFlags |= type0Selected ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xa004L) != 0) {
                    if (type2Selected) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Three tab drawables are loaded: the selected tab gets the white rounded
                // background and the other two get the other tab background. countText, emptyText
                // and statusText serve as tabs 1, 0 and 2.
                type1Background = AppCompatResources.getDrawable(this.countText.getContext(),
                        type1Selected ? R.drawable.app_common_rectangle_white_small_radius_bg
                        : R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                type0Background = AppCompatResources.getDrawable(this.emptyText.getContext(),
                        type0Selected ? R.drawable.app_common_rectangle_white_small_radius_bg
                        : R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                type2Background = AppCompatResources.getDrawable(this.statusText.getContext(),
                        type2Selected ? R.drawable.app_common_rectangle_white_small_radius_bg
                        : R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                // read (VmAcceptorType) == (2) ? "请输入收货人手机号" : "编码/名称"
                searchAcceptorHint = type2Selected ? "请输入收货人手机号" : "编码/名称";
            } else {
                type2Selected = false;
                type1Background = null;
                type0Background = null;
                type2Background = null;
                searchAcceptorHint = null;
                type1Selected = false;
                type0Selected = false;
                acceptorListVisible = false;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                // read vm.time
                MutableLiveData<Long[]> vmTime = vm != null ? vm.getTime() : null;
                updateLiveDataRegistration(3, vmTime);
                PdaPickBaseBillListViewModel.Companion companion = PdaPickBaseBillListViewModel.Companion;
                timeSelected = companion.isTimeSelected(vmTime);
                timeText = companion.getTimeText(vmTime);
            } else {
                timeText = null;
                timeSelected = false;
            }
            if ((dirtyFlags & 0xa010L) != 0) {
                // read vm.notifyCurrentListChanged
                LiveData<Boolean> vmNotifyCurrentListChanged1 = vm != null ? vm.getNotifyCurrentListChanged() : null;
                updateLiveDataRegistration(4, vmNotifyCurrentListChanged1);
                vmNotifyCurrentListChanged = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged1 != null
                        ? vmNotifyCurrentListChanged1.getValue() : null);
            } else {
                vmNotifyCurrentListChanged = false;
            }
            long timeDropdownDirty = dirtyFlags & 0xa020L;
            if (timeDropdownDirty != 0) {
                // Slot 5: when the time dropdown is shown the arrow gets a rotation of 180
                // degrees, otherwise 0, and this is applied to sortImage.
                LiveData<Boolean> vmTimeDropdownShown = vm != null ? vm.getTimeDropdownShown() : null;
                updateLiveDataRegistration(5, vmTimeDropdownShown);
                boolean timeDropdownShown = ViewDataBinding.safeUnbox(vmTimeDropdownShown != null
                        ? vmTimeDropdownShown.getValue() : null);
                if (timeDropdownDirty != 0) {
                    dirtyFlags |= timeDropdownShown ? 0x2000000L : 0x1000000L;
                }
                timeArrowRotation = timeDropdownShown ? 180 : 0;
            } else {
                timeArrowRotation = 0;
            }
            long acceptorDropdownDirty = dirtyFlags & 0xa040L;
            if (acceptorDropdownDirty != 0) {
                // Slot 6 turns the acceptor dropdown flag into backImage's arrow rotation, 180 or
                // 0.
                LiveData<Boolean> vmAcceptorDropdownShown = vm != null ? vm.getAcceptorDropdownShown() : null;
                updateLiveDataRegistration(6, vmAcceptorDropdownShown);
                boolean acceptorDropdownShown = ViewDataBinding.safeUnbox(vmAcceptorDropdownShown != null
                        ? vmAcceptorDropdownShown.getValue() : null);
                if (acceptorDropdownDirty != 0) {
                    dirtyFlags |= acceptorDropdownShown ? 0x8000000L : 0x4000000L;
                }
                acceptorArrowRotation = acceptorDropdownShown ? 180 : 0;
            } else {
                acceptorArrowRotation = 0;
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                // read vm.listData
                LiveData<ListDataModel> vmListDataLiveData = vm != null ? vm.getListData() : null;
                updateLiveDataRegistration(7, vmListDataLiveData);
                vmListData = vmListDataLiveData != null ? vmListDataLiveData.getValue() : null;
            } else {
                vmListData = null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                // Slot 8 registers the same getAcceptorDropdownShown LiveData as slot 6. One
                // change therefore sets both 0x40 and 0x100, turning the arrow and toggling
                // rootLayout's visibility in the same pass.
                LiveData<Boolean> vmAcceptorPanel = vm != null ? vm.getAcceptorDropdownShown() : null;
                updateLiveDataRegistration(8, vmAcceptorPanel);
                acceptorPanelVisible = ViewDataBinding.safeUnbox(vmAcceptorPanel != null
                        ? vmAcceptorPanel.getValue() : null);
            } else {
                acceptorPanelVisible = false;
            }
            long stateDropdownDirty = dirtyFlags & 0xa200L;
            if (stateDropdownDirty != 0) {
                // Slot 9 turns the state dropdown flag into clearImage's arrow rotation, 180 or 0.
                LiveData<Boolean> vmStateDropdownShown = vm != null ? vm.getStateDropdownShown() : null;
                updateLiveDataRegistration(9, vmStateDropdownShown);
                boolean stateDropdownShown = ViewDataBinding.safeUnbox(vmStateDropdownShown != null
                        ? vmStateDropdownShown.getValue() : null);
                if (stateDropdownDirty != 0) {
                    dirtyFlags |= stateDropdownShown ? 0x200000L : 0x100000L;
                }
                stateArrowRotation = stateDropdownShown ? 180 : 0;
            } else {
                stateArrowRotation = 0;
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                // read vm.acceptor
                MutableLiveData<PickAcceptor> vmAcceptor = vm != null ? vm.getAcceptor() : null;
                updateLiveDataRegistration(10, vmAcceptor);
                PdaPickBaseBillListViewModel.Companion companion = PdaPickBaseBillListViewModel.Companion;
                acceptorSelected = companion.isAcceptorSelected(vmAcceptor);
                acceptorText = companion.getAcceptorText(vmAcceptor);
            } else {
                acceptorText = null;
                acceptorSelected = false;
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                // read vm.searchAcceptorStr
                LiveData<String> vmSearchAcceptorStrLiveData = vm != null ? vm.getSearchAcceptorStr() : null;
                updateLiveDataRegistration(11, vmSearchAcceptorStrLiveData);
                vmSearchAcceptorStr = vmSearchAcceptorStrLiveData != null ? vmSearchAcceptorStrLiveData.getValue() : null;
            } else {
                vmSearchAcceptorStr = null;
            }
            // Slot 12, listAcceptorData, supplies the items for billRecyclerView, while slot 7
            // feeds listRecyclerView.
            if ((dirtyFlags & 0xb000L) != 0) {
                // read vm.listAcceptorData
                LiveData<ListDataModel> vmListAcceptorDataLiveData = vm != null ? vm.getListAcceptorData() : null;
                updateLiveDataRegistration(12, vmListAcceptorDataLiveData);
                vmListAcceptorData = vmListAcceptorDataLiveData != null ? vmListAcceptorDataLiveData.getValue() : null;
            } else {
                vmListAcceptorData = null;
            }
        } else {
            // These defaults only satisfy definite assignment. Every write below is gated by a
            // mask that includes a bit this branch has ruled out.
            vmListAcceptorData = null;
            vmNotifyCurrentListChanged = false;
            acceptorPanelVisible = false;
            type0Selected = false;
            type1Selected = false;
            acceptorListVisible = false;
            searchAcceptorHint = null;
            type0Background = null;
            vmListData = null;
            type1Background = null;
            type2Background = null;
            type2Selected = false;
            timeSelected = false;
            timeText = null;
            stateText = null;
            acceptorText = null;
            timeArrowRotation = 0;
            acceptorArrowRotation = 0;
            vmSearchStr = null;
            vmSearchAcceptorStr = null;
            acceptorSelected = false;
            stateSelected = false;
            stateArrowRotation = 0;
        }
        // The click listener is rebuilt when click changes (0x4000) or on a full refresh (0x8000).
        long clickDirty = dirtyFlags & 0xc000L;
        OnClickListenerImpl clickOnClickListener;
        if (clickDirty != 0 && click != null) {
            // One listener instance is kept for the binding's lifetime, and only its handler is
            // swapped.
            if (mClickOnClickListener == null) {
                mClickOnClickListener = new OnClickListenerImpl();
            }
            clickOnClickListener = mClickOnClickListener.setHandler(click);
        } else {
            // With a null click, mboundView3 gets a null listener below, which removes its earlier
            // one.
            clickOnClickListener = null;
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // Views are only written when their own slot, vm or a full refresh is dirty. Untouched
            // views keep their last value.
            BindingAdapters.setListData(this.billRecyclerView, vmListAcceptorData);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            BindingAdapters.setVisible(this.billRecyclerView, acceptorListVisible, false);
            this.searchEditText.setHint(searchAcceptorHint);
            ViewBindingAdapter.setBackground(this.countText, type1Background);
            BindingAdapters.setSelected(this.countText, type1Selected);
            ViewBindingAdapter.setBackground(this.statusText, type2Background);
            BindingAdapters.setSelected(this.statusText, type2Selected);
            ViewBindingAdapter.setBackground(this.emptyText, type0Background);
            BindingAdapters.setSelected(this.emptyText, type0Selected);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            BindingAdapters.setListData(this.listRecyclerView, vmListData);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            // Passes the flag to the recycler view adapter, separately from setting new list data.
            BindingAdapters.notifyListChanged(this.listRecyclerView, vmNotifyCurrentListChanged);
        }
        // This runs only on a full refresh. The ClickHandler callbacks and inverse listeners are
        // final, so installing them once is enough.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.rootLayout.setOnClickListener(mCallback4);
            // The watchers call the inverse listeners after each edit, which pushes the typed text
            // back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, acceptorSearchListener);
            TextViewBindingAdapter.setTextWatcher(this.filterEditText, null, null, null, searchListener);
            this.headerLayout.setOnClickListener(mCallback2);
            this.bottomLayout.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback3);
            this.mboundView18.setOnClickListener(mCallback8);
            // The title is a fixed string, set once on a full refresh.
            BindingAdapters.setTitle(this.titleBar, "拣货", null, null, null, null);
            this.countText.setOnClickListener(mCallback6);
            this.statusText.setOnClickListener(mCallback7);
            this.emptyText.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // rootLayout's visibility follows slot 8, the acceptor dropdown flag.
            BindingAdapters.setVisible(this.rootLayout, acceptorPanelVisible, false);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            // This runs after the hint was set in the 0xa004 block, and only when the acceptor
            // search text itself, vm or a full refresh is dirty.
            TextViewBindingAdapter.setText(this.searchEditText, vmSearchAcceptorStr);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            TextViewBindingAdapter.setText(this.filterEditText, vmSearchStr);
        }
        // The guard keeps setRotation, which exists since API 11, from running on an older build
        // SDK.
        if ((dirtyFlags & 0xa040L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.backImage.setRotation(acceptorArrowRotation);
        }
        if ((dirtyFlags & 0xa200L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.clearImage.setRotation(stateArrowRotation);
        }
        if ((dirtyFlags & 0xa020L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.sortImage.setRotation(timeArrowRotation);
        }
        if (clickDirty != 0) {
            // clickOnClickListener may be null here, which clears the listener.
            this.mboundView3.setOnClickListener(clickOnClickListener);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, acceptorText);
            BindingAdapters.setSelected(this.subtitleText, acceptorSelected);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, stateText);
            BindingAdapters.setSelected(this.hintText, stateSelected);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, timeText);
            BindingAdapters.setSelected(this.actionText, timeSelected);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                PdaPickBillListActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Id 1 is on bottomLayout.
                    click.onTimeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                PdaPickBillListActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Id 2 (headerLayout) and id 4 (rootLayout) both lead to onAcceptorClick.
                    click.onAcceptorClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                PdaPickBillListActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onStateClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                PdaPickBillListActivity.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onAcceptorClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                PdaPickBaseBillListActivity.AcceptorHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Ids 5, 6 and 7, on emptyText, countText and statusText, pass types 0, 1 and
                    // 2. These match the tabs whose backgrounds the 0xa004 block sets.
                    click.onTypeChanged(0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // click
                PdaPickBaseBillListActivity.AcceptorHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onTypeChanged(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // click
                PdaPickBaseBillListActivity.AcceptorHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onTypeChanged(2);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // click
                PdaPickBaseBillListActivity.AcceptorHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Id 8 is on mboundView18.
                    click.onConfirm();
                }
                break;
            }
            default:
                break;
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Forwards clicks on mboundView3 to onSearchClick of the current ClickHandler.
         */
        private com.daldenia.app.pick.ui.activity.PdaPickBillListActivity.ClickHandler value;
        /**
         * Returning null for a null handler lets executeBindings attach no listener at all rather
         * than one with an empty handler.
         */
        public OnClickListenerImpl setHandler(com.daldenia.app.pick.ui.activity.PdaPickBillListActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because a listener is only attached after setHandler
            // returned this for a non-null handler.
            this.value.onSearchClick(arg0);
        }
    }
}
