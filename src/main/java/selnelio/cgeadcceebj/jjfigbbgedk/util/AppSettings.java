/*
 * Main-thread helpers built on the Handler and main-thread id that App provides, plus a status-bar
 * colour setter.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.Window;
import android.view.WindowManager;

import webapp.shell.main.App;

public class AppSettings {
    public static Handler getHandler() {
        return App.getHandler();
    }

    public static void runInMainThread(Runnable runnable) {
        // Compares the current thread id with the one App recorded. On the main thread the
        // runnable runs at once, inside this call; from any other thread it is queued and runs
        // later.
        if (Process.myTid() == App.getMainThreadId()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // Colouring the status bar needs API 21 or later, and older versions do nothing. The flag
        // has to be added for the window to draw the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
