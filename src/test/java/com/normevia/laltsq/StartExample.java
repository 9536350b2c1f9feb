/*
 * Waits for the home page's list to fill, pauses a second and idles, then prints every text on the
 * screen along with the backend address from api.host. It also draws the decor view into a PNG,
 * which the NATIVE graphics mode lets render real pixels.
 */
package com.normevia.laltsq;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.normevia.laltsq.fragment.IndexFragment;
import com.normevia.laltsq.fragment.MainPageFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start example (README): the app on the backend stand-in, its texts printed and a screenshot in target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends AppTest {
    @Test
    public void start() throws Exception {
        IndexFragment index = (IndexFragment) activity.getTopFragment();
        waitFor(() -> index.findChildFragment(MainPageFragment.class).adapter.getItemCount() > 0);
        Thread.sleep(1000);
        idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Backend stand-in at " + System.getProperty("api.host") + "\nOn the screen:\n" + texts(root));
        // The bitmap takes the laid-out root's size, and ARGB_8888 keeps full colour; PNG ignores
        // the quality value of 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
