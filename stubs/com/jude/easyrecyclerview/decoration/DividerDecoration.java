// Stand-in for EasyRecyclerView's DividerDecoration (com.jude:easyrecyclerview): a line of the
// given colour and height under each list row, inset by the paddings; footer rows get none.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final ColorDrawable drawable;
    private final int height, paddingLeft, paddingRight;
    private boolean drawLastItem = true;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        drawable = new ColorDrawable(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    private boolean hasLine(RecyclerView parent, int position) {
        RecyclerView.Adapter a = parent.getAdapter();
        if (a == null || position < 0) return false;
        int count = a instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) a).getCount() : a.getItemCount();
        return position < count - 1 || (drawLastItem && position == count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasLine(parent, parent.getChildAdapterPosition(view))) outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(parent, parent.getChildAdapterPosition(child))) continue;
            drawable.setBounds(parent.getPaddingLeft() + paddingLeft, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - paddingRight, child.getBottom() + height);
            drawable.draw(c);
        }
    }
}
