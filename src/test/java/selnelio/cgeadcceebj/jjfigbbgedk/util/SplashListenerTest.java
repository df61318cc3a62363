/*
 * Starts the browser activity, lets its start-up work run, then reports a splash-ad load with no
 * ad through SplashListener and checks that the site container becomes visible.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webapp.shell.main.R;
import webapp.shell.main.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashListenerTest {
    @Test
    public void aSplashLoadWithNoAdGoesOnToTheSite() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Fifty milliseconds of looper time lets posted start-up work finish before the listener
        // is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        new SplashListener(new AdLoader(activity)).onSplashAdLoad(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.divWebsite).getVisibility());
        // Keeps the activity from staying subscribed on the default bus into later tests.
        EventBus.getDefault().unregister(activity);
    }
}
