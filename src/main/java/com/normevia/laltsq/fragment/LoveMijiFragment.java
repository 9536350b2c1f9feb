/*
 * Shows a paged list of love tips fetched from the "cheats" endpoint in a vertical RecyclerView,
 * with pull-to-refresh and load-more. onBindView sets the adapter over loveItems, sets an empty
 * view, requests page 1, and then attaches the refresh, load-more and item-click listeners. Those
 * listener classes are given this fragment and can call the public requestPage and
 * showWechatDialog. CheatsSuccessCallback also receives the page index it is answering.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.net.RestClient;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevia.laltsq.cst.CONFIG_COW;

import listener.CheatsFailureCallback;
import listener.CheatsSuccessCallback;
import listener.LoveItemClickListener;
import listener.WechatButtonListener;
import listener.LoadMoreListener;
import listener.RefreshListener;

import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.LoveValuableAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.LoveMijiBean;

import java.util.ArrayList;
import java.util.List;

import widget.WechatDialog;

/**
 * 恋爱秘籍
 */
public class LoveMijiFragment extends RainBowDelagate {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoveValuableAdapter loveAdapter;

    /**
     * The adapter is built over this same list, so it shows whatever the callbacks put into it.
     */
    public List<LoveMijiBean.LoveValuableItem> loveItems=new ArrayList<>();
    /**
     * Starts at 1, and nothing in this file changes it.
     */
    public int page=1;
    public LinearLayout emptyLayout;

    public static LoveMijiFragment newInstance(){
        Bundle args=new Bundle();
        LoveMijiFragment fragment=new LoveMijiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return 2131427449;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.ranking_view);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyLayout = rootView.findViewById(R.id.empty);
        initTitleBar(rootView,"恋爱秘籍",true);
        emptyLayout.setBackgroundResource(2131165322);
        LinearLayoutManager manager=new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        loveAdapter=new LoveValuableAdapter(loveItems);
        recyclerView.setAdapter(loveAdapter);
        // 空视图
        loveAdapter.setEmptyView(2131427483, recyclerView);
        // Page 1 is requested before the refresh and load-more listeners are attached.
        requestPage(1);
        setRefreshListener();
        setLoadMoreListener();
        loveAdapter.setOnItemClickListener(new LoveItemClickListener(this));
    }

    /**
     * 执行上拉加载
     */
    private void setLoadMoreListener() {
        loveAdapter.setOnLoadMoreListener(new LoadMoreListener(this),recyclerView);
    }

    /**
     * 执行下拉刷新
     */
    private void setRefreshListener() {
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * 获取指定页码的数据
     * @param index 页码
     */
    public void requestPage(int index){
        // Sends the given index as pageNum and CONFIG_COW.PAGE_SIZE as pageSize without a token.
        // Success and failure go to separate callbacks.
        RestClient.builder().setUrl("cheats")
                .setParams("pageNum",index)
                .setParams("pageSize", CONFIG_COW.PAGE_SIZE)
                .success(new CheatsSuccessCallback(this,index))
                .error(new CheatsFailureCallback(this))
                .build().post();
    }

    /**
     * 显示微信
     */
    public void showWechatDialog(String text) {
        // 自定义对话框
        WechatDialog wechatDialog = new WechatDialog(_mActivity, 2131427411, 2131689986);
        TextView tvContent=wechatDialog.findViewById(R.id.tv_content);
        TextView tvRemain = wechatDialog.findViewById(R.id.tv_remain);
        Button btnTake = wechatDialog.findViewById(R.id.btn_take); // 领取按钮

        // num ranges from 0 to 8, so the "remaining" count shown is 1 to 9. For example, 0.5 × 9
        // truncates to 4 and displays 5.
        int num= (int) (Math.random()*9);
        // 设置显示的数据
        tvRemain.setText(Html.fromHtml(new StringBuffer("还剩<font color='#30A2FC'><large>").append((num+1))
                .append("</large></font>份，送完即止").toString()));
        tvContent.setText("领取微信："+text);
        // The button listener gets the WeChat text and the dialog, so it can act on the text and
        // close the dialog.
        btnTake.setOnClickListener(new WechatButtonListener(this,text,wechatDialog));

        wechatDialog.show(); // 显示对话框
    }
}
