/*
 * A named course category with its id and the courses it lists.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class CourseClassifyBean {
    public String id;
    public String name;
    public List<CousersListBean> curriculums;
}
