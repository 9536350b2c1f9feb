/*
 * Hands a course-page answer to the adapter's fill, and stores that page on the fragment only when
 * fill returns true.
 */
package listener;

import com.jin.rainbow.net.callback.ISuccess;
import com.normevia.laltsq.fragment.MyCouserListFragment;

public class CoursesSuccessCallback implements ISuccess {
    MyCouserListFragment f;
    int page;
    public CoursesSuccessCallback(MyCouserListFragment f, int page) { this.f = f; this.page = page; }
    @Override public void onSuccess(String s) {
        if (f.courseAdapter.fill(s, page, f.refreshLayout)) f.page = page;
    }
}
