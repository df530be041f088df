/*
 * Declares the data-binding contract for one tag-group row. It holds the row's layout and name
 * views as final fields, plus two bindable variables: the group tag (vm) and a nullable selection
 * flag. A concrete subclass implements both setters and turns the variables into view state; the
 * getters return whatever was last stored.
 */
package com.daldenia.component.officialaccounts.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;

/**
 * Abstract binding of a first-level tag group row: the group (vm) and whether it is the chosen
 * one (isSelected).
 */
public abstract class LKOfficialAccountContentTagGroupItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView tvName;

    /**
     * Boxed, so it can be null; the concrete binding unboxes null as false, so such a row shows as
     * not selected.
     */
    @Bindable
    public Boolean isSelected;

    @Bindable
    public LKOfficialAccountContentTag vm;

    /**
     * Only stores the two views; both bindable variables stay null until a setter runs.
     */
    public LKOfficialAccountContentTagGroupItemLayoutBinding(Object obj, View view, int i, LinearLayout itemLayout, TextView tvName) {
        super(obj, view, i);
        this.itemLayout = itemLayout;
        this.tvName = tvName;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setVm(@Nullable LKOfficialAccountContentTag vm);

    @Nullable
    public Boolean getIsSelected() {
        return isSelected;
    }

    @Nullable
    public LKOfficialAccountContentTag getVm() {
        return vm;
    }
}
