/*
 * Sets the app up at process start: config defaults first, then the file downloader, an optional
 * Umeng pre-init, and static access to the app instance, main thread id, a main-thread Handler and
 * screen density. AppConfig.init must come first because the Umeng check reads umengKey from it.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Process;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    public static boolean isAppReady = true;
    private static App instance;
    public static float screenDensity;
    public static boolean isVideoFullScreen = false;
    private static Handler mainHandler;
    private static int mainThreadId;
    public static int eventCodeCheckOrientation = 332341;
    public static int eventCodeQrResult =33221;
    public static int eventCodeRepeatAd =33231;

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init();

        FileDownloader.init(getApplicationContext());
        if (!AppConfig.umengKey.equals("")) {
            // Skipped when umengKey is empty; the channel comes from a string resource.
            UMConfigure.preInit(this, AppConfig.umengKey, getString(R.string.umeng_channel));
        }
        instance = this;
        mainThreadId = Process.myTid();
        // A Handler built with no Looper argument binds to the thread running onCreate, the main
        // thread, so work posted through getHandler runs there.
        mainHandler = new Handler();
        screenDensity = getResources().getDisplayMetrics().density;
        AppUtils.initApp(this);
    }

    //在行为发生前最先调用
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here makes secondary dex classes loadable before onCreate runs.
        MultiDex.install(this);
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static App getInstance() {
        // Throws until onCreate has stored the instance, so static callers must not run before the
        // Application is created.
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    public static Context getContext() {
        return getInstance();
    }
}
