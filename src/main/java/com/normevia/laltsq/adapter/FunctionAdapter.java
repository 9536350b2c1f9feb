/*
 * Builds each row of the functions page by hand inside one flow container, the kind of row chosen
 * by the item's type, 1 to 3. Type 2 shows a title text, type 1 a strip of banner images and type
 * 3 one text per function. Banner taps go to the OnFunctionClickListener with the banner's index
 * and bean.
 */
package com.normevia.laltsq.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.BannerBean;
import com.normevia.laltsq.model.FunctionBean;
import com.normevia.laltsq.model.FunctionItemBean;
import com.normevia.laltsq.utils.DensityUtil;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionItemBean, BaseViewHolder> {
    private final Context context;
    private OnFunctionClickListener listener;

    public FunctionAdapter(Context context, List<FunctionItemBean> data) {
        super(data);
        this.context = context;
        // All three types share one layout; convert tells them apart.
        for (int type = 1; type <= 3; type++) addItemType(type, R.layout.item_function);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItemBean item) {
        ViewGroup row = helper.getView(R.id.flow);
        // Views are added in code, so a recycled row must be emptied or it would keep the previous
        // item's children.
        row.removeAllViews();
        if (item.type == 2) addText(row, item.TopBar_Title);
        if (item.type == 1) {
            // Each banner is a third of the screen wide and two thirds of that high: a 1080-pixel
            // screen gives 360 by 240.
            int w = DensityUtil.getScreenWidth(context) / 3;
            for (BannerBean banner : item.bannerList) {
                ImageView image = new ImageView(context);
                // The listener is read at tap time, so it has to be set before a banner is tapped;
                // the index is the banner's position in this item's list.
                image.setOnClickListener(v -> listener.onItemClick(item.bannerList.indexOf(banner), banner));
                row.addView(image, w, w * 2 / 3);
                Glide.with(context).load(banner.imgUrl).into(image);
            }
        }
        if (item.type == 3) for (FunctionBean f : item.functionBeans) addText(row, f.title);
    }

    private void addText(ViewGroup row, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // Padding is in raw pixels, not dp.
        view.setPadding(20, 20, 20, 20);
        row.addView(view);
    }

    public interface OnFunctionClickListener {
        void onItemClick(int functionId, BannerBean bannerBean);
    }
}
