/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, and lets only view holders
 * that implement DraggableHolder move. Drag directions depend on the layout manager, swiping is
 * off, and a long press does not start a drag. Each accepted move reports the from and to adapter
 * positions to the TouchCallback, and releasing the dragged view asks that callback to refresh the
 * whole list. Picking up a draggable item gives a short vibration, using the Context the callback
 * supplies.
 */
package com.daldenia.app.live.ui.view.touchhelper;

import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LKLiveItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Marker interface with no methods; a holder takes part in dragging and dropping only by
     * implementing it.
     */
    public interface DraggableHolder {
    }

    /**
     * Hooks through which the owner applies each move, refreshes the list and supplies a Context
     * for the vibration.
     */
    public interface TouchCallback {
        /**
         * item移动
         * @param fromPosition 开始位置
         * @param toPosition 结束位置
         */
        void onItemMoved(int fromPosition, int toPosition);

        /**
         * 刷新数据
         */
        void notifyDataSetChanged();

        /**
         * 获取上下文
         */
        Context getContext();

    }

    /**
     * May be null; every use checks it first, so a drag still animates but nothing reaches the
     * data.
     */
    private TouchCallback listener;

    public LKLiveItemTouchHelperCallback(TouchCallback callback) {
        this.listener = callback;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, ItemTouchHelper starts a drag only when startDrag is
        // called on it for a holder.
        return false;
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // Only the dragged holder's type is checked here; onMove checks both holders before
        // anything moves.
        if (current instanceof DraggableHolder) {
            return super.canDropOver(recyclerView, current, target);
        } else {
            return false;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after ItemTouchHelper has reset the released view, so the full refresh rebinds
        // items whose positions changed during the drag.
        if (listener != null) {
            listener.notifyDataSetChanged();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        // GridLayoutManager is tested first because it extends LinearLayoutManager. A grid gets
        // all four directions, a list only up and down, and any other layout manager gets 0, which
        // blocks dragging.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // A swipe flag of 0 turns swiping off, so onSwiped is not reached.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source instanceof DraggableHolder && target instanceof DraggableHolder) {
            // For example, dragging the item at position 2 over position 5 calls onItemMoved(2,
            // 5), and returning true tells ItemTouchHelper the move happened so it tracks the
            // holder from its new position.
            final int fromPosition = source.getAdapterPosition();
            final int toPosition = target.getAdapterPosition();
            if (null != listener) {
                listener.onItemMoved(fromPosition, toPosition);
            }
            return true;
        } else {
            // If either holder lacks the marker, nothing is reported and the list stays as it is
            // for this step.
            return false;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Holders without the marker return before super, so ItemTouchHelper's base selection
        // handling is skipped for them as well.
        if (!(viewHolder instanceof DraggableHolder)) {
            return;
        }
        // Any non-idle state, such as the start of a drag, vibrates for 70 ms; going back to idle
        // does not.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (listener != null) {
                if (listener.getContext() != null) {
                    Vibrator vibrator = (Vibrator) listener.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70L);
                }
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

}
