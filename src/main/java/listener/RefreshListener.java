/*
 * The shared page callback with index 0; pull-to-refresh comes from the base class.
 */
package listener;

public class RefreshListener extends CheatsSuccessCallback {
    public RefreshListener(com.normevia.laltsq.fragment.LoveMijiFragment f) {
        super(f, 0);
    }
}
