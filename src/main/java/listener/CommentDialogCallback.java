package listener;

import android.content.*;
import android.net.Uri;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import com.normevia.laltsq.utils.SPUtils;
import com.normevia.laltsq.widget.ConfirmDialog;

public record CommentDialogCallback(HotSearchListFragment f) implements ConfirmDialog.OnConfirmClickListener {
    public void onConfirm(String text) {
        SPUtils.put(f.getActivity(), CONFIG_COW.RATED_KEY, true);
        try {
            f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + f.getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
        f.doChatSearch();
    }

    public void onCancel() {
        f.doChatSearch();
    }
}
