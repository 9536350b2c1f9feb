package com.normevia.laltsq.model;

import java.util.List;

/** A course; as an answer, data holds the page of courses. */
public class CousersListBean extends BaseBean {
    public List<CousersListBean> data;
    public String id;
    public String title;
    public String imgUrl;
}
