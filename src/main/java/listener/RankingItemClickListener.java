package listener;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normevia.laltsq.fragment.HotSearchListFragment;

public record RankingItemClickListener(HotSearchListFragment f) implements BaseQuickAdapter.OnItemClickListener {
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        f.etSearch.setText(f.rankingItems.get(position).name);
    }
}
