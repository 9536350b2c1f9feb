/*
 * A video's id, title, image and stream URL; as an answer, data holds the list.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class VideoItemBean extends BaseBean {
    public List<VideoItemBean> data;
    public String id;
    public String title;
    public String imgUrl;
    public String videoUrl;
}
