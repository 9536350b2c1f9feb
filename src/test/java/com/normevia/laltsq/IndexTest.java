/*
 * Checks the main screen: the five bottom-bar tabs and the child page each shows, the stored home
 * answer, logging in and out on the account tab, and the first back press. page finds a child
 * fragment of the IndexFragment on top. tab taps a bottom-bar item and asserts that its page is
 * not hidden.
 */
package com.normevia.laltsq;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.*;
import com.normevia.laltsq.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.*;

public class IndexTest extends AppTest {
    private <T extends Fragment> T page(Class<T> c) {
        return ((IndexFragment) activity.getTopFragment()).findChildFragment(c);
    }

    private void tab(int position, Class<? extends Fragment> shown) {
        click(((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildAt(position));
        assertFalse(page(shown).isHidden());
    }

    /**
     * Overloads the inherited login. This one types a fixed mobile and the given password into the
     * visible login page and taps submit, so the tests see its validation toasts.
     */
    private void login(String password) {
        UserLoginFragment login = page(UserLoginFragment.class);
        login.mobileEdit.setText("13800000000");
        login.passwordEdit.setText(password);
        click(login.getView().findViewById(R.id.btn_submit));
    }

    @Test
    public void appStartsOnHomeTab() {
        assertEquals("首页\n社区\n话术\n发现\n个人中心\n", texts(activity.findViewById(R.id.bottom_bar)));
        assertFalse(page(MainPageFragment.class).isHidden());
        assertTrue(page(KechengFragment.class).isHidden());
    }

    @Test
    public void homePageShowsBannersAndKeepsTheAnswer() {
        // The wait covers the home request; the stored answer is the same one DiscoverTest's tab
        // waits for.
        waitFor(() -> page(MainPageFragment.class).adapter.getItemCount() == 3);
        assertTrue(((String) SPUtils.get(activity, CONFIG_COW.HOME_PAGE_KEY, "")).contains("banners"));
    }

    @Test
    public void tabsShowTheirPages() {
        tab(1, KechengFragment.class);
        tab(2, HotSearchListFragment.class);
        tab(3, DiscoverFragment.class);
        tab(4, UserLoginFragment.class);
        assertTrue(page(MyAccountFragment.class).isHidden());
    }

    @Test
    public void loginThenLogout() {
        tab(4, UserLoginFragment.class);
        login("123456");
        waitFor(() -> !page(MyAccountFragment.class).isHidden());
        View account = page(MyAccountFragment.class).getView();
        assertTrue(texts(account).contains("小明"));
        click(account.findViewById(R.id.btn_submit));
        assertFalse(page(UserLoginFragment.class).isHidden());
        // After logout no token is left: the stored value, or the default, is empty.
        assertEquals("", SPUtils.get(activity, CONFIG_COW.TOKEN, ""));
    }

    @Test
    public void wrongPasswordShowsTheMessage() {
        tab(4, UserLoginFragment.class);
        login("");
        // The app catches an empty password before sending any request; a wrong password gets the
        // server's message from user/mobile/login.
        waitForToast("请输入密码");
        login("wrong");
        waitForToast("手机号或密码错误");
    }

    @Test
    public void firstBackPressToasts() {
        activity.onBackPressed();
        waitForToast("再按一次退出程序");
        assertFalse(activity.isFinishing());
    }
}
