/*
 * Declares the typed holder for the repeat-check bill list screen: one final field per view of the
 * pda_pick_repeat_check_bill_list_layout layout, plus two bindable variables, a click listener and
 * a view model. A concrete subclass resolves the views, passes them to the constructor, implements
 * the two setters and performs the binding. Callers obtain an instance through the inflate or bind
 * factories, which route through ViewDataBinding with the layout resource id and a binding
 * component.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillListActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaPickRepeatCheckBillListLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PdaPickRepeatCheckBillListActivity.ClickListener mClick;
    @Bindable
    public PdaPickRepeatCheckBillListViewModel mVm;
    // views
    @NonNull
    public final BBSRecyclerView2 repeatBillListView;
    @NonNull
    public final BBSRecyclerView2 pendingBillListView;
    @NonNull
    public final View separatorLine1;
    @NonNull
    public final View separatorLine2;
    @NonNull
    public final View separatorLine3;
    @NonNull
    public final View separatorLine4;
    @NonNull
    public final View separatorLine5;
    @NonNull
    public final View separatorLine6;
    @NonNull
    public final View separatorLine7;
    @NonNull
    public final TextView billNumberText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView sendDeptText;
    @NonNull
    public final TextView pickAccountText;
    @NonNull
    public final TextView receiveDeptDescText;
    @NonNull
    public final TextView reviewSignText;
    @NonNull
    public final TextView pickUserText;
    @NonNull
    public final TextView createTimeText;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout loadingLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TitleBarLayout titleBar;

    /*
     * Names the binding implementation uses for the text views above (the ids of the layout, sorted
     * as the constructor receives them): each refers to the same view as its positional field.
     */
    @NonNull
    public final TextView tvReviewSign;
    @NonNull
    public final TextView tvScanBill;
    @NonNull
    public final TextView tvSendDept;
    @NonNull
    public final TextView tvShop;
    @NonNull
    public final TextView tvUserFilter;

    /**
     * Receives each view already resolved from the inflated layout. The parameter order here, not
     * the field order, is the contract with the subclass's casts, so reordering parameters means
     * changing those casts in step.
     */
    public PdaPickRepeatCheckBillListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BBSRecyclerView2 repeatBillListView
        , BBSRecyclerView2 pendingBillListView
        , ConstraintLayout contentLayout
        , EditText searchInput
        , EditText keywordInput
        , FrameLayout loadingLayout
        , ImageView backIcon
        , ImageView scanIcon
        , ImageView clearIcon
        , ImageView filterIcon
        , ConstraintLayout headerLayout
        , ConstraintLayout footerLayout
        , TitleBarLayout titleBar
        , TextView billNumberText
        , TextView reviewSignText
        , TextView createTimeText
        , TextView sendDeptText
        , TextView receiveDeptDescText
        , TextView pickAccountText
        , TextView pickUserText
        , View separatorLine1
        , View separatorLine2
        , View separatorLine3
        , View separatorLine4
        , View separatorLine5
        , View separatorLine6
        , View separatorLine7
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.repeatBillListView = repeatBillListView;
        this.pendingBillListView = pendingBillListView;
        this.separatorLine1 = separatorLine1;
        this.separatorLine2 = separatorLine2;
        this.separatorLine3 = separatorLine3;
        this.separatorLine4 = separatorLine4;
        this.separatorLine5 = separatorLine5;
        this.separatorLine6 = separatorLine6;
        this.separatorLine7 = separatorLine7;
        this.billNumberText = billNumberText;
        this.backIcon = backIcon;
        this.sendDeptText = sendDeptText;
        this.pickAccountText = pickAccountText;
        this.receiveDeptDescText = receiveDeptDescText;
        this.reviewSignText = reviewSignText;
        this.pickUserText = pickUserText;
        this.createTimeText = createTimeText;
        this.filterIcon = filterIcon;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.keywordInput = keywordInput;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.clearIcon = clearIcon;
        this.searchInput = searchInput;
        this.scanIcon = scanIcon;
        this.titleBar = titleBar;
        // For instance tvScanBill is the createTimeText view and tvShop is pickAccountText, so a
        // listener or text set through either name applies to the same widget.
        this.tvReviewSign = reviewSignText;
        this.tvScanBill = createTimeText;
        this.tvSendDept = sendDeptText;
        this.tvShop = pickAccountText;
        this.tvUserFilter = pickUserText;
    }
    //getters
    @Nullable
    public PdaPickRepeatCheckBillListActivity.ClickListener getClick() {
        // Returns whatever was last stored, which is null until a listener is set.
        return mClick;
    }
    @Nullable
    public PdaPickRepeatCheckBillListViewModel getVm() {
        return mVm;
    }
    //setters
    public abstract void setClick(@Nullable PdaPickRepeatCheckBillListActivity.ClickListener Click);
    public abstract void setVm(@Nullable PdaPickRepeatCheckBillListViewModel Vm);

    @NonNull
    public static PdaPickRepeatCheckBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, which is null when
        // none was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaPickRepeatCheckBillListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding generated for it,
        // cast to this type.
        return ViewDataBinding.<PdaPickRepeatCheckBillListLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root comes back detached,
        // without layout params from a parent.
        return ViewDataBinding.<PdaPickRepeatCheckBillListLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_list_layout, null, false, component);
    }
    /**
     * Binds to a view that is already inflated; the view is expected to be the root of this
     * layout.
     */
    public static PdaPickRepeatCheckBillListLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickRepeatCheckBillListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which generated binding is created for the view before the result
        // is cast down to this type.
        return (PdaPickRepeatCheckBillListLayoutBinding) bind(component, view, R.layout.pda_pick_repeat_check_bill_list_layout);
    }
}
