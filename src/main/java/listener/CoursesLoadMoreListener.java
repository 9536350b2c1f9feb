/*
 * On load-more, asks MyCouserListFragment for the page after f.page; f.page only advances when a
 * fill succeeds.
 */
package listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.laltsq.fragment.MyCouserListFragment;

public class CoursesLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    MyCouserListFragment f;
    public CoursesLoadMoreListener(MyCouserListFragment f) { this.f = f; }
    @Override public void onLoadMoreRequested() { f.requestCourses(f.page + 1); }
}
