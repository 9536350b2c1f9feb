/*
 * Adds nothing to SmsSendSuccessCallback: it toasts any answer and starts the countdown on code
 * 200.
 */
package listener;

public class SmsSendErrorCallback extends SmsSendSuccessCallback {
    public SmsSendErrorCallback(com.normevia.laltsq.fragment.FindPwdFragment f) {
        super(f);
    }
}
