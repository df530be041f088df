/*
 * Declares the views and variables for the allocate-in detail screen layout. Each view gets a
 * public final reference, filled once by the constructor, and there are two bindable variables:
 * mVm for the view model and mClick for the activity's action handler. Both variables are set
 * through abstract setters, so a concrete subclass decides how changes reach the views, while the
 * getters return the stored fields directly. The static inflate and bind overloads all resolve to
 * R.layout.pda_allocate_in_detail_layout; the non-deprecated ones supply DataBindingUtil's default
 * component.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pda.R;

/**
 * The class is abstract, so the layout's concrete binding supplies setVm, setClick and the binding
 * logic, while callers work with this type.
 */
public abstract class PdaAllocateInDetailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * Held as a public final field, so callers reach the list through the binding rather than by
     * looking the view up themselves.
     */
    @NonNull
    public final com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout leftPanel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rightPanel;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final android.widget.FrameLayout frameLayout;

    /**
     * The numbered image, view, text and divider fields are plain references. Which layout view
     * each one holds is fixed by the constructor argument at the same position.
     */
    @NonNull
    public final android.widget.ImageView imageOne;

    @NonNull
    public final android.widget.ImageView imageTwo;

    @NonNull
    public final android.widget.ImageView imageThree;

    @NonNull
    public final android.widget.ImageView imageFour;

    @NonNull
    public final android.view.View viewOne;

    @NonNull
    public final android.view.View viewTwo;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    /**
     * Held by reference only; this class attaches no binding expression to the title bar.
     */
    @NonNull
    public final com.quarinex.component.view.titlebar.TitleBarLayout titleBar;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final android.widget.TextView textOne;

    @NonNull
    public final android.widget.TextView textTwo;

    @NonNull
    public final android.widget.TextView textThree;

    @NonNull
    public final android.widget.TextView textFour;

    @NonNull
    public final android.widget.TextView textFive;

    @NonNull
    public final android.widget.TextView textSix;

    @NonNull
    public final android.widget.TextView textSeven;

    @NonNull
    public final android.widget.TextView textEight;

    @NonNull
    public final android.widget.TextView textNine;

    @NonNull
    public final android.widget.TextView textTen;

    @NonNull
    public final android.widget.TextView textEleven;

    @NonNull
    public final android.widget.TextView textTwelve;

    @NonNull
    public final android.widget.TextView textThirteen;

    @NonNull
    public final android.widget.TextView textFourteen;

    @NonNull
    public final android.widget.TextView textFifteen;

    @NonNull
    public final android.widget.TextView textSixteen;

    @NonNull
    public final android.widget.TextView textSeventeen;

    @NonNull
    public final android.widget.TextView textEighteen;

    /**
     * The divider references are filled once, like every other view field, and never reassigned.
     */
    @NonNull
    public final android.view.View dividerOne;

    @NonNull
    public final android.view.View dividerTwo;

    @NonNull
    public final android.view.View dividerThree;

    @NonNull
    public final android.view.View dividerFour;

    @NonNull
    public final android.view.View dividerFive;

    @NonNull
    public final android.view.View dividerSix;

    @NonNull
    public final android.view.View dividerSeven;

    @NonNull
    public final android.view.View dividerEight;

    @Bindable
    public com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel mVm;

    /**
     * Action handler from the activity. It stays null until setClick stores a value.
     */
    @Bindable
    public com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions mClick;

    /**
     * Each argument is stored once in a final field. The parameter order is the contract that a
     * subclass's super call must follow position by position.
     */
    public PdaAllocateInDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.daldenia.component.ui.view.bbsview.BBSRecyclerView2 recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout leftPanel
        , androidx.constraintlayout.widget.ConstraintLayout rightPanel
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageOne
        , android.widget.ImageView imageTwo
        , android.widget.ImageView imageThree
        , android.widget.ImageView imageFour
        , android.view.View viewOne
        , android.view.View viewTwo
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , com.quarinex.component.view.titlebar.TitleBarLayout titleBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFour
        , android.widget.TextView textFive
        , android.widget.TextView textSix
        , android.widget.TextView textSeven
        , android.widget.TextView textEight
        , android.widget.TextView textNine
        , android.widget.TextView textTen
        , android.widget.TextView textEleven
        , android.widget.TextView textTwelve
        , android.widget.TextView textThirteen
        , android.widget.TextView textFourteen
        , android.widget.TextView textFifteen
        , android.widget.TextView textSixteen
        , android.widget.TextView textSeventeen
        , android.widget.TextView textEighteen
        , android.view.View dividerOne
        , android.view.View dividerTwo
        , android.view.View dividerThree
        , android.view.View dividerFour
        , android.view.View dividerFive
        , android.view.View dividerSix
        , android.view.View dividerSeven
        , android.view.View dividerEight
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.bottomLayout = bottomLayout;
        this.titleBar = titleBar;
        this.collapsingToolbar = collapsingToolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
    }

    /**
     * Implemented by the concrete binding. getVm only returns mVm, so the two agree only if the
     * implementation writes mVm.
     */
    public abstract void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel Vm);

    @Nullable
    public com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInDetailViewModel getVm() {
        // Returns null until a setVm implementation has stored a value.
        return mVm;
    }

    /**
     * Implemented by the concrete binding. getClick reads mClick directly, so an implementation
     * has to store the value there.
     */
    public abstract void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions Click);

    @Nullable
    public com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInDetailActivity.ActivityActions getClick() {
        return mClick;
    }

    @NonNull
    public static PdaAllocateInDetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the component-taking overload, passing the default component from
        // DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static PdaAllocateInDetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Like the single-argument overload, but lets the caller choose a parent and whether to
        // attach to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PdaAllocateInDetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
        // root is used only for layout parameters.
        return ViewDataBinding.<PdaAllocateInDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_detail_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static PdaAllocateInDetailLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the returned root view gets no layout
        // parameters from a parent.
        return ViewDataBinding.<PdaAllocateInDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_allocate_in_detail_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated pda_allocate_in_detail_layout; otherwise the base bind
     * cannot produce this binding type.
     */
    public static PdaAllocateInDetailLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PdaAllocateInDetailLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the layout ID passed in selects this binding class.
        return (PdaAllocateInDetailLayoutBinding)bind(component, view, R.layout.pda_allocate_in_detail_layout);
    }
}
