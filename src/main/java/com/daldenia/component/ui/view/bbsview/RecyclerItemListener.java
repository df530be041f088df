/*
 * Turns raw touches on a RecyclerView into tap and long-press callbacks that carry data positions.
 * attach builds a GestureDetector and feeds it from an item touch listener that only watches
 * events. Each recognised gesture finds the child under the touch and maps its adapter position
 * through the PositionMapper. The overridable hooks are called only for positions of 0 or above.
 */
package com.daldenia.component.ui.view.bbsview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item taps of a BBS list. Override onItemClick / onItemLongClick; positions count data items
 * (headers and the footer are not reported).
 */
public abstract class RecyclerItemListener {

    interface PositionMapper {
        /** The data position, or -1 for a header or the footer. */
        int toDataPosition(int adapterPosition);
    }

    public void onItemClick(View view, int position) {
    }

    public void onItemLongClick(View view, int position) {
    }

    void attach(final RecyclerView recyclerView, final PositionMapper mapper) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        int position = position(child);
                        if (position >= 0) {
                            onItemClick(child, position);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        int position = position(child);
                        if (position >= 0) {
                            onItemLongClick(child, position);
                        }
                    }

                    // Gives -1 in three cases: no child is under the point, the child has no
                    // adapter position, or the mapper marks a header or the footer.
                    private int position(View child) {
                        if (child == null) {
                            return -1;
                        }
                        int adapterPosition = recyclerView.getChildAdapterPosition(child);
                        return adapterPosition == RecyclerView.NO_POSITION
                                ? -1 : mapper.toDataPosition(adapterPosition);
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Every event reaches the detector, but false is returned, so the RecyclerView
                // keeps the gesture and its scrolling and child clicks still work.
                detector.onTouchEvent(e);
                return false;
            }
        });
    }
}
