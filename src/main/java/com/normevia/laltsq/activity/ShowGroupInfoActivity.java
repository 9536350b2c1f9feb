/*
 * Builds its layout in code: an image as wide as the screen above the text passed in the intent.
 */
package com.normevia.laltsq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** Shows one picture (extra "picPath") over its text (extra "content"). */
public class ShowGroupInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        TextView content = new TextView(this);
        content.setText(getIntent().getStringExtra("content"));
        // -1 is MATCH_PARENT for the width and the height is the screen width in pixels, so the
        // image area is square; a 1080-pixel-wide screen gives 1080 by 1080.
        root.addView(image, new LinearLayout.LayoutParams(-1, getResources().getDisplayMetrics().widthPixels));
        root.addView(content);
        setContentView(root);
        // Glide is tied to this activity, so the load follows the activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("picPath")).into(image);
    }
}
