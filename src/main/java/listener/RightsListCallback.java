/*
 * Stores the parsed plan list on the fragment, then shows the membership dialog, reusing an
 * existing one.
 */
package listener;

import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import com.normevia.laltsq.model.MemberListBean;

public class RightsListCallback implements ISuccess {
    private final HotSearchListFragment f;

    public RightsListCallback(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onSuccess(String json) {
        // memberBean is set before the dialog shows, so its buttons pay from the fresh list.
        f.memberBean = new GSONUtil<MemberListBean>().JsonStrToObject(json, MemberListBean.class);
        if (f.membershipDialog != null) f.membershipDialog.reopen();
        else f.showMembershipDialog();
    }
}
