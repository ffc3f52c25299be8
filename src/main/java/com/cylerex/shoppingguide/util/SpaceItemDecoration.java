/*
 * Converts the dp space to pixels once, in the constructor, and then returns the same offsets for
 * every item; only the list kind chooses them.
 */
package com.cylerex.shoppingguide.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space in dp around the items of a list. The type is the caller's list kind: 10010 is the DDQ
 * one-column list, which gets the space below each item only; the other kinds are two-column grids,
 * which get half the space on every side.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_DDQ_LIST = 10010;
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        // Uses the system display density and truncates: 10 dp at density 1.5 gives 15 px.
        this.space = (int) (space * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_DDQ_LIST) {
            outRect.set(0, 0, 0, space);
        } else {
            // The halves are integer: 15 px gives 7 per side, so neighbouring items sit 14 px
            // apart and the outer edges get 7.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}
