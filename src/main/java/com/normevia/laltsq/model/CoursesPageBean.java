/*
 * One answer's banners, videos and course categories, carried in data, which is a nested instance
 * of the same class.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class CoursesPageBean extends BaseBean {
    public CoursesPageBean data;
    public List<BannerBean> banners;
    public List<VideoItemBean> videos;
    public List<CourseClassifyBean> curriculumTypes;
}
