/*
 * Shows ranking entries by name in the common row layout.
 */
package com.normevia.laltsq.adapter;

import com.chad.library.adapter.base.*;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.RankingItemBean;
import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<RankingItemBean, BaseViewHolder> {
    public RankingListAdapter(List<RankingItemBean> data) {
        super(R.layout.item_common, data);
    }

    protected void convert(BaseViewHolder helper, RankingItemBean item) {
        // The content text shows the hot mark only when searchHot is 1 and is cleared otherwise,
        // so recycled rows don't keep it.
        helper.setText(R.id.tv_title, item.name).setText(R.id.tv_content, item.searchHot == 1 ? "热" : "");
    }
}
