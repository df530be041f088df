/*
 * Typed binding for pda_check_choose_product_layout. It holds a search EditText, a
 * BBSRecyclerView2, a content frame, a title bar, two icons, two plain line views and a TextView
 * named top. It also carries two bindable variables, a view model and a click handler, stored in
 * mVm and mClick and read back through getVm and getClick. Instances come from an inflate
 * overload, which inflates the layout, or from a bind overload on a view already inflated from it.
 * Either variable is changed only through the abstract setVm or setClick, which the concrete
 * subclass implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.check.ui.activity.PdaCheckChooseProductActivity;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckChooseProductViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

public abstract class PdaCheckChooseProductLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BBSRecyclerView2 recyclerView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView top;

  /**
   * The field behind getVm. It is changed through setVm, since direct assignment bypasses the
   * subclass.
   */
  @Bindable
  public PdaCheckChooseProductViewModel mVm;

  /**
   * The field behind getClick, changed through setClick for the same reason.
   */
  @Bindable
  public PdaCheckChooseProductActivity.ClickHandler mClick;

  /**
   * All nine views arrive already resolved and are stored as given. _localFieldCount is how many
   * observable slots the subclass may register.
   */
  public PdaCheckChooseProductLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BBSRecyclerView2 recyclerView, EditText searchInput,
      FrameLayout contentFrame, ImageView leftIcon, ImageView rightIcon, View topLine,
      View bottomLine, TitleBarLayout titleBar, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.contentFrame = contentFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topLine = topLine;
    this.bottomLine = bottomLine;
    this.titleBar = titleBar;
    this.top = top;
  }

  public abstract void setVm(@Nullable PdaCheckChooseProductViewModel vm);

  @Nullable
  public PdaCheckChooseProductViewModel getVm() {
    return this.mVm;
  }

  public abstract void setClick(@Nullable PdaCheckChooseProductActivity.ClickHandler click);

  @Nullable
  public PdaCheckChooseProductActivity.ClickHandler getClick() {
    return this.mClick;
  }

  @NonNull
  public static PdaCheckChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the result is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdaCheckChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false supplies layout params without adding the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PdaCheckChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PdaCheckChooseProductLayoutBinding>inflateInternal(inflater, R.layout.pda_check_choose_product_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PdaCheckChooseProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null root and attachToRoot false.
    return ViewDataBinding.<PdaCheckChooseProductLayoutBinding>inflateInternal(inflater, R.layout.pda_check_choose_product_layout, null, false, component);
  }

  public static PdaCheckChooseProductLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PdaCheckChooseProductLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class for the view, so a view inflated from any other
    // layout makes this cast fail.
    return (PdaCheckChooseProductLayoutBinding)bind(component, view, R.layout.pda_check_choose_product_layout);
  }
}
