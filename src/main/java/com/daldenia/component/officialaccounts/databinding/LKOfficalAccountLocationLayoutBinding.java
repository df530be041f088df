/*
 * Declares the binding for the location screen layout l_k_offical_account_location_layout. It
 * holds final references to the screen's views (a title bar, an input field, a recycler list,
 * images, labels and dividers). It also has two bindable variables: a click handler type nested in
 * LKOfficalAccountLocationActivity and an LKOfficalAccountLocationViewModel. The views are fixed
 * at construction, while the variables change through abstract setters that a subclass implements
 * and are read back through plain getters. The static inflate and bind overloads cast the
 * ViewDataBinding created for the layout id to this type, filling in DataBindingUtil's default
 * component when none is given.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficalAccountLocationActivity;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficalAccountLocationViewModel;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class LKOfficalAccountLocationLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final View topDivider;

    /**
     * Both variables are null until set. Assigning the public fields directly bypasses the setters
     * and whatever refresh a subclass performs there.
     */
    @Bindable
    public LKOfficalAccountLocationActivity.LocationClickHandler click;

    @Bindable
    public LKOfficalAccountLocationViewModel vm;

    /**
     * Parameters come in a different order from the field declarations, so each view must be
     * passed in exactly this order. Swapping two views of the same type, such as the image views
     * or the dividers, still compiles but binds the wrong view.
     */
    public LKOfficalAccountLocationLayoutBinding(Object obj, View view, int i, BBSRecyclerView2 recyclerView, EditText editText, FrameLayout frameLayout, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, TitleBarLayout titleBar, TextView firstTextView, TextView secondTextView, View topDivider, View bottomDivider) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.editText = editText;
        this.frameLayout = frameLayout;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.titleBar = titleBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Abstract, so the subclass decides how storing the handler or view model affects its views.
     */
    public abstract void setClick(@Nullable LKOfficalAccountLocationActivity.LocationClickHandler click);

    public abstract void setVm(@Nullable LKOfficalAccountLocationViewModel vm);

    @Nullable
    public LKOfficalAccountLocationActivity.LocationClickHandler getClick() {
        return click;
    }

    @Nullable
    public LKOfficalAccountLocationViewModel getVm() {
        return vm;
    }

    @NonNull
    public static LKOfficalAccountLocationLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LKOfficalAccountLocationLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.l_k_offical_account_location_layout, viewGroup, z, obj);
    }

    @NonNull
    public static LKOfficalAccountLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LKOfficalAccountLocationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LKOfficalAccountLocationLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l_k_offical_account_location_layout, null, false, component);
    }

    /**
     * Reuses a view already inflated from this layout rather than inflating again, with the
     * default component.
     */
    public static LKOfficalAccountLocationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LKOfficalAccountLocationLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LKOfficalAccountLocationLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.l_k_offical_account_location_layout);
    }
}
