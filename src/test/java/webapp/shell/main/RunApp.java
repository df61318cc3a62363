/*
 * Starts WebViewActivity the way a user would, with ACTION_MAIN or with ACTION_VIEW on a given
 * URL. It prints the visible view tree right after setup and again after four seconds of simulated
 * main-looper time. It ends with the URL the web view last loaded.
 */
package webapp.shell.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Not a test: starts the app as a user would (README: mvn test -Dtest=RunApp [-Durl=...]) and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        // An absent or empty `url` property keeps the ACTION_MAIN launch.
        String url = System.getProperty("url", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (!url.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        System.out.println("== welcome screen");
        print(activity.getWindow().getDecorView(), "");
        // Simulated time; runs delayed main-looper tasks such as the welcome countdown, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("== after the countdown");
        print(activity.getWindow().getDecorView(), "");
        System.out.println("web view loaded: " + shadowOf((android.webkit.WebView) activity.webView.getView()).getLastLoadedUrl());
    }

    /**
     * Recursively prints views, two spaces deeper per level. A view that is not VISIBLE is skipped
     * together with all its children. Only views with an id or text get a line.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // getResourceEntryName gives the bare id name, without package or type.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        // Does not descend into the tencent WebView, so its internal children are never printed.
        if (view instanceof ViewGroup && !(view instanceof com.tencent.smtt.sdk.WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
