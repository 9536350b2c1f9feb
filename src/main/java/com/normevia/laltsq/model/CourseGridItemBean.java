/*
 * Wraps the courses shown together in one grid row.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class CourseGridItemBean {
    public List<CousersListBean> gridItemBeans;
}
