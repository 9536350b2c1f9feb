/*
 * Opens VideoCourseDetailFragment with the title and id of the clicked course, started on the
 * hosting activity.
 */
package listener;

import android.support.v4.app.Fragment;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.laltsq.fragment.VideoCourseDetailFragment;
import com.normevia.laltsq.model.CousersListBean;
import me.yokeyword.fragmentation.SupportActivity;

public class FMItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    Fragment f;
    public FMItemClickListener(Fragment f) { this.f = f; }
    @Override public void onItemClick(BaseQuickAdapter a, View v, int i) {
        // The adapter data must hold CousersListBean and the host must be a SupportActivity, or
        // these casts throw ClassCastException.
        CousersListBean c = (CousersListBean) a.getData().get(i);
        ((SupportActivity) f.getActivity()).start(VideoCourseDetailFragment.newInstance(c.title, c.id));
    }
}
