package com.normevia.laltsq;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jin.rainbow.net.RestClient;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.activity.MainActivity;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.model.UserBean;
import com.normevia.laltsq.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests: the backend stand-in on a free port (once a run), the app started, and waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("api.host", "http://127.0.0.1:" + server.port() + "/");
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Logs in through the backend and stores the token as the login page does. */
    protected void login(String mobile, String password) {
        RestClient.builder().setUrl("user/mobile/login").setParams("mobile", mobile).setParams("password", password)
                .success(r -> SPUtils.put(activity, CONFIG_COW.TOKEN, new GSONUtil<UserBean>().JsonStrToObject(r, UserBean.class).data.token))
                .build().post();
        waitFor(() -> !"".equals(SPUtils.get(activity, CONFIG_COW.TOKEN, "")));
    }

    /** The texts of the shown TextViews under the view, one a line. */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }
}
