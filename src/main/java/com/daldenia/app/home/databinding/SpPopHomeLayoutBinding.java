/*
 * Exposes the title, the pull-to-refresh container and the content column of the valet-order home
 * layout as final fields set once in the constructor. Instances are made through the inflate and
 * bind factories. Each shorter overload supplies the default binding component and calls the
 * four-argument form, which passes R.layout.sp_pop_home_layout to the data binding runtime so it
 * builds the matching implementation.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.daldenia.app.home.R;

/**
 * Binding for layout sp_pop_home_layout. Title, pull-to-refresh and the column holding the valet-order card and the tool groups.
 */
public abstract class SpPopHomeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes 0 local fields because the layout observes nothing.
     */
    public SpPopHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, SwipeRefreshLayout refreshLayout, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContent = llContent;
        this.refreshLayout = refreshLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SpPopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached root, without layout params
        // from any parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpPopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpPopHomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.sp_pop_home_layout being mapped to a subclass of this
        // binding.
        return (SpPopHomeLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_pop_home_layout, root, attachToRoot, bindingComponent);
    }

    public static SpPopHomeLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from sp_pop_home_layout without data binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpPopHomeLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SpPopHomeLayoutBinding) bind(bindingComponent, view, R.layout.sp_pop_home_layout);
    }
}
