/*
 * Shows each love-tips item's title and content text in the shared common row layout.
 */
package com.normevia.laltsq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.LoveMijiBean.LoveValuableItem;
import java.util.List;

public class LoveValuableAdapter extends BaseQuickAdapter<LoveValuableItem, BaseViewHolder> {
    public LoveValuableAdapter(List<LoveValuableItem> data) {
        super(R.layout.item_common, data);
    }

    protected void convert(BaseViewHolder helper, LoveValuableItem item) {
        // Both texts are set on every bind, so a recycled row never keeps the previous item's
        // content.
        helper.setText(R.id.tv_title, item.title).setText(R.id.tv_content, item.content);
    }
}
