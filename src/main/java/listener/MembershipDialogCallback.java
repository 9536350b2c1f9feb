/*
 * Maps the membership dialog's buttons to plan types, confirm to type 1 and cancel to type 2. It
 * then pays for the plans of that type listed in memberBean.
 */
package listener;

import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import com.normevia.laltsq.model.MemberListBean;
import com.normevia.laltsq.widget.ConfirmDialog;
import pay.PayService;

public class MembershipDialogCallback implements ConfirmDialog.OnConfirmClickListener {
    private final HotSearchListFragment f;

    public MembershipDialogCallback(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onConfirm(String text) {
        pay(1);
    }

    @Override
    public void onCancel() {
        pay(2);
    }

    private void pay(int type) {
        // With memberBean null nothing happens. Each matching plan is paid in turn, and a success
        // reports result 200 under request code 400.
        if (f.memberBean != null) for (MemberListBean plan : f.memberBean.data) {
            if (plan.type != type) continue;
            if (PayService.pay(plan.id)) f.onFragmentResult(400, 200, null);
            else ToastUtil.showShort(f.getActivity(), "支付未完成");
        }
    }
}
