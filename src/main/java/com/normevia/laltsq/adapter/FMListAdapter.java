/*
 * Lists courses with title and image, and fill merges one page of JSON into the list. fill stops
 * the refresh spinner first, then either shows the server message and returns false on a non-200
 * code, or clears the list for page 1 and appends otherwise. It then tells the load-more footer
 * whether more pages may follow.
 */
package com.normevia.laltsq.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.CousersListBean;
import java.util.List;

public class FMListAdapter extends BaseQuickAdapter<CousersListBean, BaseViewHolder> {
    public FMListAdapter(List<CousersListBean> data) { super(R.layout.item_common, data); }
    @Override protected void convert(BaseViewHolder h, CousersListBean c) {
        h.setText(R.id.tv_title, c.title);
        Glide.with(h.itemView.getContext()).load(c.imgUrl).into(h.<android.widget.ImageView>getView(R.id.iv_img));
    }
    public boolean fill(String s, int p, SwipeRefreshLayout r) {
        CousersListBean b = new Gson().fromJson(s, CousersListBean.class);
        r.setRefreshing(false);
        if (b.code != 200) {
            ToastUtil.showShort(r.getContext(), b.message);
            return false;
        }
        if (p == 1) mData.clear();
        mData.addAll(b.data);
        notifyDataSetChanged();
        // A short page ends paging: with PAGE_SIZE 4, a page of 3 calls loadMoreEnd and a page of
        // 4 calls loadMoreComplete.
        if (b.data.size() < CONFIG_COW.PAGE_SIZE) loadMoreEnd(); else loadMoreComplete();
        return true;
    }
}
