/*
 * Shows each string of the list as a plain TextView tag; tapping a tag copies its text into the
 * fragment's search field.
 */
package listener;

import android.view.View;
import android.widget.TextView;
import com.example.library.FlowAdapter;
import com.normevia.laltsq.fragment.HotSearchListFragment;
import java.util.List;

public class FlowTagAdapter extends FlowAdapter<String> {
    final HotSearchListFragment f;

    public FlowTagAdapter(HotSearchListFragment f, List<String> list, String[] tags) {
        super(list);
        this.f = f;
    }

    /**
     * A new TextView is built on every call, with the fragment's activity as its context.
     */
    public View getView(int position) {
        TextView tv = new TextView(f.getActivity());
        tv.setText(getItem(position));
        tv.setOnClickListener(v -> f.etSearch.setText(tv.getText()));
        return tv;
    }
}
