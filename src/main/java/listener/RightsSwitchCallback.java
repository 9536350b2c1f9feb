/*
 * Copies the member level, VIP type and send flag from a code-200 answer onto the fragment. Any
 * other code leaves the earlier values in place.
 */
package listener;

import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import com.normevia.laltsq.model.RightsBean;

public class RightsSwitchCallback implements ISuccess {
    private final HotSearchListFragment f;

    public RightsSwitchCallback(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onSuccess(String json) {
        RightsBean bean = new GSONUtil<RightsBean>().JsonStrToObject(json, RightsBean.class);
        if (bean.code == 200) {
            f.memberLevel = bean.data.memberLevel;
            f.vipType = bean.data.vipType;
            // enableSend is static, so the new value holds for every HotSearchListFragment.
            HotSearchListFragment.enableSend = bean.data.enableSend;
        }
    }
}
