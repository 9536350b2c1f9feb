/*
 * Walks the password-reset form through each validation toast, a wrong code, a sent code and a
 * successful reset, then logs in with the new password. submit sets the first fields from its
 * values in form order, so each step fills one more field.
 */
package com.normevia.laltsq;

import android.widget.EditText;
import com.normevia.laltsq.fragment.FindPwdFragment;
import java.util.Map;
import org.junit.Test;

import static org.junit.Assert.assertFalse;

public class FindPwdTest extends AppTest {
    FindPwdFragment f;

    void submit(String t, String... v) {
        EditText[] e = {f.mobileEdit, f.smsCodeEdit, f.passwordEdit, f.confirmEdit};
        for (int i = 0; i < v.length; i++) e[i].setText(v[i]);
        click(f.submitButton);
        waitForToast(t);
    }

    @Test
    public void reset() throws Exception {
        activity.start(f = FindPwdFragment.newInstance());
        idle();
        String m = "13900000000";
        submit("请输入正确手机号");
        submit("请输入验证码", m);
        submit("请输入密码", m, "0");
        submit("请确认密码一样", m, "0", "a");
        submit("验证码错误", m, "0", "a", "a");
        click(f.codeText);
        waitForToast("验证码已发送");
        assertFalse(f.codeText.isClickable());
        // The code is read from the server's private smsCodes map by reflection, because
        // sms/check/code only prints it.
        var c = server.getClass().getDeclaredField("smsCodes");
        c.setAccessible(true);
        try {
            submit("密码已重置", m, "" + ((Map) c.get(server)).get(m));
            waitFor(() -> !f.isAdded());
            login(m, "a");
        } finally {
            server.db.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "654321");
        }
    }
}
