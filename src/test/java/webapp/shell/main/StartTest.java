/*
 * Starts WebViewActivity with a launch URL and follows its welcome screen in simulated time. After
 * about 1.1 s the countdown shows one digit and " s". After about 4.1 s the welcome is gone, the
 * site is shown and the launch URL is loaded. Destroying the activity must then unregister it from
 * the default EventBus.
 */
package webapp.shell.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void welcomeCountsDownThenTheLaunchUrlLoads() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/start"));
        // setup() runs the activity through create, start and resume.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        View welcome = activity.findViewById(R.id.divWelcome);
        TextView counter = activity.findViewById(R.id.counterDown);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        assertEquals(View.VISIBLE, counter.getVisibility());
        // Simulated time; the counter must read one digit followed by " s", such as "3 s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(counter.getText().toString().matches("\\d s"));

        // About 4.1 s in total by now, enough for the countdown to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, welcome.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divWebsite).getVisibility());
        assertEquals("https://example.org/start", shadowOf((android.webkit.WebView) activity.webView.getView()).getLastLoadedUrl());

        // a destroyed screen receives no more events
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }
}
