/*
 * Formats the current time with pattern in the Chinese locale, using a fresh formatter on each
 * call.
 */
package time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
