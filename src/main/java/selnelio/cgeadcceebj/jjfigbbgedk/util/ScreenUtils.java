/*
 * Reads the system status bar height from the framework's dimension resources, for callers that
 * lay out views below it.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;

public class ScreenUtils {

    // Status bar height in pixels from the framework dimen, 0 when absent
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
