package com.normevia.laltsq;

import com.google.gson.JsonArray;
import com.normevia.laltsq.fragment.FMListFragment;
import com.normevia.laltsq.fragment.MyCouserListFragment;
import com.normevia.laltsq.fragment.VideoCourseDetailFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseListsTest extends AppTest {
    @Test
    public void browsePagesToTheEnd() throws Exception {
        FMListFragment f = FMListFragment.newInstance("聊天技巧", 0, "1");
        activity.start(f);
        // page 2 is empty and ends load-more
        waitFor(() -> f.currentPage == 2);
        // Waiting past the page-2 request lets any further load-more post run, so the next
        // assertion shows that paging stopped at 2.
        Thread.sleep(300);
        idle();
        assertEquals(2, f.currentPage);
        assertEquals("开场白技巧\n\n如何找话题\n\n幽默感养成\n\n微信聊天术\n\n", texts(f.recyclerView));
    }

    @Test
    public void followedFm() {
        login("13800000000", "123456");
        FMListFragment f = FMListFragment.newMyFmInstance(1);
        activity.start(f);
        waitFor(() -> f.dataList.size() == 3);
        assertEquals("开场白技巧\n\n幽默感养成\n\n第一次约会\n\n", texts(f.recyclerView));
    }

    @Test
    public void noCoursesShowsTheEmptyView() {
        login("13900000000", "654321");
        MyCouserListFragment f = MyCouserListFragment.newInstance();
        activity.start(f);
        idle();
        // The wait below ends only when refreshing is turned off again, which is how the test
        // knows the page-1 request has finished.
        f.refreshLayout.setRefreshing(true);
        f.requestCourses(1);
        waitFor(() -> !f.refreshLayout.isRefreshing());
        assertEquals("暂无数据\n", texts(f.recyclerView));
    }

    @Test
    public void grantedCoursesOpenTheirDetail() {
        JsonArray owned = server.db.getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("owned");
        try {
            // The server holds db as its lock while it answers a request, so this edit cannot
            // interleave with one.
            synchronized (server.db) {
                owned.add("2");
                owned.add("5");
            }
            login("13900000000", "654321");
            MyCouserListFragment f = MyCouserListFragment.newInstance();
            activity.start(f);
            waitFor(() -> f.courses.size() == 2);
            assertEquals("如何找话题\n\n第一次约会\n\n", texts(f.recyclerView));
            click(f.recyclerView.getChildAt(0));
            assertTrue(activity.getTopFragment() instanceof VideoCourseDetailFragment);
        } finally {
            synchronized (server.db) {
                while (owned.size() > 0) owned.remove(0);
            }
        }
    }
}
