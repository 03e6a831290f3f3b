/*
 * Reserves space below every row except the last in getItemOffsets, and paints the divider
 * drawable into that space in onDraw, across the list width minus padding. Instances come from
 * Builder, whose drawable must be set before build.
 */
package com.valrerel.common.widgets.recyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 行间分割线：在每行（最后一行除外）下方画给定的 drawable，高度取其固有高度。
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;

    private HorizontalDividerItemDecoration(Drawable divider) {
        mDivider = divider;
        // Drawables with no intrinsic height, such as a ColorDrawable, report −1, so the height
        // falls back to 1 px.
        mHeight = Math.max(divider.getIntrinsicHeight(), 1);
    }

    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        // With 5 items the last position is 4, so row 4 gets no offset and no divider.
        return parent.getChildAdapterPosition(child) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, and its size equals the drawn divider height, so the two
        // line up.
        outRect.set(0, 0, 0, isLast(view, parent, state) ? 0 : mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom margin and translation are added so the divider stays under a row while it is
            // offset or animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }

    public static class Builder {

        private final Context context;
        private Drawable drawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableRes) {
            drawable = ContextCompat.getDrawable(context, drawableRes);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(drawable);
        }
    }
}
