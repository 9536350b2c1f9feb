package com.normevia.laltsq.fragment;

import json.JsonParser;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import config.Constants;

import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.FunctionAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.BannerBean;
import com.normevia.laltsq.model.FunctionBean;
import com.normevia.laltsq.model.FunctionItemBean;
import com.normevia.laltsq.model.HomePageBean;
import com.normevia.laltsq.video.PLVideoViewNewActivity;

import util.DensityUtils;
import util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one list of rows in a fixed order: a title row (type 2), a banner row (type 1) only when
 * cached home page data parses, then a single function row (type 3).
 */
public class DiscoverFragment extends RainBowDelagate implements FunctionAdapter.OnFunctionClickListener  {

    public LinearLayout bannerContainer;

    public RecyclerView recyclerView;

    public FunctionAdapter functionAdapter;

    /**
     * Each function's id is its index here, so reordering changes ids. The two "后续更新" entries get
     * different ids (5 and 7).
     */
    public String[] functionTitles = {"头像", "展示面", "表情包", "客服", "表白工具", "后续更新", "免费领取", "后续更新"};

    public List<FunctionItemBean> itemList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_function;
    }

    private void initView(View view)
    {
        recyclerView=view.findViewById(R.id.rv);
        bannerContainer=view.findViewById(R.id.banner_container);

        // The cast requires the banner container's parent in the layout to be a RelativeLayout;
        // any other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
        layoutParams.height= DensityUtils.dp2px(b,95);
        bannerContainer.setLayoutParams(layoutParams);

        LinearLayoutManager manager=new LinearLayoutManager(b);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        functionAdapter=new FunctionAdapter(b,itemList);
        functionAdapter.setOnFunctionClickListener(this);
        recyclerView.setAdapter(functionAdapter);

    }


    public static DiscoverFragment newInstance()
    {
        Bundle args=new Bundle();
        DiscoverFragment fragment=new DiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends and never clears itemList, so a second call duplicates every row. functionAdapter
     * must already exist (set in initView) before notifyDataSetChanged runs.
     */
    private void loadItems()
    {
        FunctionItemBean titleItem=new FunctionItemBean(2);
        titleItem.TopBar_Title="功能";
        itemList.add(titleItem);

        // Missing data reads as "", and then the banner row is left out.
        String homepageDataString = (String) SpUtils.get(getActivity(), Constants.HOME_PAGE_KEY, "");
        HomePageBean homePageBean= (HomePageBean) new JsonParser<>().fromJson(homepageDataString,HomePageBean.class);
        if (homePageBean!=null&&homePageBean.data!=null)
        {
            List<BannerBean> bannerList=new ArrayList<>();
            // Copies into a fresh list so the row does not hold the parsed bean's list.
            // data.banners must be non-null here.
            bannerList.addAll(homePageBean.data.banners);
            FunctionItemBean bannerItem=new FunctionItemBean(1);
            bannerItem.bannerList=bannerList;
            itemList.add(bannerItem);
        }

        int size=functionTitles.length;
        FunctionItemBean functionItem=new FunctionItemBean(3);
        List<FunctionBean> functionData=new ArrayList<>();
        for (int i=0;i<size;i++)
        {
            FunctionBean functionBean=new FunctionBean();
            functionBean.id=i;
            functionBean.title=functionTitles[i];
            functionData.add(functionBean);
        }
        functionItem.functionBeans=functionData;
        itemList.add(functionItem);

        functionAdapter.notifyDataSetChanged();

    }



    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        initTitle(rootView,"");
        initView(rootView);
    }

    @Override
    public void d(@Nullable Bundle savedInstanceState) {
        super.d(savedInstanceState);
        loadItems();
    }

    /**
     * functionId is not used. The route depends only on bannerBean.type, and types other than 0, 1
     * and 2 do nothing. bannerBean must be non-null.
     */
    @Override
    public void onItemClick(int functionId, BannerBean bannerBean) {

        int type = bannerBean.type;
        String value=bannerBean.value;

        if (type==0)
        {
            b.b(WebViewFragment.newInstance(value,Constants.BASE_H5_URL+value,"文章详情",2));
        }

        if (type==1)
        {
            PLVideoViewNewActivity.start(getActivity(),value,false);
        }

        //课程链接
        if (type==2)
        {
            b.b(VideoCourseDetailFragment.newInstance("课程详情",value));
        }

    }
}
