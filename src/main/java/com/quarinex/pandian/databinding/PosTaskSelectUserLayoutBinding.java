/*
 * Declares the binding for the user-selection screen, which has a title bar, a search box with an
 * action text, and a recycler list. It exposes three bindable variables: the click actions, the
 * enter-key listener and the view model. Each variable has an abstract setter, which the concrete
 * binding uses to mark itself dirty and rebind, and a getter that returns the field. The static
 * helpers inflate or bind the screen layout, and the short forms use DataBindingUtil's default
 * component.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.ui.activity.PosTaskSelectUserActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

/**
 * @see com.quarinex.pandian.R.layout#pos_task_select_user_layout
 */
public abstract class PosTaskSelectUserLayoutBinding extends ViewDataBinding {

    /**
     * Receives search, clear-search and save-user calls from the screen's clickable views; a null
     * value makes those taps do nothing.
     */
    @Bindable
    public PosTaskSelectUserActivity.UserSelectActions click;

    /**
     * Installed on the search input as its key listener during binding.
     */
    @Bindable
    public PosTaskSelectUserActivity.EnterKeyListener key;

    /**
     * Source of the title text, search keyword, user list and loading state.
     */
    @Bindable
    public PosTaskSelectUserViewModel vm;

    @NonNull
    public final BBSRecyclerView2 recyclerView;

    @NonNull
    public final EditText searchInput;

    /**
     * Found by id rather than by tag, so the binding only exposes this view and never writes to
     * it.
     */
    @NonNull
    public final FrameLayout titleLayout;

    /**
     * Also found by id only and never written by the binding.
     */
    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final TextView actionView;

    /**
     * The view arguments come from slots of the mapped bindings array, and _localFieldCount sizes
     * the table of observed fields.
     */
    public PosTaskSelectUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BBSRecyclerView2 recyclerView,
                                             EditText searchInput, FrameLayout titleLayout, RelativeLayout searchLayout, TitleBarLayout titleBar,
                                             TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
        this.titleBar = titleBar;
        this.actionView = actionView;
    }

    public abstract void setClick(@Nullable PosTaskSelectUserActivity.UserSelectActions click);

    @Nullable
    public PosTaskSelectUserActivity.UserSelectActions getClick() {
        return click;
    }

    public abstract void setKey(@Nullable PosTaskSelectUserActivity.EnterKeyListener key);

    @Nullable
    public PosTaskSelectUserActivity.EnterKeyListener getKey() {
        return key;
    }

    public abstract void setVm(@Nullable PosTaskSelectUserViewModel vm);

    @Nullable
    public PosTaskSelectUserViewModel getVm() {
        return vm;
    }

    @NonNull
    public static PosTaskSelectUserLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PosTaskSelectUserLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, and attachToParent decides whether the root is added
        // to it.
        return inflateInGroupWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PosTaskSelectUserLayoutBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PosTaskSelectUserLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        // The cast holds only because this layout id maps to this binding type.
        return (PosTaskSelectUserLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pos_task_select_user_layout, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PosTaskSelectUserLayoutBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (PosTaskSelectUserLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.pos_task_select_user_layout, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    public static PosTaskSelectUserLayoutBinding bindViewWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from the screen layout instead of inflating a new one.
        return (PosTaskSelectUserLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pos_task_select_user_layout);
    }
}
