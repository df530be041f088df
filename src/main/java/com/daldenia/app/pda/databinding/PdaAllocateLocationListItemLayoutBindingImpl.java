/*
 * Binds one location row: the title text follows vm.displayTitle(), and a click on the whole row
 * calls the listener's onItemClick with the row model. The row model is registered as observed
 * slot 0, so both setVm and a whole-object change notification mark the title dirty. Clicks go
 * through a ClickDispatchListener that calls back into onCallbackClick, which reads mVm and mClick
 * at click time, so the root listener is installed once and a new click listener needs no rebind.
 * Dirty bits are 0x1 for the row model, 0x2 for the click listener and 0x4 for a full
 * invalidation.
 */
package com.daldenia.app.pda.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.daldenia.app.pda.R;

import build.BR;
import callback.ClickDispatchListener;

public class PdaAllocateLocationListItemLayoutBindingImpl extends PdaAllocateLocationListItemLayoutBinding implements ClickDispatchListener.ClickCallback {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the selected icon is found by id, into slot 2; the root and the title are slots 0 and
    // 1, found by binding tag.
    sViewsWithIds.put(R.id.iv_selected, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final View.OnClickListener mboundView0androidXViewViewOnClickListener;
  /**
   * Only BR._all marks the title dirty; a notification for a single property id returns false and
   * does not trigger a rebind.
   */
  private boolean onVmFieldChanged(com.daldenia.app.pda.model.PdaLocationInfo vm, int fieldId) {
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

  public PdaAllocateLocationListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PdaAllocateLocationListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mboundView0androidXViewViewOnClickListener = new ClickDispatchListener(this, 0x1);
    // Invalidates after the dispatcher exists, so the first pass can attach it to the root.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is inside both checks, 0x4 and 0x5, so a full pass sets the listener and the title
        // together.
        mDirtyFlags = 0x4L;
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
      setVm((com.daldenia.app.pda.model.PdaLocationInfo) variable);
    }
    else if (BR.click == variableId) {
      setClick((com.daldenia.app.pda.allocate.ui.activity.PdaAllocateLocationListActivity.ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.daldenia.app.pda.model.PdaLocationInfo Vm) {
    // Registering before the field write replaces any watch on the previous row model, and a null
    // model leaves nothing observed.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable com.daldenia.app.pda.allocate.ui.activity.PdaAllocateLocationListActivity.ItemClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
        // No view update in executeBindings depends on bit 0x2, because onCallbackClick reads
        // mClick when the click happens.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmFieldChanged((com.daldenia.app.pda.model.PdaLocationInfo) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.daldenia.app.pda.model.PdaLocationInfo vm = mVm;

    java.lang.String vmDisplayTitle = null;
    // Mask 0x5 is a new row model or a full invalidation; after only setClick the flags are 0x2,
    // and both checks skip.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null row model leaves vmDisplayTitle null, and that null is what setText
                // receives.
                if (vm != null) {
                    // read vm.displayTitle()
                    vmDisplayTitle = vm.displayTitle();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidation, because the dispatcher object never changes.
            this.rootLayout.setOnClickListener(mboundView0androidXViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmDisplayTitle);
    }
  }
  // callback impls
  @Override
  public final void onCallbackClick(int callbackId, android.view.View callbackArg) {

    // click != null
    boolean clickJavaLangObjectNull = false;
    // vm
    com.daldenia.app.pda.model.PdaLocationInfo vm = mVm;
    // click
    com.daldenia.app.pda.allocate.ui.activity.PdaAllocateLocationListActivity.ItemClickListener click = mClick;


    // callbackId is not checked because the root is the only dispatcher; with no listener the
    // click is ignored, and vm may still be null when it is passed on.
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {




        click.onItemClick(vm);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
