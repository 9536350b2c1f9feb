/*
 * SmsSendSuccessCallback unchanged: it toasts the answer and starts the countdown on code 200.
 */
package listener;

public class ResetErrorCallback extends SmsSendSuccessCallback {
    public ResetErrorCallback(com.normevia.laltsq.fragment.FindPwdFragment f) {
        super(f);
    }
}
