/*
 * Shows one course's detail as two switchable child pages, an introduction and a catalogue.
 * newInstance puts title and id in the arguments, and onBindView sets the title bar and sends a
 * GET to "curriculum/detail" with the id and stored token. On code 200 it loads both child pages
 * into one container and wires two tabs to show one page and hide the other.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.view.View;

import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.CourseDetailBean;
import com.normevia.laltsq.utils.SPUtils;

public class VideoCourseDetailFragment extends RainBowDelagate {
    public static VideoCourseDetailFragment newInstance(String title, String id) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle so they survive the fragment being recreated.
        args.putString("title", title);
        args.putString("id", id);
        VideoCourseDetailFragment fragment = new VideoCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_course_detail;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initTitleBar(rootView, getArguments().getString("title"), true);
        RestClient.builder().setUrl("curriculum/detail").setParams("id", getArguments().getString("id"))
                .setParams("token", SPUtils.get(_mActivity, CONFIG_COW.TOKEN, "")).success(r -> {
            // data is read before the code check but used only after it passes.
            CourseDetailBean bean = new GSONUtil<CourseDetailBean>().JsonStrToObject(r, CourseDetailBean.class), data = bean.data;
            // A non-200 code shows the server message and loads no child page, leaving the
            // container empty.
            if (bean.code != 200) {
                ToastUtil.showShort(_mActivity, bean.message);
                return;
            }
            RainBowDelagate intro = KeIntroductionFragment.newInstance(data.introUrl);
            RainBowDelagate catalog = KechengCateLogFragment.newInstance(data.catalogs, data.isBuy);
            // Index 0 shows the introduction first and keeps the catalogue hidden.
            getSupportDelegate().loadMultipleRootFragment(R.id.fl_container, 0, intro, catalog);
            // showHideFragment shows the given page and hides the one currently shown, so each tab
            // tap swaps pages.
            rootView.findViewById(R.id.tv_intro).setOnClickListener(v -> getSupportDelegate().showHideFragment(intro));
            rootView.findViewById(R.id.tv_catalog).setOnClickListener(v -> getSupportDelegate().showHideFragment(catalog));
        }).build().get();
    }
}
