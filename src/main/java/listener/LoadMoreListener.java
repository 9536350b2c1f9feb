/*
 * The shared page callback with index 0; refresh and load-more come from the base class.
 */
package listener;

public class LoadMoreListener extends CheatsSuccessCallback {
    public LoadMoreListener(com.normevia.laltsq.fragment.LoveMijiFragment f) {
        super(f, 0);
    }
}
