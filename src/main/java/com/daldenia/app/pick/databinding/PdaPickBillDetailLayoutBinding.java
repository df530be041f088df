/*
 * Holds a final reference to each view of the pick-bill detail layout, plus two bindable
 * variables: a PdaPickBillDetailViewModel and a CompleteBillAction click handler. The static
 * inflate and bind methods build an instance, either by inflating
 * R.layout.pda_pick_bill_detail_layout or by attaching to a view already inflated from it. setVm
 * and setClick are abstract, so a concrete subclass decides how setting a variable refreshes
 * views. getVm and getClick simply return mVm and mClick, which stay null until assigned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickBillDetailActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * It cannot be created directly; callers get instances from the static factories below, which
 * return what the data binding library builds for this layout.
 */
public abstract class PdaPickBillDetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout pickLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView plusIcon;
    @NonNull
    public final ImageView minusIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView pickAmountLabel;
    @NonNull
    public final TextView distAmountLabel;
    @NonNull
    public final TextView warehouseLabel;
    @NonNull
    public final TextView locationLabel;
    @NonNull
    public final TextView goodsNameLabel;
    @NonNull
    public final TextView goodsSpecLabel;
    @NonNull
    public final TextView barCodeLabel;
    @NonNull
    public final TextView unitLabel;
    @NonNull
    public final TextView pickedLabel;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView remarkLabel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View minusDivider;
    @NonNull
    public final View plusDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Public and writable, but writing it directly bypasses setVm, so whatever refresh setVm
     * performs does not happen.
     */
    @Bindable
    public PdaPickBillDetailViewModel mVm;
    /**
     * Same rule as mVm: assign through setClick.
     */
    @Bindable
    public PdaPickBillDetailActivity.CompleteBillAction mClick;

    /**
     * The view arguments are stored in the final fields of the same names, so callers must pass
     * them in exactly this order; _localFieldCount goes to the superclass and sets how many
     * observable slots the binding tracks.
     */
    public PdaPickBillDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, BBSRecyclerView2 recyclerView, ConstraintLayout footerLayout
        , ConstraintLayout bodyLayout, ConstraintLayout pickLayout, CoordinatorLayout coordinatorLayout
        , EditText searchInput, FrameLayout contentFrame, ImageView plusIcon, ImageView minusIcon
        , ImageView infoIcon, ImageView moreIcon, TitleBarLayout titleBar, CollapsingToolbarLayout collapsingToolbar
        , TextView pickAmountLabel, TextView distAmountLabel, TextView warehouseLabel, TextView locationLabel
        , TextView goodsNameLabel, TextView goodsSpecLabel, TextView barCodeLabel, TextView unitLabel
        , TextView pickedLabel, TextView totalLabel, TextView statusLabel, TextView remarkLabel
        , TextView titleView, TextView subtitleView, View dividerTop, View minusDivider, View plusDivider
        , View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.pickLayout = pickLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.searchInput = searchInput;
        this.contentFrame = contentFrame;
        this.plusIcon = plusIcon;
        this.minusIcon = minusIcon;
        this.infoIcon = infoIcon;
        this.moreIcon = moreIcon;
        this.titleBar = titleBar;
        this.collapsingToolbar = collapsingToolbar;
        this.pickAmountLabel = pickAmountLabel;
        this.distAmountLabel = distAmountLabel;
        this.warehouseLabel = warehouseLabel;
        this.locationLabel = locationLabel;
        this.goodsNameLabel = goodsNameLabel;
        this.goodsSpecLabel = goodsSpecLabel;
        this.barCodeLabel = barCodeLabel;
        this.unitLabel = unitLabel;
        this.pickedLabel = pickedLabel;
        this.totalLabel = totalLabel;
        this.statusLabel = statusLabel;
        this.remarkLabel = remarkLabel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerTop = dividerTop;
        this.minusDivider = minusDivider;
        this.plusDivider = plusDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so the subclass supplies the storing of mVm and any rebinding it triggers.
     */
    public abstract void setVm(@Nullable PdaPickBillDetailViewModel vm);

    @Nullable
    public PdaPickBillDetailViewModel getVm() {
        // Returns null until a view model has been assigned.
        return mVm;
    }

    public abstract void setClick(@Nullable PdaPickBillDetailActivity.CompleteBillAction click);

    @Nullable
    public PdaPickBillDetailActivity.CompleteBillAction getClick() {
        return mClick;
    }

    @NonNull
    public static PdaPickBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which DataBindingUtil holds globally.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaPickBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot keep their usual LayoutInflater meaning: root supplies layout
        // parameters and, if attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PdaPickBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the next method, always with the same layout id.
        return ViewDataBinding.<PdaPickBillDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_bill_detail_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PdaPickBillDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and false attachToRoot leave the inflated view unattached and without parent
        // layout parameters.
        return ViewDataBinding.<PdaPickBillDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_bill_detail_layout, null, false, component);
    }

    public static PdaPickBillDetailLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickBillDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is given this layout id, and its result is cast to this type.
        return (PdaPickBillDetailLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_pick_bill_detail_layout);
    }
}
