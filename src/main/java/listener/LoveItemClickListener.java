/*
 * The shared page callback with index 0; row clicks come from the base class.
 */
package listener;

public class LoveItemClickListener extends CheatsSuccessCallback {
    public LoveItemClickListener(com.normevia.laltsq.fragment.LoveMijiFragment f) {
        super(f, 0);
    }
}
