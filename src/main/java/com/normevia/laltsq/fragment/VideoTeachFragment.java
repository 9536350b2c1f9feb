/*
 * Turns the backend's video list into rows of the inherited community list. The binding step sets
 * the page title and turns off pull-to-refresh. The lazy init requests page 1 of video/list with
 * the configured page size and parses the answer into videos. It then appends them, three to a
 * row, to courseItemBeanList and tells coursesAdapter to redraw.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.view.View;

import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.CourseItemBean;
import com.normevia.laltsq.model.VideoItemBean;

import java.util.List;

// 恋爱现场: the community list with video rows only.
public class VideoTeachFragment extends KechengFragment {
    public static VideoTeachFragment newInstance() {
        return new VideoTeachFragment();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        super.onBindView(savedInstanceState, rootView);
        initTitleBar(rootView, "恋爱现场", true);
        rootView.findViewById(R.id.home_refresh).setEnabled(false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        RestClient.builder().setUrl("video/list").setParams("pageNum", 1).setParams("pageSize", CONFIG_COW.PAGE_SIZE).success(r -> {
            List<VideoItemBean> videos = new GSONUtil<VideoItemBean>().JsonStrToObject(r, VideoItemBean.class).data;
            // Seven videos give rows [0,3), [3,6) and [6,7); an empty list adds no row, and rows
            // already in the list are kept.
            for (int i = 0; i < videos.size(); i += 3) {
                CourseItemBean row = new CourseItemBean();
                row.ViewType = 8;
                row.videoItemBeans = videos.subList(i, Math.min(i + 3, videos.size()));
                courseItemBeanList.add(row);
            }
            coursesAdapter.notifyDataSetChanged();
        }).build().get();
    }
}
