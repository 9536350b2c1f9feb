/*
 * On load-more, requests the page after currentPage, so a page that failed is asked for again next
 * time.
 */
package listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.laltsq.fragment.FMListFragment;

public class FMLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    FMListFragment f;
    public FMLoadMoreListener(FMListFragment f) { this.f = f; }
    @Override public void onLoadMoreRequested() { f.requestList(f.currentPage + 1); }
}
