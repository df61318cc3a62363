/*
 * Tests the file input of the main page and of WebFileChooserActivity. `input` opens the chooser
 * dialog in one of two forms: the older single-Uri `openFileChooser` or the array form
 * `onShowFileChooser`. `choose` clicks a dialog item and takes the activity request it started.
 * Each test then feeds a result back through Robolectric and checks what reached the callbacks.
 * Both callbacks append to the one `got` list, so its entries follow the order of the chooser
 * rounds, and a null result shows up as a null entry.
 */
package webapp.shell.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import selnelio.cgeadcceebj.jjfigbbgedk.util.BaseWebView;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {
    /**
     * Every value handed to either callback lands here in arrival order; tests index it by round,
     * so each chooser round must add exactly one entry.
     */
    final List<Object> got = new ArrayList<>();
    /**
     * The array form; its entries are cast back to Uri[] and compared with assertArrayEquals.
     */
    final ValueCallback<Uri[]> many = got::add;
    /**
     * The single-Uri form; its entries are plain Uri values, compared with assertEquals.
     */
    final ValueCallback<Uri> one = got::add;
    final Uri picked = Uri.parse("content://media/1");
    /**
     * Built on the first `input` call of a test and then reused, so one test can open several
     * choosers on the same activity.
     */
    WebViewActivity page;

    // a file input on the main page: the chooser dialog comes up
    AlertDialog input(boolean olderForm) {
        if (page == null) {
            // FileProvider keeps the roots of an earlier test's files folder in a static cache
            ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
            page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
            // Runs main-looper tasks due within 20 ms of simulated time before any chooser is
            // opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        if (olderForm) {
            page.webViewHelper.openFileChooser(one, "", "");
        } else {
            page.webViewHelper.onShowFileChooser(page.webView, many, null);
        }
        // Relies on the chooser showing its dialog synchronously, so the latest dialog is the one
        // just opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // picks an item of the dialog; the activity result is handed back by the test
    IntentForResult choose(AlertDialog d, int item) {
        // The item index is passed as both position and id. In these tests item 0 asks for the
        // camera, and item 1 starts an ACTION_CHOOSER for files.
        d.getListView().performItemClick(null, item, item);
        // Takes and removes the next queued start-for-result request; it gives null if the click
        // started nothing.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    @Test
    public void pickedFileReachesThePage() {
        IntentForResult r = choose(input(false), 1);
        assertEquals(10000, r.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, r.intent.getAction());
        // receiveResult delivers the result to the activity under the request code of the matching
        // intent, here 10000.
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // A single data Uri still reaches the array form as a one-element array.
        assertArrayEquals(new Uri[]{picked}, (Uri[]) got.get(0));
    }

    @Test
    public void severalPickedFilesReachThePage() {
        IntentForResult r = choose(input(false), 1);
        Intent data = new Intent();
        Uri second = Uri.parse("content://media/2");
        // A multi-select result carries its Uris in ClipData rather than in setData; the expected
        // array keeps the item order.
        data.setClipData(ClipData.newRawUri("", picked));
        data.getClipData().addItem(new ClipData.Item(second));
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_OK, data);
        assertArrayEquals(new Uri[]{picked, second}, (Uri[]) got.get(0));
    }

    @Test
    public void cameraPhotoReachesThePageInBothForms() {
        IntentForResult r = choose(input(false), 0);
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(11, r.requestCode);
        // The camera intent carries the output Uri the app created. No real photo is taken, and
        // the result data below is null, so the page must receive this stored Uri.
        Uri photo = r.intent.getParcelableExtra("");
        // The Uri is served by the app's FileProvider under the files path, which is why `input`
        // clears the provider's static cache.
        assertTrue(photo.toString().startsWith("content://webapp.shell.main/files/"));
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, (Uri[]) got.get(0));

        // Second round on the same page, now in the older form. Entry 1 is a bare Uri equal to the
        // new output extra, not an array.
        r = choose(input(true), 0);
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_OK, null);
        assertEquals(r.intent.getParcelableExtra(""), got.get(1));
        r = choose(input(true), 1);
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, got.get(2));
    }

    @Test
    public void cancellingGivesThePageNull() {
        // Dismissing the dialog without picking must still answer the callback; idle runs the
        // cancel handling posted to the main looper.
        input(false).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult r = choose(input(true), 1);
        shadowOf(page).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        // One null from the cancelled dialog (array form) and one from RESULT_CANCELED (single
        // form).
        assertEquals(Arrays.asList(null, null), got);
    }

    // WebFileChooserActivity: its page's file input, in both forms
    @Test
    public void chooserActivityHandsThePageTheFileOrNull() {
        WebFileChooserActivity a = Robolectric.buildActivity(WebFileChooserActivity.class).setup().get();
        // getView() exposes the platform WebView inside BaseWebView, so the Robolectric shadow can
        // read what it loaded.
        BaseWebView view = a.findViewById(R.id.web_filechooser);
        assertEquals("", shadowOf((android.webkit.WebView) view.getView()).getLastLoadedUrl());
        WebChromeClient client = view.getWebChromeClient();
        // Traced: i=0 is single form and OK, giving picked; i=1 is array form and OK, giving
        // [picked]; i=2 and i=3 are cancelled in each form, giving two nulls. The data intent is
        // the same every time, so cancellation must ignore it.
        int[] results = {Activity.RESULT_OK, Activity.RESULT_OK, Activity.RESULT_CANCELED, Activity.RESULT_CANCELED};
        for (int i = 0; i < 4; i++) {
            if (i % 2 == 0) {
                client.openFileChooser(one, "", "");
            } else {
                client.onShowFileChooser(view, many, null);
            }
            IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            // This activity uses request code 0 for both forms.
            assertEquals(0, r.requestCode);
            shadowOf(a).receiveResult(r.intent, results[i], new Intent().setData(picked));
        }
        assertEquals(picked, got.get(0));
        assertArrayEquals(new Uri[]{picked}, (Uri[]) got.get(1));
        assertEquals(Arrays.asList(null, null), got.subList(2, 4));
    }
}
