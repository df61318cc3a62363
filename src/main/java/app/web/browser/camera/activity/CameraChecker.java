/*
 * Checks whether a camera is available by opening the default camera and releasing it right away;
 * any exception counts as not usable.
 */
package app.web.browser.camera.activity;

import android.hardware.Camera;

public class CameraChecker {

    // true when the camera can be opened (and is released again at once)
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
