/*
 * A text entry; as an answer, data holds the list of entries.
 */
package com.normevia.laltsq.model;

import java.util.List;

public class WordsBean extends BaseBean {
    public List<WordsBean> data;
    public String content;
}
