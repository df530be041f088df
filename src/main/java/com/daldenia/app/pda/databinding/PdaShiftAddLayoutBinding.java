/*
 * Abstract binding for pda_shift_add_layout. It holds final references to the layout's views, set
 * once by the constructor in the order a concrete subclass passes them, plus two bindable
 * variables, vm and click. Setting those variables is left to abstract setters, while the getters
 * just return the stored fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is given, they
 * use DataBindingUtil's default component.
 */
package com.daldenia.app.pda.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftAddActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftAddViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftAddLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final BBSRecyclerView2 recyclerView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final EditText input;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ImageView ivFourth;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvFifth;
    @NonNull
    public final TextView tvSixth;
    @NonNull
    public final TextView tvSeventh;
    @NonNull
    public final TextView tvEighth;
    @NonNull
    public final TextView tvNinth;
    @NonNull
    public final TextView tvTenth;
    @NonNull
    public final TextView tvEleventh;
    @NonNull
    public final TextView tvTwelfth;
    @NonNull
    public final TextView tvThirteenth;
    @NonNull
    public final TextView tvFourteenth;
    @NonNull
    public final View viewFirst;
    @NonNull
    public final View viewSecond;
    @NonNull
    public final View viewThird;
    @NonNull
    public final View viewFourth;
    /**
     * Null until a subclass setVm stores a value. getVm returns it unchanged.
     */
    @Bindable
    public PdaShiftAddViewModel mVm;
    @Bindable
    public PdaShiftAddActivity.ActionHandler mClick;

    /**
     * The view arguments must arrive in exactly this order, because each one is assigned to the
     * field of the same position. _localFieldCount is passed straight to ViewDataBinding.
     */
    public PdaShiftAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , BBSRecyclerView2 recyclerView
        , ConstraintLayout topLayout
        , ConstraintLayout bottomLayout
        , CoordinatorLayout coordinator
        , EditText input
        , FrameLayout frame
        , ImageView ivFirst
        , ImageView ivSecond
        , ImageView ivThird
        , ImageView ivFourth
        , View dividerFirst
        , View dividerSecond
        , TitleBarLayout titleBar
        , CollapsingToolbarLayout collapsingToolbar
        , TextView tvFirst
        , TextView tvSecond
        , TextView tvThird
        , TextView tvFourth
        , TextView tvFifth
        , TextView tvSixth
        , TextView tvSeventh
        , TextView tvEighth
        , TextView tvNinth
        , TextView tvTenth
        , TextView tvEleventh
        , TextView tvTwelfth
        , TextView tvThirteenth
        , TextView tvFourteenth
        , View viewFirst
        , View viewSecond
        , View viewThird
        , View viewFourth
    ) {
        // The ViewDataBinding constructor has to run first, and only after it are the view fields
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.coordinator = coordinator;
        this.input = input;
        this.frame = frame;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.titleBar = titleBar;
        this.collapsingToolbar = collapsingToolbar;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.tvNinth = tvNinth;
        this.tvTenth = tvTenth;
        this.tvEleventh = tvEleventh;
        this.tvTwelfth = tvTwelfth;
        this.tvThirteenth = tvThirteenth;
        this.tvFourteenth = tvFourteenth;
        this.viewFirst = viewFirst;
        this.viewSecond = viewSecond;
        this.viewThird = viewThird;
        this.viewFourth = viewFourth;
    }

    /**
     * Abstract, so the concrete binding decides how a new vm is stored and when the views refresh.
     */
    public abstract void setVm(@Nullable PdaShiftAddViewModel vm);

    @Nullable
    public PdaShiftAddViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract like setVm; getClick returns whatever the concrete setter stored in mClick.
     */
    public abstract void setClick(@Nullable PdaShiftAddActivity.ActionHandler click);

    @Nullable
    public PdaShiftAddActivity.ActionHandler getClick() {
        return mClick;
    }

    @NonNull
    public static PdaShiftAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, with no parent and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed unchanged to the four-argument overload
        // along with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflating pda_shift_add_layout produces a binding of this type.
        return (PdaShiftAddLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_add_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaShiftAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back detached.
        return (PdaShiftAddLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pda_shift_add_layout, null, false, component);
    }

    public static PdaShiftAddLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, as opposed to the inflate overloads, which
        // create one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can build the binding for this layout on the given
        // view.
        return (PdaShiftAddLayoutBinding) bind(component, view, R.layout.pda_shift_add_layout);
    }
}
