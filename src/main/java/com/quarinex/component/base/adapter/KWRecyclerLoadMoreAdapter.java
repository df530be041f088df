/*
 * Lays out adapter positions as headers first, then items, then at most one footer row, and
 * converts between those positions and the item indexes its subclasses see. View types split the
 * same way: each header gets its own type counted up from TYPE_HEADER_BASE, the footer gets
 * TYPE_FOOTER, and every other type comes from the subclass through the getRealItemViewType chain.
 * The footer's text, colour and click listener follow footerState, which setFooterState changes
 * and refreshes in place. Headers and the footer stretch across a full grid or staggered row. The
 * feature switches for paging, footer, headers, empty view and refresh are overridable chains that
 * all end in true.
 */
package com.quarinex.component.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quarinex.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with optional header views in front and a load-more
 * footer behind them. Subclasses create and bind the item holders (positions handed to them count
 * items only, without headers); the list view driving the paging sets the footer state.
 * <p>
 * The hooks are known under several names; each name hands on to the next one, so a subclass
 * overrides whichever name it likes.
 */
public abstract class KWRecyclerLoadMoreAdapter<T> extends KWBaseRecyclerAdapter<T> {

    public static final int TYPE_FOOTER = -0x10000;
    /**
     * Header types run from -0x20000 up to -0x20000 plus the header count minus one, far below
     * TYPE_FOOTER. Subclass types that avoid these values keep the row kinds apart.
     */
    private static final int TYPE_HEADER_BASE = -0x20000;

    /** Footer states: loading, more to load, no items, no more items, load failed. */
    public static final int STATE_LOADING = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_NO_MORE = 3;
    public static final int STATE_ERROR = 4;

    private final List<View> headerViews = new ArrayList<>();
    /**
     * Starts idle, so a new footer shows the idle text and calls retryListener when tapped.
     */
    private int footerState = STATE_IDLE;
    /**
     * Used on tap in both the error and the idle state; null leaves the footer with no click
     * action.
     */
    private View.OnClickListener retryListener;
    private boolean footerAllowed = true;
    /**
     * Holds the footer view most recently built by onCreateViewHolder; if the RecyclerView builds
     * another footer holder, this points at the newest one.
     */
    private View footerView;

    public KWRecyclerLoadMoreAdapter(Context context) {
        super(context);
    }

    // ----- headers and footer -----

    public void addHeaderView(View view) {
        // A view that is already stored is ignored, so each header view takes only one position.
        if (view != null && !headerViews.contains(view)) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        // Returns 0 while headers are switched off, so the views stay stored but get no positions.
        return isHeaderEnabled() ? headerViews.size() : 0;
    }

    public int getFooterState() {
        return footerState;
    }

    public int getState() {
        return getFooterState();
    }

    public void setState(int state) {
        setFooterState(state);
    }

    /**
     * Shows the footer as loading.
     */
    public void startLoadMore() {
        setFooterState(STATE_LOADING);
    }

    /**
     * The footer row's view while it is shown; null before.
     */
    public View getFooterView() {
        return footerView;
    }

