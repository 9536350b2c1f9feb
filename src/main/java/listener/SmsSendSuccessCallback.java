/*
 * Parses a BaseBean answer and toasts its message whatever the code. On code 200 it runs done,
 * which starts the fragment's countdown and which subclasses replace.
 */
package listener;

import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.fragment.FindPwdFragment;
import com.normevia.laltsq.model.BaseBean;

public class SmsSendSuccessCallback implements ISuccess, IError {
    final FindPwdFragment f;

    public SmsSendSuccessCallback(FindPwdFragment f) {
        this.f = f;
    }

    public void onSuccess(String s) {
        BaseBean b = new GSONUtil<BaseBean>().JsonStrToObject(s, BaseBean.class);
        // onError is used here only to show the toast, so a code-200 message is shown too, before
        // done runs.
        onError(b.code, b.message);
        if (b.code == 200) done();
    }

    void done() {
        f.countDownTimer.start();
    }

    public void onError(int code, String msg) {
        ToastUtil.showShort(f.getContext(), msg);
    }
}
