/*
 * Exercises WebViewActivity's browsing UI against Robolectric's shadow WebView: the
 * WebViewClient's URL routing and page-finished state, the chrome client's progress, title and
 * full-screen video, pull-to-refresh, third-party app intents, the top and bottom bars, the back
 * key and handler messages. site() launches with a site intent and runs 4 seconds of looper time
 * so that start-up is over before a test touches the page. The private static startTime, AppConfig
 * and App.isVideoFullScreen outlive the activity, so reset() runs both before and after every
 * test.
 */
package webapp.shell.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Kept so that a test can deliver a new intent to the same running activity.
     */
    private ActivityController<WebViewActivity> controller;

    // exit() quits the JVM on a second press within two seconds: make the next press a first one
    @Before
    @After
    public void reset() throws Exception {
        // Reflection is needed because startTime is private and static; 0 makes the next exit
        // press count as a first one.
        Field f = WebViewActivity.class.getDeclaredField("startTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        AppConfig.init();
        App.isVideoFullScreen = false;
    }

    private WebViewActivity launch() {
        controller = Robolectric.buildActivity(WebViewActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/")));
        return controller.setup().get();
    }

    private WebViewActivity site() {
        WebViewActivity a = launch();
        // Four seconds of fake time for the start-up steps the activity posts.
        idle(4000);
        return a;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static WebView view(WebViewActivity a) {
        // webView wraps a platform WebView; unwrapping it lets shadowOf reach the shadow WebView.
        return (WebView) a.webView.getView();
    }

    private static void press(View v, int key) {
        // Sends both the down and the up event, since a handler may act on either one.
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    private static void back(WebViewActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.browser";
        info.activityInfo.name = "org.browser.Main";
        return info;
    }

    private static void click(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the dialog's buttons by their label text.
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void linksLoadInPlaceOrOpenAnotherBrowser() {
        WebViewActivity a = site();
        WebView v = view(a);
        WebViewClient client = shadowOf(v).getWebViewClient();
        // urlCanLoad: startsWith(hidden "") holds for any URL, so even an app scheme loads in place
        assertFalse(client.shouldOverrideUrlLoading(v, "weixin://pay"));
        AppConfig.allowedUrlKeywords = "example.org,test.net";
        assertFalse(client.shouldOverrideUrlLoading(v, "https://WWW.Test.net/x"));
        String other = "https://other.org/";
        // Registers a resolvable app for that URL so that the override path finds one.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent("", Uri.parse(other)), browser());
        // True means the WebView does not load the URL itself; the activity starts a chooser
        // instead.
        assertTrue(client.shouldOverrideUrlLoading(v, other));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an intent that carries the original URL.
        assertEquals(other, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());

        shadowOf(v).setCanGoBack(true);
        client.onPageFinished(v, "https://example.org/");
        // Alpha 255 marks back as enabled because canGoBack is true, and 120 marks forward as
        // dimmed.
        assertEquals(255, ((ImageButton) a.findViewById(R.id.btnBack1)).getImageAlpha());
        assertEquals(120, ((ImageButton) a.findViewById(R.id.btnForward1)).getImageAlpha());
        // Finishing a page posts message 0 to messageHandler.
        assertTrue(a.messageHandler.hasMessages(0));
        assertEquals("", shadowOf(v).getLastEvaluatedJavascript());
    }

    @Test
    public void chromeClientShowsProgressTitleAndFullScreenVideo() {
        AppConfig.isSearchBarShown = true;
        WebViewActivity a = site();
        WebView v = view(a);
        WebChromeClient chrome = shadowOf(v).getWebChromeClient();
        ProgressBar bar = a.findViewById(R.id.progressBar1);
        chrome.onProgressChanged(v, 40);
        // Below 100, the bar shows the value and stays visible; at 100 it is hidden.
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(v, 100);
        assertEquals(View.GONE, bar.getVisibility());
        chrome.onReceivedTitle(v, "News");
        // The page title is written into the search box.
        assertEquals("News", a.searchEditText.getText().toString());
        // contains(hidden "") holds for any title: the hidden error URL "" loads
        assertEquals("", shadowOf(v).getLastLoadedUrl());

        View video = new View(a);
        boolean[] left = {false};
        // The callback records when the activity ends the custom view.
        chrome.onShowCustomView(video, () -> left[0] = true);
        assertTrue(App.isVideoFullScreen);
        // The video view is attached straight to the window's decor view, so it lies over the
        // whole layout.
        assertSame(a.getWindow().getDecorView(), video.getParent());
        assertEquals(View.GONE, a.findViewById(R.id.topSearchBar).getVisibility());
        shadowOf(v).setCanGoBack(true);
        // One back press leaves full screen (the callback runs, the view is detached, the bar
        // returns) and also goes back in the WebView, since canGoBack is true; no toast appears.
        back(a);
        assertTrue(left[0]);
        assertNull(video.getParent());
        assertFalse(App.isVideoFullScreen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.topSearchBar).getVisibility());
        assertEquals(1, shadowOf(v).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());
    }

    private static void pull(PtrFrameLayout ptr) {
        // The touch goes down at y 100, moves to 400 and then 800, and lifts at 800, a 700-pixel
        // downward drag at x 100.
        int[] ys = {100, 400, 800, 800};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Each event uses event time i, so the times rise by 1 ms while the down time stays at
            // 0.
            ptr.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, ys[i], 0));
        }
        // the header's scroll animation reposts itself at once: step the clock frame by frame
        for (int i = 0; i < 200; i++) {
            // Two hundred steps of 16 ms give about 3.2 s of clock time for the header's
            // animation.
            SystemClock.sleep(16);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void pullReloadsAndEndsTheRefresh() {
        WebViewActivity a = site();
        PtrFrameLayout ptr = a.findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        assertEquals(View.VISIBLE, ptr.getVisibility());
        pull(ptr);
        assertEquals(1, shadowOf(view(a)).getReloadInvocations());
        // After one reload the refresh state is cleared again.
        assertFalse(ptr.isRefreshing());
    }

    @Test
    public void pullOnAScrolledPageDoesNotReload() {
        WebViewActivity a = site();
        // With the page scrolled, the same drag must not start a refresh.
        a.webView.getView().scrollTo(0, 500);
        pull(a.findViewById(R.id.fragment_rotate_header_with_text_view_frame));
        assertEquals(0, shadowOf(view(a)).getReloadInvocations());
    }

    @Test
    public void anotherAppGetsABrowsableIntentWithoutComponent() {
        WebViewActivity a = site();
        // The expected result is a browsable VIEW intent built from the intent URL's scheme and
        // path, with no component.
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("app://pay")).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(app, browser());
        // filterEquals also compares components, so the match shows that component=com.a/.B was
        // dropped.
        a.startThirdpartyApp("intent://pay#Intent;scheme=app;component=com.a/.B;end");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertTrue(started.filterEquals(app));
        // unresolved: the hidden action "" with the URL as data
        a.startThirdpartyApp("nope://x");
        started = shadowOf(a).getNextStartedActivity();
        assertEquals("", started.getAction());
        assertEquals("nope://x", started.getDataString());
    }

    @Test
    public void barsNavigateReloadSearchAndExit() {
        AppConfig.isSearchBarShown = true;
        AppConfig.isBottomBarShown = true;
        AppConfig.homePageUrl = "https://example.org/home";
        WebViewActivity a = site();
        WebView v = view(a);
        // Two history entries give the back and forward buttons somewhere to go.
        shadowOf(v).pushEntryToHistory("https://example.org/");
        shadowOf(v).pushEntryToHistory("https://example.org/2");
        a.findViewById(R.id.btnBack1).performClick();
        assertEquals(1, shadowOf(v).getGoBackInvocations());
        a.findViewById(R.id.btnForward1).performClick();
        assertEquals(1, shadowOf(v).getGoForwardInvocations());
        a.findViewById(R.id.btnHome1).performClick();
        assertEquals("https://example.org/home", shadowOf(v).getLastLoadedUrl());
        // With ads off after reset(), the more button reloads the page.
        a.findViewById(R.id.btnMore).performClick();
        assertEquals(1, shadowOf(v).getReloadInvocations());

        EditText search = a.findViewById(R.id.search_text);
        // Focus is moved away first so that requesting it on the search box is a real focus
        // change.
        v.requestFocus();
        search.setText("example.net/a");
        search.requestFocus();
        // Gaining focus selects the whole 13-character text.
        assertEquals(0, search.getSelectionStart());
        assertEquals(13, search.getSelectionEnd());
        press(search, KeyEvent.KEYCODE_ENTER);
        // The text loads just as it was typed, without a scheme being added.
        assertEquals("example.net/a", shadowOf(v).getLastLoadedUrl());

        a.findViewById(R.id.btnExit1).performClick();
        // A first exit press only shows a toast, and the activity stays.
        assertEquals("bdbbdgbieaf", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void backGoesBackElseAsksBeforeLeaving() {
        WebViewActivity a = site();
        WebView v = view(a);
        shadowOf(v).setCanGoBack(true);
        back(a);
        assertEquals(1, shadowOf(v).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());
        shadowOf(v).setCanGoBack(false);
        back(a);
        // With no history, the first back press shows the toast instead of leaving.
        assertEquals("bdbbdgbieaf", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        AppConfig.isExitDialogEnabled = true;
        back(a);
        Dialog d = ShadowDialog.getLatestDialog();
        // The first labelled button closes the dialog and stays; the other one finishes the
        // activity.
        click(d, "jebejibiecb");
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        back(a);
        click(ShadowDialog.getLatestDialog(), "adbedfjfedd");
        assertTrue(a.isFinishing());
    }

    @Test
    public void messagesInitAndHideWelcomeAndANewUrlLoads() {
        WebViewActivity a = launch();
        // The client is already set during setup, before any idling.
        assertNotNull(shadowOf(view(a)).getWebViewClient());
        // The welcome container stays visible until message 0 arrives.
        assertEquals(View.VISIBLE, a.welcomeContainer.getVisibility());
        a.messageHandler.sendEmptyMessage(0);
        // idle(0) runs only the tasks that are already due.
        idle(0);
        assertEquals(View.GONE, a.welcomeContainer.getVisibility());
        // A new intent loads its URL into the existing page.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/new")));
        assertEquals("https://example.org/new", shadowOf(view(a)).getLastLoadedUrl());
    }
}
