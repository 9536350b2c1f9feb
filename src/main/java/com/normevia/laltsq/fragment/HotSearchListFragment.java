/*
 * Shows a hot-search screen with a flow layout of tags built from tagsText, a vertical list of
 * ranking items built locally from tagNames, a daily "helped users" counter, and a search box with
 * two tabs. onBindView finds the views and fills the list, then posts the rights switch request;
 * that request is sent again when a result with request code 400 and result code 200 comes back.
 * Clicks, dialog buttons and network responses are handled by separate listener classes that are
 * given this fragment, and the state fields are public so those classes can reach them. The chat
 * tab goes through showCommentDialog to doChatSearch. The curriculum tab checks login and
 * memberLevel before it starts VerbalTrickListFragment or shows the membership dialog.
 */
package com.normevia.laltsq.fragment;

import com.jin.rainbow.net.RestClient;

import time.DateFormatter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevia.laltsq.cst.CONFIG_COW;

import listener.MembershipClickListener;
import listener.RankingItemClickListener;
import listener.RightsSwitchCallback;
import listener.RightsListCallback;
import listener.MembershipDialogCallback;
import listener.CommentDialogCallback;
import listener.FlowTagAdapter;

import com.example.library.AutoFlowLayout;
import com.normevia.laltsq.R;
import com.normevia.laltsq.adapter.RankingListAdapter;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.model.MemberListBean;
import com.normevia.laltsq.model.RankingItemBean;

import com.normevia.laltsq.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.jin.rainbow.utils.toast.ToastUtil;

import com.normevia.laltsq.widget.ConfirmDialog;

/**
 * 热搜列表
 */
public class HotSearchListFragment extends RainBowDelagate implements View.OnClickListener {

    /**
     * Filled only by loadRankingItems and passed by reference to rankingAdapter, so items added
     * here appear once the adapter is notified.
     */
    public List<RankingItemBean> rankingItems = new ArrayList<>(); // 热搜数据列表

    public AutoFlowLayout flowLayout; // 流式布局
    public TextView tvTabChat,tvTabWord;
    public RecyclerView recyclerView; // 热搜列表
    public ImageView ivSearch,ivExtra;
    public EditText etSearch; // 搜索输入框
    /**
     * Both default to "0". The curriculum tab treats a memberLevel of "0" as a non-member, and
     * showMembershipDialog checks both values.
     */
    public String vipType="0";
    public String memberLevel="0";
    public TextView tvMembership;

    /**
     * 会员弹框
     */
    public ConfirmDialog membershipDialog = null;
    /**
     * Static, so every instance shares it. The curriculum tab starts a search only while it is
     * true, and no code in this file changes it.
     */
    public static boolean enableSend=true;

    public RankingListAdapter rankingAdapter; // 热搜列表
    public String pendingKeyword="";

    /**
     * Set to true by the chat tab and to false by the curriculum tab.
     */
    public Boolean chatMode = true;

    /**
     * 会员列表
     */
    public MemberListBean memberBean;

    // 排行榜
    public String[] tagNames = { "开场白", "打压推位", "表情", "表白暗示", "社交软件签名"};
    /**
     * Tags are separated by exactly two spaces because initFlowLayout splits on "  ". For example,
     * "开场白  幽默调侃" gives two tags, while a single space would leave the words inside one tag.
     */
    public String tagsText="开场白  幽默调侃  表情  朋友圈配文  互动游戏  真心话大冒险  社交软件签名  聊天惯例";

    /**
     * 配置标签的流式布局
     */
    private void initFlowLayout(){
        String[] splits=tagsText.split("  ");
        // The same split array goes to FlowTagAdapter twice, once wrapped as a List and once as
        // the raw array.
        flowLayout.setAdapter(new FlowTagAdapter(this, Arrays.asList(splits), splits));
    }

