/*
 * Builds a discovery page as a vertical list fed to FunctionAdapter, with a heading row, an
 * optional banner row from the cached home page JSON, and a row of eight fixed function entries.
 * onBindView attaches the adapter to the still-empty itemList. onLazyInitView then fills that
 * shared list and notifies the adapter, so the adapter must exist before loadItems runs. Clicks
 * come back through onItemClick, which routes by the banner's type to a web page, a video player
 * or a course detail page.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.utils.gson.GSONUtil;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.normevia.laltsq.cst.CONFIG_COW;

import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.FunctionAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.BannerBean;
import com.normevia.laltsq.model.FunctionBean;
import com.normevia.laltsq.model.FunctionItemBean;
import com.normevia.laltsq.model.HomePageBean;
import com.normevia.laltsq.video.PLVideoViewNewActivity;

import com.normevia.laltsq.utils.DensityUtil;
import com.normevia.laltsq.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends RainBowDelagate implements FunctionAdapter.OnFunctionClickListener  {

    public LinearLayout bannerContainer;

    public RecyclerView recyclerView;

    public FunctionAdapter functionAdapter;

    /**
     * Labels of the function row in display order; each entry's index becomes its FunctionBean id,
     * so the eight titles get ids 0 to 7 and reordering them changes the ids.
     */
    public String[] functionTitles = {"头像", "展示面", "表情包", "客服", "表白工具", "后续更新", "免费领取", "后续更新"};

    /**
     * Shared with FunctionAdapter by reference, so rows appended here show up after
     * notifyDataSetChanged; the FunctionItemBean constructor argument marks the row kind, with 2
     * for the row given TopBar_Title, 1 for the banner list and 3 for the function list.
     */
    public List<FunctionItemBean> itemList = new ArrayList<>();

    @Override
    public Object setLayout() {
        return R.layout.fragment_function;
    }

    private void initView(View view)
    {
        recyclerView=view.findViewById(R.id.rv);
        bannerContainer=view.findViewById(R.id.banner_container);

        // The cast assumes the banner container's parent is a RelativeLayout; its height is fixed
        // at 95 dp converted to pixels for the current screen.
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
        layoutParams.height= DensityUtil.dp2px(_mActivity,95);
        bannerContainer.setLayoutParams(layoutParams);

        LinearLayoutManager manager=new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        functionAdapter=new FunctionAdapter(_mActivity,itemList);
        // The fragment itself receives item clicks through onItemClick.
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

    private void loadItems()
    {
        // Rows are appended in the order heading, banner, functions, and itemList is not cleared
        // first, so each call adds another full set of rows.
        FunctionItemBean titleItem=new FunctionItemBean(2);
        titleItem.TopBar_Title="功能";
        itemList.add(titleItem);

        // Reads the cached home page JSON; when nothing parses into a bean with data, the banner
        // row is left out and the list holds only two rows.
        String homepageDataString = (String) SPUtils.get(getActivity(), CONFIG_COW.HOME_PAGE_KEY, "");
        HomePageBean homePageBean= new GSONUtil<HomePageBean>().JsonStrToObject(homepageDataString,HomePageBean.class);
        if (homePageBean!=null&&homePageBean.data!=null)
        {
            List<BannerBean> bannerList=new ArrayList<>();
            // Banners are copied into a new list, so the row does not share the parsed bean's own
            // list.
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

        // Needed because the adapter was attached empty in initView; this relies on onBindView
        // having already set functionAdapter.
        functionAdapter.notifyDataSetChanged();

    }



    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        initTitleBar(rootView,"",false);
        initView(rootView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadItems();
    }

    @Override
    public void onItemClick(int functionId, BannerBean bannerBean) {

        // Type 0 opens a web page at BASE_H5_URL plus value, 1 launches the video player with
        // value, 2 opens a course detail page for value, and any other type does nothing; since
        // the types are exclusive, at most one branch runs.
        int type = bannerBean.type;
        String value=bannerBean.value;

        if (type==0)
        {
            _mActivity.start(KeIntroductionFragment.newInstance(CONFIG_COW.BASE_H5_URL+value));
        }

        if (type==1)
        {
            PLVideoViewNewActivity.Launch(getActivity(),value,false);
        }

        //课程链接
        if (type==2)
        {
            _mActivity.start(VideoCourseDetailFragment.newInstance("课程详情",value));
        }

    }
}
