/*
 * Tests downloads end to end against a local server that serves byte ranges of 300,000 seeded
 * random bytes and holds each response at byte 150,000 until the gate latch opens, so a test can
 * see and act on a half-done download. FileDownloader's service is built in-process and bound
 * through the shadow application. The transfer runs in real time while its callbacks wait on the
 * main looper, which idleUntil drives. tearDown opens the gate, pauses and unbinds, and restores
 * the post interval before stopping the server.
 */
package webapp.shell.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The hold point in bytes; the body is twice this size.
     */
    private static final int HALF = 150_000;
    private final byte[] body = new byte[2 * HALF];
    /**
     * One latch per test instance, opened either by the test or by tearDown.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;
    private String url;
    private WebViewActivity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of an earlier test's files folder in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // A fixed seed makes the body the same in every run.
        new Random(4).nextBytes(body);
        // serves byte ranges; holds each response at HALF until the gate opens
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The header reads "bytes=FROM-TO" with TO optional; substring(6) drops "bytes=", and
            // the -1 limit keeps an empty TO as a second element.
            String[] r = ex.getRequestHeaders().getFirst("Range").substring(6).split("-", -1);
            // An open end means the rest of the body, and TO is inclusive, hence +1; "bytes=0-"
            // gives from 0 and to 300000.
            int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? body.length : Integer.parseInt(r[1]) + 1;
            // Clamps HALF into [from, to]: for 0–299999 the cut is 150000, and for a resume from
            // 200000 the cut is 200000, so nothing is held back.
            int cut = Math.max(from, Math.min(to, HALF));
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (to - 1) + "/" + body.length);
            // Status 206 with the exact length of the requested range.
            ex.sendResponseHeaders(206, to - from);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, cut - from);
                if (cut < to) {
                    // The flush lets the client receive the first part while the handler waits.
                    out.flush();
                    // Waits at most 20 s, then sends the rest.
                    gate.await(20, TimeUnit.SECONDS);
                    out.write(body, cut, to - cut);
                }
            } catch (Exception e) {
                // the download was stopped
            }
        });
        // A pool of threads keeps one stalled response from blocking other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // nanoTime gives each test its own URL.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/d/" + System.nanoTime() + "/file.bin";
        // the host's part: bind FileDownloader's service
        Application app = RuntimeEnvironment.getApplication();
        Intent i = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is created in this process, and its binder is handed to bindService below.
        FileDownloadService svc = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, i).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), svc.onBind(i));
        // one JVM holds both processes and one static message flow, which a new service takes over: give it back to the app
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // callbacks batched for the last test's cleared looper would wait for ever: hand them over one by one
        FileDownloader.setGlobalPost2UIInterval(0);
        activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ShadowStatFs.registerStats(activity.getExternalFilesDir(null), 100, 100, 100); // free space on the device
    }

    @After
    public void tearDown() {
        gate.countDown();
        // pauseAll stops the transfers; the handler swallows the write error that follows.
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindService();
        // Restores batching at 10 ms after setUp set it to 0.
        FileDownloader.setGlobalPost2UIInterval(10);
        server.stop(0);
    }

    // the download runs in real time; its callbacks wait on the main looper
    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 50 ms looper time and a 20 ms real sleep, about 10 s of real time.
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private File target() {
        // The folder and name the app saves the file under.
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), AppUtils.getLocalName(url));
    }

    private boolean halfWay() throws InterruptedException {
        // A percent appears in the label once progress is reported, which happens while the server
        // is holding at the halfway point.
        return idleUntil(() -> activity.downloadInfoLabel.getText().toString().contains("%"));
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogDownloadsTheFileAndOffersToOpenIt() throws Exception {
        // run() first shows a confirm dialog whose message is the local file name.
        new DownloadTask(activity, activity, url).run();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(AppUtils.getLocalName(url), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        confirm(ask);
        assertEquals(View.VISIBLE, activity.downloadView.getVisibility());
        // While the download runs, start is disabled and pause is enabled.
        assertFalse(activity.addButton.isEnabled());
        assertTrue(activity.pauseButton.isEnabled());
        assertTrue(halfWay());
        // the file name, then done/total, percent and speed; the size pattern is hidden (""), so no units
        assertTrue(activity.downloadInfoLabel.getText().toString().startsWith("file.bin\n"));
        // The total of 300,000 bytes divided by 1024 gives 292.96875, printed after the slash.
        assertTrue(activity.downloadInfoLabel.getText().toString().contains("/292.96875 "));

        gate.countDown();
        // Completion shows a new dialog that offers to open the file.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != ask));
        assertEquals(View.GONE, activity.downloadView.getVisibility());
        assertArrayEquals(body, Files.readAllBytes(target().toPath()));
        assertEquals(activity.getString(R.string.download_saved_format, target().getPath()), ShadowToast.getTextOfLatestToast());
        confirm((AlertDialog) ShadowDialog.getLatestDialog());
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The file opens through a FileProvider content URI with the package name as its
        // authority, and the intent carries a read grant.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), target()), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pauseHoldsTheDownloadUntilStartIsPressedAgain() throws Exception {
        activity.down(url);
        assertTrue(halfWay());
        activity.pauseButton.performClick();
        assertTrue(activity.addButton.isEnabled());
        assertFalse(activity.pauseButton.isEnabled());
        // Pause leaves the task recorded as paused.
        assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(url, target().getPath()));

        gate.countDown();
        Thread.sleep(500); // the paused download's thread winds down before the same task may start again
        // Start is pressed again and the same task resumes through to the end.
        activity.addButton.performClick();
        assertTrue(idleUntil(() -> activity.downloadView.getVisibility() == View.GONE));
        assertArrayEquals(body, Files.readAllBytes(target().toPath()));
    }

    @Test
    public void cancelStopsTheDownloadAndHidesTheBar() throws Exception {
        activity.down(url);
        assertTrue(halfWay());
        activity.findViewById(R.id.mSingleDownloadCancelBtn).performClick();
        assertEquals(View.GONE, activity.downloadView.getVisibility());
        assertTrue(activity.addButton.isEnabled());
        // Cancel hides the bar and leaves the task paused rather than removed.
        assertEquals(FileDownloadStatus.paused, FileDownloader.getImpl().getStatus(url, target().getPath()));
    }

    @Test
    public void aPageDownloadIsCheckedOffTheMainThread() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // init() sets the listener
        android.webkit.WebView view = (android.webkit.WebView) activity.webView.getView();
        AppConfig.isDownloadEnabled = false;
        // The arguments are the URL, user agent, content disposition, MIME type and content
        // length.
        shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        // The check runs off the main thread, so the toasts arrive only after idling.
        assertTrue(idleUntil(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(activity.getString(R.string.download_notice), ShadowToast.getTextOfLatestToast());

        // with the hidden blob prefix "", every URL takes the blob branch
        AppConfig.isDownloadEnabled = true;
        shadowOf(view).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        assertTrue(idleUntil(() -> (url + url).equals(shadowOf(view).getLastLoadedUrl())));
        assertEquals("fbbfjheeebq", ShadowToast.getTextOfLatestToast());
    }
}
