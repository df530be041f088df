/*
 * Declares the data-binding contract for one selectable tag row. It holds the row layout, the name
 * text and a check-mark image, plus two bindable variables: the tag itself (vm) and the page view
 * model (vmPage). A concrete subclass implements both setters and decides from the two variables
 * together how the row looks.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel;

/**
 * Abstract binding of a tag row: the tag (vm) and the page view model (vmPage) that knows the
 * chosen tags.
 */
public abstract class LKOfficialAccountContentTagItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView ivCheck;

    @Bindable
    public LKOfficialAccountContentTag vm;

    /**
     * Lets the row ask the page whether its tag is chosen, instead of keeping a selection flag on
     * the row itself.
     */
    @Bindable
    public LKOfficialAccountContentTagViewModel vmPage;

    public LKOfficialAccountContentTagItemLayoutBinding(Object obj, View view, int i, LinearLayout itemLayout, TextView tvName, ImageView ivCheck) {
        super(obj, view, i);
        this.itemLayout = itemLayout;
        this.tvName = tvName;
        this.ivCheck = ivCheck;
    }

    public abstract void setVm(@Nullable LKOfficialAccountContentTag vm);

    public abstract void setVmPage(@Nullable LKOfficialAccountContentTagViewModel vmPage);

    @Nullable
    public LKOfficialAccountContentTag getVm() {
        return vm;
    }

    @Nullable
    public LKOfficialAccountContentTagViewModel getVmPage() {
        return vmPage;
    }
}
