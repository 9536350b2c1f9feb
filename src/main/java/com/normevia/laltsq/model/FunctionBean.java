/*
 * One entry of the discover list's function row: a numeric id and a title.
 */
package com.normevia.laltsq.model;

public class FunctionBean {
    public int id;
    public String title;
}
