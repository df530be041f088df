/*
 * Abstract binding for sp_home_cms_7770000_tool_layout, holding an icon ImageView, a name TextView
 * and one variable, vm, of type TabResListItemModel. Static inflate and bind overloads supply a
 * null parent, no attaching and the default component where these are left out. They then ask the
 * data binding library to inflate or bind by layout id and cast the result. Storing vm and
 * scheduling the rebind are left to the concrete subclass through setVm.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TabResListItemModel;

/**
 * Binding for layout sp_home_cms_7770000_tool_layout. One tool: icon and name of vm.
 */
public abstract class SpHomeCms7770000ToolLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;

    /**
     * Should be set through setVm; writing the field directly schedules no rebind.
     */
    @Bindable
    public TabResListItemModel vm;

    /**
     * Called by the concrete binding with the views it collected; the local field count is how
     * many observables that binding watches.
     */
    public SpHomeCms7770000ToolLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    /**
     * Implemented by the concrete binding, which stores the model in vm for getVm to return.
     */
    public abstract void setVm(@Nullable TabResListItemModel vm);

    @Nullable
    public TabResListItemModel getVm() {
        // Null until a model has been set.
        return vm;
    }

    @NonNull
    public static SpHomeCms7770000ToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpHomeCms7770000ToolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpHomeCms7770000ToolLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library builds the binding registered for this layout id.
        return (SpHomeCms7770000ToolLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_home_cms_7770000_tool_layout, root, attachToRoot, bindingComponent);
    }

    public static SpHomeCms7770000ToolLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpHomeCms7770000ToolLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the layout id tells the library which
        // binding to build for it.
        return (SpHomeCms7770000ToolLayoutBinding) bind(bindingComponent, view, R.layout.sp_home_cms_7770000_tool_layout);
    }
}
