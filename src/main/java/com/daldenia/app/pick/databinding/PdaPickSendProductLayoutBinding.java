/*
 * Data-binding base for the screen that sends a rechecked pick bill. The static inflate and bind
 * methods create an instance through ViewDataBinding for the pda_pick_send_product_layout
 * resource. The constructor stores each view it receives in a public final field. The vm and click
 * variables sit in protected @Bindable fields that only a subclass writes, through the abstract
 * setVm and setClick; the getters here just read them back. The inflate overloads all end in the
 * deprecated four-argument one, and the bind overloads in the deprecated two-argument one, so the
 * layout id appears only in those two places.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.daldenia.app.pick.ui.activity.PdaPickSendProductActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickSendProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * Base binding of pda_pick_send_product_layout (send a rechecked bill): one final reference per
 * view with an id, and the vm and click variables. The constructor takes the views in the order
 * PdaPickSendProductLayoutBindingImpl passes them.
 */
public abstract class PdaPickSendProductLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so a caller may hold these
     * references for the binding's lifetime.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final BBSRecyclerView2 bbsRecyclerView;
    @NonNull
    public final ConstraintLayout clBottom;
    @NonNull
    public final ConstraintLayout clFirst;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout flTitleLayout;
    @NonNull
    public final ImageView ivRemark;
    /**
     * Declared as TitleBarLayout despite its tv prefix; the type is what the layout inflates for
     * that id.
     */
    @NonNull
    public final TitleBarLayout tvTitleText;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvAllocateUserDesc;
    @NonNull
    public final TextView tvCompleteName;
    @NonNull
    public final TextView tvBillNumberDesc;
    @NonNull
    public final TextView tvInputBill;
    @NonNull
    public final TextView tvActionView;
    @NonNull
    public final TextView tvDeptDesc;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFive;
    @NonNull
    public final TextView tvSendStatisticSecond;
    @NonNull
    public final TextView tvReceiveDeptDesc;
    @NonNull
    public final TextView tvPickUserDesc;
    @NonNull
    public final TextView tvRemarkDesc;
    @NonNull
    public final TextView tvSendStatisticFirst;
    @NonNull
    public final TextView tvSeven;
    @NonNull
    public final TextView tvSendStatisticThird;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final View viewBottom;

    /**
     * Null until a subclass's setVm stores a value; nothing in this class writes it.
     */
    @Bindable
    protected PdaPickSendProductViewModel mVm;

    /**
     * Click handler variable; like mVm it stays null until setClick in a subclass stores one.
     */
    @Bindable
    protected PdaPickSendProductActivity.ClickHandler mClick;

    /**
     * _localFieldCount is handed unchanged to ViewDataBinding, which uses it to size its table of
     * observed local fields.
     */
    protected PdaPickSendProductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, BBSRecyclerView2 bbsRecyclerView, ConstraintLayout clBottom,
            ConstraintLayout clFirst, CoordinatorLayout coordinatorLayout, FrameLayout flTitleLayout,
            ImageView ivRemark, TitleBarLayout tvTitleText, CollapsingToolbarLayout toolbarLayout,
            TextView tvAllocateUserDesc, TextView tvCompleteName, TextView tvBillNumberDesc,
            TextView tvInputBill, TextView tvActionView, TextView tvDeptDesc, TextView tvFirst,
            TextView tvFive, TextView tvSendStatisticSecond, TextView tvReceiveDeptDesc,
            TextView tvPickUserDesc, TextView tvRemarkDesc, TextView tvSendStatisticFirst,
            TextView tvSeven, TextView tvSendStatisticThird, TextView tvThird, View viewBottom) {
        // The super call must come first in Java, so the base binding is set up before any view
        // field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bbsRecyclerView = bbsRecyclerView;
        this.clBottom = clBottom;
        this.clFirst = clFirst;
        this.coordinatorLayout = coordinatorLayout;
        this.flTitleLayout = flTitleLayout;
        this.ivRemark = ivRemark;
        this.tvTitleText = tvTitleText;
        this.toolbarLayout = toolbarLayout;
        this.tvAllocateUserDesc = tvAllocateUserDesc;
        this.tvCompleteName = tvCompleteName;
        this.tvBillNumberDesc = tvBillNumberDesc;
        this.tvInputBill = tvInputBill;
        this.tvActionView = tvActionView;
        this.tvDeptDesc = tvDeptDesc;
        this.tvFirst = tvFirst;
        this.tvFive = tvFive;
        this.tvSendStatisticSecond = tvSendStatisticSecond;
        this.tvReceiveDeptDesc = tvReceiveDeptDesc;
        this.tvPickUserDesc = tvPickUserDesc;
        this.tvRemarkDesc = tvRemarkDesc;
        this.tvSendStatisticFirst = tvSendStatisticFirst;
        this.tvSeven = tvSeven;
        this.tvSendStatisticThird = tvSendStatisticThird;
        this.tvThird = tvThird;
        this.viewBottom = viewBottom;
    }

    /**
     * Abstract: the concrete binding decides how storing the view model refreshes the views; getVm
     * below only returns mVm.
     */
    public abstract void setVm(@Nullable PdaPickSendProductViewModel vm);

    @Nullable
    public PdaPickSendProductViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract for the same reason as setVm; getClick returns whatever the subclass last stored.
     */
    public abstract void setClick(@Nullable PdaPickSendProductActivity.ClickHandler click);

    @Nullable
    public PdaPickSendProductActivity.ClickHandler getClick() {
        return mClick;
    }

    /**
     * Uses the app's default binding component, set on DataBindingUtil, and forwards to the
     * deprecated overload.
     */
    @NonNull
    public static PdaPickSendProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate overload ends here; only this one passes the layout resource id.
     */
    @NonNull
    @Deprecated
    public static PdaPickSendProductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<PdaPickSendProductLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_send_product_layout, root, attachToRoot, component);
    }

    /**
     * With a null root the layout's own root layout parameters have no parent to be applied
     * against, and nothing is attached.
     */
    @NonNull
    public static PdaPickSendProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from this layout; forwards with the default component.
     */
    public static PdaPickSendProductLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickSendProductLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding DataBindingUtil finds for this layout id is of this type.
        return (PdaPickSendProductLayoutBinding) ViewDataBinding.bind(component, view, R.layout.pda_pick_send_product_layout);
    }
}
