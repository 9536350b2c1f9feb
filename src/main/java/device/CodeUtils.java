/*
 * Returns Settings.Secure.ANDROID_ID, read through the context's content resolver, as the device
 * code.
 */
package device;

import android.content.Context;
import android.provider.Settings;

public class CodeUtils {
    /** The device's own stable id. */
    public static String uniqueCode(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
