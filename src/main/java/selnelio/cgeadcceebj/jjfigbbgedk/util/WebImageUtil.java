/*
 * Asks through PermissionHelper for the runtime permissions a page needs to upload images, and
 * turns on a web view's drawing cache.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.Manifest;
import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class WebImageUtil {
    // Storage and camera, for taking and picking the images a page uploads
    public static void givePermission(Activity activity) {
        givePermission(activity, true);
    }

    /**
     * withCamera adds CAMERA to the read and write storage permissions; the one-argument form
     * always includes it.
     */
    public static void givePermission(Activity activity, boolean withCamera) {
        if (withCamera) {
            PermissionHelper.requestPermissions(activity, null, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        } else {
            PermissionHelper.requestPermissions(activity, null, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    // Keeps the drawn page, so that it can be saved as a bitmap
    public static void saveBitmap(Activity activity, WebView webView) {
        webView.setDrawingCacheEnabled(true);
    }
}
