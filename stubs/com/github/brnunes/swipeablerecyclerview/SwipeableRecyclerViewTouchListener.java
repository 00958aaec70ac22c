/*
 * Replacement for the swipeable-recyclerview library, whose one served build is made for the old
 * support library's RecyclerView: it watches the touches on an androidx RecyclerView and reports a
 * row that a finger moved sideways by more than a third of the row's width before lifting. It
 * only watches, so the rows get their touches as before.
 */
package com.github.brnunes.swipeablerecyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeableRecyclerViewTouchListener implements RecyclerView.OnItemTouchListener {

    public interface SwipeListener {
        boolean canSwipeLeft(int position);

        boolean canSwipeRight(int position);

        void onDismissedBySwipeLeft(RecyclerView recyclerView, int[] reverseSortedPositions);

        void onDismissedBySwipeRight(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    private final RecyclerView mRecyclerView;
    private final SwipeListener mSwipeListener;
    private View mDownView;
    private float mDownX;

    public SwipeableRecyclerViewTouchListener(RecyclerView recyclerView, SwipeListener listener) {
        mRecyclerView = recyclerView;
        mSwipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownView = mRecyclerView.findChildViewUnder(mDownX, e.getY());
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mDownView != null) {
            View row = mDownView;
            mDownView = null;
            float deltaX = e.getX() - mDownX;
            int position = mRecyclerView.getChildAdapterPosition(row);
            if (position != RecyclerView.NO_POSITION && Math.abs(deltaX) > row.getWidth() / 3f) {
                if (deltaX < 0 && mSwipeListener.canSwipeLeft(position)) {
                    mSwipeListener.onDismissedBySwipeLeft(mRecyclerView, new int[]{position});
                } else if (deltaX > 0 && mSwipeListener.canSwipeRight(position)) {
                    mSwipeListener.onDismissedBySwipeRight(mRecyclerView, new int[]{position});
                }
            }
        }
        // This is always false, so the row never follows the finger. The library slides the row
        // away before reporting it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
