/*
 * Declares the binding for one user-selection list row, with a check icon, a code text and a name
 * text, plus a bindable ResultBean held in vm. setVm is abstract so the concrete binding can mark
 * itself dirty and rebind, while getVm just returns the field. The static helpers resolve to
 * inflateInternal or bind with the row layout id and differ only in parent, attach flag and
 * binding component. The short forms pass DataBindingUtil's default component.
 */
package com.quarinex.pandian.databinding;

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

import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;

/**
 * @see com.quarinex.pandian.R.layout#pos_task_select_user_item_layout
 */
public abstract class PosTaskSelectUserItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    /**
     * The row's data bean, read by the concrete binding when it rebinds; assigning it directly
     * skips the dirty mark that setVm sets.
     */
    @Bindable
    public PosTaskSelectUserResponse.ResultBean vm;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the view
     * arguments arrive already cast from the mapped bindings array.
     */
    public PosTaskSelectUserItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkIcon,
                                                 TextView codeText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    public abstract void setVm(@Nullable PosTaskSelectUserResponse.ResultBean vm);

    @Nullable
    public PosTaskSelectUserResponse.ResultBean getVm() {
        return vm;
    }

    @NonNull
    public static PosTaskSelectUserItemLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PosTaskSelectUserItemLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflated root is added to parent; parent also supplies
        // layout params even when it is not attached.
        return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PosTaskSelectUserItemLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PosTaskSelectUserItemLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        // The cast holds only because this layout id maps to this binding type.
        return (PosTaskSelectUserItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pos_task_select_user_item_layout, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PosTaskSelectUserItemLayoutBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (PosTaskSelectUserItemLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pos_task_select_user_item_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    public static PosTaskSelectUserItemLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from the row layout instead of inflating a new one.
        return (PosTaskSelectUserItemLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pos_task_select_user_item_layout);
    }
}
