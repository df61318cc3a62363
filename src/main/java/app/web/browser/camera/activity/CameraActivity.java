/*
 * Opens the back camera while the activity is resumed, shows its preview on the layout's
 * SurfaceView and tries to read a QR code from every preview frame. The camera and the surface can
 * become ready in either order, so onResume and surfaceCreated both call startPreview, and
 * surfaceReady records whether the surface already exists. The first frame that decodes ends the
 * scan: the camera is released, the text is posted on the event bus with App.eventCodeQrResult,
 * and the activity finishes. onPause always releases the camera, so onResume must open it again
 * every time.
 */
package app.web.browser.camera.activity;

import webapp.shell.main.App;
import webapp.shell.main.R;
import selnelio.cgeadcceebj.jjfigbbgedk.util.Event;
import app.web.browser.util.EventBusUtil;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

// The QR scanner: each preview frame (NV21) is decoded; the first text found goes to WebViewActivity.message
public class CameraActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null whenever no camera is held, which is after releaseCamera and before onResume has opened
     * one.
     */
    Camera camera;
    /**
     * Read once in onResume; onPreviewFrame assumes every frame buffer has this width and height.
     */
    int previewWidth;
    int previewHeight;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the back camera's image is turned by 90 degrees on a portrait screen
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera);
        surfaceHolder = ((SurfaceView) findViewById(R.id.surfaceView)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open can throw when the camera is busy or not permitted. A throw and a null
            // result are treated the same way: the activity ends.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            finish();
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        camera.setDisplayOrientation(90);
        // From here on, frames arrive in onPreviewFrame until releaseCamera clears the callback.
        camera.setPreviewCallback(this);
        // After a pause the surface may still exist, and then surfaceCreated will not run again,
        // so the preview has to be started here.
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void startPreview() {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared before release so that onPreviewFrame is not called for a
            // camera that is already released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Does nothing when onResume has not opened the camera yet; onResume then starts the
        // preview itself.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            // Only the preview stops here, and the camera stays open; onPause is what releases it.
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (data == null || isFinishing()) {
            return;
        }
        String text;
        try {
            // Only the luminance plane at the start of the NV21 buffer is read. The crop starts at
            // 0,0 and covers the whole frame, and false means the frame is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                    0, 0, previewWidth, previewHeight, false);
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            // no code in this frame (or a frame that does not fit the preview size): wait for the next one
            return;
        } finally {
            // Runs on success and on failure alike, so each frame is decoded with fresh reader
            // state.
            reader.reset();
        }
        // The camera is released before posting, so no later frame can decode and post a second
        // result.
        releaseCamera();
        EventBusUtil.post(new Event<String>(App.eventCodeQrResult, text));
        finish();
    }
}
