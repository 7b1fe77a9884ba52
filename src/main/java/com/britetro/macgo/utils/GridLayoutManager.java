/*
 * Extends the AndroidX grid layout manager so that D-pad focus moves stay inside a grid row. When
 * the standard focus search fails, onFocusSearchFailed turns the direction into a position offset
 * with getFocusDelta. getNextPosition applies that offset only if wouldWrapRow accepts it. The
 * view already laid out at the resulting position is then returned.
 */
package com.britetro.macgo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context,int spanCount , int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Steps of ±1 are checked against the column within the row. For example, with 4 spans,
     * position 7 has remainder 3, so +1 gives 4 ≥ 4 and is rejected. Other deltas only need to
     * stay inside 0 to itemCount-1. The arithmetic assumes each item fills one span.
     */
    private boolean wouldWrapRow(int position, int focusDelta) {
        int rowLen = getSpanCount();

        if (Math.abs(focusDelta) == 1) {
            final int rowRemainder = (position % rowLen);
            return rowRemainder + focusDelta < 0 || rowRemainder + focusDelta >= rowLen;
        } else {
            return position + focusDelta < 0 || position + focusDelta >= getItemCount();
        }
    }
    /**
     * Vertical grids step ±1 within a row and ±spanCount between rows, while horizontal grids swap
     * these. Unknown directions or orientations give 0, which leaves the position unchanged.
     */
    protected int getFocusDelta(int direction) {
        int rowLen = getSpanCount();
        final int orientation = getOrientation();
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                return -1;
            } else if (direction == View.FOCUS_UP) {
                return -rowLen;
            } else if (direction == View.FOCUS_RIGHT) {
                return 1;
            } else if (direction == View.FOCUS_DOWN) {
                return rowLen;
            }
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                return -rowLen;
            } else if (direction == View.FOCUS_UP) {
                return -1;
            } else if (direction == View.FOCUS_RIGHT) {
                return rowLen;
            } else if (direction == View.FOCUS_DOWN) {
                return 1;
            }
        }
        return 0;
    }

    protected int getNextPosition(int position, int direction) {
        final int focusDelta = getFocusDelta(direction);
        // A rejected move keeps the current position, so the focused view itself comes back and
        // focus stays put.
        if (!wouldWrapRow(position, focusDelta)) {
            position += focusDelta;
        }
        return position;
    }
    /**
     * When focus search fails, supply the view at the next position in the
     * focus direction instead.
     */
    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        final View view = super.onFocusSearchFailed(focused, direction, recycler, state);
        if (view == null) {
            // If there are no more views, never attempt to scroll the row.
            return null;
        }
        int position = getPosition(focused);
        int nextPosition = getNextPosition(position, direction);
        // findViewByPosition only finds attached views, so a target that isn't laid out yields
        // null.
        return findViewByPosition(nextPosition);

    }

}
