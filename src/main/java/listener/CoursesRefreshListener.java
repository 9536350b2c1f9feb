/*
 * On pull-to-refresh, asks MyCouserListFragment to request page 1 again.
 */
package listener;

import android.support.v4.widget.SwipeRefreshLayout;
import com.normevia.laltsq.fragment.MyCouserListFragment;

public class CoursesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    MyCouserListFragment f;
    public CoursesRefreshListener(MyCouserListFragment f) { this.f = f; }
    @Override public void onRefresh() { f.requestCourses(1); }
}
