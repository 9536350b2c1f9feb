/*
 * A section header: its id, its title text and whether it shows tips.
 */
package com.normevia.laltsq.model;

public class HomeTitleItemBean {
    public String id;
    public String titleName;
    public boolean showTips;
}
