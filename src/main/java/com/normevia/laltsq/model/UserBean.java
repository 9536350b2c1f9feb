/*
 * A user's token, name, image and isVip value; the login answer nests them in data.
 */
package com.normevia.laltsq.model;

public class UserBean extends BaseBean {
    public UserBean data;
    public String token;
    public String name;
    public String headImg;
    public String isVip;
}
