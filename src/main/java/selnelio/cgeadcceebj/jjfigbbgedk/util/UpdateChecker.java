/*
 * Helpers for the update check: show starts UpdateCheckTask on a new thread, getStringContent
 * downloads a URL's body as UTF-8 text, and getAppVersionCode reads the installed version code
 * that the task compares with the feed.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker {

    // The update check: UpdateCheckTask runs its own Looper until its dialog is dismissed, so it gets a thread of its own
    public static void show(Activity activity, String url, boolean everyStart) {
        new Thread(new UpdateCheckTask(everyStart, activity, url)).start();
    }

    /**
     * Every exception becomes an empty string, so callers cannot tell an empty body from a failed
     * request.
     */
    public static String getStringContent(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds for connecting and ten for each read, so a stalled server ends the check
            // instead of holding the thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            // Runs on success and failure alike; the connection is null only if building the URL
            // or opening it threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns 0 when the package lookup fails; versionCode is the integer code, not the version
     * name.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
