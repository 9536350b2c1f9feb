package com.normevia.laltsq.model;

import java.util.List;

/** A membership plan; as an answer, data holds the plans. */
public class MemberListBean extends BaseBean {
    public List<MemberListBean> data;
    public String id;
    public String name;
    public String price;
    public int type;
}
