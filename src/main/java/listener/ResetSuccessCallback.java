/*
 * On code 200, pops FindPwdFragment instead of starting the countdown.
 */
package listener;

public class ResetSuccessCallback extends SmsSendSuccessCallback {
    public ResetSuccessCallback(com.normevia.laltsq.fragment.FindPwdFragment f) {
        super(f);
    }

    void done() {
        f.pop();
    }
}