    public static HotSearchListFragment newInstance(){
        Bundle args=new Bundle();
        HotSearchListFragment fragment=new HotSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return 2131427460;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        flowLayout = rootView.findViewById(R.id.flow_layout);
        recyclerView = rootView.findViewById(R.id.ranking_view);
        ivSearch = rootView.findViewById(R.id.iv_search);
        tvMembership=rootView.findViewById(R.id.tv_membership);
        etSearch = rootView.findViewById(R.id.et_search);
        tvTabChat=rootView.findViewById(R.id.tv_tab_chat);
        tvTabWord=rootView.findViewById(R.id.tv_tab_curriculum);
        tvTabChat.setOnClickListener(this);
        tvTabWord.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // Must run after flowLayout is assigned above, because initFlowLayout calls setAdapter on
        // it.
        initFlowLayout();

        LinearLayoutManager manager=new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        TextView tvHot = rootView.findViewById(R.id.tv_hot);
        // The key is today's date plus "HotsearchNum", so each day has its own stored count. A
        // stored 0 means no count exists yet, so a number in [100000, 200000) is drawn and saved.
        // For example, Math.random() returning 0.25 gives 125000, and that value stays the same
        // for the rest of the day.
        int helpedUsers = (int) SPUtils.get(_mActivity, DateFormatter.formatNow("yyyy-MM-dd")+ "HotsearchNum", 0);
        if (helpedUsers==0){
            helpedUsers= (int) (100000+Math.random()*100000);
            SPUtils.put(_mActivity,DateFormatter.formatNow("yyyy-MM-dd")+"HotsearchNum",helpedUsers);
        }
        // Html.fromHtml renders the count inside the coloured font tag, with the surrounding text
        // around it.
        tvHot.setText(Html.fromHtml(new StringBuffer("已帮助")
                .append("<font color='#FF3D63'>").append(helpedUsers).append("</font>")
                .append("</font>位用户解决聊天帮助，变成恋爱情话达人！")
                .toString()));

        tvMembership.setOnClickListener(new MembershipClickListener(this));


        // The adapter has to exist before loadRankingItems runs, because that method calls
        // notifyDataSetChanged on it.
        rankingAdapter = new RankingListAdapter(rankingItems); // 热搜适配器
        recyclerView.setAdapter(rankingAdapter);
        loadRankingItems();
        rankingAdapter.setOnItemClickListener(new RankingItemClickListener(this)); // 设置点击事件监听器

        // Runs last, after the list and listeners are set up. It sends whatever token is stored,
        // or "" if none is stored.
        requestSearchSwitch();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other request and result codes are passed to super only, so only this pair triggers a
        // new switch request.
        if (requestCode==400&&resultCode==200){
            requestSearchSwitch();
        }
    }

    /**
     * Builds a new ConfirmDialog on each call and stores it in membershipDialog. Once that field
     * is set, onClick calls reopen on it instead of building another.
     */
    public void showMembershipDialog(){
        membershipDialog = new ConfirmDialog(_mActivity, "开通会员即可使用",new MembershipDialogCallback(this),
                "");
        membershipDialog.setConfirmColor(2131034256);
        membershipDialog.setCancelColor(2131034256);
        membershipDialog.setConfirmText("永久搜索权限");
        membershipDialog.setTipVisibility(View.GONE);
        membershipDialog.setCancelText("会员充值");
        if (memberLevel.equals("0")&&vipType.equals("0"))
            membershipDialog.setTipVisibility(View.GONE);
        membershipDialog.open();
    }

    /**
     * 加载排行榜
     */
    private void loadRankingItems() {
        // Appends one item per tag name and never clears rankingItems, so a second call would
        // duplicate the entries. Index 0 to 4 gets searchHot 1 and later indexes get 2; with the
        // five default names, every item gets 1.
        for (int i = 0;i<tagNames.length;i++){
            RankingItemBean item=new RankingItemBean();
            item.name = tagNames[i];
            if (i<5)
                item.searchHot = 1;
            else item.searchHot = 2;
            rankingItems.add(item);
        }
        rankingAdapter.notifyDataSetChanged(); // 更新热搜列表
    }

