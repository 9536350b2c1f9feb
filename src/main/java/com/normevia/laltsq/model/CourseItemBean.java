package com.normevia.laltsq.model;

import java.util.List;

/** One row of the community list; ViewType picks the row: 1 banners, 3 header, 6 course grid, 8 videos. */
public class CourseItemBean {
    public int ViewType;
    public List<BannerBean> bannerList;
    public HomeTitleItemBean courseTitleItemBean;
    public List<VideoItemBean> videoItemBeans;
    public CourseGridItemBean courseGridItemBean;
    public CourseSortItemBean courseSortItemBean;
}
