/*
 * Checks a remote XML document for a newer app version on a background thread and shows an update
 * dialog that cannot be cancelled when the advertised version differs from the installed version
 * code. Unless everyStart is set, it runs at most once per stored date. It fetches the text
 * through UpdateChecker.getStringContent, parses it with DOM, reads four tag values and compares
 * the version. Because it runs on a plain thread, it prepares its own Looper for the dialog and
 * blocks in Looper.loop() until the dialog's dismiss listener quits it.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.io.StringReader;
import java.text.DateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import strings.StringDecoder;

class UpdateCheckTask implements Runnable{

    final Activity activity;
    final String url;
    final boolean everyStart;

    UpdateCheckTask(boolean everyStart, Activity activity, String url) {
        this.everyStart = everyStart;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Skip when the stored date is today, unless the flag is set
        if (!this.everyStart) {
            // Compares the stored value with today's date in the default locale's date format; a
            // missing entry returns the default, which never equals a formatted date, so the check
            // goes on.
            if (this.activity.getSharedPreferences(StringDecoder.decode(""), 0).getString(StringDecoder.decode(""), "").equals(DateFormat.getDateInstance().format(new Date()))) {
                return;
            }
        }
        String str = UpdateChecker.getStringContent(this.url);
        String versionTag = StringDecoder.decode("");
        // Only text containing the version tag is parsed; otherwise the task ends without a
        // dialog.
        if (str.contains(versionTag)) {
            DocumentBuilder builder;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setExpandEntityReferences(false);
                builder = factory.newDocumentBuilder();
                InputSource inputSource = new InputSource();
                inputSource.setCharacterStream(new StringReader(str));
                Document document = builder.parse(inputSource);
                // item(0) is the first matching element; a missing tag makes item(0) null, and the
                // resulting exception is caught below, ending the task without a dialog.
                String latestVersion = document.getElementsByTagName(versionTag).item(0).getTextContent().trim();
                // Lowercased so the negative button's listener always receives this value in one
                // case, however the feed writes it.
                String cancelValue = document.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().toLowerCase().trim();
                String updateMessage = document.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().trim();
                String downloadUrl = document.getElementsByTagName(StringDecoder.decode("")).item(0).getTextContent().trim();
                // Any difference shows the dialog, not only a higher number: installed code 12
                // becomes "12", so feed text 13 or 11 both prompt, while "12" (outer spaces
                // trimmed) does not.
                if (!new StringBuilder().append(UpdateChecker.getAppVersionCode(this.activity)).append("").toString().equals(latestVersion)) {
                    // Gives this worker thread a message queue so the dialog and its handlers can
                    // run on it.
                    Looper.prepare();
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.setTitle(StringDecoder.decode(""));
                    dialog.setMessage(StringDecoder.decode("") + updateMessage);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(R.string.dialog_positive), new DownloadClickListener(this, downloadUrl));
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(R.string.dialog_negative), new ExitOnClickListener(this, cancelValue));
                    // Not cancelable, so back or an outside tap cannot close it; only the buttons
                    // or the key listener can.
                    dialog.setCancelable(false);
                    dialog.setOnKeyListener(new SearchKeyListener(this));
                    // Quitting this thread's looper on dismiss is what lets Looper.loop() below
                    // return and the thread end.
                    dialog.setOnDismissListener(d -> Looper.myLooper().quit());
                    dialog.show();
                    // Blocks here, dispatching dialog events, until the dismiss listener quits the
                    // loop.
                    Looper.loop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
