/*
 * On pull-to-refresh, requests page 1 of FMListFragment's list.
 */
package listener;

import android.support.v4.widget.SwipeRefreshLayout;
import com.normevia.laltsq.fragment.FMListFragment;

public class FMRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    FMListFragment f;
    public FMRefreshListener(FMListFragment f) { this.f = f; }
    @Override public void onRefresh() { f.requestList(1); }
}
