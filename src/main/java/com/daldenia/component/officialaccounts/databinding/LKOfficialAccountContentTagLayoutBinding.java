/*
 * Declares the data-binding contract for the content tag screen. It exposes the title bar, a group
 * list, a tag list, an empty-state view and the cancel and confirm texts as final view fields. It
 * also declares two bindable variables: the page view model and the activity's click handler. A
 * concrete subclass implements both setters and wires the handler to the two buttons; the lists
 * and the empty view are only exposed as references and get no bound values from this binding.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountContentTagActivity;
import com.daldenia.app.officialaccounts.ui.mvvm.viewmodel.LKOfficialAccountContentTagViewModel;
import com.daldenia.component.ui.view.EmptyLayout;

/**
 * Abstract binding of the content tag screen: the title bar, the group and tag lists, the empty
 * view over them and the cancel / confirm buttons, with the page view model (vmPage) and the
 * click handler (clickProxy).
 */
public abstract class LKOfficialAccountContentTagLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TitleBarLayout titleBar;

    @NonNull
    public final RecyclerView recyclerviewGroup;

    @NonNull
    public final RecyclerView recyclerviewTag;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Once set, its onCancelClick and onConfirmClick methods receive the clicks of the two
     * buttons.
     */
    @Bindable
    public LKOfficialAccountContentTagActivity.ClickHandler clickProxy;

    @Bindable
    public LKOfficialAccountContentTagViewModel vmPage;

    /**
     * The view arguments arrive in the order the concrete binding casts them from its bindings
     * array; obj, view and i pass to ViewDataBinding unchanged.
     */
    public LKOfficialAccountContentTagLayoutBinding(Object obj, View view, int i, TitleBarLayout titleBar, RecyclerView recyclerviewGroup, RecyclerView recyclerviewTag, EmptyLayout emptyView, TextView tvCancel, TextView tvConfirm) {
        super(obj, view, i);
        this.titleBar = titleBar;
        this.recyclerviewGroup = recyclerviewGroup;
        this.recyclerviewTag = recyclerviewTag;
        this.emptyView = emptyView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public abstract void setClickProxy(@Nullable LKOfficialAccountContentTagActivity.ClickHandler clickProxy);

    public abstract void setVmPage(@Nullable LKOfficialAccountContentTagViewModel vmPage);

    @Nullable
    public LKOfficialAccountContentTagActivity.ClickHandler getClickProxy() {
        return clickProxy;
    }

    @Nullable
    public LKOfficialAccountContentTagViewModel getVmPage() {
        return vmPage;
    }
}
