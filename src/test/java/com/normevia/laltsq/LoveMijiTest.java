/*
 * Loads the cheats list and copies a WeChat id from the first item's dialog into the clipboard. It
 * then scrolls to the end to trigger page 2, and finally empties the server's cheats to see the
 * empty view.
 */
package com.normevia.laltsq;

import android.content.ClipboardManager;
import com.normevia.laltsq.fragment.LoveMijiFragment;
import com.google.gson.JsonArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;

public class LoveMijiTest extends AppTest {
    @Test
    public void cheats() throws Exception {
        var f = LoveMijiFragment.newInstance();
        activity.start(f);
        waitFor(() -> f.loveItems.size() == 6);
        click(f.recyclerView.getChildAt(0));
        var d = ShadowDialog.getLatestDialog();
        assertEquals("领取微信：wx001\n", texts(d.findViewById(R.id.tv_content)));
        click(d.findViewById(R.id.btn_take));
        assertEquals("wx001", ((ClipboardManager) activity.getSystemService("clipboard")).getText() + "");
        assertFalse(d.isShowing());
        f.recyclerView.scrollToPosition(5);
        idle();
        Thread.sleep(300);
        idle();
        assertEquals(2, f.page);
        // The cheats array is swapped for an empty one and put back in finally, so other tests
        // still see the full list.
        var cheats = server.db.remove("cheats");
        server.db.add("cheats", new JsonArray());
        try {
            f.requestPage(1);
            waitFor(() -> texts(f.recyclerView).equals("暂无数据\n"));
        } finally {
            server.db.add("cheats", cheats);
        }
    }
}
