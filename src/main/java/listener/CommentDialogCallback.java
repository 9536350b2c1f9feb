/*
 * Handles the rate prompt before a chat search. Confirming records RATED_KEY as true and opens the
 * app's store listing. Either answer then goes on to doChatSearch.
 */
package listener;

import android.content.*;
import android.net.Uri;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import com.normevia.laltsq.utils.SPUtils;
import com.normevia.laltsq.widget.ConfirmDialog;

public class CommentDialogCallback implements ConfirmDialog.OnConfirmClickListener {
    private final HotSearchListFragment f;

    public CommentDialogCallback(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onConfirm(String text) {
        SPUtils.put(f.getActivity(), CONFIG_COW.RATED_KEY, true);
        // Without a store app the intent throws ActivityNotFoundException, which is swallowed so
        // the search still runs.
        try {
            f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + f.getActivity().getPackageName())));
        } catch (ActivityNotFoundException e) {
        }
        f.doChatSearch();
    }

    @Override
    public void onCancel() {
        f.doChatSearch();
    }
}
