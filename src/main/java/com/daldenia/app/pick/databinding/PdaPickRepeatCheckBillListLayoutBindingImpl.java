/*
 * Binds a pick review bill-list screen's views to a PdaPickRepeatCheckBillListViewModel and a
 * PdaPickRepeatCheckBillListActivity.ClickListener. Setters and observed-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind; executeBindings later reads and clears those bits,
 * fetches the needed view-model values, and pushes them into the views. Twelve observable slots (0
 * to 11) hold the view model's LiveData and ObservableField sources, re-registered whenever the
 * view model changes. Clicks come back through ClickHandler ids into onClickCallback, and two
 * inverse listeners write typed search text back into the view model.
 */
package com.daldenia.app.pick.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.ActionList;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PickAcceptor;
import com.daldenia.app.pick.ui.activity.PdaPickBaseBillListActivity;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import callback.ClickHandler;
import build.BR;
import app.listdata.ListDataModel;

/**
 * Dirty-bit layout: bits 0x1 to 0x800 belong to observable slots 0 to 11 in order, 0x1000 to the
 * vm variable, 0x2000 to the click variable, and 0x4000 to invalidateAll. Every rebind step in
 * executeBindings tests a mask built from these bits.
 */
public class PdaPickRepeatCheckBillListLayoutBindingImpl extends PdaPickRepeatCheckBillListLayoutBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions get fixed array indices 18 to 29 here, so mapBindings can
     * place them in the bindings array next to the tagged views at indices 0 to 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_title_layout, 18);
        sViewsWithIds.put(R.id.view_top_search_bg, 19);
        sViewsWithIds.put(R.id.tv_search, 20);
        sViewsWithIds.put(R.id.view_search_bg, 21);
        sViewsWithIds.put(R.id.iv_search, 22);
        sViewsWithIds.put(R.id.view_condition_bg, 23);
        sViewsWithIds.put(R.id.view_line, 24);
        sViewsWithIds.put(R.id.view_acceptor_tab_bg, 25);
        sViewsWithIds.put(R.id.view_acceptor_search_bg, 26);
        sViewsWithIds.put(R.id.tv_acceptor_search, 27);
        sViewsWithIds.put(R.id.iv_acceptor_search, 28);
        sViewsWithIds.put(R.id.view_recycler_view_bg, 29);
    }

    /**
     * Pending-change bits. Every write and read-and-clear of this field happens inside
     * synchronized(this), so setters called off the UI thread cannot lose bits while
     * executeBindings is copying them.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View maskView;
    @NonNull
    private final View searchView;
    /**
     * Each of these seven listeners is a ClickHandler carrying a fixed source id. onClickCallback
     * switches on that id, so an id given in the constructor must match a case there.
     */
    @Nullable
    private final android.view.View.OnClickListener mSendDeptCallback;
    @Nullable
    private final android.view.View.OnClickListener mMaskCallback;
    @Nullable
    private final android.view.View.OnClickListener mShopCallback;
    @Nullable
    private final android.view.View.OnClickListener mScanBillCallback;
    @Nullable
    private final android.view.View.OnClickListener mHeaderCallback;
    @Nullable
    private final android.view.View.OnClickListener mFooterCallback;
    @Nullable
    private final android.view.View.OnClickListener mContentCallback;

    /**
     * Search-view listener, created lazily and then reused. It is pointed at the current click
     * handler each time the click variable or invalidateAll dirties bindings.
     */
    private BillClickListener mBillClickListener;

    /**
     * Two-way binding for searchInput. Text typed by the user is written into the view model's
     * searchAcceptorStr. That LiveData change then sets bit 0x400 through slot 10, which feeds the
     * text back into the same field.
     */
    private InverseBindingListener acceptorSearchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchAcceptorStr.getValue()
            String inputValue = TextViewBindingAdapter.getTextString(searchInput);
            // mVm is read once into a local, so a concurrent setVm cannot swap the view model
            // between the null check and the write. If there is no view model, or it has no
            // LiveData, the typed text is dropped.
            PdaPickBaseBillListViewModel viewModel = mVm;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelSearchAcceptorStr = viewModel.getSearchAcceptorStr();
                if (viewModelSearchAcceptorStr != null) {
                    viewModelSearchAcceptorStr.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Same two-way pattern as acceptorSearchListener, but for keywordInput and the view model's
     * searchStr, which comes back through slot 1 and bit 0x2.
     */
    private InverseBindingListener searchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchStr.getValue()
            String inputValue = TextViewBindingAdapter.getTextString(keywordInput);
            PdaPickBaseBillListViewModel viewModel = mVm;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelSearchStr = viewModel.getSearchStr();
                if (viewModelSearchStr != null) {
                    viewModelSearchStr.setValue(inputValue);
                }
            }
        }
    };

    public PdaPickRepeatCheckBillListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the bindings array size, which covers indices 0 to 29: the tagged views 0 to 17
        // plus the untagged ones listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private PdaPickRepeatCheckBillListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable slots the base binding reserves. It must match the
        // 0 to 11 cases in onFieldChange and the slot ids passed to updateRegistration and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 12
            , (BBSRecyclerView2) bindings[17]
            , (BBSRecyclerView2) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            );
        // Clearing the tags that mapBindings used to find each view leaves the views' tag property
        // free for other code.
        this.repeatBillListView.setTag(null);
        this.pendingBillListView.setTag(null);
        this.contentLayout.setTag(null);
        this.searchInput.setTag(null);
        this.keywordInput.setTag(null);
        this.backIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        // The root, mask and search views are not exposed by the parent binding, so they are
        // stored here from indices 0, 15 and 3.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.maskView = (android.view.View) bindings[15];
        this.maskView.setTag(null);
        this.searchView = (android.view.View) bindings[3];
        this.searchView.setTag(null);
        this.titleBar.setTag(null);
        this.tvReviewSign.setTag(null);
        this.tvScanBill.setTag(null);
        this.tvSendDept.setTag(null);
        this.tvShop.setTag(null);
        this.tvUserFilter.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mSendDeptCallback = new ClickHandler(this, 6);
        mMaskCallback = new ClickHandler(this, 7);
        mShopCallback = new ClickHandler(this, 4);
        mScanBillCallback = new ClickHandler(this, 5);
        mHeaderCallback = new ClickHandler(this, 2);
        mFooterCallback = new ClickHandler(this, 1);
        mContentCallback = new ClickHandler(this, 3);
        // Forces the first full bind. The listeners are attached only when the 0x4000 bit is set,
        // and only invalidateAll sets that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x4000 alone is enough, because every rebind mask in
                // executeBindings contains 0x4000, so all views and registrations get refreshed.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a vm or click bit that has not yet been bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than vm or click, so a caller can tell that this
        // layout does not use that variable.
        if (BR.vm == variableId) {
            setVm((com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1000 appears in every view-model mask, for example 0x5001 or 0x5800. So a new view
            // model re-runs every fetch, and also moves all twelve slot registrations from the old
            // model's LiveData to the new one.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind only schedules the work. The views change when executeBindings runs, not
        // during this call.
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity.ClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x2000 is outside 0x5fff, so a new click handler skips all view-model work and only
            // re-binds the search-view listener through the 0x6000 check.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration. Each handler marks its own dirty
        // bit, and a true result makes the base binding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActions((androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptorType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((androidx.lifecycle.MutableLiveData<java.lang.Long[]>) object, fieldId);
            case 4 :
                return onChangeViewModelNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelFooterVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            case 8 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelAcceptor((androidx.lifecycle.MutableLiveData<PickAcceptor>) object, fieldId);
            case 10 :
                return onChangeViewModelSearchAcceptorStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelListAcceptor((androidx.lifecycle.MutableLiveData<ListDataModel>) object, fieldId);
            // A slot number without a case is reported as unhandled, so no rebind is requested.
            default:
                return false;
        }
    }
    private boolean onChangeViewModelActions(androidx.databinding.ObservableField<com.quarinex.component.view.titlebar.ActionList> ViewModelActions, int fieldId) {
        // Only a whole-value change, BR._all, is acted on. Any other field id is ignored and
        // returns false, so no rebind happens.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 0 maps to bit 0x1, which only the title-bar step tests, through 0x5001.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptorType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAcceptorType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.MutableLiveData<java.lang.Long[]> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotifyCurrentListChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFooterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSelectAll, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<ListDataModel> ViewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptor(androidx.lifecycle.MutableLiveData<PickAcceptor> ViewModelAcceptor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchAcceptorStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchAcceptorStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListAcceptor(androidx.lifecycle.MutableLiveData<ListDataModel> ViewModelListAcceptor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClickCallback(int sourceId, View callbackArg) {
        // Each branch reads mClick at click time. If no click handler has been set, the click is
        // silently ignored.
        switch (sourceId) {
            case 1: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onFooterClick();
                }
                break;
            }
            case 2: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onHeaderClick();
                }
                break;
            }
            case 3: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onHeaderClick();
                }
                break;
            }
            // The tab numbers sent here, shop 0, scan bill 1 and send dept 2, are the same values
            // executeBindings compares acceptorType against. So a click that leads the view model
            // to store the type also highlights the clicked tab.
            case 4: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onTypeChanged(0);
                }
                break;
            }
            case 5: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onTypeChanged(1);
                }
                break;
            }
            case 6: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onTypeChanged(2);
                }
                break;
            }
            case 7: {
                PdaPickRepeatCheckBillListActivity.ClickListener handler = mClick;
                if (handler != null) {
                    handler.onMaskClick();
                }
                break;
            }
            // An unknown source id does nothing.
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and causes another pass, instead of being
            // wiped out.
            mDirtyFlags = 0L;
        }
        PdaPickRepeatCheckBillListViewModel viewModel = mVm;
        PdaPickRepeatCheckBillListActivity.ClickListener clickHandler = mClick;
        // These locals start at null, false or 0 and keep those defaults whenever their fetch
        // block is skipped. The write-back steps further down are gated by the same masks, so a
        // default is never pushed into a view by mistake.
        ListDataModel viewModelListAcceptorGetValue = null;
        ListDataModel viewModelListGetValue = null;
        Drawable tvShopBackground = null;
        Drawable tvScanBillBackground = null;
        Drawable tvSendDeptBackground = null;
        boolean acceptorTypeIs1 = false;
        boolean acceptorTypeIs0 = false;
        boolean acceptorTypeIs2 = false;
        boolean acceptorTypeIsNot2 = false;
        String acceptorSearchHint = null;
        int backIconRotation = 0;
        int filterIconRotation = 0;
        boolean acceptorSelected = false;
        String acceptorText = null;
        boolean timeSelected = false;
        String timeText = null;
        boolean notifyCurrentListChanged = false;
        boolean contentVisible = false;
        String viewModelSearchStrGetValue = null;
        String viewModelSearchAcceptorStrGetValue = null;
        ActionList viewModelActionsGet = null;

        // 0x5fff is slots 0 to 11, plus the vm bit, plus the invalidate bit. A pass triggered only
        // by setClick (0x2000) skips all view-model reads.
        if ((dirtyFlags & 0x5fffL) != 0L) {
            // Each block tests its slot bit together with 0x1000 and 0x4000. For example, 0x5001
            // runs when slot 0 changed, when the view model was replaced, or when everything was
            // invalidated.
            if ((dirtyFlags & 0x5001L) != 0L) {
                ObservableField<ActionList> viewModelActions = null;
                if (viewModel != null) {
                    viewModelActions = viewModel.getActions();
                }
                // Re-registering on every pass moves the listener when a different field object is
                // returned. Registering null drops the old observation for this slot.
                updateRegistration(0, viewModelActions);
                if (viewModelActions != null) {
                    viewModelActionsGet = viewModelActions.get();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0L) {
                LiveData<String> viewModelSearchStr = null;
                if (viewModel != null) {
                    viewModelSearchStr = viewModel.getSearchStr();
                }
                updateLiveDataRegistration(1, viewModelSearchStr);
                if (viewModelSearchStr != null) {
                    viewModelSearchStrGetValue = viewModelSearchStr.getValue();
                }
            }
            if ((dirtyFlags & 0x5004L) != 0L) {
                LiveData<Integer> viewModelAcceptorType = null;
                if (viewModel != null) {
                    viewModelAcceptorType = viewModel.getAcceptorType();
                }
                updateLiveDataRegistration(2, viewModelAcceptorType);
                // safeUnbox turns a missing view model, a null LiveData or a null value into 0. In
                // that case the shop tab (type 0) is shown as selected and the repeat list stays
                // visible.
                int acceptorType = ViewDataBinding.safeUnbox(viewModelAcceptorType != null ? viewModelAcceptorType.getValue() : null);
                acceptorTypeIs1 = acceptorType == 1;
                acceptorTypeIs0 = acceptorType == 0;
                acceptorTypeIsNot2 = acceptorType != 2;
                acceptorTypeIs2 = acceptorType == 2;
                if ((dirtyFlags & 0x5004L) != 0L) {
                    // This and the following branch bits are ORed only into the local copy of the
                    // flags and are never written back to mDirtyFlags.
                    dirtyFlags |= acceptorTypeIs1 ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x5004L) != 0L) {
                    dirtyFlags |= acceptorTypeIs0 ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x5004L) != 0L) {
                    if (acceptorTypeIs2) {
                        dirtyFlags |= 0x100000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x2000000L;
                    }
                }
                // The selected tab gets the white rounded background and the others get the
                // transparent tab background. For example, acceptorType 1 gives the white one to
                // tvScanBill only.
                tvScanBillBackground = AppCompatResources.getDrawable(tvScanBill.getContext(),
                        acceptorTypeIs1 ? R.drawable.app_common_rectangle_white_small_radius_bg
                        : R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                tvShopBackground = AppCompatResources.getDrawable(tvShop.getContext(),
                        acceptorTypeIs0 ? R.drawable.app_common_rectangle_white_small_radius_bg
                        : R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                tvSendDeptBackground = acceptorTypeIs2
                        ? AppCompatResources.getDrawable(tvSendDept.getContext(),
                        R.drawable.app_common_rectangle_white_small_radius_bg)
                        : AppCompatResources.getDrawable(tvSendDept.getContext(),
                        R.drawable.pda_pick_bill_list_acceptor_tab_tran_bg);
                // Type 2 picks the first hint, and every other type, including a null type read as
                // 0, picks the second.
                acceptorSearchHint = acceptorTypeIs2 ? "\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u624b\u673a\u53f7" : "\u7f16\u7801/\u540d\u79f0";
            }
            if ((dirtyFlags & 0x5008L) != 0L) {
                MutableLiveData<Long[]> viewModelTime = null;
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                updateLiveDataRegistration(3, viewModelTime);
                PdaPickBaseBillListViewModel.Companion companion = PdaPickBaseBillListViewModel.Companion;
                // The companion helpers receive the LiveData itself, not its value, so null
                // handling for a missing view model is left to them.
                timeSelected = companion.isTimeSelected(viewModelTime);
                timeText = companion.getTimeText(viewModelTime);
            }
            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData<Boolean> viewModelNotifyCurrentListChanged = null;
                if (viewModel != null) {
                    viewModelNotifyCurrentListChanged = viewModel.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(4, viewModelNotifyCurrentListChanged);
                notifyCurrentListChanged = ViewDataBinding.safeUnbox(viewModelNotifyCurrentListChanged != null
                        ? viewModelNotifyCurrentListChanged.getValue() : null);
            }
            if ((dirtyFlags & 0x5020L) != 0L) {
                LiveData<Boolean> viewModelFooterVisible = null;
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.getTimeDropdownShown();
                }
                updateLiveDataRegistration(5, viewModelFooterVisible);
                // This value is read from getTimeDropdownShown. It only drives the filterIcon
                // rotation here: 180 degrees when true, 0 when false or null.
                boolean footerVisible = ViewDataBinding.safeUnbox(viewModelFooterVisible != null ? viewModelFooterVisible.getValue() : null);
                if ((dirtyFlags & 0x5020L) != 0L) {
                    dirtyFlags |= footerVisible ? 0x400000L : 0x200000L;
                }
                filterIconRotation = footerVisible ? 180 : 0;
            }
            if ((dirtyFlags & 0x5040L) != 0L) {
                LiveData<Boolean> viewModelSelectAll = null;
                if (viewModel != null) {
                    viewModelSelectAll = viewModel.getAcceptorDropdownShown();
                }
                updateLiveDataRegistration(6, viewModelSelectAll);
                boolean selectAll = ViewDataBinding.safeUnbox(viewModelSelectAll != null ? viewModelSelectAll.getValue() : null);
                if ((dirtyFlags & 0x5040L) != 0L) {
                    dirtyFlags |= selectAll ? 0x1000000L : 0x800000L;
                }
                // The acceptor dropdown flag turns backIcon by 180 degrees when true. Slot 8 reads
                // the same flag to show or hide contentLayout.
                backIconRotation = selectAll ? 180 : 0;
            }
            if ((dirtyFlags & 0x5080L) != 0L) {
                LiveData<ListDataModel> viewModelList = null;
                if (viewModel != null) {
                    viewModelList = viewModel.getListData();
                }
                updateLiveDataRegistration(7, viewModelList);
                if (viewModelList != null) {
                    viewModelListGetValue = viewModelList.getValue();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0L) {
                // the same LiveData as slot 6, observed again for the content visibility
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getAcceptorDropdownShown();
                }
                updateLiveDataRegistration(8, viewModelLoading);
                // When there is no view model, a null LiveData or a null value, this unboxes to
                // false and contentLayout is hidden.
                contentVisible = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x5200L) != 0L) {
                MutableLiveData<PickAcceptor> viewModelAcceptor = null;
                if (viewModel != null) {
                    viewModelAcceptor = viewModel.getAcceptor();
                }
                updateLiveDataRegistration(9, viewModelAcceptor);
                PdaPickBaseBillListViewModel.Companion companion = PdaPickBaseBillListViewModel.Companion;
                // Sets both the review-sign text and its selected state from the acceptor
                // LiveData. They are applied together under mask 0x5200.
                acceptorSelected = companion.isAcceptorSelected(viewModelAcceptor);
                acceptorText = companion.getAcceptorText(viewModelAcceptor);
            }
            if ((dirtyFlags & 0x5400L) != 0L) {
                LiveData<String> viewModelSearchAcceptorStr = null;
                if (viewModel != null) {
                    viewModelSearchAcceptorStr = viewModel.getSearchAcceptorStr();
                }
                updateLiveDataRegistration(10, viewModelSearchAcceptorStr);
                if (viewModelSearchAcceptorStr != null) {
                    viewModelSearchAcceptorStrGetValue = viewModelSearchAcceptorStr.getValue();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0L) {
                LiveData<ListDataModel> viewModelListAcceptor = null;
                if (viewModel != null) {
                    viewModelListAcceptor = viewModel.getListAcceptorData();
                }
                updateLiveDataRegistration(11, viewModelListAcceptor);
                if (viewModelListAcceptor != null) {
                    viewModelListAcceptorGetValue = viewModelListAcceptor.getValue();
                }
            }
        }
        // 0x6000 combines the click bit and the invalidate bit. The search view's listener is
        // refreshed on setClick and on a full invalidate, but not on view-model changes.
        long clickDirtyFlags = dirtyFlags & 0x6000L;
        BillClickListener searchClickListener = null;
        // With no click handler, searchClickListener stays null, so the search view's listener is
        // cleared below.
        if (clickDirtyFlags != 0L && clickHandler != null) {
            BillClickListener listener = mBillClickListener;
            if (listener == null) {
                listener = new BillClickListener();
                mBillClickListener = listener;
            }
            // setValue returns the listener itself when given a non-null handler. Reusing the
            // cached instance avoids a new allocation on each rebind.
            searchClickListener = listener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x5800L) != 0L) {
            // The repeat list receives slot 11's list data, and the pending list receives slot
            // 7's. Each list is refreshed only when its own slot, the view model or a full
            // invalidate marks it dirty.
            BindingAdapters.setListData(this.repeatBillListView, viewModelListAcceptorGetValue);
        }
        if ((dirtyFlags & 0x5004L) != 0L) {
            // Hides repeatBillListView when acceptorType is 2 and shows it for any other value.
            BindingAdapters.setVisible(this.repeatBillListView, acceptorTypeIsNot2, false);
            this.searchInput.setHint(acceptorSearchHint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvScanBill, tvScanBillBackground);
            BindingAdapters.setSelected(this.tvScanBill, acceptorTypeIs1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSendDept, tvSendDeptBackground);
            BindingAdapters.setSelected(this.tvSendDept, acceptorTypeIs2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvShop, tvShopBackground);
            BindingAdapters.setSelected(this.tvShop, acceptorTypeIs0);
        }
        if ((dirtyFlags & 0x5080L) != 0L) {
            BindingAdapters.setListData(this.pendingBillListView, viewModelListGetValue);
        }
        if ((dirtyFlags & 0x5010L) != 0L) {
            BindingAdapters.setNotifyChanged(this.pendingBillListView, notifyCurrentListChanged);
        }
        // Runs only after invalidateAll. Listeners and text watchers are attached once here,
        // because they do not depend on any variable.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.contentLayout.setOnClickListener(mContentCallback);
            // Only the after-text-changed slot is used, so every edit runs the inverse listener,
            // which copies the full text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, acceptorSearchListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordInput, null, null, null, searchListener);
            this.headerLayout.setOnClickListener(mHeaderCallback);
            this.footerLayout.setOnClickListener(mFooterCallback);
            this.maskView.setOnClickListener(mMaskCallback);
            this.tvScanBill.setOnClickListener(mScanBillCallback);
            this.tvSendDept.setOnClickListener(mSendDeptCallback);
            this.tvShop.setOnClickListener(mShopCallback);
        }
        if ((dirtyFlags & 0x5100L) != 0L) {
            BindingAdapters.setVisible(this.contentLayout, contentVisible, false);
        }
        if ((dirtyFlags & 0x5400L) != 0L) {
            // This write-back closes the two-way loop started by acceptorSearchListener. The view
            // model's value is placed back into the field it came from.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchAcceptorStrGetValue);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordInput, viewModelSearchStrGetValue);
        }
        // View.setRotation exists only from API 11, so the rotation is skipped on older platform
        // versions.
        if ((dirtyFlags & 0x5040L) != 0L && getBuildSdkInt() >= 11) {
            this.backIcon.setRotation(backIconRotation);
        }
        if ((dirtyFlags & 0x5020L) != 0L && getBuildSdkInt() >= 11) {
            this.filterIcon.setRotation(filterIconRotation);
        }
        // This step uses the same 0x6000 test as the listener setup above, so the search view is
        // only touched on a click or invalidate pass.
        if (clickDirtyFlags != 0L) {
            this.searchView.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            // The title text is a fixed string. Only the action list from slot 0 varies between
            // passes.
            BindingAdapters.setTitleBar(this.titleBar, "\u590d\u6838", viewModelActionsGet, null, null, null);
        }
        if ((dirtyFlags & 0x5200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewSign, acceptorText);
            BindingAdapters.setSelected(this.tvReviewSign, acceptorSelected);
        }
        if ((dirtyFlags & 0x5008L) != 0L) {
            // tvUserFilter shows the time filter text and is marked selected when the companion
            // reports a chosen time range.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserFilter, timeText);
            BindingAdapters.setSelected(this.tvUserFilter, timeSelected);
        }
    }

    /**
     * Search-box click listener that forwards to the current ClickListener.
     */
    public static class BillClickListener implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to. It is replaced on each rebind through
         * setValue.
         */
        private com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity.ClickListener value;
        public BillClickListener setValue(com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity.ClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onSearchClick.
            this.value.onSearchClick(arg0);
        }
    }
}
