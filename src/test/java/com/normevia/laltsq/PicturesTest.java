/*
 * Checks the two picture pages. On an exhibition page, a long press on the image followed by the
 * confirm tap saves it to the public pictures folder under its URL's file name. In a group of
 * avatars, tapping one opens ShowGroupInfoActivity with that picture's path and text.
 */
package com.normevia.laltsq;

import android.view.ViewGroup;

import com.jin.rainbow.net.RestClient;
import com.normevia.laltsq.fragment.ExhibitionContentFragment;
import com.normevia.laltsq.fragment.LoveAvatarContentFragment;
import com.normevia.laltsq.model.ExhibitionBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PicturesTest extends AppTest {
    @Test
    public void exhibitionSaves() {
        var bean = new ExhibitionBean();
        // The server draws a 64 by 64 PNG for any img/ path, so a made-up name still downloads.
        bean.imgUrl = RestClient.host() + "img/x1.png";
        bean.content = "展示";
        var page = ExhibitionContentFragment.newInstance(bean);
        activity.start(page);
        idle();
        assertEquals("展示\n", texts(page.getView()));
        page.imageView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "x1.png")::exists);
    }

    @Test
    public void avatarTap() {
        var page = LoveAvatarContentFragment.newInstance("1");
        activity.start(page);
        idle();
        var grid = (ViewGroup) page.getView();
        // couplesPic/getByType returns the avatars whose type matches, three of them for type 1.
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(1));
        var i = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.ShowGroupInfoActivity " + RestClient.host() + "img/a2.png 情侣头像二",
                i.getComponent().getShortClassName() + " " + i.getStringExtra("picPath") + " " + i.getStringExtra("content"));
    }
}
