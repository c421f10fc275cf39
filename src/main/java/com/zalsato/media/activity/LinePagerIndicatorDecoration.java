/*
 * Draws one line per adapter item, centred in a strip reserved below the items. The line of the
 * first visible item uses colorAccent and the rest are light grey. getItemOffsets reserves the
 * strip, and onDrawOver paints into it after the items are drawn. The list must use a
 * LinearLayoutManager, because onDrawOver casts to it.
 */
package com.zalsato.media.activity;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;

/**
 * Draws a carousel's page indicator under its items: one short line per page, the line of the
 * page in view in the accent colour.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Density comes from the system display metrics, so every size is converted from dp once for
     * the class. At density 2 a line is 32 px long with 8 px gaps.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (DP * 16);
    private final float lineLength = DP * 16;
    private final float linePadding = DP * 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DP * 2);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int pages = parent.getAdapter().getItemCount();
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // Centres the row of lines. For example, width 400 with 3 pages at density 2 gives (400 -
        // 96 - 16) / 2 = 144, so the lines start at 144, 184 and 224.
        float startX = (parent.getWidth() - pages * lineLength - (pages - 1) * linePadding) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < pages; i++) {
            paint.setColor(i == active ? ContextCompat.getColor(parent.getContext(), R.color.colorAccent) : Color.LTGRAY);
            float x = startX + i * (lineLength + linePadding);
            c.drawLine(x, y, x + lineLength, y, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = indicatorHeight;
    }
}
