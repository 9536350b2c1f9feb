/*
 * Passes an answer for page to the adapter's fill, and moves currentPage to page only when fill
 * reports true.
 */
package listener;

import com.jin.rainbow.net.callback.ISuccess;
import com.normevia.laltsq.fragment.FMListFragment;

public class FMListSuccessCallback implements ISuccess {
    FMListFragment f;
    int page;
    public FMListSuccessCallback(FMListFragment f, int page) { this.f = f; this.page = page; }
    @Override public void onSuccess(String s) {
        if (f.adapter.fill(s, page, f.refreshLayout)) f.currentPage = page;
    }
}
