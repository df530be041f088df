/*
 * Abstract data-binding base for the allocate-out detail screen. The constructor takes every view
 * of the layout and keeps each in a public final field: the app bar, the recycler list, the scan
 * box, the totals and the bottom buttons. Two bindable fields hold the screen's view model and the
 * activity's click handler. Subclasses implement setVm and setClick, and the getters read
 * viewModel and clickHandler.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for pda_allocate_out_detail_layout (the first commit holds only its impl): the views
 * its impl hands up by slot, the view model and click handler it binds as vm and click. The names
 * of the tagged slots follow the impl (btnPrimary slot 3 = the order picker, btnSecondary slot 6 =
 * the remark, tvDepartment slot 8 = out department, tvInDepartment slot 9, btnSave 17, btnSubmit
 * 18, btnScan 19), after the layout order and the order of its click listeners 1 to 7.
 */
public abstract class PdaAllocateOutDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    /**
     * The list is typed as the project's BBSRecyclerView2, so its own methods are callable on this
     * field without a cast.
     */
    @NonNull
    public final com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDepartment;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * scanEditText is the only EditText among these fields, so it is the one view here that takes
     * typed text.
     */
    @NonNull
    public final android.widget.EditText scanEditText;
    @NonNull
    public final android.widget.FrameLayout flTitleLayout;
    @NonNull
    public final android.widget.ImageView ivDepartment;
    @NonNull
    public final android.widget.ImageView ivInDepartment;
    @NonNull
    public final android.widget.ImageView ivOrderBillNumberBack;
    @NonNull
    public final android.widget.ImageView ivOutDepartment;
    @NonNull
    public final android.widget.ImageView ivRemark;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvBillNumDesc;
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.TextView tvCountDesc1;
    @NonNull
    public final android.widget.TextView tvCountDesc2;
    @NonNull
    public final android.widget.TextView tvCountDesc3;
    @NonNull
    public final android.widget.TextView tvCountDesc4;
    @NonNull
    public final android.widget.TextView tvInDepartment;
    @NonNull
    public final android.widget.TextView tvOrderBillNumber;
    @NonNull
    public final android.widget.TextView tvOrderBillNumDesc;
    @NonNull
    public final android.widget.TextView tvDepartment;
    @NonNull
    public final android.widget.TextView tvStatistics1;
    @NonNull
    public final android.widget.TextView tvStatistics0;
    @NonNull
    public final android.widget.TextView tvRemarkDesc;
    @NonNull
    public final android.widget.TextView btnScan;
    @NonNull
    public final android.widget.TextView tvStatistics2;
    @NonNull
    public final android.view.View viewBillNumber;
    /**
     * btnPrimary, btnSecondary and viewBillNumber are typed as plain View, so only View members
     * such as click listeners and visibility are reachable without a cast. btnSave, btnSubmit and
     * btnScan are TextView.
     */
    @NonNull
    public final android.view.View btnPrimary;
    @NonNull
    public final android.view.View viewPoint1;
    @NonNull
    public final android.view.View viewPoint2;
    @NonNull
    public final android.view.View btnSecondary;
    /**
     * The field is named viewModel while its setter is setVm. getVm reads this field, so getVm
     * returns a view model only once a subclass has stored it here.
     */
    @Bindable
    protected com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel viewModel;

    /**
     * The handler type is nested in PdaAllocateOutDetailActivity, which ties this binding to that
     * activity class.
     */
    @Bindable
    protected com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler clickHandler;

    /**
     * Parameters follow the field order, which is not alphabetical: tvStatistics1 comes before
     * tvStatistics0, and btnSubmit before btnSave. Many neighbours share a type, so a caller that
     * swaps two of them still compiles, but each field then points at the other view.
     */
    protected PdaAllocateOutDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout clBottom
        , androidx.constraintlayout.widget.ConstraintLayout clDepartment
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.EditText scanEditText
        , android.widget.FrameLayout flTitleLayout
        , android.widget.ImageView ivDepartment
        , android.widget.ImageView ivInDepartment
        , android.widget.ImageView ivOrderBillNumberBack
        , android.widget.ImageView ivOutDepartment
        , android.widget.ImageView ivRemark
        , android.view.View line1
        , android.view.View line2
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.TextView tvBillNumDesc
        , android.widget.TextView btnSubmit
        , android.widget.TextView btnSave
        , android.widget.TextView tvCountDesc1
        , android.widget.TextView tvCountDesc2
        , android.widget.TextView tvCountDesc3
        , android.widget.TextView tvCountDesc4
        , android.widget.TextView tvInDepartment
        , android.widget.TextView tvOrderBillNumber
        , android.widget.TextView tvOrderBillNumDesc
        , android.widget.TextView tvDepartment
        , android.widget.TextView tvStatistics1
        , android.widget.TextView tvStatistics0
        , android.widget.TextView tvRemarkDesc
        , android.widget.TextView btnScan
        , android.widget.TextView tvStatistics2
        , android.view.View viewBillNumber
        , android.view.View btnPrimary
        , android.view.View viewPoint1
        , android.view.View viewPoint2
        , android.view.View btnSecondary) {
        // The base constructor runs before any field below is assigned, so every view field is
        // still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.clBottom = clBottom;
        this.clDepartment = clDepartment;
        this.coordinatorLayout = coordinatorLayout;
        this.scanEditText = scanEditText;
        this.flTitleLayout = flTitleLayout;
        this.ivDepartment = ivDepartment;
        this.ivInDepartment = ivInDepartment;
        this.ivOrderBillNumberBack = ivOrderBillNumberBack;
        this.ivOutDepartment = ivOutDepartment;
        this.ivRemark = ivRemark;
        this.line1 = line1;
        this.line2 = line2;
        this.titleBar = titleBar;
        this.toolbarLayout = toolbarLayout;
        this.tvBillNumDesc = tvBillNumDesc;
        this.btnSubmit = btnSubmit;
        this.btnSave = btnSave;
        this.tvCountDesc1 = tvCountDesc1;
        this.tvCountDesc2 = tvCountDesc2;
        this.tvCountDesc3 = tvCountDesc3;
        this.tvCountDesc4 = tvCountDesc4;
        this.tvInDepartment = tvInDepartment;
        this.tvOrderBillNumber = tvOrderBillNumber;
        this.tvOrderBillNumDesc = tvOrderBillNumDesc;
        this.tvDepartment = tvDepartment;
        this.tvStatistics1 = tvStatistics1;
        this.tvStatistics0 = tvStatistics0;
        this.tvRemarkDesc = tvRemarkDesc;
        this.btnScan = btnScan;
        this.tvStatistics2 = tvStatistics2;
        this.viewBillNumber = viewBillNumber;
        this.btnPrimary = btnPrimary;
        this.viewPoint1 = viewPoint1;
        this.viewPoint2 = viewPoint2;
        this.btnSecondary = btnSecondary;
    }

    /**
     * setVm and setClick are abstract, so this base has no code that moves a view model or handler
     * into the views; that happens only in a subclass.
     */
    public abstract void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel vm);

    @Nullable
    public com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOutDetailViewModel getVm() {
        // Returns the field as stored; null before a view model has been stored.
        return viewModel;
    }

    public abstract void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler click);

    @Nullable
    public com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutDetailActivity.ActivityClickHandler getClick() {
        // Reads clickHandler; null until a handler has been stored there.
        return clickHandler;
    }
}
