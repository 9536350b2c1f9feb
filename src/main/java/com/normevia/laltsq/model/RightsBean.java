/*
 * Member level, VIP type and the enableSend flag, nested under data of an answer.
 */
package com.normevia.laltsq.model;

public class RightsBean extends BaseBean {
    public RightsBean data;
    public String memberLevel;
    public String vipType;
    public boolean enableSend;
}
