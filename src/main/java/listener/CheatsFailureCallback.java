/*
 * The page's shared callback, built with index 0 and adding no behaviour of its own.
 */
package listener;

public class CheatsFailureCallback extends CheatsSuccessCallback {
    public CheatsFailureCallback(com.normevia.laltsq.fragment.LoveMijiFragment f) {
        super(f, 0);
    }
}
