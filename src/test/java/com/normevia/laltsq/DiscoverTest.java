/*
 * Checks the Discover tab's rows and its banner taps. tab waits until the home answer is stored
 * under HOME_PAGE_KEY before it taps the fourth bottom-bar item. rows then shows that a fresh
 * DiscoverFragment builds one row fewer when that stored answer is missing.
 */
package com.normevia.laltsq;

import android.view.ViewGroup;

import com.normevia.laltsq.fragment.*;

import org.junit.Test;

import static com.normevia.laltsq.cst.CONFIG_COW.HOME_PAGE_KEY;
import static com.normevia.laltsq.utils.SPUtils.*;
import static org.junit.Assert.*;

public class DiscoverTest extends AppTest {
    private ViewGroup tab() {
        waitFor(() -> get(activity, HOME_PAGE_KEY, null) != null);
        click(activity.<ViewGroup>findViewById(R.id.bottom_bar).getChildAt(3));
        return activity.findViewById(R.id.rv);
    }

    @Test
    public void rows() {
        ViewGroup rows = tab();
        assertEquals("功能\n" + String.join("\n", new DiscoverFragment().functionTitles), texts(rows).trim());
        assertEquals(3, rows.getChildCount());
        remove(activity, HOME_PAGE_KEY);
        DiscoverFragment f = DiscoverFragment.newInstance();
        activity.start(f);
        idle();
        assertEquals(2, f.recyclerView.getChildCount());
    }

    @Test
    public void bannerTaps() {
        // The second row holds the banners; the three taps open an introduction page, a video
        // player and a course detail in turn.
        ViewGroup b = (ViewGroup) tab().getChildAt(1);
        click(b.getChildAt(0));
        assertTrue(activity.getTopFragment() instanceof KeIntroductionFragment);
        click(b.getChildAt(1));
        assertTrue(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().toString().contains("PLVideo"));
        click(b.getChildAt(2));
        assertTrue(activity.getTopFragment() instanceof VideoCourseDetailFragment);
    }
}
