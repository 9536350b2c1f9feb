package com.normevia.laltsq.model;

import java.util.List;

/** One row of the discover list: type 2 title, 1 banners, 3 functions. */
public class FunctionItemBean {
    public int type;
    public String TopBar_Title;
    public List<BannerBean> bannerList;
    public List<FunctionBean> functionBeans;

    public FunctionItemBean(int type) {
        this.type = type;
    }
}
