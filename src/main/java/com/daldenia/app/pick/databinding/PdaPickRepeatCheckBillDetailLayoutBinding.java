/*
 * Declares the typed view handle for the repeat-check bill detail screen. Final fields hold the
 * screen's views, and two bindable slots hold a click handler and the screen's view model. The
 * constructor stores each view under a positional name and also stores several of the same objects
 * under a second name, so both names reach one view. Setters for the two slots are left to a
 * subclass, while the getters read the cached fields. The static inflate and bind helpers all pass
 * the screen layout to the data binding library, with the default component unless one is given.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.ui.activity.PdaPickRepeatCheckBillDetailActivity;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickRepeatCheckBillDetailViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaPickRepeatCheckBillDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * tvOne to tvFourteen are named by position; eight of them also get a descriptive alias,
   * assigned at the end of the constructor.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvTen;

  @NonNull
  public final TextView tvEleven;

  @NonNull
  public final TextView tvTwelve;

  @NonNull
  public final TextView tvThirteen;

  @NonNull
  public final TextView tvFourteen;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  /*
   * Names the binding implementation uses for the views above (the ids of the layout, sorted as
   * the constructor receives them): each refers to the same view as its positional field.
   */
  @NonNull
  public final BBSRecyclerView2 recyclerview;
  @NonNull
  public final TextView tvRemark;
  @NonNull
  public final TextView tvDropDown;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final TextView tvReceiveDeptDesc;
  @NonNull
  public final TextView tvSubmit;
  @NonNull
  public final TextView tvTotalKind;
  @NonNull
  public final TextView tvTotalPiece;
  @NonNull
  public final TextView tvUncheckedKind;
  @NonNull
  public final TextView tvUncheckedPiece;
  @NonNull
  public final View viewFilter;

  /**
   * Handler the layout's click expressions call; getClick returns whatever the subclass stored
   * here.
   */
  @Bindable
  public PdaPickRepeatCheckBillDetailActivity.ClickHandler mClick;

  /**
   * Screen view model; getVm returns only what the subclass's setVm stored here.
   */
  @Bindable
  public PdaPickRepeatCheckBillDetailViewModel mVm;

  /**
   * Takes 33 views in a fixed order. Fourteen of them are TextViews, so two swapped arguments
   * would still compile and bind the wrong view.
   */
  public PdaPickRepeatCheckBillDetailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, BBSRecyclerView2 recyclerView,
      ConstraintLayout clTop, ConstraintLayout clMiddle, ConstraintLayout clBottom,
      CoordinatorLayout coordinatorLayout, TextView tvTitle, EditText etSearch,
      FrameLayout flContainer, ImageView ivFirst, ImageView ivSecond, ImageView ivThird,
      ImageView ivFourth, TitleBarLayout titleBar, CollapsingToolbarLayout collapsingToolbar,
      TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour, TextView tvFive,
      TextView tvSix, TextView tvSeven, TextView tvEight, TextView tvNine, TextView tvTen,
      TextView tvEleven, TextView tvTwelve, TextView tvThirteen, TextView tvFourteen,
      View viewFirst, View viewSecond, View viewThird, View viewFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.clTop = clTop;
    this.clMiddle = clMiddle;
    this.clBottom = clBottom;
    this.coordinatorLayout = coordinatorLayout;
    this.tvTitle = tvTitle;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.titleBar = titleBar;
    this.collapsingToolbar = collapsingToolbar;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
    this.tvSeven = tvSeven;
    this.tvEight = tvEight;
    this.tvNine = tvNine;
    this.tvTen = tvTen;
    this.tvEleven = tvEleven;
    this.tvTwelve = tvTwelve;
    this.tvThirteen = tvThirteen;
    this.tvFourteen = tvFourteen;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    // Mapping: recyclerview is recyclerView, tvRemark is tvTitle, tvDropDown is tvTwo, tvLocation
    // is tvThree, and viewFilter is viewSecond. tvOne, tvFour, tvFive, tvEight, tvTen, tvThirteen
    // and the image and layout fields have no alias.
    this.recyclerview = recyclerView;
    this.tvRemark = tvTitle;
    this.tvDropDown = tvTwo;
    this.tvLocation = tvThree;
    this.tvReceiveDeptDesc = tvSix;
    this.tvSubmit = tvSeven;
    this.tvTotalKind = tvNine;
    this.tvTotalPiece = tvEleven;
    this.tvUncheckedKind = tvTwelve;
    this.tvUncheckedPiece = tvFourteen;
    this.viewFilter = viewSecond;
  }

  /**
   * Implementations must store the handler in mClick, since getClick reads only that field.
   */
  public abstract void setClick(@Nullable PdaPickRepeatCheckBillDetailActivity.ClickHandler click);

  @Nullable
  public PdaPickRepeatCheckBillDetailActivity.ClickHandler getClick() {
    return this.mClick;
  }

  /**
   * Implementations must store the view model in mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable PdaPickRepeatCheckBillDetailViewModel vm);

  @Nullable
  public PdaPickRepeatCheckBillDetailViewModel getVm() {
    return this.mVm;
  }

  @NonNull
  public static PdaPickRepeatCheckBillDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickRepeatCheckBillDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the screen is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PdaPickRepeatCheckBillDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PdaPickRepeatCheckBillDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaPickRepeatCheckBillDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdaPickRepeatCheckBillDetailLayoutBinding>inflateInternal(inflater, R.layout.pda_pick_repeat_check_bill_detail_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from the screen layout instead of inflating a new one.
   */
  public static PdaPickRepeatCheckBillDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaPickRepeatCheckBillDetailLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding for this layout id, which is cast here to the screen's type.
    return (PdaPickRepeatCheckBillDetailLayoutBinding)ViewDataBinding.bind(component, view, R.layout.pda_pick_repeat_check_bill_detail_layout);
  }
}
