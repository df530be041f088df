/*
 * Abstract binding for sp_home_cms_7770000_layout, holding a name TextView, a RecyclerView and one
 * variable, vm, of type TabResListItemModel. Static inflate and bind overloads supply a null
 * parent, no attaching and the default component where these are left out, then have the library
 * inflate or bind by layout id. The concrete subclass's setVm writes vm and schedules a rebind,
 * and getVm reads the field back. In that subclass vm's name fills nameText.
 */
package com.daldenia.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.daldenia.app.home.R;
import com.daldenia.app.home.model.TabResListItemModel;

/**
 * Binding for layout sp_home_cms_7770000_layout. Tool group (CMS module 7770000): its name above a grid of tools.
 */
public abstract class SpHomeCms7770000LayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Public so the generated code can reach it, but it should be set through setVm: writing the
     * field directly schedules no rebind.
     */
    @Bindable
    public TabResListItemModel vm;

    /**
     * Called by the concrete binding with the views it collected; the local field count is how
     * many observables that binding watches.
     */
    public SpHomeCms7770000LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the model, flags it dirty and requests a rebind. Null is accepted
     * and empties the name.
     */
    public abstract void setVm(@Nullable TabResListItemModel vm);

    @Nullable
    public TabResListItemModel getVm() {
        // The last model given to setVm, or null before any.
        return vm;
    }

    @NonNull
    public static SpHomeCms7770000LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpHomeCms7770000LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpHomeCms7770000LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the library builds the binding registered for this layout id.
        return (SpHomeCms7770000LayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_home_cms_7770000_layout, root, attachToRoot, bindingComponent);
    }

    public static SpHomeCms7770000LayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpHomeCms7770000LayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout; the layout id tells the library which
        // binding to build.
        return (SpHomeCms7770000LayoutBinding) bind(bindingComponent, view, R.layout.sp_home_cms_7770000_layout);
    }
}
