/*
 * An image URL with its text; as an answer, data holds the list of these.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class AvatarBean extends BaseBean {
    public List<AvatarBean> data;
    public String imageUrl;
    public String content;
}
