/*
 * Reads the user name and head-image URL from SPUtils into the page each time it is bound or shown
 * again, so a login finished elsewhere appears when this page returns. Logout is passed up to the
 * parent IndexFragment.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.utils.SPUtils;

/**
 * 个人中心: the stored user's name and head image, read again each time the page is shown, and logout.
 */
public class MyAccountFragment extends RainBowDelagate {
    private ImageView headImage;
    private TextView nameText;

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_account;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "个人中心", false);
        headImage = rootView.findViewById(R.id.iv_img);
        nameText = rootView.findViewById(R.id.tv_title);
        // The cast needs this page to sit inside IndexFragment; the parent decides what follows
        // logout.
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> ((IndexFragment) getParentFragment()).LogoutSuccess());
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden is not bound again, so the stored user is read
        // here.
        if (!hidden) showUser();
    }

    private void showUser() {
        // The stored values are cast to String, so these keys must hold strings.
        nameText.setText((String) SPUtils.get(_mActivity, CONFIG_COW.USER_NAME, ""));
        Glide.with(_mActivity).load((String) SPUtils.get(_mActivity, CONFIG_COW.USER_HEAD_IMG, "")).into(headImage);
    }
}