    /**
     * Adds the items; notify false leaves the refresh to the caller.
     */
    public void addData(java.util.Collection<? extends T> list, boolean notify) {
        // Null or empty input changes nothing.
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * One of the STATE_ constants; the footer row shows it.
     */
    public void setFooterState(int state) {
        // Setting the same state again does nothing. Only the last row is refreshed, and that row
        // is the footer whenever hasFooterRow() is true.
        if (footerState != state) {
            footerState = state;
            if (hasFooterRow()) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    /**
     * Called when the footer is tapped in the error state.
     */
    public void setOnRetryListener(View.OnClickListener listener) {
        this.retryListener = listener;
    }

    /**
     * Set by the list view driving this adapter: false when paging is switched off there.
     */
    public void setFooterAllowed(boolean allowed) {
        // A change adds or removes the footer row, so the whole list is refreshed rather than one
        // row.
        if (footerAllowed != allowed) {
            footerAllowed = allowed;
            notifyDataSetChanged();
        }
    }

    /**
     * The footer shows behind the items while there are items, paging is on and the footer is
     * wanted.
     */
    public boolean hasFooterRow() {
        // With zero items there is no footer row, whatever footerState holds.
        return footerAllowed && isLoadMoreEnabled() && isFooterEnabled() && getDataSize() > 0;
    }

    // ----- RecyclerView.Adapter -----

    @Override
    public int getItemCount() {
        // With 2 headers, 10 items and a footer the count is 13: positions 0 and 1 are headers, 2
        // to 11 are items 0 to 9, and 12 is the footer.
        return getHeaderViewCount() + getDataSize() + (hasFooterRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderViewCount();
        if (position < headers) {
            // The header at position 1 gets -0x20000 + 1; onCreateViewHolder maps that back to
            // headerViews.get(1).
            return TYPE_HEADER_BASE + position;
        }
        // Subtracting the headers gives the index into data: position 5 with 2 headers is item 3.
        int dataPosition = position - headers;
        // A row past the data is the load-more footer; without one, it is a row that the subclass
        // adds to its count and gives its own type (getItemType).
        if (dataPosition >= getDataSize() && hasFooterRow()) {
            return TYPE_FOOTER;
        }
        return getDataItemViewType(dataPosition);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            footerView = createFooterView(parent);
            return new RecyclerViewHolder(context, footerView);
        }
        // The range is checked against the full headerViews list, matching how getItemViewType
        // numbered the headers.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            View header = headerViews.get(viewType - TYPE_HEADER_BASE);
            // A View can have only one parent, so a header still inside another parent, such as an
            // earlier holder's parent, is removed from it first.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // Every holder for this type wraps the same view object, so the header keeps its own
            // state across rebinds.
            return new RecyclerViewHolder(context, header);
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is recognised by the holder's type rather than by position, because its
        // position moves as items are added.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            bindFooter(holder.itemView);
            return;
        }
        int headers = getHeaderViewCount();
        // Header rows are not bound; their content is whatever the caller put into the views.
        if (position < headers) {
            return;
        }
        // Subclasses receive the item index: position 4 with 2 headers binds item 2.
        onBindDataViewHolder(holder, position - headers);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Headers and the footer span the whole row of a grid.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The previous lookup is kept and asked about every other row, so a subclass's own
            // spans still apply to items. It receives adapter positions, which count the headers.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Header and footer rows take the full span count, for example 3 in a 3-column
                    // grid, so each sits on its own line.
                    if (type == TYPE_FOOTER || position < getHeaderViewCount()) {
                        return grid.getSpanCount();
                    }
                    // If the manager had no lookup, each item takes one span.
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // A staggered grid has no span lookup, so full span is set on a header's or footer's
        // layout params each time it appears.
        if (type == TYPE_FOOTER || (type >= TYPE_HEADER_BASE && type < TYPE_HEADER_BASE + headerViews.size())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    private View createFooterView(ViewGroup parent) {
        TextView footer = new TextView(parent.getContext());
        // Converts 44 dp to pixels for this screen, for example 132 px at density 3.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                parent.getResources().getDisplayMetrics());
        footer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return footer;
    }

    private void bindFooter(View view) {
        TextView footer = (TextView) view;
        // Loading and no-more cannot be clicked, while error and idle call retryListener on tap.
        // The empty state shows no text. Any value outside the cases falls to default and shows
        // the idle text.
        switch (footerState) {
            case STATE_LOADING:
                footer.setText(R.string.base_ui_load_more_loading);
                footer.setTextColor(Color.parseColor("#666666"));
                footer.setOnClickListener(null);
                break;
            case STATE_NO_MORE:
                footer.setText(R.string.base_ui_load_more_end);
                footer.setTextColor(Color.parseColor("#999999"));
                footer.setOnClickListener(null);
                break;
            case STATE_ERROR:
                footer.setText(R.string.base_ui_load_more_error);
                footer.setTextColor(Color.parseColor("#E5493A"));
                footer.setOnClickListener(retryListener);
                break;
            case STATE_EMPTY:
                footer.setText(null);
                footer.setOnClickListener(null);
                break;
            default:
                footer.setText(R.string.base_ui_load_more_idle);
                footer.setTextColor(Color.parseColor("#666666"));
                footer.setOnClickListener(retryListener);
                break;
        }
    }

    // ----- item holders: each name hands on to the next -----

    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Creation passes through six overridable names, ending at onCreateRealViewHolder.
        // Overriding any one of them ends the chain there.
        return onCreateItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return onCreateRealViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        // Reached when no name in the chain is overridden, so the first item row fails with the
        // class name and the view type in the message.
        throw new IllegalStateException(getClass().getName() + " creates no holder for view type " + viewType);
    }

    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding passes through seven names down to onBindRealViewHolder, which does nothing.
        // position is already the item index, without headers.
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindContentViewHolder(holder, position);
    }

    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        onBindRealViewHolder(holder, position);
    }

    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    // ----- item view type -----

    public int getDataItemViewType(int position) {
        // Eight names lead to getRealItemViewType; unless one is overridden, every item gets type
        // 0. position is the item index.
        return getItemType(position);
    }

    public int getItemType(int position) {
        return getContentItemViewType(position);
    }

    public int getContentItemViewType(int position) {
        return getDataViewType(position);
    }

    public int getDataViewType(int position) {
        return getDataItemType(position);
    }

    public int getDataItemType(int position) {
        return getViewTypeForPosition(position);
    }

    public int getViewTypeForPosition(int position) {
        return getItemLayoutType(position);
    }

    public int getItemLayoutType(int position) {
        return getRealItemViewType(position);
    }

    public int getRealItemViewType(int position) {
        return 0;
    }

    // ----- paging: whether reaching the end loads the next page -----

    public boolean isLoadMoreEnabled() {
        // Read by hasFooterRow: overriding any name in this chain down to canLoadMore to return
        // false removes the footer row, provided no name above it is overridden too.
        return isLoadMoreEnable();
    }

    public boolean isLoadMoreEnable() {
        return isAutoLoadEnabled();
    }

    public boolean isAutoLoadEnabled() {
        return hasLoadMore();
    }

    public boolean hasLoadMore() {
        return isAutoLoadMore();
    }

    public boolean isAutoLoadMore() {
        return isShowLoadMore();
    }

    public boolean isShowLoadMore() {
        return showLoadMore();
    }

    public boolean showLoadMore() {
        return isEnableLoadMore();
    }

    public boolean isEnableLoadMore() {
        return canLoadMore();
    }

    public boolean canLoadMore() {
        return true;
    }

    // ----- footer row -----

    public boolean isFooterEnabled() {
        // Also read by hasFooterRow; the chain ends in left(), which returns true.
        return isFooterViewEnabled();
    }

    public boolean isFooterViewEnabled() {
        return isFooterEnable();
    }

    public boolean isFooterEnable() {
        return hasFooter();
    }

    public boolean hasFooter() {
        return isShowFooter();
    }

    public boolean isShowFooter() {
        return showFooter();
    }

    public boolean showFooter() {
        return hasFooterLayout();
    }

    public boolean hasFooterLayout() {
        return hasFooterView();
    }

    public boolean hasFooterView() {
        return isFooterVisible();
    }

    public boolean isFooterVisible() {
        return left();
    }

    public boolean left() {
        return true;
    }

    // ----- empty view shown by the list when there are no items -----

    public boolean isEmptyViewEnabled() {
        // The chain ends in isShowEmptyView, which returns true unless overridden.
        return showEmptyView();
    }

    public boolean showEmptyView() {
        return isEnableEmpty();
    }

    public boolean isEnableEmpty() {
        return hasEmptyLayout();
    }

    public boolean hasEmptyLayout() {
        return isShowEmptyView();
    }

    public boolean isShowEmptyView() {
        return true;
    }

    // ----- header views -----

    public boolean isHeaderEnabled() {
        // Read by getHeaderViewCount: false hides all headers while keeping them stored.
        return hasHeader();
    }

    public boolean hasHeader() {
        return isEnableHeader();
    }

    public boolean isEnableHeader() {
        return true;
    }

    // ----- pull to refresh allowed by the adapter -----

    public boolean isRefreshEnabled() {
        // Two names ending in true unless overridden.
        return isPullRefreshEnabled();
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }
}
