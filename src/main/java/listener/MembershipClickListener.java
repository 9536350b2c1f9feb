package listener;

import android.view.View;
import com.normevia.laltsq.fragment.HotSearchListFragment;

public record MembershipClickListener(HotSearchListFragment f) implements View.OnClickListener {
    public void onClick(View v) {
        f.requestRightsList();
    }
}
