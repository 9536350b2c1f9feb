/*
 * Exercises the hot-search page: the tag cloud and ranking list fill the search box, the
 * helped-count line, a chat-search tab that needs a login, a word tab that needs membership, and
 * the rating prompt. open starts a fresh HotSearchListFragment on the activity each time it is
 * called.
 */
package com.normevia.laltsq;

import com.normevia.laltsq.fragment.*;
import org.junit.Test;

import static com.normevia.laltsq.cst.CONFIG_COW.RATED_KEY;
import static com.normevia.laltsq.utils.SPUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

public class HotSearchTest extends AppTest {
    HotSearchListFragment open() {
        var f = HotSearchListFragment.newInstance();
        activity.start(f);
        idle();
        return f;
    }

    @Test
    public void tagsRankingAndCount() {
        var f = open();
        click(f.flowLayout.getChildAt(1));
        assertEquals("幽默调侃", "" + f.etSearch.getText());
        waitFor(() -> texts(f.recyclerView).startsWith("开场白\n热\n"));
        click(f.recyclerView.getChildAt(0));
        assertEquals("开场白", "" + f.etSearch.getText());
        // The expected count comes from today's HotsearchNum preference; the second open checks
        // that a new fragment shows the same number.
        String n = "已帮助" + get(activity, time.DateFormatter.formatNow("yyyy-MM-dd") + "HotsearchNum", 0) + "位";
        assertTrue(texts(f.getView()).contains(n));
        assertTrue(texts(open().getView()).contains(n));
    }

    @Test
    public void chatSearch() {
        // Marking the app as rated keeps the rating dialog from coming up in front of the chat
        // tab.
        put(activity, RATED_KEY, true);
        var f = open();
        click(f.tvTabChat);
        assertTrue(activity.getTopFragment() instanceof UserLoginFragment);
        waitForToast("暂未登录,请登录后查询！");
        login("13800000000", "123456");
        click(f.tvTabChat);
        waitForToast("请输入妹子说的话搜索聊天话术");
        f.etSearch.setText("今天");
        click(f.tvTabChat);
        // words/search returns the content of each phrase that contains the keyword, and the
        // result page lists them under it.
        waitFor(() -> texts(activity.getTopFragment().getView()).equals("返回\n今天\n今天过得怎么样？\n\n今天的你也很可爱\n\n"));
    }

    @Test
    public void wordTabNonMember() {
        login("13900000000", "654321");
        var f = open();
        click(f.tvTabWord);
        assertTrue(f.membershipDialog.isShowing());
        click(f.tvMembership);
        waitFor(() -> f.memberBean != null);
        click(f.membershipDialog.findViewById(R.id.tv_confirm));
        waitForToast("支付未完成");
        // Payment does not complete here, so memberLevel stays at 0.
        assertEquals("0", f.memberLevel);
    }

    @Test
    public void ratingPromptOnce() {
        var f = open();
        click(f.tvTabChat);
        var d = getLatestDialog();
        click(d.findViewById(R.id.tv_confirm));
        assertTrue((boolean) get(activity, RATED_KEY, false));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        click(f.tvTabChat);
        // Once the app is marked rated, a second tap opens no new dialog.
        assertSame(d, getLatestDialog());
    }
}
