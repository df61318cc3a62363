/*
 * Reads a boolean from the private SharedPreferences file named after the app package, and returns
 * defValue when the key is missing.
 */
package app.web.browser.util;

import android.content.Context;

public class SpUtil {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
