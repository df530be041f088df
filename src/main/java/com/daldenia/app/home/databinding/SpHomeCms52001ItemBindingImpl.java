/*
 * Implements the card binding. It turns a Cms4Model52001 into three amount/title pairs, a pair of
 * month labels and a 'more' link, and routes seven click targets back to the click handler.
 * Setters record what changed in dirtyFlags and request a rebind. The library later calls
 * executeBindings, which snapshots and clears the flags, reads vm under null checks and pushes
 * values through the shared adapters. Listeners are created once in the constructor and attached
 * only on the full pass. Each carries a numeric id that picks a branch in
 * _internalCallbackOnClick, where vm and click are read afresh at tap time.
 */
package com.daldenia.app.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import build.BR;

import callback.ClickDispatchListener;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.quarinex.common.view.AutoHeightViewPager;
import com.quarinex.component.view.viewpagerindicator.indicator.RectIndicator;
import com.daldenia.app.home.R;
import com.daldenia.app.home.binding_adapter.ViewBindingAdapters;
import com.daldenia.app.home.model.cms.Cms4Model52001;
import com.daldenia.app.home.ui.view.cms.Cms4View52001;

import me.grantland.widget.AutofitTextView;

public class SpHomeCms52001ItemBindingImpl extends SpHomeCms52001ItemBinding implements ClickDispatchListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slots in the bindings array
        // (11 to 15). The remaining slots, 0 to 10, hold the views located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.sp_target_head, 13);
        sViewsWithIds.put(R.id.viewpager, 14);
        sViewsWithIds.put(R.id.indicator, 15);
    }
    // views
    @NonNull
    private final AutofitTextView mboundView10;
    /**
     * Bound views reached only by this class. Views 2 and 3 are the month labels; 5, 7 and 9 show
     * the titles of item1, item2 and item3; 6, 8 and 10 show their amounts.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final AutofitTextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final AutofitTextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks vm changed, 0x2 click changed, and 0x4 a full rebind. The -1 start value lasts
     * only until invalidateAll in the constructor overwrites it.
     */
    private long dirtyFlags = -1;

    public SpHomeCms52001ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library to find 16 views (slots 0 to 15) under root, either by binding tag or
        // by the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SpHomeCms52001ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (RectIndicator) bindings[15]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[12]
            , (AutoHeightViewPager) bindings[14]
            );
        // The binding tags have done their job of locating these views and are cleared once the
        // views are stored.
        this.imageView.setTag(null);
        this.moreLayout.setTag(null);
        this.mboundView10 = (AutofitTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AutofitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AutofitTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new ClickDispatchListener(this, 6);
        // Listener ids map to views as follows: 6 to mboundView7 (item2 toast), 4 to moreLayout
        // (navigate), 2 to mboundView2 (switch to type 1), 7 to mboundView9 (item3 toast), 5 to
        // mboundView5 (item1 toast), 3 to mboundView3 (switch to type 2) and 1 to imageView
        // (tips). The field names do not match these ids, so make changes by id.
        mCallback9 = new ClickDispatchListener(this, 4);
        mCallback5 = new ClickDispatchListener(this, 2);
        mCallback7 = new ClickDispatchListener(this, 7);
        mCallback4 = new ClickDispatchListener(this, 5);
        mCallback3 = new ClickDispatchListener(this, 3);
        mCallback1 = new ClickDispatchListener(this, 1);
        // Schedules the first pass, which is also the only kind of pass that attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. The 0x4 bit alone makes executeBindings refresh both
                // the listeners and the vm-driven views, because the vm check uses mask 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. It returns false for ids this layout does not
        // declare, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((Cms4Model52001) variable);
        }
        else if (BR.click == variableId) {
            setClick((Cms4View52001.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable Cms4Model52001 Vm) {
        this.vm = Vm;
        synchronized(this) {
            // The flag is set before the rebind request because executeBindings decides what to
            // refresh from the flags alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable Cms4View52001.ClickHandler Click) {
        this.click = Click;
        synchronized(this) {
            // The 0x2 bit causes a pass, but no view update tests it. click is read only when a
            // view is tapped, so a new handler needs no redraw.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no fields (local field count 0), so no observable
        // can invalidate it.
        return false;
    }


    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter called while this pass runs sets
        // new bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when vm, its data or an item is null. Amounts then show '--',
        // titles are null, both month labels are hidden, and moreVisibility stays 0, which is
        // View.VISIBLE.
        java.lang.String vmDataItem1Amount = null;
        java.lang.String vmDataItem1Title = null;
        java.lang.String vmDataItem2Amount = null;
        java.lang.String vmDataItem2Title = null;
        java.lang.String vmDataItem3Amount = null;
        java.lang.String vmDataItem3Title = null;
        int vmDataMoreVisibility = 0;
        int vmDataTargetType = 0;
        boolean vmDataTargetType1 = false;
        boolean vmDataTargetType2 = false;
        Cms4Model52001.DataBean.Item vmDataItem1 = null;
        Cms4Model52001.DataBean.Item vmDataItem2 = null;
        Cms4Model52001.DataBean.Item vmDataItem3 = null;
        Cms4Model52001.DataBean vmData = null;
        Cms4Model52001 vm = this.vm;

        // 0x5 combines the vm bit and the full-rebind bit, so both a new vm and invalidateAll
        // re-read the model.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.data
                    vmData = vm.getData();
                }


                // All five reads happen only when data is non-null. With data null, targetType
                // stays 0, so neither month-label test for 1 or 2 passes.
                if (vmData != null) {
                    // read vm.data.moreVisibility
                    vmDataMoreVisibility = vmData.getMoreVisibility();
                    // read vm.data.item3
                    vmDataItem3 = vmData.getItem3();
                    // read vm.data.item1
                    vmDataItem1 = vmData.getItem1();
                    // read vm.data.item2
                    vmDataItem2 = vmData.getItem2();
                    // read vm.data.targetType
                    vmDataTargetType = vmData.getTargetType();
                }


                if (vmDataItem3 != null) {
                    // read vm.data.item3.amount
                    vmDataItem3Amount = vmDataItem3.getAmount();
                    // read vm.data.item3.title
                    vmDataItem3Title = vmDataItem3.getTitle();
                }
                if (vmDataItem1 != null) {
                    // read vm.data.item1.amount
                    vmDataItem1Amount = vmDataItem1.getAmount();
                    // read vm.data.item1.title
                    vmDataItem1Title = vmDataItem1.getTitle();
                }
                if (vmDataItem2 != null) {
                    // read vm.data.item2.amount
                    vmDataItem2Amount = vmDataItem2.getAmount();
                    // read vm.data.item2.title
                    vmDataItem2Title = vmDataItem2.getTitle();
                }


                // read vm.data.targetType == 2
                vmDataTargetType2 = (vmDataTargetType) == (2);
                // read vm.data.targetType == 1
                vmDataTargetType1 = (vmDataTargetType) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full pass (0x4). The listeners read vm and click at tap time,
            // so they never need re-attaching when either changes.
            this.imageView.setOnClickListener(mCallback1);
            BindingAdapters.setViewFlags(this.imageView, false, true);
            this.moreLayout.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // moreVisibility goes straight to setVisibility, so the model must hold a View
                // visibility constant.
                this.moreLayout.setVisibility(vmDataMoreVisibility);
            // item3's amount goes to mboundView10, while the item1 and item2 amounts go to views 6
            // and 8. All three draw a trailing suffix at 0.66 of the text size.
            ViewBindingAdapters.setAmountWithSuffix(this.mboundView10, vmDataItem3Amount, 0.66f);
            // The label of the other month shows: a tap on it switches the card to that month.
            BindingAdapters.setVisibleOrGone(this.mboundView2, vmDataTargetType2);
            BindingAdapters.setVisibleOrGone(this.mboundView3, vmDataTargetType1);

            // A fresh info drawable is loaded on each pass, and setTextWithIcon attaches it only
            // if the title ends up ellipsized. An empty title leaves any earlier title and icon in
            // place.
            ViewBindingAdapters.setTextWithIcon(this.mboundView5, vmDataItem1Title, AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.work_employee_target_icon_info));
            ViewBindingAdapters.setAmountWithSuffix(this.mboundView6, vmDataItem1Amount, 0.66f);

            ViewBindingAdapters.setTextWithIcon(this.mboundView7, vmDataItem2Title, AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.work_employee_target_icon_info));
            ViewBindingAdapters.setAmountWithSuffix(this.mboundView8, vmDataItem2Amount, 0.66f);

            ViewBindingAdapters.setTextWithIcon(this.mboundView9, vmDataItem3Title, AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.work_employee_target_icon_info));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // Each case copies vm and click into locals and walks vm, data and item with explicit null
        // checks. If any link is null, the tap is silently ignored, and an id with no case does
        // nothing.
        switch(callbackId) {
            case 6: {
                // localize variables for thread safety
                // vm
                Cms4Model52001 vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.data
                Cms4Model52001.DataBean vmData = null;
                // vm.data != null
                boolean vmDataJavaLangObjectNull = false;
                // vm.data.item2.title
                java.lang.String vmDataItem2Title = null;
                // click
                Cms4View52001.ClickHandler click = this.click;
                // vm.data.item2
                Cms4Model52001.DataBean.Item vmDataItem2 = null;
                // vm.data.item2 != null
                boolean vmDataItem2JavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Toasts item2's title against the tapped view. Cases 7 and 5 follow the same
                // pattern for item3 and item1.
                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {



                        vmData = vm.getData();

                        vmDataJavaLangObjectNull = (vmData) != (null);
                        if (vmDataJavaLangObjectNull) {


                            vmDataItem2 = vmData.getItem2();

                            vmDataItem2JavaLangObjectNull = (vmDataItem2) != (null);
                            if (vmDataItem2JavaLangObjectNull) {


                                vmDataItem2Title = vmDataItem2.getTitle();


                                click.showToast(callbackArg_0, vmDataItem2Title);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.data.url
                java.lang.String vmDataUrl = null;
                // vm.data
                Cms4Model52001.DataBean vmData = null;
                // vm.data != null
                boolean vmDataJavaLangObjectNull = false;
                // vm
                Cms4Model52001 vm = this.vm;
                // click
                Cms4View52001.ClickHandler click = this.click;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {



                        vmData = vm.getData();

                        vmDataJavaLangObjectNull = (vmData) != (null);
                        if (vmDataJavaLangObjectNull) {


                            // url is read as a public field and passed to navigate with no null or
                            // empty check.
                            vmDataUrl = vmData.url;


                            click.navigate(vmDataUrl);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                Cms4View52001.ClickHandler click = this.click;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Tapping the label shown when targetType is 2 posts a request for type 1, and
                    // case 3 does the reverse. Nothing here changes targetType itself, so the
                    // labels switch only on the next pass that re-reads vm.
                    click.postTargetTypeChange(1);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm.data.item3.title
                java.lang.String vmDataItem3Title = null;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                Cms4Model52001 vm = this.vm;
                // vm.data
                Cms4Model52001.DataBean vmData = null;
                // vm.data != null
                boolean vmDataJavaLangObjectNull = false;
                // vm.data.item3
                Cms4Model52001.DataBean.Item vmDataItem3 = null;
                // vm.data.item3 != null
                boolean vmDataItem3JavaLangObjectNull = false;
                // click
                Cms4View52001.ClickHandler click = this.click;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {



                        vmData = vm.getData();

                        vmDataJavaLangObjectNull = (vmData) != (null);
                        if (vmDataJavaLangObjectNull) {


                            vmDataItem3 = vmData.getItem3();

                            vmDataItem3JavaLangObjectNull = (vmDataItem3) != (null);
                            if (vmDataItem3JavaLangObjectNull) {


                                vmDataItem3Title = vmDataItem3.getTitle();


                                click.showToast(callbackArg_0, vmDataItem3Title);
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                Cms4Model52001 vm = this.vm;
                // vm.data.item1
                Cms4Model52001.DataBean.Item vmDataItem1 = null;
                // vm.data.item1 != null
                boolean vmDataItem1JavaLangObjectNull = false;
                // vm.data.item1.title
                java.lang.String vmDataItem1Title = null;
                // vm.data
                Cms4Model52001.DataBean vmData = null;
                // vm.data != null
                boolean vmDataJavaLangObjectNull = false;
                // click
                Cms4View52001.ClickHandler click = this.click;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {

                        vmData = vm.getData();

                        vmDataJavaLangObjectNull = (vmData) != (null);
                        if (vmDataJavaLangObjectNull) {


                            vmDataItem1 = vmData.getItem1();

                            vmDataItem1JavaLangObjectNull = (vmDataItem1) != (null);
                            if (vmDataItem1JavaLangObjectNull) {


                                vmDataItem1Title = vmDataItem1.getTitle();


                                click.showToast(callbackArg_0, vmDataItem1Title);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                Cms4View52001.ClickHandler click = this.click;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.postTargetTypeChange(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.data.tips
                java.lang.String vmDataTips = null;
                // vm
                Cms4Model52001 vm = this.vm;
                // vm.data
                Cms4Model52001.DataBean vmData = null;
                // vm.data != null
                boolean vmDataJavaLangObjectNull = false;
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                Cms4View52001.ClickHandler click = this.click;



                clickJavaLangObjectNull = (click) != (null);
                vmJavaLangObjectNull = (vm) != (null);
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {

                        vmData = vm.getData();

                        vmDataJavaLangObjectNull = (vmData) != (null);
                        if (vmDataJavaLangObjectNull) {

                            // tips, like url, is read as a public field on the data bean and
                            // handed to click.noOp as is.
                            vmDataTips = vmData.tips;


                            click.noOp(vmDataTips);
                        }
                    }
                }
                break;
            }
        }
    }
}
