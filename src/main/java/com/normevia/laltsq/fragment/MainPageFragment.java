/*
 * Shows the home banners as a vertical list of images. onBindView builds the list and its adapter
 * around the banners field, and onLazyInitView then sends one GET to "home". A parsed answer with
 * code 200 is stored whole under HOME_PAGE_KEY and its banners are appended to that same list,
 * which the adapter then redraws.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.BannerBean;
import com.normevia.laltsq.model.HomePageBean;
import com.normevia.laltsq.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the banners of the "home" answer, which is kept whole for the discover page.
 */
public class MainPageFragment extends RainBowDelagate {
    /**
     * The adapter is built on this very list, so adding to it and notifying is enough to show new
     * banners.
     */
    public List<BannerBean> banners = new ArrayList<>();
    public BaseQuickAdapter<BannerBean, BaseViewHolder> adapter;

    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "首页", false);
        // Pull-to-refresh is turned off; banners load only in onLazyInitView.
        rootView.findViewById(R.id.refresh_layout).setEnabled(false);
        RecyclerView recyclerView = rootView.findViewById(R.id.ranking_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        adapter = new BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_banner, banners) {
            @Override
            protected void convert(BaseViewHolder helper, BannerBean item) {
                Glide.with(_mActivity).load(item.imgUrl).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after onBindView has made the adapter; no loader and no error callback are set, so
        // a failed request shows nothing and leaves the list empty.
        RestClient.builder().setUrl("home").setParams("bannelVersionNum", CONFIG_COW.BANNELVERSIONNUM)
                .success(response -> {
                    HomePageBean bean = new GSONUtil<HomePageBean>().JsonStrToObject(response, HomePageBean.class);
                    // GSONUtil gives null for text it can't parse, and both that and a non-200
                    // code leave everything unchanged.
                    if (bean != null && bean.code == 200) {
                        // The raw response text is stored, not the parsed bean.
                        SPUtils.put(_mActivity, CONFIG_COW.HOME_PAGE_KEY, response);
                        // Banners are appended without clearing, so each successful call adds to
                        // what is shown.
                        banners.addAll(bean.data.banners);
                        adapter.notifyDataSetChanged();
                    }
                }).build().get();
    }
}
