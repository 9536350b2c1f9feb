/*
 * Binds avatar items to image rows loaded with Glide, each a quarter of the screen width high, and
 * reports taps and long presses on the image to the adapter's child listeners.
 */
package com.normevia.laltsq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.normevia.laltsq.R;
import com.normevia.laltsq.model.AvatarBean;

import java.util.List;

public class CoupleAvatarContentAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {
    private final int size;

    public CoupleAvatarContentAdapter(List<AvatarBean> data, int screenWidth) {
        super(R.layout.item_banner, data);
        // Integer division: a 1080-pixel screen gives rows 270 pixels high.
        size = screenWidth / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarBean item) {
        ImageView img = helper.getView(R.id.iv_img);
        img.getLayoutParams().height = size;
        // Glide 3 keeps its request in the plain tag, which holds the URL: park it under a key
        img.setTag(img.getTag(R.id.iv_img));
        // With the earlier request back in the plain tag, Glide can find the request this recycled
        // view last started before it starts the new one.
        Glide.with(img.getContext()).load(item.imageUrl).into(img);
        // After the load the plain tag holds the new request; it is moved under the key before the
        // tag is reused.
        img.setTag(R.id.iv_img, img.getTag());
        // Anything reading the plain tag then gets this row's URL.
        img.setTag(item.imageUrl);
        helper.addOnClickListener(R.id.iv_img).addOnLongClickListener(R.id.iv_img);
    }
}
