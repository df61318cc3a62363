/*
 * Detects whether the device shows an on-screen navigation bar and, if it does, changes the
 * activity's system UI visibility. hasNavBar prefers a boolean resource looked up by name and
 * adjusted by a string override read through reflection. When that resource is missing, it falls
 * back to whether the device lacks a hardware menu key.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import strings.StringDecoder;

public class NavBarUtils {
    public static void hideBottomUIMenu(Activity activity) {
        if (NavBarUtils.hasNavBar(activity)) {
            activity.getWindow().getDecorView().setSystemUiVisibility(4098);
        }
    }

    public static boolean hasNavBar(Context context) {
        boolean hasBar;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when no such resource exists, which sends control to the menu
        // key fallback.
        if (resourceId != 0) {
            boolean configValue = resources.getBoolean(resourceId);
            String override = NavBarUtils.getNavBarOverride();
            // An override of "1" forces false and "0" forces true; any other value, including
            // null, keeps the resource value.
            if ("1".equals(override)) {
                hasBar = false;
            } else {
                boolean forceShown = "0".equals(override);
                hasBar = forceShown ? true : configValue;
            }
            return hasBar;
        }
        hasBar = !ViewConfiguration.get((Context)context).hasPermanentMenuKey();
        return hasBar;
    }

    private static String getNavBarOverride() {
        String value = null;
        // Below API level 19 the lookup is skipped, and any failure in the reflective call is
        // swallowed, leaving null.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decode(""));
                Method method = clazz.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                Object result = method.invoke(null, StringDecoder.decode(""));
                value = (String)result;
            } catch (Throwable throwable) {
            }
        }
        return value;
    }
}
