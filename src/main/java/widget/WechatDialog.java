package widget;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the given layout and theme. */
public class WechatDialog extends Dialog {
    public WechatDialog(Context context, int layoutId, int themeId) {
        super(context, themeId);
        setContentView(layoutId);
    }
}
