/*
 * Holds the views and the three data-binding variables of the recheck inventory entry layout, and
 * creates that binding either by inflating the layout or by attaching to a view already inflated.
 * Each static inflate and bind method resolves the default binding component and goes through
 * ViewDataBinding, which builds the concrete subclass for pos_recheck_inventory_entry_layout. That
 * subclass's constructor receives every view already looked up. Callers then hand in vm, click and
 * info through the abstract setters. The getters only read back the fields those setters store.
 */
package com.quarinex.pandian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.pos.pandian.model.PosRecheckTaskResponse;
import com.daldenia.app.pos.pandian.ui.activity.PosRecheckInventoryEntryActivity;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosRecheckInventoryEntryViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.pandian.R;

/**
 * Binding of the recheck entry screen: the task header, the input rows of the task and the scan /
 * submit buttons. The Impl subclass fills them from the vm, info and click variables.
 */
public abstract class PosRecheckInventoryEntryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContentNet;

  @NonNull
  public final EditText etContentNum;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView btnRecommend;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView btnNewItem;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RelativeLayout rlScanNumberLayout;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final LinearLayout rlScanSuccessLayout;

  @NonNull
  public final ConstraintLayout clScanButtonLayout;

  @NonNull
  public final TextView rlSpuInfoContent;

  @NonNull
  public final TextView tvDescScanGoodsStockCount;

  @NonNull
  public final BBSRecyclerView2 tvBatch;

  @NonNull
  public final Barrier scanGoodsCountBarrier;

  @NonNull
  public final ConstraintLayout scanProductInfoLayout;

  @NonNull
  public final RelativeLayout singleAndContinuousScanLayout;

  @NonNull
  public final TitleBarLayout tblTitle;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvContinuousDesc;

  @NonNull
  public final TextView tvEntryGoodsStockCount;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvBatchPrice;

  @NonNull
  public final TextView tvScanGoodsCount;

  @NonNull
  public final TextView tvScanGoodsCountLabel;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvScanGoodsStockCountLabel;

  @NonNull
  public final TextView tvScanLocation;

  @NonNull
  public final TextView tvPreviewModule;

  /**
   * Stored by the subclass's setVm and returned as-is by getVm; the field is public, so code
   * holding the binding can also read it directly.
   */
  @Bindable
  public PosRecheckInventoryEntryViewModel mVm;

  /**
   * Holds the click handlers for the screen, stored by setClick and returned by getClick.
   */
  @Bindable
  public PosRecheckInventoryEntryActivity.EntryClickActions mClick;

  /**
   * Holds the recheck item shown by this binding, stored by setInfo and returned by getInfo.
   */
  @Bindable
  public PosRecheckTaskResponse.RecheckItem mInfo;

  /**
   * Every view argument is kept unchanged in the final field of the same name; _localFieldCount
   * goes to the ViewDataBinding base, which sizes its tracking of observed fields from it.
   */
  public PosRecheckInventoryEntryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContentNet,
      EditText etContentNum,
      ImageView btnSubmit,
      ImageView btnRecommend,
      ImageView btnRefresh,
      ImageView btnNewItem,
      LinearLayout llNumber,
      RelativeLayout rlScanNumberLayout,
      LinearLayout llTitleContent,
      LinearLayout rlScanSuccessLayout,
      ConstraintLayout clScanButtonLayout,
      TextView rlSpuInfoContent,
      TextView tvDescScanGoodsStockCount,
      BBSRecyclerView2 tvBatch,
      Barrier scanGoodsCountBarrier,
      ConstraintLayout scanProductInfoLayout,
      RelativeLayout singleAndContinuousScanLayout,
      TitleBarLayout tblTitle,
      TextView tvScan,
      TextView tvContinuousDesc,
      TextView tvEntryGoodsStockCount,
      TextView tvGoodsDesc,
      TextView tvBatchPrice,
      TextView tvScanGoodsCount,
      TextView tvScanGoodsCountLabel,
      TextView tvManual,
      TextView tvScanGoodsStockCountLabel,
      TextView tvScanLocation,
      TextView tvPreviewModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContentNet = etContentNet;
    this.etContentNum = etContentNum;
    this.btnSubmit = btnSubmit;
    this.btnRecommend = btnRecommend;
    this.btnRefresh = btnRefresh;
    this.btnNewItem = btnNewItem;
    this.llNumber = llNumber;
    this.rlScanNumberLayout = rlScanNumberLayout;
    this.llTitleContent = llTitleContent;
    this.rlScanSuccessLayout = rlScanSuccessLayout;
    this.clScanButtonLayout = clScanButtonLayout;
    this.rlSpuInfoContent = rlSpuInfoContent;
    this.tvDescScanGoodsStockCount = tvDescScanGoodsStockCount;
    this.tvBatch = tvBatch;
    this.scanGoodsCountBarrier = scanGoodsCountBarrier;
    this.scanProductInfoLayout = scanProductInfoLayout;
    this.singleAndContinuousScanLayout = singleAndContinuousScanLayout;
    this.tblTitle = tblTitle;
    this.tvScan = tvScan;
    this.tvContinuousDesc = tvContinuousDesc;
    this.tvEntryGoodsStockCount = tvEntryGoodsStockCount;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvBatchPrice = tvBatchPrice;
    this.tvScanGoodsCount = tvScanGoodsCount;
    this.tvScanGoodsCountLabel = tvScanGoodsCountLabel;
    this.tvManual = tvManual;
    this.tvScanGoodsStockCountLabel = tvScanGoodsStockCountLabel;
    this.tvScanLocation = tvScanLocation;
    this.tvPreviewModule = tvPreviewModule;
  }

  /**
   * Implemented by the Impl subclass; getVm returns whatever that implementation stored in mVm.
   */
  public abstract void setVm(@Nullable PosRecheckInventoryEntryViewModel Vm);

  @Nullable
  public PosRecheckInventoryEntryViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PosRecheckInventoryEntryActivity.EntryClickActions Click);

  @Nullable
  public PosRecheckInventoryEntryActivity.EntryClickActions getClick() {
    return mClick;
  }

  public abstract void setInfo(@Nullable PosRecheckTaskResponse.RecheckItem Info);

  @Nullable
  public PosRecheckTaskResponse.RecheckItem getInfo() {
    return mInfo;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload; root may be
   * null only when attachToRoot is false, as with LayoutInflater.
   */
  @NonNull
  public static PosRecheckInventoryEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PosRecheckInventoryEntryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout under the given parent rules and asks the binding
    // mapper for the binding that matches its layout id.
    return ViewDataBinding.<PosRecheckInventoryEntryLayoutBinding>inflateInternal(inflater, R.layout.pos_recheck_inventory_entry_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not resolved against
   * a container until the caller adds it.
   */
  @NonNull
  public static PosRecheckInventoryEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view inflated without data binding; it must be the root of this layout, otherwise the
   * mapper lookup fails.
   */
  public static PosRecheckInventoryEntryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PosRecheckInventoryEntryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (PosRecheckInventoryEntryLayoutBinding) bind(component, view, R.layout.pos_recheck_inventory_entry_layout);
  }
}
