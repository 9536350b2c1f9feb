/*
 * Shows one exhibition entry passed in as a serialized ExhibitionBean: its image, loaded by Glide,
 * and its text content. A long press on the image goes to an ImageLongClickListener holding this
 * fragment. showSaveImageDialog opens a confirm dialog whose confirm action is a SaveImageListener
 * for the given image URL.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listener.ImageLongClickListener;
import listener.SaveImageListener;

import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.ExhibitionBean;

import com.bumptech.glide.Glide;

import com.normevia.laltsq.widget.ConfirmDialog;

public class ExhibitionContentFragment extends RainBowDelagate {

    public ExhibitionBean exhibitionBean;

    public ImageView imageView;

    public TextView tv_content;

    public static ExhibitionContentFragment newInstance(ExhibitionBean exhibitionBean)
    {
        Bundle args=new Bundle();
        // The bean must be Serializable, and onBindView reads it back under the same key, so the
        // two key strings must match.
        args.putSerializable("exhibitionBean",exhibitionBean);

        ExhibitionContentFragment fragment=new ExhibitionContentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_exhibition_content;
    }

    private void initView(View rootView)
    {
        imageView=rootView.findViewById(R.id.content_img);
        tv_content=rootView.findViewById(R.id.tv_content);

        imageView.setOnLongClickListener(new ImageLongClickListener(ExhibitionContentFragment.this));
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        initView(rootView);
        // getArguments is only non-null for fragments built through newInstance; the views are
        // bound first so imageView exists before Glide loads into it.
        exhibitionBean=(ExhibitionBean)getArguments().getSerializable("exhibitionBean");
        Glide.with(_mActivity).load(exhibitionBean.imgUrl).into(imageView);

        tv_content.setText(exhibitionBean.content);

    }


    /**
     * Called with the URL of the image to save; the dialog gets this fragment and that URL through
     * its SaveImageListener.
     */
    public void showSaveImageDialog(String imageUrl)
    {
        new ConfirmDialog(_mActivity,"是否保存图片",new SaveImageListener(ExhibitionContentFragment.this,imageUrl),"");
    }
}
