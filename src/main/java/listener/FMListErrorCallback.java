/*
 * On a failed request, stops FMListFragment's refresh spinner, marks load-more as failed and
 * toasts msg.
 */
package listener;

import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.fragment.FMListFragment;

public class FMListErrorCallback implements IError {
    FMListFragment f;
    public FMListErrorCallback(FMListFragment f) { this.f = f; }
    @Override public void onError(int code, String msg) {
        f.refreshLayout.setRefreshing(false);
        f.adapter.loadMoreFail();
        ToastUtil.showShort(f.getContext(), msg);
    }
}
