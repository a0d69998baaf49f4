package com.pelnemex.user.notold.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距 in px: leftRight between the columns and at both outer edges (spanCount + 1 gaps, as
 * ShopListRcAdapter sizes its cells), topBottom above the first row and below every row. The span
 * count comes from the grid's GridLayoutManager.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public GridSpacingItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        if (position < spanCount) {
            outRect.top = topBottom;
        }
        outRect.bottom = topBottom;
    }
}