    private void requestSearchSwitch() {
        // Posts the stored token to rights/words/switch with a loader attached to the activity,
        // and RightsSwitchCallback receives the response.
        String token = (String) SPUtils.get(_mActivity,CONFIG_COW.TOKEN, "");
        RestClient.builder().setUrl("rights/words/switch")
                .setParams("token", token)
                .loader(_mActivity)
                .success(new RightsSwitchCallback(this))
                .build().post();
    }

    /**
     * 获取会员列表
     */
    public void requestRightsList(){
        // A GET with no token parameter; RightsListCallback receives the response.
        RestClient.builder().setUrl("rights/words/list")
                .success(new RightsListCallback(this))
                .build().get();
    }

    private void showCommentDialog(){
        // If RATED_KEY is still false, the comment dialog is built and any exception during
        // construction falls back to doChatSearch. If it is true, the search runs directly.
        boolean flag= (boolean) SPUtils.get(getActivity(), CONFIG_COW.RATED_KEY,false);
        if (!flag){
            try {
                ConfirmDialog commentDialog = new ConfirmDialog(getActivity(), "小编制作不易，麻烦各位小主进行评价！",new CommentDialogCallback(this),"");
                commentDialog.setConfirmText("去评价");
                commentDialog.setCancelText("取消");
                commentDialog.setConfirmColor(2131034256);
                commentDialog.setCancelColor(2131034256);
            }catch (Exception e){
                doChatSearch();
            }
        }else doChatSearch();
    }

    public void doChatSearch(){
        // "Logged in" means the stored token is non-empty. The trimmed text must be non-empty, but
        // the untrimmed text is what gets passed on. The box is cleared only after the result
        // screen is started.
        if (!TextUtils.isEmpty((String) SPUtils.get(_mActivity, CONFIG_COW.TOKEN,""))) { // 如果用户已登录
            if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) { // 搜索框不为空
                _mActivity.start(VerbalTrickListFragment.newInstance(etSearch.getText().toString(), null,"")); // 展示热搜技巧结果界面
                etSearch.setText("");
            } else
                ToastUtil.showShort(_mActivity,"请输入妹子说的话搜索聊天话术");
        } else {
            _mActivity.start(UserLoginFragment.newInstance()); // 未登录，跳转到登录界面
            ToastUtil.showShort(_mActivity,"暂未登录,请登录后查询！");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_search:
                // The search icon only hides the keyboard here; searches start from the tabs.
                hideSoftInput();
                break;
            case R.id.tv_tab_chat:
                chatMode=true;
                // The two tabs swap backgrounds to mark which one is selected.
                tvTabChat.setBackgroundResource(2131165295);
                tvTabWord.setBackgroundResource(2131034268);
                showCommentDialog();
                break;
            case R.id.tv_tab_curriculum:
                chatMode=false;
                tvTabChat.setBackgroundResource(2131034268);
                tvTabWord.setBackgroundResource(2131165295);
                // The checks run in this order: a stored token, then memberLevel not "0", then
                // non-empty text, then enableSend. A non-member gets the membership dialog
                // instead, and a user who is not logged in is sent to UserLoginFragment.
                if (!TextUtils.isEmpty((String) SPUtils.get(_mActivity, CONFIG_COW.TOKEN,""))) { // 如果用户已登录
                    // 判断是否为会员的
                    if (!memberLevel.equals("0")){
                        // 判断是否有输入内容
                        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) { // 搜索框不为空
                            if (enableSend){
                                _mActivity.start(VerbalTrickListFragment.newInstance(etSearch.getText().toString(), null,"")); // 展示热搜技巧结果界面
                                etSearch.setText("");
                            }
                        } else
                            ToastUtil.showShort(_mActivity,"请输入妹子说的话搜索聊天话术");
                    }else {
                        if (membershipDialog!=null)
                            membershipDialog.reopen();
                        else showMembershipDialog();
                    }
                } else {
                    _mActivity.start(UserLoginFragment.newInstance()); // 未登录，跳转到登录界面
                    ToastUtil.showShort(_mActivity,"暂未登录,请登录后查询！");
                }
                break;
        }
    }
}
