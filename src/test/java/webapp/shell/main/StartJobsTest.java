/*
 * Tests jobs that run when WebViewActivity starts with a launch URL: the privacy overlay, per-key
 * config storage, the expired-licence and registration dialogs, the update check and the popup
 * notice. Each test sets static AppConfig flags before `launch`, which builds the activity and
 * runs 50 ms of main-looper work. tearDown resets those statics and the ConfigManager cache. It
 * also unregisters the activity from the default EventBus, because these activities are never
 * destroyed.
 */
package webapp.shell.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import selnelio.cgeadcceebj.jjfigbbgedk.file.ApkInstaller;
import selnelio.cgeadcceebj.jjfigbbgedk.util.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can unregister whichever activity the test launched.
     */
    WebViewActivity a;

    WebViewActivity launch() {
        a = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/start"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return a;
    }

    /**
     * The app shows both platform and androidx AlertDialogs, so both types are handled. Idling
     * afterwards runs posted work, such as opening a follow-up dialog.
     */
    static void click(Dialog d, int which) {
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is a static singleton; without this, a previous test's activity
        // could stay registered.
        if (a != null) EventBus.getDefault().unregister(a);
        AppConfig.init();
        ConfigManager.configCache.clear();
    }

    @Test
    public void privacyOverlayShowsThePagesAndAgreeGoesOnDisagreeLeaves() {
        // Must be set before launch, which reads it during setup.
        AppConfig.isPrivacyConsentRequired = true;
        launch();
        View frame = a.findViewById(R.id.frmWebsite);
        // Despite its class name, this view is a WebView subclass, as shadowOf returning a
        // ShadowWebView shows.
        ApkInstaller law = a.findViewById(R.id.fagiicadehp);
        ShadowWebView lawShadow = shadowOf(law);
        a.findViewById(R.id.linkLaws).performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertNotNull(lawShadow.getLastLoadedUrl());
        a.findViewById(R.id.btnCloseWeb).performClick();
        assertEquals(View.GONE, frame.getVisibility());
        a.findViewById(R.id.linkPrivate).performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());

        // the page's links: in place only when openInWebView, else to another app
        lawShadow.getWebViewClient().shouldOverrideUrlLoading(law, "https://example.org/p");
        assertEquals(Uri.parse("https://example.org/p"), shadowOf(app).getNextStartedActivity().getData());
        law.openInWebView = true;
        // With openInWebView true, the override returns true and loads the URL in the same view.
        assertTrue(lawShadow.getWebViewClient().shouldOverrideUrlLoading(law, "https://example.org/q"));
        assertEquals("https://example.org/q", lawShadow.getLastLoadedUrl());
        lawShadow.setCanGoBack(true);
        // View has no public getter for its key listener, so reflection reads it from the private
        // mListenerInfo.
        View.OnKeyListener back = ReflectionHelpers.getField(ReflectionHelpers.getField(law, "mListenerInfo"), "mOnKeyListener");
        back.onKey(law, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back with canGoBack true must go back one page in the web view, not leave the screen.
        assertEquals(1, lawShadow.getGoBackInvocations());
        boolean[] confirmed = {false};
        // The JsResult reports its outcome through the lambda; confirming the alert dialog's
        // positive button must set it to true.
        lawShadow.getWebChromeClient().onJsAlert(law, "", "hi", new JsResult(r -> confirmed[0] = r.getResult()));
        click(ShadowDialog.getLatestDialog(), BUTTON_POSITIVE);
        assertTrue(confirmed[0]);

        // Agreeing hides the overlay, shows the site and loads the URL from the launch intent.
        a.findViewById(R.id.tv_agree).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.iv_Law).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.divWebsite).getVisibility());
        assertEquals("https://example.org/start", shadowOf((android.webkit.WebView) a.webView.getView()).getLastLoadedUrl());
        // Disagreeing finishes the activity.
        a.findViewById(R.id.tv_disagree).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearingOneConfigKeyKeepsTheOthers() {
        ConfigManager.SetConfig(app, "a", "1");
        ConfigManager.SetConfig(app, "b", "2");
        // Only "a" is removed, from the in-memory cache and from the preferences file alike, while
        // "b" survives in both.
        ConfigManager.ClearConfig(app, "a");
        assertEquals("", ConfigManager.GetConfig(app, "a"));
        assertEquals("2", ConfigManager.GetConfig(app, "b"));
        assertFalse(app.getSharedPreferences("", 0).contains("a"));
        assertEquals("2", app.getSharedPreferences("", 0).getString("b", null));
    }

    @Test
    public void expiredLicenceAsksForRegistrationWhichRefusesAWrongCode() {
        // The epoch as a GMT string, a date long past.
        String past = new Date(0).toGMTString();
        app.getSharedPreferences("", 0).edit().putString("", past).commit();
        AppConfig.isPaused = true;
        launch();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.notice_title), shadowOf(notice).getTitle());
        // The negative button of the notice leads on to a second, separate registration dialog.
        click(notice, BUTTON_NEGATIVE);

        AlertDialog register = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(notice, register);
        // The code field is taken to be the last child of the dialog's custom view.
        ViewGroup form = (ViewGroup) shadowOf(register).getView();
        ((EditText) form.getChildAt(form.getChildCount() - 1)).setText("abcdef17");
        // A wrong code opens a third dialog and must leave the stored date unchanged.
        click(register, BUTTON_POSITIVE);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertNotSame(register, refusal);
        assertTrue(refusal.isShowing());
        assertEquals(past, app.getSharedPreferences("", 0).getString("", null));
    }

    @Test
    public void updateCheckFetchesTheVersionXmlOffTheMainThread() throws Exception {
        CountDownLatch fetched = new CountDownLatch(1);
        // Port 0 lets the system choose a free port; the handler answers every path with the same
        // XML and counts the latch after replying.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] xml = "<update><version>999</version></update>".getBytes();
            ex.sendResponseHeaders(200, xml.length);
            ex.getResponseBody().write(xml);
            ex.close();
            fetched.countDown();
        });
        server.start();
        try {
            AppConfig.isUpdateCheckEnabled = true;
            AppConfig.updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/update.xml";
            launch();
            // Waits in real time for the request. The sleep then gives the fetching thread time to
            // post back, and idle runs whatever it posted.
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // The test expects no dialog at all after this response.
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // A delay of 0 stops the server at once, even if the test failed.
            server.stop(0);
        }
    }

    @Test
    public void popupNoticeShowsTheConfiguredMessage() {
        AppConfig.isPopupShown = true;
        AppConfig.popupMessage = "A notice";
        launch();
        assertEquals("A notice", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }
}
