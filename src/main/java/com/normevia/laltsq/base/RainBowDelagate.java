package com.normevia.laltsq.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevia.laltsq.R;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base page: setLayout gives a layout id or a View, onBindView binds it.
 */
public abstract class RainBowDelagate extends SupportFragment {
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = setLayout();
        View rootView = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    /** Fills the included title bar; with showBack its back button pops this page. */
    public void initTitleBar(View rootView, String title, boolean showBack) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        View back = rootView.findViewById(R.id.iv_back);
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> pop());
    }
}
