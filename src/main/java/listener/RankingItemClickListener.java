/*
 * A click on a ranking row copies that row's name from rankingItems into the search field;
 * position must index rankingItems the same way the adapter does.
 */
package listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.laltsq.fragment.HotSearchListFragment;

public class RankingItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final HotSearchListFragment f;

    public RankingItemClickListener(HotSearchListFragment f) {
        this.f = f;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        f.etSearch.setText(f.rankingItems.get(position).name);
    }
}
