/*
 * Declares the public face of the binding for the sp_home_cms_52001_item layout: typed references
 * to its views, the bindable variables vm and click, and static factories. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with this layout id. Each bind overload goes
 * through ViewDataBinding.bind. Both use DataBindingUtil's default component when none is given.
 * The abstract setters are filled in by SpHomeCms52001ItemBindingImpl, which also performs the
 * view updates.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.common.view.AutoHeightViewPager;
import com.quarinex.component.view.viewpagerindicator.indicator.RectIndicator;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.cms.Cms4Model52001;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;

public abstract class SpHomeCms52001ItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final RectIndicator indicator;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout targetHeadLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AutoHeightViewPager viewPager;

    /**
     * The card model that feeds every text, visibility and click action. Assign it through setVm
     * rather than directly, because only the setter flags the change and schedules a rebind.
     */
    @Bindable
    public Cms4Model52001 vm;
    /**
     * Receiver of the click actions; the implementation reads it only at tap time, so it may be
     * set before or after vm.
     */
    @Bindable
    public Cms4View52001.ClickHandler click;

    /**
     * Keeps the views that the subclass has already resolved from the inflated layout as final
     * fields; _localFieldCount is forwarded to the base class unchanged.
     */
    public SpHomeCms52001ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, RectIndicator indicator, ImageView imageView, LinearLayout moreLayout, LinearLayout rootLayout, LinearLayout targetHeadLayout, TextView titleView, AutoHeightViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.indicator = indicator;
        this.imageView = imageView;
        this.moreLayout = moreLayout;
        this.rootLayout = rootLayout;
        this.targetHeadLayout = targetHeadLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    public abstract void setClick(@Nullable Cms4View52001.ClickHandler click);

    @Nullable
    public Cms4View52001.ClickHandler getClick() {
        return click;
    }


    public abstract void setVm(@Nullable Cms4Model52001 vm);

    @Nullable
    public Cms4Model52001 getVm() {
        return vm;
    }

    @NonNull
    public static SpHomeCms52001ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null if none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static SpHomeCms52001ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static SpHomeCms52001ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static SpHomeCms52001ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the data-binding mapper returning this layout's binding class for
        // R.layout.sp_home_cms_52001_item.
        return (SpHomeCms52001ItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_home_cms_52001_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static SpHomeCms52001ItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    public static SpHomeCms52001ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpHomeCms52001ItemBinding)bind(bindingComponent, view, R.layout.sp_home_cms_52001_item);
    }
}
