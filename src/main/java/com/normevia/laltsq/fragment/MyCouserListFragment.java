/*
 * Shows the current user's courses from "user/curriculum" in a two-column grid, with
 * pull-to-refresh and load-more. onBindView binds the views, adapter, layout, empty view and
 * listeners. The first page is requested from onLazyInitView instead of onBindView. The listener
 * classes receive this fragment and call the public requestCourses, and CoursesSuccessCallback is
 * given the page index it is answering.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.net.RestClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normevia.laltsq.cst.CONFIG_COW;

import listener.CourseItemClickListener;
import listener.CoursesSuccessCallback;
import listener.CoursesLoadMoreListener;
import listener.CoursesRefreshListener;

import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.CoursesListAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.CousersListBean;

import com.normevia.laltsq.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import widget.GridSpacingDecoration;

public class MyCouserListFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public CoursesListAdapter courseAdapter;
    /**
     * The adapter is built over this list, so the callbacks fill it through the adapter.
     */
    public List<CousersListBean> courses=new ArrayList<>();
    /**
     * Starts at 1, and nothing in this file changes it.
     */
    public int page=1;

    public static MyCouserListFragment newInstance(){
        Bundle args=new Bundle();
        MyCouserListFragment fragment=new MyCouserListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return 2131427449;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only page 1 is requested at lazy initialisation; later pages come through the refresh
        // and load-more listeners.
        requestCourses(1);
    }

    private void bindViews(View rootView){
        recyclerView=rootView.findViewById(R.id.ranking_view);
        refreshLayout=rootView.findViewById(R.id.refresh_layout);
    }

    public void requestCourses(int pageIndex){
        // Uses the stored token, or "" when none exists, and sends it either way as a GET
        // parameter together with the page number and CONFIG_COW.PAGE_SIZE.
        String token= (String) SPUtils.get(_mActivity, CONFIG_COW.TOKEN,"");
        RestClient.builder().setUrl("user/curriculum")
                .setParams("token",token)
                .setParams("pageNum",pageIndex)
                .setParams("pageSize", CONFIG_COW.PAGE_SIZE)
                .success(new CoursesSuccessCallback(this,pageIndex))
                .build(). get();

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        bindViews(rootView);
        initTitleBar(rootView,"我的课程",true);
        courseAdapter=new CoursesListAdapter(courses);
        recyclerView.setAdapter(courseAdapter);
        // A GridLayoutManager with 2 spans, held as a LinearLayoutManager since it extends that
        // class; the grid scrolls vertically.
        LinearLayoutManager layoutManager=new GridLayoutManager(_mActivity,2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The first argument, 2, equals the grid's span count.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2,30,false));
        // 空视图
        courseAdapter.setEmptyView(2131427483,recyclerView);
        // Binding happens after setAdapter and setEmptyView, on the same RecyclerView that the
        // load-more listener later receives.
        courseAdapter.bindToRecyclerView(recyclerView); // 绑定适配器
        courseAdapter.setOnItemClickListener(new CourseItemClickListener(this)); // 条目监听器
        setRefreshListener();
        setLoadMoreListener();
    }

    /**
     * 执行上拉加载
     */
    private void setLoadMoreListener() {
        courseAdapter.setOnLoadMoreListener(new CoursesLoadMoreListener(this),recyclerView);
    }

    // 执行下拉刷新
    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new CoursesRefreshListener(this));
    }
}
