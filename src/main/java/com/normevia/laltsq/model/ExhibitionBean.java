/*
 * An image URL and its text; it is Serializable, so it fits into a Bundle.
 */
package com.normevia.laltsq.model;

import java.io.Serializable;

public class ExhibitionBean implements Serializable {
    public String imgUrl;
    public String content;
}
