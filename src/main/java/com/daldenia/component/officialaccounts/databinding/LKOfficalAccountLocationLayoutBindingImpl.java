/*
 * Binds the location screen's views to its view model and click handler. It uses seven dirty bits:
 * four for observed vm fields, one for vm, one for click and one for a full refresh. Setters and
 * field changes set bits and request a rebind. executeBindings then reads the bits and updates
 * only the views tied to them. Typing in the search box writes back to vm.keyWord. Each vm field's
 * block also moves the observer registration when the vm changes.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficalAccountLocationActivity;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficalAccountLocationViewModel;
import com.daldenia.component.location.model.AppLocationInfo;
import com.daldenia.component.officialaccounts.R;
import com.daldenia.component.ui.view.bbsview.BBSRecyclerView2;

import app.listdata.ListDataModel;
import build.BR;

/**
 * Concrete binding of the location screen: the search box edits vm.keyWord both ways, the clear
 * icon shows while a keyword is typed, "取消" shows while the search box is in edit state, the
 * current city comes from vm.locationInfo and the list from vm.listData.
 */
public class LKOfficalAccountLocationLayoutBindingImpl extends LKOfficalAccountLocationLayoutBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions, at indexes 7–11 of the bindings array, so the
        // constructor can hand them to the base binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 7);
        sViewsWithIds.put(R.id.fl_search, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LKOfficalAccountLocationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of views that mapBindings collects, indexes 0–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LKOfficalAccountLocationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: 0 keyWord, 1 showKeyBoardEnable, 2 locationInfo, 3 listData.
        super(bindingComponent, root, 4
                , (BBSRecyclerView2) bindings[6]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (TitleBarLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[7]
                , (View) bindings[11]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views carry tags for mapBindings to find them. Clearing the tags leaves the views
        // free for other uses.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.editText.setTag(null);
        this.secondImageView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.recyclerView.setTag(null);
        // two-way: what is typed goes back to vm.keyWord
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LKOfficalAccountLocationViewModel viewModel = vm;
                // Writes only when the text differs. Otherwise setText in executeBindings, the
                // watcher and setValue would keep triggering each other.
                if (viewModel != null && !TextUtils.equals(s, viewModel.getKeyWord().getValue())) {
                    viewModel.getKeyWord().setValue(s.toString());
                }
            }
        });
        this.editText.setOnClickListener(v -> {
            // Reads click at tap time, so a handler set later still receives the tap.
            LKOfficalAccountLocationActivity.LocationClickHandler handler = click;
            if (handler != null) {
                handler.setEnabledState(true);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x40. Every block tests a mask that includes it, for
            // example 0x40 & 0x51 is non-zero, so everything is rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((LKOfficalAccountLocationViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((LKOfficalAccountLocationActivity.LocationClickHandler) variable);
        } else {
            // Returning false tells the caller the variable does not belong to this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable LKOfficalAccountLocationActivity.LocationClickHandler click) {
        this.click = click;
        synchronized (this) {
            // Bit 0x20 reruns only the block that sets click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable LKOfficalAccountLocationViewModel vm) {
        this.vm = vm;
        synchronized (this) {
            // Bit 0x10 reruns the four vm blocks, which move their observers to the new vm's
            // fields or drop them when vm is null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes to the whole field (BR._all) of ids 0–3 count. Returning true makes the
        // base binding schedule a rebind.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // For example, a listData change (id 3) sets 0x8, so only the 0x58 block runs.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change made during this pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LKOfficalAccountLocationViewModel viewModel = vm;
        final LKOfficalAccountLocationActivity.LocationClickHandler handler = click;
        String keyWord = null;
        boolean editing = false;
        String cityText = null;
        ListDataModel listData = null;

        // 0x51 = keyWord | vm | full refresh
        if ((dirtyFlags & 0x51L) != 0) {
            MutableLiveData<String> liveKeyWord = viewModel != null ? viewModel.getKeyWord() : null;
            // Moves the observer from the old LiveData to this one, or removes it when it is null.
            updateLiveDataRegistration(0, liveKeyWord);
            keyWord = liveKeyWord != null ? liveKeyWord.getValue() : null;
            TextViewBindingAdapter.setText(this.editText, keyWord);
            // The clear icon shows only for a non-empty keyword; null and "" hide it.
            BindingAdapters.setVisibleOrGone(this.secondImageView, !TextUtils.isEmpty(keyWord));
        }
        // 0x52 = showKeyBoardEnable | vm | full refresh
        if ((dirtyFlags & 0x52L) != 0) {
            MutableLiveData<Boolean> liveEditing = viewModel != null ? viewModel.getShowKeyBoardEnable() : null;
            updateLiveDataRegistration(1, liveEditing);
            // safeUnbox turns null into false, so the cancel text stays hidden until the vm sets a
            // value.
            editing = safeUnbox(liveEditing != null ? liveEditing.getValue() : null);
            BindingAdapters.setVisibleOrGone(this.firstTextView, editing);
        }
        // 0x54 = locationInfo | vm | full refresh
        if ((dirtyFlags & 0x54L) != 0) {
            ObservableField<AppLocationInfo> locationInfo = viewModel != null ? viewModel.getLocationInfo() : null;
            updateRegistration(2, locationInfo);
            AppLocationInfo info = locationInfo != null ? locationInfo.get() : null;
            // A missing info or city shows the locating text. A city such as Wuhan shows as the
            // prefix followed by Wuhan.
            cityText = info != null && info.getCity() != null ? "当前城市：" + info.getCity() : "正在定位…";
            TextViewBindingAdapter.setText(this.secondTextView, cityText);
        }
        // 0x58 = listData | vm | full refresh
        if ((dirtyFlags & 0x58L) != 0) {
            MutableLiveData<ListDataModel> liveList = viewModel != null ? viewModel.getListData() : null;
            updateLiveDataRegistration(3, liveList);
            listData = liveList != null ? liveList.getValue() : null;
            BindingAdapters.setListData(this.recyclerView, listData);
        }
        // 0x60 = click | full refresh
        if ((dirtyFlags & 0x60L) != 0) {
            // A null handler removes both listeners instead of keeping ones from an earlier
            // handler.
            this.secondImageView.setOnClickListener(handler == null ? null : handler::onClearKeywordClick);
            this.firstTextView.setOnClickListener(handler == null ? null : v -> handler.setEnabledState(false));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The title is constant, so it is set only on a full refresh.
            BindingAdapters.setTitleBar(this.titleBar, "所在位置", null, null, null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.keyWord
        flag 1 (0x2L): vm.showKeyBoardEnable
        flag 2 (0x4L): vm.locationInfo
        flag 3 (0x8L): vm.listData
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
