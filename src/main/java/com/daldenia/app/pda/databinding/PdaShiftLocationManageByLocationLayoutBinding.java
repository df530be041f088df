/*
 * Declares the typed holder for the goods-by-location management screen. It keeps final references
 * to a search field and search icon, the recycler list, four constraint containers (top, search,
 * list and bottom) and six text views for location, quantity, code, name, stock and unit. Its one
 * bindable variable, a PdaShiftLocationManageViewModel, is stored in mVm and set through an
 * abstract setVm that a subclass implements. The static inflate and bind methods go to
 * ViewDataBinding with the pda_shift_location_manage_by_location_layout resource, using
 * DataBindingUtil's default component when none is given.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftLocationManageByLocationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etKey;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final ConstraintLayout layoutList;

    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvUnit;

    /**
     * Returned as is by getVm; nothing here initialises it, so it stays null until setVm runs.
     */
    @Bindable
    public PdaShiftLocationManageViewModel mVm;

    /**
     * The argument order must match the order in which a subclass reads views from its slot array.
     * Swapping two arguments of the same type, such as two TextViews, would still compile but bind
     * the wrong view.
     */
    public PdaShiftLocationManageByLocationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etKey, ImageView ivSearch, BBSRecyclerView2 recyclerView, ConstraintLayout layoutTop
        , ConstraintLayout layoutSearch, ConstraintLayout layoutList, ConstraintLayout layoutBottom
        , TextView tvLocation, TextView tvQuantity, TextView tvCode, TextView tvName
        , TextView tvStock, TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKey = etKey;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.layoutTop = layoutTop;
        this.layoutSearch = layoutSearch;
        this.layoutList = layoutList;
        this.layoutBottom = layoutBottom;
        this.tvLocation = tvLocation;
        this.tvQuantity = tvQuantity;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvStock = tvStock;
        this.tvUnit = tvUnit;
    }

    /**
     * getVm returns only mVm, so an implementation has to store vm there for getVm to see it.
     */
    public abstract void setVm(@Nullable PdaShiftLocationManageViewModel vm);

    @Nullable
    public PdaShiftLocationManageViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static PdaShiftLocationManageByLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftLocationManageByLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root; with
        // false, root gives only layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationManageByLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the overloads above reach it with the default component.
        return ViewDataBinding.<PdaShiftLocationManageByLocationLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_location_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationManageByLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the caller has to add the returned root view itself.
        return ViewDataBinding.<PdaShiftLocationManageByLocationLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_by_location_layout, null, false, component);
    }

    public static PdaShiftLocationManageByLocationLayoutBinding bind(@NonNull View view) {
        // Wraps a view that has already been inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftLocationManageByLocationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from pda_shift_location_manage_by_location_layout.
        return (PdaShiftLocationManageByLocationLayoutBinding)bind(component, view, R.layout.pda_shift_location_manage_by_location_layout);
    }
}
