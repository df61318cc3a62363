/*
 * Runs a JDK HttpServer on a free local port and sends requests to it through RequestHost's get
 * and upload. Each test checks what reached the server, through the shared `seen` field, and what
 * reached a Recorder callback. Requests run on worker threads while their results come back
 * through the main looper, so await() alternates real sleeps with looper idling. Further tests
 * check that TaskManager's stop and clear interrupt running tasks, and that ZoomBitmapCallback
 * returns no bitmap when reading the stream throws.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {
    private HttpServer server;
    private String base;
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    private volatile String seen;

    /**
     * Captures every callback; onParseResponse also records which thread it ran on, and onResponse
     * asserts that it runs on the main looper.
     */
    static class Recorder extends ResponseCallback<String> {
        volatile String result;
        volatile String failure;
        /**
         * Starts true, so a later assertFalse proves that onParseResponse really ran and ran off
         * the main looper.
         */
        volatile boolean parsedOnMain = true;
        final List<Float> progress = new ArrayList<>();

        @Override
        public String onParseResponse(HttpResponse response) {
            parsedOnMain = Looper.myLooper() == Looper.getMainLooper();
            try {
                // Reads the whole body as UTF-8; any read failure returns null.
                return new String(input2byte(response.content), UTF_8);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onResponse(String result) {
            // A failure here is raised on the main looper, so it surfaces from the idle() call in
            // await().
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            this.result = result;
        }

        @Override
        public void onFailure(int statusCode, String message) {
            failure = statusCode + " " + message;
        }

        @Override
        public void onProgress(float percent, long total) {
            progress.add(percent);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Records the path with its query, the X-Token header (null when absent) and the body,
            // joined by spaces, for the test to compare.
            seen = ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-Token") + " "
                    + new String(ex.getRequestBody().readAllBytes(), UTF_8);
            // Only /missing answers 404 with "gone"; every other path answers 200 with "ok".
            boolean missing = ex.getRequestURI().getPath().equals("/missing");
            byte[] out = (missing ? "gone" : "ok").getBytes(UTF_8);
            ex.sendResponseHeaders(missing ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    // the worker thread runs in real time, its answer waits on the main looper
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep, about 5 seconds in all; the idle after each sleep
        // runs whatever the worker posted to the main looper.
        for (int n = 0; n < 250 && !done.getAsBoolean(); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never came true within the rounds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void getSendsParamsAndHeadersAndAnswersOnTheMainThread() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        // The space in "a b" is expected as "a+b", as in form encoding, and the LinkedHashMap
        // keeps q before n in the query.
        params.put("q", "a b");
        params.put("n", "1");
        Recorder ok = new Recorder();
        new RequestHost().get(base + "/get", params, Collections.singletonMap("X-Token", "t1"), ok);
        await(() -> ok.result != null);
        assertEquals("ok", ok.result);
        assertFalse(ok.parsedOnMain);
        // The trailing space is followed by the empty body of the GET.
        assertEquals("/get?q=a+b&n=1 t1 ", seen);

        Recorder error = new Recorder();
        new RequestHost().get(base + "/missing", null, null, error);
        await(() -> error.failure != null);
        // The failure carries the status code and the response text.
        assertEquals("404 gone", error.failure);
        // A 404 never reaches onResponse.
        assertEquals(null, error.result);
    }

    @Test
    public void uploadPostsFieldsAndFilesWithProgress() throws Exception {
        File a = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.txt");
        File b = new File(a.getParentFile(), "b.txt");
        Files.write(a.toPath(), "AAA".getBytes(UTF_8));
        Files.write(b.toPath(), "BBB".getBytes(UTF_8));
        Recorder up = new Recorder();
        // The arguments are the main file, the extra files, the headers, the form field name, the
        // content type, and two maps whose entries both appear as plain form fields.
        new RequestHost().upload(base + "/up", a, Collections.singletonList(b), Collections.singletonMap("X-Token", "t2"),
                "file", "text/plain", Collections.singletonMap("k", "v"), Collections.singletonMap("e", "w"), up);
        await(() -> up.result != null);
        // The multipart body starts right away with a boundary line.
        assertTrue(seen.startsWith("/up t2 --"));
        assertTrue(seen.contains("name=\"k\"\r\n\r\nv\r\n"));
        assertTrue(seen.contains("name=\"e\"\r\n\r\nw\r\n"));
        for (File f : new File[] {a, b}) {
            String text = f == a ? "AAA" : "BBB";
            // Both files share the field name "file", and each carries its own filename, content
            // type and content.
            assertTrue(seen.contains("name=\"file\"; filename=\"" + f.getName() + "\"\r\nContent-Type: text/plain\r\n\r\n" + text + "\r\n"));
        }
        // The closing boundary ends with "--" and a CRLF.
        assertTrue(seen.endsWith("--\r\n"));
        // The last progress report is exactly 100 percent.
        assertEquals(100f, up.progress.get(up.progress.size() - 1), 0f);
    }

    @Test
    public void stopAndClearInterruptRunningTasks() throws Exception {
        // Counts of 3 make the test wait until all three tasks are asleep, and then until all
        // three have been interrupted.
        CountDownLatch started = new CountDownLatch(3);
        CountDownLatch interrupted = new CountDownLatch(3);
        Runnable task = () -> {
            started.countDown();
            try {
                // The long sleep means that only an interrupt can end a task within the 5-second
                // wait.
                Thread.sleep(20_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        };
        // post returns an id, which stop uses.
        Integer first = TaskManager.post(task);
        TaskManager.post(task);
        TaskManager.post(task);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // Between them, stop and clear have to interrupt all three sleeping tasks before the latch
        // reaches zero.
        TaskManager.stop(first);
        TaskManager.clear();
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void anImageStreamThatFailsToReadGivesNoBitmap() {
        ImageView cover = new ImageView(RuntimeEnvironment.getApplication());
        cover.layout(0, 0, 10, 10);
        ZoomBitmapCallback zoom = new ZoomBitmapCallback(cover) {
            @Override
            public void onFailure(int statusCode, String message) {
            }

            @Override
            public void onResponse(Bitmap result) {
            }
        };
        HttpResponse response = new HttpResponse();
        // The first read throws, as a dropped connection would.
        response.content = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };
        // The read failure comes back as a null bitmap rather than as an exception.
        assertNull(zoom.onParseResponse(response));
    }
}
