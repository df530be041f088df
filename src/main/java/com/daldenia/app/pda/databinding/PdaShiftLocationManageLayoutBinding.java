/*
 * Declares the views and the two bindable variables of the shift-location management screen, plus
 * the static entry points that inflate or bind that layout. The concrete subclass supplies the
 * view references through the constructor and implements setVm and setClick; the getters only
 * return the stored fields. Each inflate or bind overload that takes no component falls through to
 * its deprecated variant with DataBindingUtil's default component.
 */
package com.daldenia.app.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.quarinex.component.view.NoScrollViewPager;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.shift.ui.activity.PdaShiftLocationManageActivity;
import com.daldenia.app.pda.shift.ui.mvvm.viewmodel.PdaShiftLocationManageViewModel;

public abstract class PdaShiftLocationManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deptExpandIcon;

  @NonNull
  public final ConstraintLayout deptLayout;

  @NonNull
  public final LinearLayout shiftLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView deptNameText;

  /**
   * Assigning vm directly does not set a dirty bit or request a rebind; setVm in the binding
   * implementation does both.
   */
  @Bindable
  public PdaShiftLocationManageViewModel vm;

  @Bindable
  public PdaShiftLocationManageActivity.ShiftLocationClickHandler click;

  /**
   * The views come from the subclass's mapped bindings array and are stored once, so these fields
   * never change after construction; _localFieldCount is how many observed fields the subclass
   * tracks.
   */
  public PdaShiftLocationManageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deptExpandIcon, ConstraintLayout deptLayout,
      LinearLayout shiftLayout, TabLayout tabLayout, FrameLayout contentFrame,
      NoScrollViewPager viewPager, TitleBarLayout titleBar, TextView deptNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deptExpandIcon = deptExpandIcon;
    this.deptLayout = deptLayout;
    this.shiftLayout = shiftLayout;
    this.tabLayout = tabLayout;
    this.contentFrame = contentFrame;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
    this.deptNameText = deptNameText;
  }

  public abstract void setVm(@Nullable PdaShiftLocationManageViewModel vm);

  @Nullable
  public PdaShiftLocationManageViewModel getVm() {
    return vm;
  }

  public abstract void setClick(@Nullable PdaShiftLocationManageActivity.ShiftLocationClickHandler click);

  @Nullable
  public PdaShiftLocationManageActivity.ShiftLocationClickHandler getClick() {
    return click;
  }

  @NonNull
  public static PdaShiftLocationManageLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static PdaShiftLocationManageLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdaShiftLocationManageLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaShiftLocationManageLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PdaShiftLocationManageLayoutBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<PdaShiftLocationManageLayoutBinding>inflateInternal(inflater, R.layout.pda_shift_location_manage_layout, null, false, component);
  }

  /**
   * Binds to a view already inflated from pda_shift_location_manage_layout instead of inflating a
   * new one, and casts the result to this type.
   */
  public static PdaShiftLocationManageLayoutBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaShiftLocationManageLayoutBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (PdaShiftLocationManageLayoutBinding)bind(component, view, R.layout.pda_shift_location_manage_layout);
  }
}
