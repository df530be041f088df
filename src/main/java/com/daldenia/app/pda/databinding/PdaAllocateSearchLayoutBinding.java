/*
 * Declares the abstract binding for the allocate-search layout: public final references to its
 * views, set once by the constructor, and two bindable variables, a PdaAllocateSearchViewModel and
 * a click handler. Subclasses supply setVm and setClick, while the getters here only return the
 * stored fields. The static inflate and bind helpers create a binding for
 * R.layout.pda_allocate_search_layout or attach one to existing views, and they pass the default
 * binding component when the caller gives none.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateSearchActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateSearchViewModel;

public abstract class PdaAllocateSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView labelFirst;
    @NonNull
    public final TextView labelSecond;
    @NonNull
    public final EditText inputFirst;
    @NonNull
    public final EditText inputSecond;
    @NonNull
    public final EditText inputThird;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final View dividerFirst;
    @NonNull
    public final View dividerSecond;
    @NonNull
    public final View dividerThird;
    @NonNull
    public final View dividerFourth;
    @NonNull
    public final View spacerFirst;
    @NonNull
    public final View spacerSecond;
    @NonNull
    public final View spacerThird;
    @NonNull
    public final View spacerFourth;
    @NonNull
    public final View spacerFifth;
    @NonNull
    public final View spacerSixth;
    @NonNull
    public final View spacerSeventh;
    @NonNull
    public final View spacerEighth;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textNinth;
    @NonNull
    public final TextView textTenth;
    @NonNull
    public final TextView textEleventh;
    @NonNull
    public final TextView textTwelfth;
    @NonNull
    public final TextView textThirteenth;
    @NonNull
    public final TextView textFourteenth;
    @NonNull
    public final TextView textFifteenth;

    /**
     * Current view model read by getVm; it stays null until a subclass's setVm stores one.
     */
    @Bindable
    public PdaAllocateSearchViewModel vm;

    /**
     * Click handler type from PdaAllocateSearchActivity, read by getClick and null until a
     * subclass's setClick stores one.
     */
    @Bindable
    public PdaAllocateSearchActivity.ClickHandler click;

    public PdaAllocateSearchLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrier, TextView labelFirst, TextView labelSecond,
        EditText inputFirst, EditText inputSecond, EditText inputThird, FrameLayout frameContainer,
        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
        View dividerFirst, View dividerSecond, View dividerThird, View dividerFourth,
        View spacerFirst, View spacerSecond, View spacerThird, View spacerFourth,
        View spacerFifth, View spacerSixth, View spacerSeventh, View spacerEighth,
        TitleBarLayout titleBar, TextView textFirst, TextView textSecond, TextView textThird,
        TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
        TextView textEighth, TextView textNinth, TextView textTenth, TextView textEleventh,
        TextView textTwelfth, TextView textThirteenth, TextView textFourteenth, TextView textFifteenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.frameContainer = frameContainer;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.spacerFirst = spacerFirst;
        this.spacerSecond = spacerSecond;
        this.spacerThird = spacerThird;
        this.spacerFourth = spacerFourth;
        this.spacerFifth = spacerFifth;
        this.spacerSixth = spacerSixth;
        this.spacerSeventh = spacerSeventh;
        this.spacerEighth = spacerEighth;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.textFourteenth = textFourteenth;
        this.textFifteenth = textFifteenth;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model is applied; getVm only reads
     * the vm field.
     */
    public abstract void setVm(@Nullable PdaAllocateSearchViewModel vm);

    @Nullable
    public PdaAllocateSearchViewModel getVm() {
        return vm;
    }

    /**
     * Abstract like setVm; getClick only reads the click field.
     */
    public abstract void setClick(@Nullable PdaAllocateSearchActivity.ClickHandler click);

    @Nullable
    public PdaAllocateSearchActivity.ClickHandler getClick() {
        return click;
    }

    /**
     * Inflates with no parent, so the returned root is attached nowhere and gets no layout params
     * from a container.
     */
    @NonNull
    public static PdaAllocateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root; with false, root only supplies
     * layout params, and a null root means neither.
     */
    @NonNull
    public static PdaAllocateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component; the non-deprecated overloads
     * forward to it, or to the next overload, with the default component.
     */
    @NonNull
    @Deprecated
    public static PdaAllocateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PdaAllocateSearchLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_search_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PdaAllocateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form called with a null parent and attachToRoot false.
        return ViewDataBinding.<PdaAllocateSearchLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_search_layout, null, false, component);
    }

    /**
     * Binds views of this layout that are already inflated, using the default component.
     */
    public static PdaAllocateSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PdaAllocateSearchLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binding lookup which layout the view belongs to; the result is
        // then cast to this type.
        return (PdaAllocateSearchLayoutBinding)bind(component, view, R.layout.pda_allocate_search_layout);
    }
}
