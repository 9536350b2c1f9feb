/*
 * A long press asks whether to save the current exhibition image, reading imgUrl at the time of
 * the press.
 */
package listener;

import android.view.View;

import com.normevia.laltsq.fragment.ExhibitionContentFragment;

public class ImageLongClickListener implements View.OnLongClickListener {
    private final ExhibitionContentFragment fragment;

    public ImageLongClickListener(ExhibitionContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.showSaveImageDialog(fragment.exhibitionBean.imgUrl);
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
