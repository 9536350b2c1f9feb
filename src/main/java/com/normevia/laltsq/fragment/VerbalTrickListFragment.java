/*
 * Searches phrases by keyword and optional type and lists each result's content. newInstance
 * stores the arguments in plain fields. onBindView sets the title bar and list, then posts
 * keyword, typeId and the stored token to "words/search" and appends the returned data to the
 * adapter's own list.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.v7.widget.*;
import android.view.View;
import com.chad.library.adapter.base.*;
import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.WordsBean;
import com.normevia.laltsq.utils.SPUtils;

public class VerbalTrickListFragment extends RainBowDelagate {
    String keyword, typeId, title;

    public static VerbalTrickListFragment newInstance(String keyword, String typeId, String title) {
        var f = new VerbalTrickListFragment();
        f.keyword = keyword;
        // A null typeId becomes an empty string, so the form sends "typeId=" rather than
        // "typeId=null".
        f.typeId = typeId == null ? "" : typeId;
        f.title = title;
        return f;
    }

    public Object setLayout() {
        return R.layout.fragment_list;
    }

    public void onBindView(Bundle savedInstanceState, View rootView) {
        // An empty title falls back to the keyword as the bar title.
        initTitleBar(rootView, title.isEmpty() ? keyword : title, true);
        RecyclerView list = rootView.findViewById(R.id.ranking_view);
        list.setLayoutManager(new LinearLayoutManager(_mActivity));
        var adapter = new BaseQuickAdapter<WordsBean, BaseViewHolder>(R.layout.item_common, null) {
            protected void convert(BaseViewHolder helper, WordsBean item) {
                helper.setText(R.id.tv_title, item.content);
            }
        };
        list.setAdapter(adapter);
        // The empty layout shows while the list has no rows, which covers both the wait and a
        // search with no results.
        adapter.setEmptyView(R.layout.layout_empty, list);
        RestClient.builder().setUrl("words/search").setParams("keyword", keyword).setParams("typeId", typeId)
                .setParams("token", SPUtils.get(_mActivity, CONFIG_COW.TOKEN, "")).success(json -> {
                    WordsBean bean = new GSONUtil<WordsBean>().JsonStrToObject(json, WordsBean.class);
                    // Null data leaves the list as it is; otherwise results are appended to the
                    // adapter's own list before the redraw.
                    if (bean.data != null) adapter.getData().addAll(bean.data);
                    adapter.notifyDataSetChanged();
                }).build().post();
    }
}
