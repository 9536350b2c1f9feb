/*
 * Opens the community page and follows its links into a course's detail, its catalog and the full
 * video list, checking the texts shown and where taps lead. The community helper starts
 * KechengFragment and waits until the first course title appears; the tests that tap into the page
 * begin from the list it returns. The server's curriculum answer pages the videos and each type's
 * courses at three apiece, which is where the expected three-row sections come from.
 */
package com.normevia.laltsq;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.*;
import com.normevia.laltsq.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoursesTest extends AppTest {
    private View community() {
        activity.start(KechengFragment.newInstance());
        idle();
        View list = activity.getTopFragment().getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("开场白技巧"));
        return list;
    }

    @Test
    public void showsVideosAndCourses() {
        String rows = texts(community());
        assertTrue(rows.contains("恋爱现场  更多 >\n聊天示范一\n\n聊天示范二\n\n约会实录一\n"));
        assertTrue(rows.contains("聊天技巧  每周更新  更多 >\n开场白技巧\n\n如何找话题\n\n幽默感养成\n"));
    }

    @Test
    public void serverErrorToasts() {
        // The server checks any non-empty token it is sent, so an unknown one makes it answer 401
        // with the expiry message.
        SPUtils.put(activity, CONFIG_COW.TOKEN, "stale");
        activity.start(KechengFragment.newInstance());
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void courseShowsIntroAndMembersOnlyCatalog() {
        click(community().findViewWithTag("1"));
        VideoCourseDetailFragment detail = (VideoCourseDetailFragment) activity.getTopFragment();
        waitFor(() -> detail.findChildFragment(KechengCateLogFragment.class) != null);
        assertTrue(texts(detail.getView()).startsWith("返回\n开场白技巧\n简介\n目录\n"));
        WebView intro = detail.getView().findViewById(R.id.wb_content);
        // The intro web view loads the introUrl that curriculum/detail builds from the course id.
        assertTrue(shadowOf(intro).getLastLoadedUrl().endsWith("/h5/1"));
        click(detail.getView().findViewById(R.id.tv_catalog));
        ViewGroup catalog = (ViewGroup) detail.findChildFragment(KechengCateLogFragment.class).getView();
        waitFor(() -> texts(catalog).startsWith("第1课\n\n第2课\n"));
        click(catalog.getChildAt(0));
        // No one is logged in, so curriculum/detail reports isBuy as 0 and tapping a lesson only
        // shows the toast.
        waitForToast("购买课程后才能观看视频");
    }

    @Test
    public void moreShowsVideosThatPlay() {
        click(community().findViewById(R.id.tv_more));
        View list = activity.getTopFragment().getView();
        waitFor(() -> texts(list).contains("恋爱现场\n聊天示范一\n\n聊天示范二\n\n约会实录一\n\n约会实录二\n"));
        click(list.findViewById(R.id.rlt_left));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertTrue(play.getComponent().getClassName().endsWith("PLVideoViewNewActivity"));
        assertTrue(play.getStringExtra("url").endsWith("/img/v2.mp4"));
    }
}
