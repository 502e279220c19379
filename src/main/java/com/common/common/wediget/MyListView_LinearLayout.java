/*
 * Builds a non-scrolling vertical list from a BaseAdapter, wrapping each item view with a divider
 * in its own vertical row layout. setAdapter clears all children, re-adds the footer when it is
 * marked attached, then calls notifyDataSetChanged, which appends rows only for adapter positions
 * past the existing ones. Each row is inserted at its position so the footer stays last. Clicks
 * and long clicks on an item are forwarded to the registered listeners with the row layout,
 * position and adapter item. noMorePages and mayHaveMorePages remove or re-add the footer, with
 * footerViewAttached tracking whether it counts among the children.
 */
package com.common.common.wediget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MyListView_LinearLayout extends LinearLayout {

    /**
     * When true, notifyDataSetChanged subtracts one from the child count for the footer.
     */
    public boolean footerViewAttached = false;

    private BaseAdapter adapter;

    private MyOnItemLongClickListener onItemLongClickListener;

    private MyOnItemClickListener onItemClickListener;

    /**
     * Divider size for getDividerLine, set by setDividerLine; until then both are 0, giving a
     * zero-size divider.
     */
    private int width;
    int height;
    /**
     * A value of 0 means unset, so getDividerLine skips the image or the background colour.
     */
    int resource;
    int color;

    public interface MyOnItemLongClickListener {
        boolean onItemLongClick(ViewGroup parent, View view, int position,
                                Object entity);
    }

    public interface MyOnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position,
                         Object entity);
    }

    public MyListView_LinearLayout(Context context) {
        super(context);
        initAttr(null);
    }

    public MyListView_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
    }

    public void notifyDataSetChanged() {
        // Existing rows are the children minus the footer, e.g. 5 children with the footer
        // attached means 4 rows, so adapter positions from 4 onward are added.
        int count = getChildCount();
        if (footerViewAttached) {
            count--;
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Only append rows for items that have no view yet
        for (int i = count; i < adapter.getCount(); i++) {

            // Captured per row so the listeners report that row's own position; the row layout,
            // not the item view, is passed as the view.
            final int index = i;
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(params);
            layout.setOrientation(VERTICAL);
            // Each view is created with no convertView and no parent, so the adapter never gets a
            // view to reuse.
            final View v = adapter.getView(i, null, null);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(
                                MyListView_LinearLayout.this, layout, index,
                                adapter.getItem(index));
                    }

                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(
                                MyListView_LinearLayout.this, layout, index,
                                adapter.getItem(index));
                    }
                    // Long clicks are always consumed, even with no listener set, and the
                    // listener's return value is ignored.
                    return true;
                }
            });
            layout.addView(v);
            layout.addView(getDividerLine());
            // Inserting at the item's position keeps the row ahead of the footer at the end.
            addView(layout, index);
        }
    }

    public void setDividerLine(int width, int height, int resource, int color) {
        this.width = width;
        this.height = height;
        this.resource = resource;
        this.color = color;
    }

    /**
     * A new divider is built per call because one view cannot sit in two parents, so every row
     * needs its own.
     */
    public ImageView getDividerLine() {
        ImageView imageView = new ImageView(getContext());
        if (resource != 0) {
            imageView.setImageResource(resource);
        }
        if (color != 0) {
            imageView.setBackgroundColor(color);
        }

        LayoutParams params = new LayoutParams(width, height);
        imageView.setLayoutParams(params);
        return imageView;
    }

    public void initAttr(AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    private View footerview;
    private ImageView imageView_dividerline;

    /**
     * Only stores the footer and sets the flag; the footer becomes a child when setAdapter next
     * runs.
     */
    public void addFooterView(View footerView) {
        this.footerview = footerView;
        footerViewAttached = true;
    }

    public void setFooterViewListener(OnClickListener onClickListener) {
        // Requires addFooterView first, since footerview stays null until then.
        footerview.setOnClickListener(onClickListener);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (footerViewAttached) {
            addView(footerview);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyOnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public void setOnItemLongClickListener(
            MyOnItemLongClickListener onClickListener) {
        this.onItemLongClickListener = onClickListener;
    }

    /**
     * The flag keeps repeated calls from removing or adding the footer twice.
     */
    public void noMorePages() {
        if (footerview != null && footerViewAttached) {
            this.removeView(footerview);
            footerViewAttached = false;
        }
    }

    /**
     * Re-adding places the footer after all existing rows.
     */
    public void mayHaveMorePages() {
        if (!footerViewAttached && footerview != null) {
            this.addView(footerview);
            footerViewAttached = true;

        }
    }
}
