/*
 * Shows a four-column grid of couple pictures for one category, fetched from
 * "couplesPic/getByType" with the category string given at creation. A tap opens
 * ShowGroupInfoActivity with the picture and its text. A long press asks whether to save the
 * picture and downloads it on confirm. Page transitions for this fragment use no animation.
 */
package com.normevia.laltsq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.activity.ShowGroupInfoActivity;
import com.normevia.laltsq.adapter.CoupleAvatarContentAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.AvatarBean;
import com.normevia.laltsq.utils.CommonUtils;
import com.normevia.laltsq.utils.DensityUtil;
import com.normevia.laltsq.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LoveAvatarContentFragment extends RainBowDelagate {
    private static final String ARG_MENU = "arg_menu";
    /**
     * Read in onCreate from the arguments and sent as the request's type parameter; it stays null
     * if the fragment was made without arguments.
     */
    private String mMenu;
    private RecyclerView recyclerview;
    private CoupleAvatarContentAdapter coupleAvatarContentAdapter;
    /**
     * The adapter's data source: responses are appended to it, and tap positions index into it.
     */
    private List<AvatarBean> avatarBeanList = new ArrayList<>();

    public static LoveAvatarContentFragment newInstance(String menu) {
        LoveAvatarContentFragment fragment = new LoveAvatarContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MENU, menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mMenu = args.getString(ARG_MENU);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_content;
    }

    /**
     * Confirming downloads the image only when the URL is non-empty; cancelling does nothing.
     */
    private void saveImage(final String img_url) {
        new ConfirmDialog(_mActivity, "是否保存图片", new ConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String text) {
                if (!TextUtils.isEmpty(img_url)){
                    CommonUtils.downLoadImg(img_url);
                }
            }
            @Override
            public void onCancel() {

            }
        },"");

    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // initView must run first because it creates the adapter the listeners below attach to.
        // The request is asynchronous, so its rows appear later, through notifyDataSetChanged.
        initView(rootView);
        getCoupleAvatars();
        coupleAvatarContentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter stores the image URL in the tapped view's tag; false reports the
                // long press as not consumed.
                String img_url = (String) view.getTag();
                saveImage(img_url);
                return false;
            }
        });
        coupleAvatarContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both extras come from the list entry at the tapped position, so the list and the
                // adapter must stay in step.
                Intent intent = new Intent(getContext(), ShowGroupInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("picPath", avatarBeanList.get(position).imageUrl);
                intent.putExtra("content", avatarBeanList.get(position).content);
                startActivity(intent);
            }
        });
    }

    private void initView(View rootView) {
        recyclerview = rootView.findViewById(R.id.recycler_view);
        // Four columns; the adapter also receives the screen width in pixels from DensityUtil.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        int screenWidth = DensityUtil.getScreenWidth(_mActivity);
        coupleAvatarContentAdapter = new CoupleAvatarContentAdapter(avatarBeanList, screenWidth);
        recyclerview.setAdapter(coupleAvatarContentAdapter);
    }

    public void getCoupleAvatars() {
        RestClient.builder()
                .setUrl("couplesPic/getByType")
                .setParams("type", mMenu)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", response);
                        // The parsed data list is appended rather than swapped in, so each call
                        // adds this category's pictures after the ones already shown.
                        AvatarBean avatarBean = new GSONUtil<AvatarBean>().JsonStrToObject(response, AvatarBean.class);
                        avatarBeanList.addAll(avatarBean.data);
                        coupleAvatarContentAdapter.notifyDataSetChanged();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }

}
