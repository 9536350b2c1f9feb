/*
 * Same rows and paging as FMListAdapter, under a course-list name.
 */
package com.normevia.laltsq.adapter;

import com.normevia.laltsq.model.CousersListBean;
import java.util.List;

public class CoursesListAdapter extends FMListAdapter {
    public CoursesListAdapter(List<CousersListBean> data) { super(data); }
}
