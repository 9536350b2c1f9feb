/*
 * Lays tabs out in a horizontal row of equal widths and keeps one of them selected. Each tab added
 * gets a click handler bound to its index, which goes through setCurrentItem; that method updates
 * the stored index, flips the selected state of the old and new tab and tells the listener.
 */
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs; the first one added starts selected. */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int current;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The position is the list size before adding and current starts at 0, so only the first tab
     * added is marked selected; width 0 with weight 1 shares the row equally.
     */
    public BottomBar addItem(BottomBarTab tab) {
        final int position = tabs.size();
        tab.setSelected(position == current);
        tab.setOnClickListener(v -> setCurrentItem(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Tapping the selected tab only reports a reselect; otherwise onTabSelected(position, pre)
     * fires before onTabUnselected(pre). A position outside the added tabs throws from the list.
     */
    public void setCurrentItem(int position) {
        int pre = current;
        if (position == pre) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        current = position;
        tabs.get(pre).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, pre);
            listener.onTabUnselected(pre);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
