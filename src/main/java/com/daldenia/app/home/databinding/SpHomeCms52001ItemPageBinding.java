/*
 * Abstract binding for layout sp_home_cms_52001_item_page, which exposes its single RecyclerView
 * and declares no variables. Callers get an instance from the static inflate or bind methods. The
 * shorter overloads fill in a null parent, no attaching and the default binding component, then
 * hand on to the longest form. That form asks the data binding library to inflate or bind by
 * layout id and casts the result.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.daldenia.app.home.R;

/**
 * Binding for layout sp_home_cms_52001_item_page. One page of the employee-target card: the list of brand rows.
 */
public abstract class SpHomeCms52001ItemPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rv52001Content;

    /**
     * Called by the concrete binding with the view it collected from the layout; the local field
     * count is how many observable fields that binding watches.
     */
    public SpHomeCms52001ItemPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv52001Content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv52001Content = rv52001Content;
    }

    @NonNull
    public static SpHomeCms52001ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the caller must add the returned root view to a container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpHomeCms52001ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpHomeCms52001ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library builds the binding it has registered for this layout
        // id.
        return (SpHomeCms52001ItemPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_home_cms_52001_item_page, root, attachToRoot, bindingComponent);
    }

    public static SpHomeCms52001ItemPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpHomeCms52001ItemPageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works on a view already inflated from this layout; the layout id tells the library which
        // binding to create or return for it.
        return (SpHomeCms52001ItemPageBinding) bind(bindingComponent, view, R.layout.sp_home_cms_52001_item_page);
    }
}
