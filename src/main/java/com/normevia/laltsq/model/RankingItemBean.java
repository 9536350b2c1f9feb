/*
 * One ranking entry: a name and its search heat count.
 */
package com.normevia.laltsq.model;

public class RankingItemBean {
    public String name;
    public int searchHot;
}
