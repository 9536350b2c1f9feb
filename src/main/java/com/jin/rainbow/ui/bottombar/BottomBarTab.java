/*
 * Draws a vertical tab, icon over text, whose icon tint and text colour follow its selected state:
 * one colour when selected, another when not.
 */
package com.jin.rainbow.ui.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An icon over a title; selected, both take the accent colour. */
public class BottomBarTab extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#FF3D63"), UNSELECTED = Color.parseColor("#888888");
    private final ImageView icon;
    private final TextView title;

    public BottomBarTab(Context context, int iconRes, String title, int gravity) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(gravity);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        this.title = new TextView(context);
        this.title.setText(title);
        addView(icon);
        addView(this.title);
        // Applies the unselected colours, since the new views start with their default colours.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps isSelected and drawable states in step with the tint.
        super.setSelected(selected);
        icon.setColorFilter(selected ? SELECTED : UNSELECTED);
        title.setTextColor(selected ? SELECTED : UNSELECTED);
    }
}
