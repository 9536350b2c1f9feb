/*
 * Hosts the app's main screen: a bottom bar with five tabs switches between six child fragments
 * that share one container. On a fresh start the six fragments are built and loaded together.
 * After a restore, the existing instances are looked up again so the array matches what the
 * fragment manager kept. The array is shared by the tab listener, LoginSuccess and LogoutSuccess.
 * These flip the personal tab between the account page at index 4 and the login page at index 5,
 * depending on whether a token is stored. On its first run the screen also asks once for a set of
 * permissions.
 */
package com.normevia.laltsq.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.jin.rainbow.ui.bottombar.BottomBar;
import com.jin.rainbow.ui.bottombar.BottomBarTab;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.R;
import com.normevia.laltsq.base.RainBowDelagate;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.utils.SPUtils;

import kr.co.namee.permissiongen.PermissionGen;

import me.yokeyword.fragmentation.SupportFragment;

public class IndexFragment extends RainBowDelagate {
    private BottomBar bottomBar;
    /**
     * Six slots for five tabs: index 5 holds the login page, which is shown for the personal tab
     * (position 4) whenever no token is stored.
     */
    private SupportFragment[] mTabFragments = new SupportFragment[6];
    @Override
    public Object setLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        init(rootView, savedInstanceState);
    }

    private void init(View rootView, Bundle savedInstanceState) {
        bottomBar = rootView.findViewById(R.id.bottom_bar);

        if (savedInstanceState == null) {
            // The order of this array must match the order the tabs are added below, because a tab
            // position is used directly as an array index.
            mTabFragments[0] = MainPageFragment.newInstance();
            mTabFragments[1] = KechengFragment.newInstance();
            mTabFragments[2] = HotSearchListFragment.newInstance();
            mTabFragments[3] = DiscoverFragment.newInstance();
            mTabFragments[4] = MyAccountFragment.newInstance();
            mTabFragments[5] = UserLoginFragment.newInstance();

            // Index 0 is shown first and the other five are loaded hidden, so every later tab
            // switch is a show/hide of already-loaded fragments.
            getSupportDelegate().loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    mTabFragments[0],
                    mTabFragments[1],
                    mTabFragments[2],
                    mTabFragments[3],
                    mTabFragments[4],
                    mTabFragments[5]
            );
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mTabFragments[0] = findChildFragment(MainPageFragment.class);
            mTabFragments[1] = findChildFragment(KechengFragment.class);
            mTabFragments[2] = findChildFragment(HotSearchListFragment.class);
            mTabFragments[3] = findChildFragment(DiscoverFragment.class);
            mTabFragments[4] = findChildFragment(MyAccountFragment.class);
            mTabFragments[5] = findChildFragment(UserLoginFragment.class);
        }
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // 未登录时个人中心显示登录页
                if (position == 4) {
                    // The token is read again on each selection of tab 4. An empty or missing
                    // token shows mTabFragments[5] (the login page); otherwise mTabFragments[4] is
                    // shown. Tabs 0 to 3 map straight to the same array index.
                    String token = (String) SPUtils.get(_mActivity, CONFIG_COW.TOKEN, "");
                    if (TextUtils.isEmpty(token)) {
                        getSupportDelegate().showHideFragment(mTabFragments[position + 1]);
                    } else {
                        getSupportDelegate().showHideFragment(mTabFragments[position]);
                    }
                } else {
                    getSupportDelegate().showHideFragment(mTabFragments[position]);
                }
            }

            @Override
            public void onTabUnselected(int position) {
                Log.e("position1-->", position + "");
            }

            @Override
            public void onTabReselected(int position) {
                Log.e("position2-->", position + "");
            }
        });
        // Only five tabs are added, so no tab position reaches index 5 directly; that index is
        // reached only through the token check above or through LogoutSuccess.
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottom_home, "首页", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottom_practices, "社区", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottom_talk, "话术", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottom_courses, "发现", Gravity.CENTER));
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_bottom_my, "个人中心", Gravity.CENTER));
        getPermission();
    }


    private void getPermission() {
        // The flag is written before the request is sent, so the prompt is attempted only on the
        // first run that finds the flag false, whatever the user then answers.
        boolean IS_SHOW_PERMISSION = (boolean) SPUtils.get(_mActivity, CONFIG_COW.IS_SHOW_PERMISSION, false);
        if (!IS_SHOW_PERMISSION) {
            SPUtils.put(_mActivity, CONFIG_COW.IS_SHOW_PERMISSION, true);
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(
                            "android.permission.ACCESS_NETWORK_STATE",
                            "android.permission.ACCESS_WIFI_STATE",
                            "android.permission.WRITE_SETTINGS",
                            "android.permission.WRITE_APN_SETTINGS")
                    .request();
        }
    }


    /**
     * Removes the stored token and profile values, then pops everything above this fragment (false
     * keeps IndexFragment itself). It then selects the personal tab and shows the login page. With
     * the token gone, any later selection of tab 4 also resolves to the login page.
     */
    public void LogoutSuccess() {
        SPUtils.remove(_mActivity, CONFIG_COW.TOKEN);
        SPUtils.remove(_mActivity, CONFIG_COW.USER_HEAD_IMG);
        SPUtils.remove(_mActivity, CONFIG_COW.USER_NAME);
        SPUtils.remove(_mActivity, CONFIG_COW.ISVIP);
        getSupportDelegate().popTo(IndexFragment.class, false);
        bottomBar.setCurrentItem(4);
        getSupportDelegate().showHideFragment(mTabFragments[5]);
    }

    //双击退出app——操作
    private long exitTime = 0;

    /**
     * Always reports the back press as handled. While the guide flag is still true (its default
     * when unset), back does nothing. After that, a press more than 2000 ms after the last hint
     * shows the hint and records the time; a press within 2000 ms pops this fragment and ends the
     * process. exitTime starts at 0, so the first press always shows the hint. Example: presses at
     * t=0 and t=1500 ms exit; presses at t=0 and t=2500 ms show the hint twice.
     */
    @Override
    public boolean onBackPressedSupport() {
        boolean IS_GUIDE_FIRST= (boolean) SPUtils.get(getActivity(), CONFIG_COW.IS_GUIDE_FIRST, true);
        if (!IS_GUIDE_FIRST){
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showShort(_mActivity, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                pop();
                System.exit(0);
            }
        }
        return true;
    }




    /**
     * Selects the personal tab and shows the account page at index 4 directly, without checking
     * the token.
     */
    public void LoginSuccess() {
        bottomBar.setCurrentItem(4);
        getSupportDelegate().showHideFragment(mTabFragments[4]);

    }


}
