/*
 * One catalogue entry, a title and a video link; it is Serializable, so it can go into an Intent
 * or Bundle.
 */
package com.normevia.laltsq.model;

import java.io.Serializable;

public class CouserCataLogsItem implements Serializable {
    public String title;
    public String videoLink;
}
