/*
 * Copies the given text to the clipboard, toasts a confirmation and closes the dialog.
 */
package listener;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.fragment.LoveMijiFragment;

public class WechatButtonListener implements View.OnClickListener {
    final String text;
    final Dialog dialog;

    public WechatButtonListener(LoveMijiFragment f, String text, Dialog dialog) {
        this.text = text;
        this.dialog = dialog;
    }

    /**
     * The clipboard service is taken from the clicked view's context.
     */
    public void onClick(View v) {
        ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
        ToastUtil.showShort(v.getContext(), "微信号已复制");
        dialog.dismiss();
    }
}
