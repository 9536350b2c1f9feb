/*
 * Lists a course's catalogue entries vertically and plays an entry's video only when the course is
 * marked as bought. The entry list and the bought flag travel in the arguments bundle. onBindView
 * sets up the RecyclerView and its layout manager. onLazyInitView then relies on that view already
 * existing: it fills the view from the arguments and wires the tap handler.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.CourseCateLogAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.CouserCataLogsItem;
import com.normevia.laltsq.video.PLVideoViewNewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KechengCateLogFragment extends RainBowDelagate {
    private List<CouserCataLogsItem> couserCataLogItems = new ArrayList<>();
    private CourseCateLogAdapter courseCateLogAdapter;
    private RecyclerView recyclerView;
    /**
     * Stays -1 until read from the arguments; only the value 1 unlocks playback.
     */
    private int isBuy = -1;

    public static KechengCateLogFragment newInstance(List<CouserCataLogsItem> couserCataLogs, int isBuy) {
        Bundle args = new Bundle();
        // The cast needs the passed list itself to implement Serializable, for example an
        // ArrayList.
        args.putSerializable("CateLog", (Serializable) couserCataLogs);
        args.putInt("isBuy", isBuy);
        KechengCateLogFragment fragment = new KechengCateLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_school_practical;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Replaces the empty initial list with the one from the arguments. The tap handler indexes
        // this same list, so adapter position and list index line up.
        couserCataLogItems = (List<CouserCataLogsItem>) getArguments().getSerializable("CateLog");
        isBuy = getArguments().getInt("isBuy");
        courseCateLogAdapter = new CourseCateLogAdapter(couserCataLogItems);
        recyclerView.setAdapter(courseCateLogAdapter);
        courseCateLogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any other value, including the default -1, shows the members-only message
                // instead of opening the player.
                if (isBuy == 1) {
                    CouserCataLogsItem item = couserCataLogItems.get(position);
                    PLVideoViewNewActivity.Launch(_mActivity, item.videoLink, false);
                } else {
                    ToastUtil.showShort(_mActivity, R.string.is_member_can_watch_vedio);
                }
            }
        });
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
