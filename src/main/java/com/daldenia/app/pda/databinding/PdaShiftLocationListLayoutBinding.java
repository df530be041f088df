/*
 * Declares the typed view holder for the shift location list screen. It keeps final references to
 * the search field, the title container, the recycler list, the search area, the title bar and the
 * select-location text, plus two bindable variables: a list view model and a click handler. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with the
 * pda_shift_location_list_layout resource. The setters for vm and click are abstract, so the
 * subclass that owns the views decides how a new value reaches the screen.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationListActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaShiftLocationListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etKey;

    @NonNull
    public final FrameLayout flTitleLayout;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView selectLocation;

    /**
     * Returned as is by getVm; it changes only through setVm, so reading it gives whatever was
     * last set, or null before any set.
     */
    @Bindable
    public PdaShiftLocationListViewModel mVm;

    @Bindable
    public PdaShiftLocationListActivity.ListClickHandler mClick;

    /**
     * Takes views a subclass has already looked up. _localFieldCount tells the base class how many
     * observable fields it may track; the list subclass passes 2.
     */
    public PdaShiftLocationListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etKey, FrameLayout flTitleLayout, BBSRecyclerView2 recyclerView, ConstraintLayout searchLayout
        , TitleBarLayout titleBar, TextView selectLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKey = etKey;
        this.flTitleLayout = flTitleLayout;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
        this.selectLocation = selectLocation;
    }

    public abstract void setVm(@Nullable PdaShiftLocationListViewModel vm);

    public abstract void setClick(@Nullable PdaShiftLocationListActivity.ListClickHandler click);

    @Nullable
    public PdaShiftLocationListViewModel getVm() {
        return mVm;
    }

    @Nullable
    public PdaShiftLocationListActivity.ListClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static PdaShiftLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component; the result has no parent and so gets
        // no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaShiftLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot true adds the inflated tree to root; with false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the overloads above reach this with the default component.
        return ViewDataBinding.<PdaShiftLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_list_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaShiftLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PdaShiftLocationListLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_list_layout, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of creating a new tree.
     */
    public static PdaShiftLocationListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaShiftLocationListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view has to come from
        // pda_shift_location_list_layout.
        return (PdaShiftLocationListLayoutBinding)bind(component, view, R.layout.pda_shift_location_list_layout);
    }
}
