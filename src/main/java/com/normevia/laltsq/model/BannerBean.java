/*
 * A banner: its image URL plus a numeric type and a value string.
 */
package com.normevia.laltsq.model;

public class BannerBean {
    public int type;
    public String value;
    public String imgUrl;
}
