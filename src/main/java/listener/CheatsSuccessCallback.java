/*
 * Drives one paged list on LoveMijiFragment. Pull-to-refresh asks the fragment for page 1 and
 * load-more asks for page+1. The success path merges the parsed page into loveItems and records
 * index as the new page. The error path stops the spinner and fails the load-more footer. A row
 * click opens the wechat dialog for that row.
 */
package listener;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jin.rainbow.net.callback.IError;
import com.jin.rainbow.net.callback.ISuccess;
import com.jin.rainbow.utils.gson.GSONUtil;
import com.jin.rainbow.utils.toast.ToastUtil;
import com.normevia.laltsq.cst.CONFIG_COW;
import com.normevia.laltsq.fragment.LoveMijiFragment;
import com.normevia.laltsq.model.LoveMijiBean;

// All callbacks of the page; the other listeners are this class.
public class CheatsSuccessCallback implements ISuccess, IError, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    final LoveMijiFragment f;
    /**
     * The page number this instance answers for; 1 means a fresh first page, so the old rows are
     * cleared first.
     */
    final int index;

    public CheatsSuccessCallback(LoveMijiFragment f, int index) {
        this.f = f;
        this.index = index;
    }

    public void onSuccess(String s) {
        LoveMijiBean b = new GSONUtil<LoveMijiBean>().JsonStrToObject(s, LoveMijiBean.class);
        if (index == 1) f.loveItems.clear();
        f.loveItems.addAll(b.data);
        f.page = index;
        f.loveAdapter.notifyDataSetChanged();
        // A short page ends paging: with a page size of 10, a page of 7 rows calls loadMoreEnd,
        // while 10 rows leave load-more open.
        if (b.data.size() < CONFIG_COW.PAGE_SIZE) f.loveAdapter.loadMoreEnd();
        else f.loveAdapter.loadMoreComplete();
        f.refreshLayout.setRefreshing(false);
    }

    public void onError(int code, String msg) {
        f.refreshLayout.setRefreshing(false);
        f.loveAdapter.loadMoreFail();
        ToastUtil.showShort(f.getContext(), msg);
    }

    public void onRefresh() {
        f.requestPage(1);
    }

    public void onLoadMoreRequested() {
        f.requestPage(f.page + 1);
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        f.showWechatDialog(f.loveItems.get(position).wechat);
    }
}
