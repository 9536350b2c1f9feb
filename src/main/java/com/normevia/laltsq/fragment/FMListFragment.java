/*
 * Shows a paged, pull-to-refresh list of FM entries fetched with RestClient GET requests.
 * newInstance configures a filtered listing with a title, and newMyFmInstance configures the
 * followed list. onBindView sets up the adapter over dataList and copies the arguments into
 * fields, then onLazyInitView requests page 1. The refresh, load-more, item-click and request
 * callback classes each hold this fragment and reach back into its public fields and requestList.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.net.RestClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.normevia.laltsq.cst.CONFIG_COW;

import listener.FMItemClickListener;
import listener.FMListErrorCallback;
import listener.FMListSuccessCallback;
import listener.FMLoadMoreListener;
import listener.FMRefreshListener;

import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.FMListAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.CousersListBean;

import com.normevia.laltsq.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class FMListFragment extends RainBowDelagate {

    public List<CousersListBean> dataList=new ArrayList<>();

    public RecyclerView recyclerView;

    public FMListAdapter adapter;

    public SwipeRefreshLayout refreshLayout;

    public String title;

    public int currentPage=1;

    public int excellence=0;

    public String typeId="";

    /**
     * Only the value 1 selects the followed list; onBindView reads it with getInt, which gives 0
     * for a missing key, so fragments from newInstance end up with 0 rather than -1.
     */
    public int isMyFm=-1;//我的关注传1，

    public static FMListFragment newInstance(String title,int excellence, String typeId)
    {
        Bundle bundle=new Bundle();
        bundle.putInt("excellence",excellence);
        bundle.putString("typeId",typeId);
        bundle.putString("title",title);
        FMListFragment tabFragment=new FMListFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    public static FMListFragment newMyFmInstance(int isMyFm)
    {
        Bundle bundle=new Bundle();
        // Only isMyFm is set, so onBindView reads excellence as 0 and title and typeId as null,
        // and the isEmpty check in requestList treats a null typeId as no type filter.
        bundle.putInt("isMyFm",isMyFm);
        FMListFragment tabFragment=new FMListFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_fm_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView=rootView.findViewById(R.id.recylerView);
        refreshLayout=rootView.findViewById(R.id.swipe_layout);

        adapter=new FMListAdapter(dataList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Arguments are read after the adapter is set up but before initTitleBar, which needs
        // title.
        excellence=getArguments().getInt("excellence");
        typeId=getArguments().getString("typeId");
        isMyFm=getArguments().getInt("isMyFm");
        title=getArguments().getString("title");

        initTitleBar(rootView,title,true);

        bindItemClick();
        bindRefresh();
        bindLoadMore();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestList(1);
    }

    private void bindItemClick()
    {
        adapter.setOnItemClickListener(new FMItemClickListener(FMListFragment.this));
    }

    private void bindRefresh()
    {
        refreshLayout.setOnRefreshListener(new FMRefreshListener(FMListFragment.this));
    }

    private void bindLoadMore()
    {
        adapter.setOnLoadMoreListener(new FMLoadMoreListener(FMListFragment.this),recyclerView);
    }

    public void requestList(int page)
    {

        // Every request sends page, page size and version, and filters go in only when set; for
        // example, excellence 1 with an empty typeId sends excellence but no typeId.
        WeakHashMap<String,Object> params=new WeakHashMap<>();
        params.put("pageNum",page);
        params.put("pageSize", CONFIG_COW.PAGE_SIZE);
        params.put("bannelVersionNum", CONFIG_COW.BANNELVERSIONNUM);

        if (excellence==1)
        {
            params.put("excellence", excellence);
        }

        if (!TextUtils.isEmpty(typeId))
        {
            params.put("typeId", typeId);
        }

        String api="fm/list";

        // The followed list uses a different endpoint and adds the saved login token.
        if (isMyFm==1)
        {
            params.put("token",(String) SPUtils.get(getActivity(), CONFIG_COW.TOKEN,""));
            api="user/fm/watch";
        }

        // The requested page is passed to the success callback so the result is handled for that
        // page, while the error callback only gets the fragment.
        RestClient.builder().setUrl(api).setParams(params).success(new FMListSuccessCallback(FMListFragment.this, page)).error(new FMListErrorCallback(FMListFragment.this)).build().get();

    }
}
