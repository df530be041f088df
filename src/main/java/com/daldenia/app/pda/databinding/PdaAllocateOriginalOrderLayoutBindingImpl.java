/*
 * Connects the original-order screen's views to its view model and click callback, and refreshes
 * only the parts whose inputs changed. Setters and observer callbacks each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, then reads the view model's search text, list data and list-changed flag and re-registers
 * observers on them. It pushes those values into the search box, the clear icon, the recycler view
 * and the click listeners. Text typed into the search box flows back through
 * searchEditandroidTextAttrChanged into the view model's search field, which sets bit 0x1 and
 * re-enters the same cycle.
 */
package com.daldenia.app.pda.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.allocate.ui.activity.PdaAllocateOriginalOrderActivity;
import com.daldenia.app.pda.allocate.ui.mvvm.viewmodel.PdaAllocateOriginalOrderViewModel;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;

import build.BR;

public class PdaAllocateOriginalOrderLayoutBindingImpl extends PdaAllocateOriginalOrderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views that carry no binding expression to slots 6 to 9 of the bindings array.
    // Slots 0 to 5 hold the root and the expression-bound views that mapBindings finds, 10 slots
    // in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_title_layout, 6);
    sViewsWithIds.put(R.id.space_search, 7);
    sViewsWithIds.put(R.id.space, 8);
    sViewsWithIds.put(R.id.iv_search_icon, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Listener objects are created on first use and then reused; only their callback is swapped when
   * the click variable is rebound.
   */
  private SecondClickListenerImpl actionTextandroidViewViewOnClickListener;
  private FirstClickListenerImpl ivPrimaryActionandroidViewViewOnClickListener;
  /**
   * Two-way binding for the search box: it is installed as the text watcher during the first full
   * binding pass and runs on every edit.
   */
  private InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Writes the edited text back into vm.searchStr
        String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
        PdaAllocateOriginalOrderViewModel vm = mVm;
        ObservableField<String> vmSearchStr = null;
        boolean vmJavaLangObjectNull = false;
        boolean vmSearchStrJavaLangObjectNull = false;

        // If vm or its searchStr is null, the edit is dropped and nothing is stored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vmSearchStr = vm.getSearchStr();

            vmSearchStrJavaLangObjectNull = (vmSearchStr) != (null);
            if (vmSearchStrJavaLangObjectNull) {
                vmSearchStr.set(((String) (callbackArg_0)));
            }
        }
    }
};

  /**
   * Bits are 0x1 search text field, 0x2 list data, 0x4 list-changed flag, 0x8 vm, 0x10 click and
   * 0x20 full refresh. The field starts at -1, but the constructor's invalidateAll replaces that
   * with 0x20 before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public PdaAllocateOriginalOrderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PdaAllocateOriginalOrderLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 3 is the number of observed fields: search text (id 0), list data (id 1) and list-changed
    // flag (id 2), matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (BBSRecyclerView2) bindings[5]
        , (EditText) bindings[4]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[9]
        , (View) bindings[8]
        , (View) bindings[7]
        , (TitleBarLayout) bindings[1]
        , (TextView) bindings[2]
        );
    // The tags were needed only by mapBindings to locate these views, so clearing them frees
    // setTag for other uses.
    this.recyclerView.setTag(null);
    this.searchEdit.setTag(null);
    this.ivPrimaryAction.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleBar.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    // Schedules the first full pass, so the views show their initial values and the listeners get
    // installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x20 is contained in every mask executeBindings tests,
        // so this bit alone forces every block to run.
        mDirtyFlags = 0x20L;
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
    // Returns false for a variable id this layout does not declare, so the caller can tell the
    // value was ignored.
    boolean variableSet = true;
      if (BR.vm == variableId) {
        setVm((PdaAllocateOriginalOrderViewModel) variable);
      }
      else if (BR.click == variableId) {
        setClick((PdaAllocateOriginalOrderActivity.ClickCallback) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PdaAllocateOriginalOrderViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        // A new vm changes every vm-derived value, so bit 0x8 is in masks 0x29, 0x2a and 0x2c but
        // not in the click mask 0x30.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable PdaAllocateOriginalOrderActivity.ClickCallback Click) {
    this.mClick = Click;
    synchronized(this) {
        // Bit 0x10 appears only in mask 0x30, so a new callback rewires the two click listeners
        // without touching the search box or the list.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
    // executeBindings. Unknown slots return false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVmSearchStr((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeVmListData((MutableLiveData<ListDataModel>) object, fieldId);
      case 2 :
        return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSearchStr(ObservableField<String> VmSearchStr, int fieldId) {
    // Only a whole-object change (BR._all) marks the search bit; returning true asks the base
    // class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmListData(MutableLiveData<ListDataModel> VmListData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means a change that arrives while the views
      // are updated sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String vmSearchStrGet = null;
    PdaAllocateOriginalOrderViewModel vm = mVm;
    ListDataModel vmListDataGetValue = null;
    PdaAllocateOriginalOrderActivity.ClickCallback click = mClick;
    boolean vmNotifyCurrentListChangedValue = false;
    boolean vmSearchStrGetJavaLangStringIsEmptyInvVmSearchStrGetJavaLangStringIsEmpty = false;
    ObservableField<String> vmSearchStr = null;
    LiveData<ListDataModel> vmListData = null;
    LiveData<Boolean> vmNotifyCurrentListChanged = null;

    // 0x2f covers every bit except click, so a click-only change (0x10) skips all view model
    // reads.
    if ((dirtyFlags & 0x2fL) != 0) {

        // Worked case: typing sets 0x1. Then 0x1 & 0x29 is nonzero, but 0x1 & 0x2a and 0x1 & 0x2c
        // are zero, so only the search text and the clear icon are refreshed.
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    vmSearchStr = vm.getSearchStr();
                }
                // Re-registering on every pass moves the observer to whatever field the current vm
                // returns, keeping slot 0 tied to it.
                updateRegistration(0, vmSearchStr);

                if (vmSearchStr != null) {
                    vmSearchStrGet = vmSearchStr.get();
                }
                // the clear button shows only while there is search text
                vmSearchStrGetJavaLangStringIsEmptyInvVmSearchStrGetJavaLangStringIsEmpty = !TextUtils.isEmpty(vmSearchStrGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    vmListData = vm.getListData();
                }
                updateLiveDataRegistration(1, vmListData);

                if (vmListData != null) {
                    vmListDataGetValue = vmListData.getValue();
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    vmNotifyCurrentListChanged = vm.getNotifyCurrentListChanged();
                }
                updateLiveDataRegistration(2, vmNotifyCurrentListChanged);

                // safeUnbox turns a null or unset LiveData value into false.
                vmNotifyCurrentListChangedValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null ? vmNotifyCurrentListChanged.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // vmListDataGetValue stays null when vm or its LiveData is null, and is passed on as null.
        BindingAdapters.setListData(this.recyclerView, vmListDataGetValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        BindingAdapters.setNotifyDataChanged(this.recyclerView, vmNotifyCurrentListChangedValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // TextViewBindingAdapter.setText leaves the box untouched when the text is unchanged,
        // which stops the two-way update from looping.
        TextViewBindingAdapter.setText(this.searchEdit, vmSearchStrGet);
        BindingAdapters.setVisible(this.ivPrimaryAction, vmSearchStrGetJavaLangStringIsEmptyInvVmSearchStrGetJavaLangStringIsEmpty, false);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Runs only on a full refresh, so the text watcher and the fixed title are installed once
        // rather than on every search edit.
        TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        BindingAdapters.setTitleBar(this.titleBar, "调订单", null, null, null, null);
    }
    if ((dirtyFlags & 0x30L) != 0) {
          // A null callback clears both listeners; otherwise the cached listener receives the new
          // callback and is reused.
          this.ivPrimaryAction.setOnClickListener(((View.OnClickListener)(((click) == (null)) ? null :
                ((this.ivPrimaryActionandroidViewViewOnClickListener = ((this.ivPrimaryActionandroidViewViewOnClickListener == null) ? new FirstClickListenerImpl() : this.ivPrimaryActionandroidViewViewOnClickListener).setValue(click))
                ))));
        this.actionText.setOnClickListener(((View.OnClickListener)(((click) == (null)) ? null :
                ((this.actionTextandroidViewViewOnClickListener = ((this.actionTextandroidViewViewOnClickListener == null) ? new SecondClickListenerImpl() : this.actionTextandroidViewViewOnClickListener).setValue(click))
                ))));
    }
  }
  /**
   * Forwards a tap on ivPrimaryAction to onFirstClick. setValue returns null for a null callback,
   * so the caller's expression then yields no listener.
   */
  public static class FirstClickListenerImpl implements View.OnClickListener{
      private PdaAllocateOriginalOrderActivity.ClickCallback value;
      public FirstClickListenerImpl setValue(PdaAllocateOriginalOrderActivity.ClickCallback value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          this.value.onFirstClick(arg0);
      }
  }
  /**
   * Same pattern for actionText, forwarding taps to onSecondClick.
   */
  public static class SecondClickListenerImpl implements View.OnClickListener{
      private PdaAllocateOriginalOrderActivity.ClickCallback value;
      public SecondClickListenerImpl setValue(PdaAllocateOriginalOrderActivity.ClickCallback value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          this.value.onSecondClick(arg0);
      }
  }
}
