package com.normevia.laltsq.activity;

import android.os.Bundle;

import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.IndexFragment;
import com.normevia.laltsq.utils.SPUtils;

import me.yokeyword.fragmentation.SupportActivity;

/** The start: IndexFragment as the root page. There is no guide screen, so the guide counts as done. */
public class MainActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPUtils.put(this, CONFIG_COW.IS_GUIDE_FIRST, false);
        if (savedInstanceState == null) loadRootFragment(android.R.id.content, new IndexFragment());
    }
}
