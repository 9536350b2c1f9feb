/*
 * A page of entries under the shared code and message; each entry has a title, content and a
 * wechat value.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class LoveMijiBean extends BaseBean {
    public List<LoveValuableItem> data;

    public static class LoveValuableItem {
        public String title;
        public String content;
        public String wechat;
    }
}
