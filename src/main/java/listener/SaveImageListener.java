/*
 * Confirming the save dialog starts a background download of the stored URL; cancelling does
 * nothing.
 */
package listener;

import com.normevia.laltsq.fragment.ExhibitionContentFragment;
import com.normevia.laltsq.utils.CommonUtils;
import com.normevia.laltsq.widget.ConfirmDialog;

public class SaveImageListener implements ConfirmDialog.OnConfirmClickListener {
    private final String url;

    public SaveImageListener(ExhibitionContentFragment fragment, String url) {
        this.url = url;
    }

    @Override
    public void onConfirm(String text) {
        // This returns at once; the file is written later on its own thread.
        CommonUtils.downLoadImg(url);
    }

    @Override
    public void onCancel() {
    }
}
