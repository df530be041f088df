/*
 * Keeps the setting screen in step with its view model and click listener through a bitmask of
 * dirty flags. Setters and the observable-field callback set bits under a lock and request a
 * rebind, and executeBindings takes and clears the mask, then updates only the views whose bits
 * are set. Bit 0x1 marks a change in vm.isRealInZeroAmount(), 0x2 a new vm, 0x4 a new click
 * listener and 0x8 a full invalidation, which also sets the title. The settingIcon shows an
 * enabled or unenabled drawable from that boolean and forwards clicks through a reused
 * ClickListener.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity;

import build.BR;

public class PdaAllocateInSettingLayoutBindingImpl extends PdaAllocateInSettingLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expressions get slots 3 to 5 of the bindings array; slots
    // 0 to 2 (root, title bar, setting icon) are found by binding tag.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fl_title_layout, 3);
    sViewsWithIds.put(R.id.tv_window, 4);
    sViewsWithIds.put(R.id.view_line, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * Created on the first non-null click listener and kept for later rebinds, so a new listener
   * only rebinds its value instead of installing a new object.
   */
  private ClickListener clickHolder;
  /**
   * Only BR._all, which the observed boolean field sends when its value is set, marks bit 0x1; any
   * other id returns false and causes no rebind.
   */
  private boolean onVmFieldChanged(androidx.databinding.ObservableField<Boolean> vm, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public PdaAllocateInSettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills a six-slot array, both by binding tag and by the id
    // table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PdaAllocateInSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.quarinex.component.view.titlebar.TitleBarLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        );
    // Drops the binding tags that mapBindings used to find these views.
    this.settingIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the first executeBindings sets the title, the icon and the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than OR-ing: 0x8 lies inside both masks 0xb and 0xc and has its own
        // check, so one pass refreshes every binding.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInSettingViewModel) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity.AmountToggleClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInSettingViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity.AmountToggleClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmFieldChanged((androidx.databinding.ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means setters called during this pass set
        // bits for the following pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateInSettingViewModel vm = mVm;
    com.daldenia.app.pda.allocate.ui.activity.PdaAllocateInSettingActivity.AmountToggleClickListener click = mClick;

    java.lang.Boolean vmIsRealInZeroAmountGet = null;
    boolean vmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGet = false;
    android.graphics.drawable.Drawable androidxAppCompatContentResResourcesGetDrawableSettingIconGetContextVmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGetRPadSettingEnableIconSettingIconGetContextRPdaSettingUnenableIcon = null;
    androidx.databinding.ObservableField<java.lang.Boolean> vmIsRealInZeroAmount = null;
    ClickListener clickHolderBindClickClick = null;

    // Mask 0xb is field change, new vm or full invalidation; after only setClick the flags are
    // 0x4, 0x4 & 0xb is 0, and this block is skipped.
    if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                // read vm.isRealInZeroAmount
                vmIsRealInZeroAmount = vm.isRealInZeroAmount();
            }
            // Registering slot 0 with the field now in use, or with null when vm is null, drops
            // the listener on any earlier field, so an old view model's changes stop triggering
            // rebinds.
            updateRegistration(0, vmIsRealInZeroAmount);


            if (vmIsRealInZeroAmount != null) {
                // read vm.isRealInZeroAmount.get()
                vmIsRealInZeroAmountGet = vmIsRealInZeroAmount.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRealInZeroAmount.get())
            vmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRealInZeroAmountGet);
        // safeUnbox turns a missing vm, a missing field or a null value into false, so those cases
        // show the unenable icon; bits 0x20 and 0x10 record the branch only in this local copy.
        if((dirtyFlags & 0xbL) != 0) {
            if(vmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGet) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read vmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGet ? @drawable/pad_setting_enable_icon : @drawable/pda_setting_unenable_icon
            androidxAppCompatContentResResourcesGetDrawableSettingIconGetContextVmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGetRPadSettingEnableIconSettingIconGetContextRPdaSettingUnenableIcon = vmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(settingIcon.getContext(), R.drawable.pad_setting_enable_icon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(settingIcon.getContext(), R.drawable.pda_setting_unenable_icon);
    }
    if ((dirtyFlags & 0xcL) != 0) {



                // With a null click nothing is bound, so clickHolderBindClickClick stays null and
                // the icon's listener is cleared below.
                if (click != null) {
                    // read (click != null) ? clickHolder.bindClick(click) : null
                    clickHolderBindClickClick = (clickHolder == null) ? (clickHolder = new ClickListener()) : clickHolder;
                    clickHolderBindClickClick = clickHolderBindClickClick.bindClick(click);
                }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.settingIcon, androidxAppCompatContentResResourcesGetDrawableSettingIconGetContextVmIsRealInZeroAmountGetAndroidxDataBindingViewDataBindingSafeUnboxVmIsRealInZeroAmountGetRPadSettingEnableIconSettingIconGetContextRPdaSettingUnenableIcon);
    }
    if ((dirtyFlags & 0xcL) != 0) {

            // Runs on a new listener or a full invalidation, and passing null removes any earlier
            // listener from the icon.
            this.settingIcon.setOnClickListener(clickHolderBindClickClick);
    }
    // The title comes from R.string.page_setting and is set only on a full invalidation, since no
    // variable feeds it.
    if ((dirtyFlags & 0x8L) != 0) {

                // read @string/page_setting
                com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters.bindTitleBar(this.titleBar, titleBar.getResources().getString(R.string.page_setting), null, null, null, null);
    }
  }
  // Listener Stub Implementations
  public static class ClickListener implements View.OnClickListener{
        private PdaAllocateInSettingActivity.AmountToggleClickListener value;
        /**
         * Returns null for a null value, so the caller clears the view's listener instead of
         * installing one that would forward to null.
         */
        public ClickListener bindClick(PdaAllocateInSettingActivity.AmountToggleClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
      @Override
      public void onClick(android.view.View arg0) {
          // Reads value at click time; the holder is only installed after a bind with a non-null
          // listener.
          this.value.onClick(arg0);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
