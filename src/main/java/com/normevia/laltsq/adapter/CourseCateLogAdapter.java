/*
 * Shows each catalogue item's title in the shared common row layout.
 */
package com.normevia.laltsq.adapter;

import com.chad.library.adapter.base.*;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.CouserCataLogsItem;

import java.util.List;

public class CourseCateLogAdapter extends BaseQuickAdapter<CouserCataLogsItem, BaseViewHolder> {
    public CourseCateLogAdapter(List<CouserCataLogsItem> data) {
        super(R.layout.item_common, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouserCataLogsItem item) {
        // Only the title is bound; the layout's other views keep what the layout gives them.
        helper.setText(R.id.tv_title, item.title);
    }
}
