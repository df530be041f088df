/*
 * Declares the typed holder for the repeat-check setting screen, exposing its seven views as final
 * fields and two bindable variables, a RepeatCheckClickListener and a
 * PdaPickRepeatCheckSettingViewModel. The concrete subclass maps the inflated views into the
 * constructor and implements both setters. The static inflate and bind methods create instances
 * for pda_pick_repeat_check_setting_layout through ViewDataBinding.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckSettingActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckSettingViewModel;

public abstract class PdaPickRepeatCheckSettingLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener mClick;
    @Bindable
    public PdaPickRepeatCheckSettingViewModel mVm;
    // views
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;

    /**
     * Views arrive in parameter order from the subclass's casts, and each is stored unchanged.
     */
    public PdaPickRepeatCheckSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentLayout
        , ImageView backIcon
        , ImageView moreIcon
        , TitleBarLayout titleBar
        , TextView titleText
        , TextView actionText
        , View divider
    ) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backIcon = backIcon;
        this.moreIcon = moreIcon;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.actionText = actionText;
        this.divider = divider;
    }
    //getters
    @Nullable
    public PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener getClick() {
        // Null until setClick stores a listener; click handling reads this field at tap time, so a
        // later setClick takes effect without a rebind.
        return mClick;
    }
    @Nullable
    public PdaPickRepeatCheckSettingViewModel getVm() {
        return mVm;
    }
    //setters
    public abstract void setClick(@Nullable PdaPickRepeatCheckSettingActivity.RepeatCheckClickListener Click);
    public abstract void setVm(@Nullable PdaPickRepeatCheckSettingViewModel Vm);

    @NonNull
    public static PdaPickRepeatCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdaPickRepeatCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component, while the others pass the default.
        return ViewDataBinding.<PdaPickRepeatCheckSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_setting_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PdaPickRepeatCheckSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the inflated root detached.
        return ViewDataBinding.<PdaPickRepeatCheckSettingLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_setting_layout, null, false, component);
    }
    public static PdaPickRepeatCheckSettingLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaPickRepeatCheckSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding for the view before the cast to this type.
        return (PdaPickRepeatCheckSettingLayoutBinding) bind(component, view, R.layout.pda_pick_repeat_check_setting_layout);
    }
}
