/*
 * Holds the keys under which SPUtils stores login and app state, plus fixed values the requests
 * use.
 */
package com.normevia.laltsq.cst;

import com.jin.rainbow.net.RestClient;

/** Keys of the stored settings, and the app's fixed request values. */
public class CONFIG_COW {
    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final String USER_HEAD_IMG = "user_head_img";
    public static final String ISVIP = "is_vip";
    public static final String IS_GUIDE_FIRST = "is_guide_first";
    public static final String IS_SHOW_PERMISSION = "is_show_permission";
    public static final String HOME_PAGE_KEY = "home_page";
    public static final String RATED_KEY = "rated";
    /**
     * Sent as bannelVersionNum with the home request.
     */
    public static final String BANNELVERSIONNUM = "1";
    /**
     * Pages shorter than this end load-more in FMListAdapter.fill.
     */
    public static final int PAGE_SIZE = 4;
    /**
     * Computed once when this class loads, so a later change of api.host does not reach it.
     */
    public static final String BASE_H5_URL = RestClient.host() + "h5/";
}
