/*
 * A click calls requestRightsList on the search fragment and does nothing else.
 */
package listener;

import android.view.View;
import com.normevia.laltsq.fragment.HotSearchListFragment;

public class MembershipClickListener implements View.OnClickListener {
    private final HotSearchListFragment f;

    public MembershipClickListener(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        f.requestRightsList();
    }
}
