/*
 * A course's intro URL, its catalogue of titled video links and an isBuy flag, nested under data
 * of an answer.
 */
package com.normevia.laltsq.model;

import java.util.ArrayList;

public class CourseDetailBean extends BaseBean {
    public CourseDetailBean data;
    public String introUrl;
    public ArrayList<CouserCataLogsItem> catalogs;
    public int isBuy;
}
