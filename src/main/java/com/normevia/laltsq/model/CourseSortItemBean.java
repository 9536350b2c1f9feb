/*
 * A list of sort entries, each a type and an id; the list starts empty, so entries can be added at
 * once.
 */
package com.normevia.laltsq.model;

import java.util.ArrayList;
import java.util.List;

public class CourseSortItemBean {
    public List<SortItemBean> sortItemBeanList = new ArrayList<>();

    public class SortItemBean {
        public int type;
        public String id;
    }
}
