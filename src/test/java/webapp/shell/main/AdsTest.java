/*
 * Launches the browser activity with a site intent after forcing ads on or off, then checks each
 * ad entry point: the splash slot on the welcome screen, the exit dialog, the more button and the
 * reward-video timer driven by popVideoMinutes. With ads off, no ad appears and the back key shows
 * a plain CustomDialog. AppConfig's statics and the static fields of AdController and
 * NativeAdManager outlive one test in the same JVM, so tearDown resets them after the activity is
 * unregistered.
 */
package webapp.shell.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AdController;
import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;
import selnelio.cgeadcceebj.jjfigbbgedk.util.NativeAdManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    WebViewActivity a;

    // App.onCreate runs AppConfig.init (ads off) before initApp: start the app's ad part as it would with ads on
    WebViewActivity launch(boolean ads) {
        // Set before initApp so that the ad part starts with this flag.
        AppConfig.isAdsEnabled = ads;
        AppUtils.initApp(RuntimeEnvironment.getApplication());
        a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/"))).setup().get();
        idle(50);
        return a;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        if (a != null) EventBus.getDefault().unregister(a);
        AppConfig.init();
        // Clears the static singletons so that the next test's initApp builds them again.
        ReflectionHelpers.setStaticField(AdController.class, "context", null);
        ReflectionHelpers.setStaticField(NativeAdManager.class, "instance", null);
    }

    @Test
    public void splashAdShowsOnTheWelcomeScreenAndItsSkipGoesOnToTheSite() {
        launch(true);
        ViewGroup slot = a.findViewById(R.id.rl_add);
        // A single child, the splash ad view placed in the slot.
        assertEquals(1, slot.getChildCount());
        // Clicking the ad view acts as its skip.
        slot.getChildAt(0).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.divWelcome).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.divWebsite).getVisibility());
    }

    @Test
    public void exitShowsAnExpressAdDialog() {
        AppConfig.isExitDialogEnabled = true;
        launch(true);
        a.onBackPressed();
        AdDialog dialog = (AdDialog) latest();
        // The express ad is added into the dialog's content area.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.rl_content)).getChildCount());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel only closes the dialog; the activity stays.
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // A second back press builds a new dialog rather than showing the old one again.
        assertNotSame(dialog, latest());
        latest().findViewById(R.id.tv_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void moreButtonShowsAnInteractionAd() {
        launch(true);
        a.findViewById(R.id.btnMore).performClick();
        assertTrue(latest().isShowing());
    }

    @Test
    public void rewardVideoShowsWhenThePopVideoTimerEndsAndItsCloseRestartsTheTimer() {
        // A one-minute timer, which idle(61_000) runs past.
        AppConfig.popVideoMinutes = "1";
        launch(true);
        idle(61_000);
        // The latest dialog is the reward video, and dismissing it counts as closing it.
        latest().dismiss();
        idle(2000);
        // Two seconds after the close, the ad info text is visible.
        assertEquals(View.VISIBLE, a.adInfoText.getVisibility());
    }

    @Test
    public void withAdsOffNoAdShows() {
        AppConfig.popVideoMinutes = "1";
        AppConfig.isExitDialogEnabled = true;
        launch(false);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.rl_add)).getChildCount());
        a.findViewById(R.id.btnMore).performClick();
        idle(61_000);
        // Neither the more button nor the timer span showed any dialog.
        assertNull(latest());
        assertEquals(View.GONE, a.adInfoText.getVisibility());
        a.onBackPressed();
        // With ads off, the exit prompt is the plain CustomDialog and not an AdDialog.
        assertTrue(latest() instanceof CustomDialog);
    }
}
