package com.daldenia.app.pda.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarinex.basic.base.jetpack.adapter.JPRecyclerViewLoadMoreAdapter;

import build.BR;

/**
 * The rows of a PDA list to pick from (goods, departments, locations, orders ...): one row layout
 * whose binding takes the row's item as one variable (vm unless told), no refresh or load-more of
 * the list's own; a tap on a row hands its item to the listener, when there is one. A list whose
 * rows bind more than their item overrides bindItem.
 */
public class PdaPickAdapter<T> extends JPRecyclerViewLoadMoreAdapter<T> {

    public interface OnPickListener<T> {
        void onPick(T item);
    }

    @LayoutRes
    private final int itemLayout;
    private final int variableId;
    @Nullable
    private final OnPickListener<T> onPick;

    public PdaPickAdapter(Context context, @LayoutRes int itemLayout, @Nullable OnPickListener<T> onPick) {
        this(context, itemLayout, BR.vm, onPick);
    }

    public PdaPickAdapter(Context context, @LayoutRes int itemLayout, int variableId, @Nullable OnPickListener<T> onPick) {
        super(context);
        this.itemLayout = itemLayout;
        this.variableId = variableId;
        this.onPick = onPick;
    }

    /** The row layout is the view type, which the base adapter inflates. */
    @Override
    public int getDataItemViewType(int position) {
        return itemLayout;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void bindItem(ViewDataBinding binding, int position) {
        if (binding == null || position < 0 || position >= data.size()) {
            return;
        }
        final T item = data.get(position);
        if (item == null) {
            return;
        }
        binding.setVariable(variableId, item);
        if (onPick != null) {
            binding.getRoot().setOnClickListener(v -> onPick.onPick(item));
        }
        binding.executePendingBindings();
    }
}
