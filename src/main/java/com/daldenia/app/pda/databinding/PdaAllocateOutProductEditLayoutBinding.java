/*
 * Exposes the views of the product edit layout as final fields and holds three bindable inputs:
 * click actions, a formatter and a PdaAllocateProductEditViewModel. A concrete subclass implements
 * the setters for these inputs. Each static factory ends in one of two base calls with this layout
 * id: inflateInternal creates a new view tree with its binding, and bind attaches a binding to an
 * existing tree. The overloads without a component argument pass DataBindingUtil's default
 * component, and the getters return the stored fields as they stand, which may be null.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOutProductEditActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateProductEditViewModel;
import com.daldenia.component.ui.view.KeyboardLinearLayout;

public abstract class PdaAllocateOutProductEditLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clDepartment;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final KeyboardLinearLayout keyboardLayout;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final LinearLayout llTop;

    /**
     * These fields are public and non-final so the subclass setters can store into them; reading
     * them through a getter never triggers a rebind.
     */
    @Bindable
    public PdaAllocateOutProductEditActivity.ProductEditActions mClick;

    @Bindable
    public PdaAllocateOutProductEditActivity.ProductEditFormatter mFormatter;

    @Bindable
    public PdaAllocateProductEditViewModel mVm;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCountDesc;

    @NonNull
    public final TextView tvCountSuffix;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvRemark;

    /**
     * The parameter order differs from the field order (keyboardLayout comes before clRoot,
     * flContent before ivIcon), so a subclass must pass its views in exactly this order.
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    public PdaAllocateOutProductEditLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clDepartment,
        FrameLayout flContent, ImageView ivIcon, LinearLayout llBottom, LinearLayout llCount,
        KeyboardLinearLayout keyboardLayout, ConstraintLayout clRoot, LinearLayout llTop,
        TitleBarLayout titleBar, TextView tvAmount, TextView tvCountDesc,
        TextView tvCountSuffix, TextView tvPoint, TextView tvRemark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clDepartment = clDepartment;
        this.clRoot = clRoot;
        this.flContent = flContent;
        this.ivIcon = ivIcon;
        this.keyboardLayout = keyboardLayout;
        this.llBottom = llBottom;
        this.llCount = llCount;
        this.llTop = llTop;
        this.titleBar = titleBar;
        this.tvAmount = tvAmount;
        this.tvCountDesc = tvCountDesc;
        this.tvCountSuffix = tvCountSuffix;
        this.tvPoint = tvPoint;
        this.tvRemark = tvRemark;
    }

    @NonNull
    public static PdaAllocateOutProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaAllocateOutProductEditLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets inflation use its layout params; attachToRoot true also adds the
        // new tree to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOutProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout id and returns the binding created for that tree,
        // typed by the explicit type argument.
        return ViewDataBinding.<PdaAllocateOutProductEditLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_out_product_edit_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PdaAllocateOutProductEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Same as the four-argument form with a null parent and attachToRoot false, so the caller
        // must add the root view itself.
        return ViewDataBinding.<PdaAllocateOutProductEditLayoutBinding>inflateInternal(inflater, com.daldenia.app.pda.R.layout.pda_allocate_out_product_edit_layout, null, false, bindingComponent);
    }

    public static PdaAllocateOutProductEditLayoutBinding bind(@NonNull View view) {
        // Binds a view tree that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateOutProductEditLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast relies on the base bind producing this binding type for this layout id.
        return (PdaAllocateOutProductEditLayoutBinding)bind(bindingComponent, view, com.daldenia.app.pda.R.layout.pda_allocate_out_product_edit_layout);
    }

    @Nullable
    public PdaAllocateOutProductEditActivity.ProductEditActions getClick() {
        return mClick;
    }

    @Nullable
    public PdaAllocateOutProductEditActivity.ProductEditFormatter getFormatter() {
        return mFormatter;
    }

    @Nullable
    public PdaAllocateProductEditViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(
        @Nullable PdaAllocateOutProductEditActivity.ProductEditActions click);

    public abstract void setFormatter(
        @Nullable PdaAllocateOutProductEditActivity.ProductEditFormatter formatter);

    /**
     * Each setter is abstract; which views respond to a new value is decided by the concrete
     * binding.
     */
    public abstract void setVm(@Nullable PdaAllocateProductEditViewModel vm);
}
