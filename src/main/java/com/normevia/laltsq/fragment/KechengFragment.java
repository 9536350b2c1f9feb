/*
 * Builds the community page as one vertical list of mixed rows fetched from the "curriculum"
 * endpoint. initData runs on the first lazy display and again on every pull-to-refresh. On success
 * the shared courseItemBeanList is cleared and refilled by assemblyData in a fixed order: banner,
 * video section, then one header-plus-grid pair per non-empty curriculum type. Each row kind is
 * marked by a ViewType number the adapter reads. Taps open a course detail page or a list page,
 * using values the adapter stores in view tags.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.tencent.mm.opensdk.utils.Log;
import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.CoursesAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.CourseClassifyBean;
import com.normevia.laltsq.model.CourseGridItemBean;
import com.normevia.laltsq.model.CourseItemBean;
import com.normevia.laltsq.model.CourseSortItemBean;
import com.normevia.laltsq.model.CoursesPageBean;
import com.normevia.laltsq.model.HomeTitleItemBean;
import com.normevia.laltsq.model.VideoItemBean;
import com.normevia.laltsq.utils.SPUtils;
import com.normevia.laltsq.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class KechengFragment extends RainBowDelagate {
    MyRecyclerView myRecyclerView;
    CoursesAdapter coursesAdapter;

    /**
     * The adapter's data source, so it is changed in place (cleared and refilled) rather than
     * replaced; a new list object would not reach the adapter.
     */
    List<CourseItemBean> courseItemBeanList = new ArrayList<>();
    private SwipeRefreshLayout home_refresh;

    public static KechengFragment newInstance() {
        Bundle args = new Bundle();
        KechengFragment fragment = new KechengFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_courses;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initTitleBar(rootView, "社区", false);
        myRecyclerView = rootView.findViewById(R.id.recyclerView);
        home_refresh = rootView.findViewById(R.id.home_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.setLayoutManager(linearLayoutManager);
        coursesAdapter = new CoursesAdapter(courseItemBeanList, _mActivity);
        myRecyclerView.setAdapter(coursesAdapter);
        onClickListener();
        home_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Every course cell (full row, left grid cell or right grid cell) carries the course id as its
     * plain tag and the title under R.id.courseTitle, so all three open the same detail page. The
     * tv_more button carries its section's HomeTitleItemBean.
     */
    private void onClickListener() {
        coursesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rlt_list_item:
                        String ids = (String) view.getTag();
                        String courseTitle = (String) view.getTag(R.id.courseTitle);
                        _mActivity.start(VideoCourseDetailFragment.newInstance(courseTitle, ids));
                        break;
                    case R.id.rlt_left:
                        String ids1 = (String) view.getTag();
                        String courseTitle1 = (String) view.getTag(R.id.courseTitle);
                        _mActivity.start(VideoCourseDetailFragment.newInstance(courseTitle1, ids1));
                        break;
                    case R.id.rlt_right:
                        String ids2 = (String) view.getTag();
                        String courseTitle2 = (String) view.getTag(R.id.courseTitle);
                        _mActivity.start(VideoCourseDetailFragment.newInstance(courseTitle2, ids2));
                        break;
                    case R.id.tv_more:
                        HomeTitleItemBean curriculumType = (HomeTitleItemBean) view.getTag();
                        if (curriculumType != null) {
                            // The video section is recognised by the title text set in addVideo,
                            // because its header is built without an id. Any other section opens
                            // its list page with the type's name and id and the value 0.
                            if (curriculumType.titleName.equals("恋爱现场")) {
                                _mActivity.start(VideoTeachFragment.newInstance());
                            } else {
                                _mActivity.start(FMListFragment.newInstance(curriculumType.titleName, 0, curriculumType.id));
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * The call order here is the order the rows appear on screen.
     */
    private void assemblyData(CoursesPageBean pageBean) {
        addBanner(pageBean);
        addVideo(pageBean);
        addCourse(pageBean);
    }

    private void addBanner(CoursesPageBean pageBean) {
        // Only null is checked, so an empty banner list still produces a banner row (ViewType 1).
        if (pageBean.data.banners != null) {
            CourseItemBean itemBean = new CourseItemBean();
            itemBean.ViewType = 1;
            itemBean.bannerList = pageBean.data.banners;
            courseItemBeanList.add(itemBean);
        }
    }

    private void initData() {
        // An empty token is sent when no user is logged in; the request still goes out.
        String token = (String) SPUtils.get(_mActivity, CONFIG_COW.TOKEN, "");
        RestClient.builder()
                .setUrl("curriculum")
                .setParams("bannelVersionNum", CONFIG_COW.BANNELVERSIONNUM)
                .setParams("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("s", response);
                        CoursesPageBean coursesPageBean = new GSONUtil<CoursesPageBean>().JsonStrToObject(response, CoursesPageBean.class);
                        // Code 200 rebuilds the list from scratch; any other code or an
                        // unreadable answer keeps the current list and shows the message. All
                        // stop the refresh spinner.
                        if (coursesPageBean != null && coursesPageBean.code == 200) {
                            courseItemBeanList.clear();
                            assemblyData(coursesPageBean);
                            coursesAdapter.notifyDataSetChanged();
                            home_refresh.setRefreshing(false);
                        } else {
                            ToastUtil.showShort(_mActivity, coursesPageBean != null ? coursesPageBean.message : response);
                            home_refresh.setRefreshing(false);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.showShort(_mActivity, msg);
                        home_refresh.setRefreshing(false);
                    }
                })
                .build()
                .get();

    }


    /**
     * Adds a header row (ViewType 3) titled with the video section text, followed by a single row
     * (ViewType 8) that carries all the videos. Nothing is added when the list is null or empty.
     */
    private void addVideo(CoursesPageBean pageBean) {
        List<VideoItemBean> videoItemBeanList = pageBean.data.videos;
        if (videoItemBeanList != null && videoItemBeanList.size() > 0) {
            CourseItemBean courseItemBean = new CourseItemBean();
            courseItemBean.ViewType = 3;
            HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
            homeTitleItemBean.titleName = "恋爱现场";
            courseItemBean.courseTitleItemBean = homeTitleItemBean;
            courseItemBeanList.add(courseItemBean);
            CourseItemBean videoCourseItemBean = new CourseItemBean();
            videoCourseItemBean.ViewType = 8;
            videoCourseItemBean.videoItemBeans = videoItemBeanList;
            courseItemBeanList.add(videoCourseItemBean);
        }
    }

    /**
     * For each curriculum type with at least one course, adds a header (ViewType 3) with the
     * type's id and name, then a grid row (ViewType 6) holding its courses. Example: types A (2
     * courses), B (0), C (1) give A header, A grid, C header, C grid. Only the type at index 0
     * sets showTips, so when that type is empty no header shows the tips. The response must carry
     * both curriculumTypes and each type's curriculums list, since both are read without a null
     * check.
     */
    private void addCourse(CoursesPageBean pageBean) {
        List<CourseClassifyBean> courseClassifyBeanList = pageBean.data.curriculumTypes;

        for (int k = 0; k < courseClassifyBeanList.size(); k++) {
            if (courseClassifyBeanList.get(k).curriculums.size() > 0) {
                CourseItemBean courseItemBean = new CourseItemBean();
                courseItemBean.ViewType = 3;

                HomeTitleItemBean homeTitleItemBean = new HomeTitleItemBean();
                if (k == 0) {
                    homeTitleItemBean.showTips = true;
                }
                homeTitleItemBean.id = pageBean.data.curriculumTypes.get(k).id;
                homeTitleItemBean.titleName = pageBean.data.curriculumTypes.get(k).name;
                courseItemBean.courseTitleItemBean = homeTitleItemBean;
                courseItemBeanList.add(courseItemBean);

                CourseItemBean gridCourseItemBean = new CourseItemBean();
                gridCourseItemBean.ViewType = 6;
                CourseGridItemBean courseGridItemBean = new CourseGridItemBean();
                courseGridItemBean.gridItemBeans = courseClassifyBeanList.get(k).curriculums;
                gridCourseItemBean.courseGridItemBean = courseGridItemBean;
                courseItemBeanList.add(gridCourseItemBean);
            }
        }
    }

    /**
     * Builds a ViewType 2 row holding three sort entries of types 1, 2 and 3. The first gets the
     * fixed id "1"; the second and third take the package id and the package name as their id.
     */
    private CourseItemBean setSortData(String packageId, String packageName) {

        CourseItemBean courseItemBean = new CourseItemBean();
        courseItemBean.ViewType = 2;
        CourseSortItemBean courseSortItemBean = new CourseSortItemBean();
        CourseSortItemBean.SortItemBean sortItemBean = courseSortItemBean.new SortItemBean();
        sortItemBean.type = 1;
        sortItemBean.id = "1";
        CourseSortItemBean.SortItemBean sortItemBean1 = courseSortItemBean.new SortItemBean();
        sortItemBean1.type = 2;
        sortItemBean1.id = packageId;
        CourseSortItemBean.SortItemBean sortItemBean2 = courseSortItemBean.new SortItemBean();
        sortItemBean2.type = 3;
        sortItemBean2.id = packageName;
        courseSortItemBean.sortItemBeanList.add(sortItemBean);
        courseSortItemBean.sortItemBeanList.add(sortItemBean1);
        courseSortItemBean.sortItemBeanList.add(sortItemBean2);
        courseItemBean.courseSortItemBean = courseSortItemBean;
        return courseItemBean;
    }
}
