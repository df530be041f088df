/*
 * Declares the binding for the sp_home_cms_52001_item_data layout, which shows one
 * Cms4Model52001.DataBean.Item. It provides references to the layout's left data column and
 * semicircle progress view, the bindable vm and click variables, and factories that inflate or
 * bind the layout through ViewDataBinding. SpHomeCms52001ItemDataBindingImpl fills in the abstract
 * setters.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.home.R;
import com.daldenia.app.home.model.cms.Cms4Model52001;
import com.daldenia.app.home.ui.view.SemicircleProgressView;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;

public abstract class SpHomeCms52001ItemDataBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llDataLeft;
    @NonNull
    public final SemicircleProgressView progressView;
    /**
     * A single item rather than the whole card model. Assign it through setVm so that a rebind is
     * scheduled.
     */
    @Bindable
    public Cms4Model52001.DataBean.Item vm;
    /**
     * Holds the layout's click variable. Unlike vm, setting it in the implementation triggers no
     * rebind.
     */
    @Bindable
    public Cms4View52001.ClickHandler click;

    /**
     * Receives the views that the subclass has resolved from the inflated layout.
     */
    public SpHomeCms52001ItemDataBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDataLeft, SemicircleProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDataLeft = llDataLeft;
        this.progressView = progressView;
    }

    public abstract void setClick(@Nullable Cms4View52001.ClickHandler click);

    @Nullable
    public Cms4View52001.ClickHandler getClick() {
        return click;
    }


    public abstract void setVm(@Nullable Cms4Model52001.DataBean.Item vm);

    @Nullable
    public Cms4Model52001.DataBean.Item getVm() {
        return vm;
    }

    @NonNull
    public static SpHomeCms52001ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static SpHomeCms52001ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the inflated root gets no parent layout params.
        return inflate(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static SpHomeCms52001ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    @NonNull
    public static SpHomeCms52001ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates sp_home_cms_52001_item_data; the cast relies on the mapper returning this
        // layout's binding class.
        return (SpHomeCms52001ItemDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_home_cms_52001_item_data, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static SpHomeCms52001ItemDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     **/
    @Deprecated
    public static SpHomeCms52001ItemDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpHomeCms52001ItemDataBinding)bind(bindingComponent, view, R.layout.sp_home_cms_52001_item_data);
    }
}
