/*
 * Declares the binding for the pick bill list screen. It holds a public final reference to each
 * exposed view of the layout and two bindable variables: the list view model and the screen's
 * click handler. A concrete subclass passes the views into the constructor and implements the two
 * abstract setters, while the getters return mVm and mClick as stored. The static inflate and bind
 * methods go through ViewDataBinding with the pick bill list layout, use DataBindingUtil's default
 * component unless one is given, and cast the result to this type.
 */
package com.daldenia.app.pick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickBillListActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaPickBillListLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor. Declaration order here differs from the
     * constructor's parameter order, so match arguments by name when editing.
     */
    @NonNull
    public final BBSRecyclerView2 billRecyclerView;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final EditText filterEditText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final View fifthDivider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final BBSRecyclerView2 listRecyclerView;
    @NonNull
    public final ImageView scanImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final ImageView sortImage;
    @NonNull
    public final View seventhDivider;
    @NonNull
    public final View sixthDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView tabText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Bindable
    public PdaPickBillListViewModel mVm;

    /**
     * Click handler that layout expressions can reach; it is read back through getClick.
     */
    @Bindable
    public PdaPickBillListActivity.ClickHandler mClick;
    /**
     * _localFieldCount tells the base class how many observable fields the implementation will
     * watch. The views must come from the inflated layout, one per parameter, in exactly this
     * order.
     */
    public PdaPickBillListLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BBSRecyclerView2 billRecyclerView, BBSRecyclerView2 listRecyclerView, ConstraintLayout rootLayout, EditText searchEditText, EditText filterEditText, FrameLayout emptyContainer, ImageView backImage, ImageView searchImage, ImageView scanImage, ImageView clearImage, ImageView sortImage, ConstraintLayout headerLayout, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, TitleBarLayout titleBar, TextView titleText, TextView subtitleText, TextView countText, TextView statusText, TextView tabText, TextView emptyText, TextView hintText, TextView actionText, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, View fifthDivider, View sixthDivider, View seventhDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billRecyclerView = billRecyclerView;
        this.listRecyclerView = listRecyclerView;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.filterEditText = filterEditText;
        this.emptyContainer = emptyContainer;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.scanImage = scanImage;
        this.clearImage = clearImage;
        this.sortImage = sortImage;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.tabText = tabText;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
    }
    /**
     * Abstract, so the implementation decides whether storing a new view model marks dirty bits
     * and requests a rebind.
     */
    public abstract void setVm(@Nullable PdaPickBillListViewModel vm);
    @Nullable
    public PdaPickBillListViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable PdaPickBillListActivity.ClickHandler click);
    @Nullable
    public PdaPickBillListActivity.ClickHandler getClick() {
        return mClick;
    }

    /**
     * Inflates with no parent and without attaching; the caller adds the root view itself.
     */
    @NonNull
    public static PdaPickBillListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit binding component; the non-deprecated ones pass
     * DataBindingUtil's default component instead.
     */
    @Deprecated
    @NonNull
    public static PdaPickBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PdaPickBillListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_pick_bill_list_layout, null, false, bindingComponent);
    }

    /**
     * With attachToRoot false, the parent only supplies layout params; with true, the root is
     * added to it.
     */
    @Deprecated
    @NonNull
    public static PdaPickBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PdaPickBillListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pda_pick_bill_list_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PdaPickBillListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @Deprecated
    public static PdaPickBillListLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PdaPickBillListLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.pda_pick_bill_list_layout);
    }

    /**
     * Same as the overload above, with the default component.
     */
    public static PdaPickBillListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
