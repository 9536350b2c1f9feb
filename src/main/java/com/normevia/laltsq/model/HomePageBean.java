/*
 * The banners of one answer, carried in data, a nested instance of this same class.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class HomePageBean extends BaseBean {
    public HomePageBean data;
    public List<BannerBean> banners;
}
