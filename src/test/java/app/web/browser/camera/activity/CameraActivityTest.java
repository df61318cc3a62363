/*
 * Drives the browser activity's QR icon and confirm prompt to get the scanner's launch intent,
 * then starts the scanner activity with that intent. The first test builds a preview frame that
 * holds a QR code and checks that the scanner finishes and the page loads the encoded URL. The
 * second test makes the camera fail to open and checks that nothing is launched, that a toast
 * appears and that the scanner finishes at once. Both tests call scan(), which sets the shared
 * `page` field that the @After hook then unregisters from EventBus.
 */
package app.web.browser.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import webapp.shell.main.AppConfig;
import webapp.shell.main.R;
import webapp.shell.main.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /**
     * Set by scan(), which both tests call, and unregistered from the default EventBus after each
     * test.
     */
    WebViewActivity page;

    // the QR icon, then the prompt's positive button
    Intent scan() {
        AppConfig.isSearchBarShown = true; // shows the top bar that holds the QR icon (App.onCreate resets it)
        page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Runs the main-looper tasks posted during setup, over 20 ms of fake time, so the
        // activity's start-up work is done before the icon is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Drops activities launched during setup, so the final getNextStartedActivity returns only
        // what the positive button started, or null if it started nothing.
        shadowOf(page).clearNextStartedActivities();
        page.findViewById(R.id.QR_code_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getNextStartedActivity();
    }

    @After
    public void unregister() {
        // Without this the activity stays subscribed on the process-wide default bus and carries
        // into the next test.
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void scannedCodeLoadsItsUrl() throws Exception {
        CameraActivity scanner = Robolectric.buildActivity(CameraActivity.class, scan()).setup().get();
        // The frame is sized from the scanner's own preview size so that it matches what the
        // preview callback decodes.
        int w = scanner.previewWidth, h = scanner.previewHeight;
        BitMatrix code = new QRCodeWriter().encode("https://example.org/qr", BarcodeFormat.QR_CODE, w, h);
        // NV21 holds a w*h luma plane followed by a chroma plane half that size, so w*h*3/2 bytes;
        // for example 640x480 gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            // A luma byte is 0 for a dark module and 255 for a light one, with pixel (x, y) = (i %
            // w, i / w); every chroma byte is 128, which is neutral, so the frame is greyscale.
            nv21[i] = i >= w * h ? (byte) 128 : code.get(i % w, i / w) ? 0 : (byte) 255;
        }
        // Delivers the frame through the shadow camera as though the live preview had produced it.
        shadowOf(scanner.camera).invokePreviewCallback(nv21);

        assertTrue(scanner.isFinishing());
        // the pull-to-refresh web view, the one init() picks (AppConfig.isPullRefreshEnabled)
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview2)).getView();
        assertEquals("https://example.org/qr", shadowOf(view).getLastLoadedUrl());
    }

    @Implements(Camera.class)
    public static class NoCamera {
        @Implementation
        protected static Camera open() {
            // A null from Camera.open models a device whose camera cannot be opened.
            return null;
        }
    }

    @Test
    @Config(shadows = NoCamera.class)
    public void noCameraShowsTheToast() {
        // Null means the positive button started no activity.
        assertNull(scan());
        assertEquals(page.getString(R.string.cbbchaeeeba), ShadowToast.getTextOfLatestToast());
        // Built without the scan intent; it still finishes during setup because no camera opens.
        assertTrue(Robolectric.buildActivity(CameraActivity.class).setup().get().isFinishing());
    }
}
