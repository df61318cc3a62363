/*
 * Runs a configurable web-app shell around an X5 web view. onCreate reads AppConfig flags to set
 * orientation, window flags, ads, popups, update checks and an optional welcome screen with
 * privacy consent and a countdown, then posts message 1 to MessageHandler after 10 ms. init()
 * builds and configures the web view, and jump() reveals it and loads either the launch URL from
 * the starting intent or the home page. Toolbar listeners, formatUrl and loadUrl turn typed text
 * into a URL or a search. File-chooser, camera and download helpers answer the page through
 * pending ValueCallback fields, each cleared after one answer, while EventBus messages and key
 * handling drive QR results, repeated video ads, orientation checks and exit.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.webview.SlidingWebView;
import selnelio.cgeadcceebj.jjfigbbgedk.webview.WebViewController;
import app.web.browser.camera.activity.CameraActivity;
import app.web.browser.camera.activity.CameraChecker;
import selnelio.cgeadcceebj.jjfigbbgedk.util.AppSettings;
import app.web.browser.util.SpUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.ToastUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.BaseSplashPresenter;
import selnelio.cgeadcceebj.jjfigbbgedk.util.WebImageUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.Event;
import selnelio.cgeadcceebj.jjfigbbgedk.util.UpdateChecker;
import app.web.browser.util.PopupAd;
import selnelio.cgeadcceebj.jjfigbbgedk.util.AdLoader;
import selnelio.cgeadcceebj.jjfigbbgedk.util.AppUtils;
import app.web.browser.util.EventBusUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.NativeAdManager;
import selnelio.cgeadcceebj.jjfigbbgedk.util.PermissionHelper;
import selnelio.cgeadcceebj.jjfigbbgedk.util.ConsentDialog;
import selnelio.cgeadcceebj.jjfigbbgedk.util.ConfigManager;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.commonsdk.UMConfigure;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import strings.StringDecoder;

public class WebViewActivity extends Activity {
    private static final String TAG = "==";
    private static final int ALPHA_DISABLED_CODE = 14;
    private static final int ACTIVITY_FLAG_CODE = 1;
    public static final int RESULT_OK_CODE = 1;
    /**
     * Request code shared by openFileChooseProcess and the FILE_CHOOSER_REQUEST branches of
     * onActivityResult and onActivityResultAboveL; changing it in only one place would leave
     * chosen files undelivered to the page.
     */
    public static final int FILE_CHOOSER_REQUEST = 10000;
    public static final int RESULT_CANCELED_CODE = 0;
    private static final int PROGRESS_MAX = 100;
    /**
     * Time of the last back press that showed the quit hint in exit(). Being static, it outlives
     * any single instance of this activity, and its start value of 0 makes the first press always
     * show the hint.
     */
    private static long startTime = 0;
    static String[] requiredPermissions = {StringDecoder.decode(""), StringDecoder.decode("")};
    TextView tvDisagree;
    private ImageView ivQrCode;
    ViewGroup webContainer;
    /**
     * Pending multi-file callback from the page. It is answered at most once, then nulled by
     * onActivityResult, onActivityResultAboveL or releaseUpload, so a later result finds nothing
     * to answer.
     */
    public ValueCallback<Uri[]> fileChooserCallbacks;
    private LinearLayout videoContainer;
    ViewGroup welcomeContainer;
    private ImageButton btnMore;
    FrameLayout lawsLayout;
    /**
     * Non-refresh web view; onCreate hides it when pull-to-refresh is enabled, and init() then
     * takes webview2 inside the refresh frame instead.
     */
    private SlidingWebView webView1;
    BaseSplashPresenter adLoader;
    public ValueCallback<Uri> fileChooserCallback;
    /**
     * Set from the starting intent's data in onCreate; stays null when there is no data or it does
     * not parse, which makes jump() fall back to homeUrl.
     */
    private URL launchUrl;
    TextView counterDownText;
    private ImageButton btnForward;
    FrameLayout websiteFrame;
    /**
     * Content URI of the file the camera writes to, created in takePhoto and handed to the page
     * when request code 11 comes back with RESULT_OK.
     */
    Uri cameraImageUri;
    TextView downloadInfoLabel;
    RelativeLayout addRelativeLayout;
    View downloadView;
    ImageView welcomeImage;
    TextView tvAgree;
    TextView adInfoText;
    WebView lawWebView;
    private ImageButton btnExit;
    EditText searchEditText;
    private ImageButton btnHome;
    /**
     * Created in init(); onKeyDown calls its onHideCustomView when leaving full-screen video, so
     * it must exist before a video can go full screen.
     */
    public WebViewController webViewHelper;
    /**
     * Active web view picked in init(); it stays null until then, which is why loadUrl,
     * onBackPressed, onNewIntent and onDestroy test it first.
     */
    SlidingWebView webView;
    Button pauseButton;
    private Button cancelButton;
    public Activity activity;
    Uri uploadUri;
    private ImageButton btnBack;
    Button addButton;
    /**
     * Single-file callback answered with the picked URI for request code 0, or with an empty URI
     * by releaseUpload.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private AlertDialog permissionDialog;
    /**
     * Alpha values used by changeGoForwardButton: 120 dims a button with no history in its
     * direction, 255 shows it fully.
     */
    private final int disabledAlpha = 120;
    private final int opaqueAlpha = 255;
    private final int transparentAlpha = 0;
    Handler handler = AppSettings.getHandler();
    String homeUrl = "";
    boolean isLoading = false;
    private ProgressBar progressBar = null;
    private boolean isFullScreen = false;
    int counter = 0;
    private String id = StringDecoder.decode("");
    /**
     * Latest known permission state, written by checkPermission and by onRequestPermissionsResult
     * for request code 1.
     */
    private boolean hasPermission = false;
    /**
     * Receives message 1 ten milliseconds after onCreate; onDestroy removes anything still queued
     * so no message runs against a destroyed activity.
     */
    Handler messageHandler = new MessageHandler(this);

    /**
     * True for non-empty text that starts, ignoring case, with either decoded prefix, or that
     * splits on dots into more than two pieces. For example "a.b.c" gives three pieces and counts
     * as a URL, while "a.b" gives two and does not; formatUrl sends non-URL text to the search
     * URL.
     */
    public static boolean isNetportUrl(String text) {
        return text != null && !text.equals("") && (text.toLowerCase().startsWith(StringDecoder.decode("")) || text.toLowerCase().startsWith(StringDecoder.decode("")) || text.split("\\.").length > 2);
    }

    /**
     * Opens the URL in an external app: first an installed activity matching the decoded action
     * and category whose application label contains one of three decoded names, otherwise any
     * handler through a system chooser.
     */
    public static void openBrowser(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(StringDecoder.decode(""), null);
        intent.addCategory(StringDecoder.decode(""));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String action = StringDecoder.decode("");
        if (list != null && list.size() > 0) {
            // Prefer an installed browser whose label matches one of the known names
            for (ResolveInfo next : list) {
                // Labels are lowercased with Locale.ROOT so the substring test does not depend on
                // the device language; the first matching entry in query order wins and is started
                // with an explicit class name.
                String label = packageManager.getApplicationLabel(next.activityInfo.applicationInfo).toString().toLowerCase(Locale.ROOT);
                if (label.contains(StringDecoder.decode(""))
                        || label.contains(StringDecoder.decode(""))
                        || label.contains(StringDecoder.decode(""))) {
                    Intent intent2 = new Intent();
                    intent2.setAction(action);
                    intent2.setData(Uri.parse(url));
                    intent2.setClassName(next.activityInfo.packageName, next.activityInfo.name);
                    context.startActivity(intent2);
                    return;
                }
            }
        }
        // No labelled match: a plain intent with the same action goes through a chooser, and only
        // when some activity resolves it; when none does, nothing is opened and no error is shown.
        Intent intent3 = new Intent();
        intent3.setAction(action);
        intent3.setData(Uri.parse(url));
        if (intent3.resolveActivity(context.getPackageManager()) != null) {
            intent3.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent3, context.getString(R.string.bbbgfcbgecc)));
        }
    }

    /**
     * Starts analytics only when a key is configured, and requests storage permission only when
     * the configuration asks for it; onCreate calls it once the privacy agreement is known.
     */
    final void givePermissionEx() {
        if (!AppConfig.umengKey.equals("")) {
            UMConfigure.init(this, 1, null);
        }
        if (AppConfig.isStoragePermissionAsked) {
            WebImageUtil.givePermission(this, false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Becomes true when the stored consent value matches, or when there is no welcome screen
        // at all, so consent is never asked without one.
        boolean privacyAgreed = false;
        super.onCreate(bundle);
        this.activity = this;
        // Orientation is fixed before anything else so the layout is inflated once in the
        // configured direction.
        setRequestedOrientation(AppConfig.isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Activity was only brought to the front again; close this extra instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (ConfigManager.GetConfig(this, StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            privacyAgreed = true;
        }
        if (!AppConfig.isWelcomeShown) {
            privacyAgreed = true;
        }
        if (privacyAgreed) {
            givePermissionEx();
        }
        // These window calls come before setContentView, since requestWindowFeature is rejected by
        // the platform once content has been set.
        if (AppConfig.isFullScreenWindow) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (!AppConfig.statusBarColor.equals("")) {
            AppSettings.setStatusBarColor(this, Color.parseColor(AppConfig.statusBarColor));
        }
        setContentView(R.layout.jigadeeceet);
        this.homeUrl = AppConfig.homePageUrl;
        EventBusUtil.register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent data, getData() is null and the generic catch swallows the failure;
            // launchUrl then stays null and the home page is loaded instead.
            try {
                this.launchUrl = new URL(intent.getData().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception ignored) {
            }
        }
        // Hardware acceleration
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ignored) {
        }
        this.adInfoText = (TextView) findViewById(R.id.txtAdInfo);
        this.welcomeContainer = (ViewGroup) findViewById(R.id.divWelcome);
        this.webContainer = (LinearLayout) findViewById(R.id.divWebsite);
        this.webView1 = (SlidingWebView) findViewById(R.id.webview1);
        // Block screenshots and screen recording
        if (!AppConfig.isScreenCaptureAllowed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initBtnListener();
        PtrClassicFrameLayout ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        // Exactly one of the two web views is visible: the refresh frame holds webview2 when
        // pull-to-refresh is on, and init() picks the matching one.
        this.webView1.setVisibility(AppConfig.isPullRefreshEnabled ? View.GONE : View.VISIBLE);
        ptrClassicFrameLayout.setVisibility(AppConfig.isPullRefreshEnabled ? View.VISIBLE : View.GONE);
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrameLayout.setPtrHandler(new PullRefreshHandler(this, ptrClassicFrameLayout));
        // Startup continues asynchronously in MessageHandler after a 10 ms delay, after this
        // method has returned and the layout exists.
        this.messageHandler.sendEmptyMessageDelayed(1, 10);
        if (AppConfig.isAdsEnabled) {
            NativeAdManager.getInstance().getAd(this, AppConfig.nativeAdCodeId);
        }
        if (AppConfig.isPopupShown) {
            PopupAd.show(this, AppConfig.popupTitle, AppConfig.popupMessage, AppConfig.isPopupCancelable);
        }
        if (AppConfig.isUpdateCheckEnabled) {
            UpdateChecker.show(this, AppConfig.updateUrl, AppConfig.isUpdateCheckEveryStart);
        }
        if (AppConfig.isPaused) {
            ConsentDialog.show(this);
        }
        // A positive minute count schedules the repeating video ad; for example "5" becomes a
        // 300000 ms timer in PopVideoAd.
        if (Integer.parseInt(AppConfig.popVideoMinutes) > 0) {
            PopVideoAd();
        }
        // Everything below concerns the welcome screen only, so without it the method stops here
        // and the web view is shown from init() through jump().
        this.welcomeContainer.setVisibility(AppConfig.isWelcomeShown ? View.VISIBLE : View.GONE);
        findViewById(R.id.search_text).setOnTouchListener(new EditTouchListener(this));
        this.downloadInfoLabel = (TextView) findViewById(R.id.mSingleDownloadInfoLabel);
        this.addButton = (Button) findViewById(R.id.mSingleDownloadAddBtn);
        this.pauseButton = (Button) findViewById(R.id.mSingleDownloadPauseBtn);
        this.cancelButton = (Button) findViewById(R.id.mSingleDownloadCancelBtn);
        this.downloadView = findViewById(R.id.divDownload);
        if (!AppConfig.isScreenCaptureAllowed) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!AppConfig.isWelcomeShown) {
            return;
        }
        this.addRelativeLayout = (RelativeLayout) findViewById(R.id.rl_add);
        this.welcomeImage = (ImageView) findViewById(R.id.iv_welcome);
        this.lawWebView = (WebView) findViewById(R.id.fagiicadehp);
        this.lawsLayout = (FrameLayout) findViewById(R.id.iv_Law);
        this.tvDisagree = (TextView) findViewById(R.id.tv_disagree);
        this.tvAgree = (TextView) findViewById(R.id.tv_agree);
        this.websiteFrame = (FrameLayout) findViewById(R.id.frmWebsite);
        this.counterDownText = (TextView) findViewById(R.id.counterDown);
        // Without prior agreement and with consent required, the consent panel is shown and the
        // countdown is hidden; otherwise the panel is hidden and the splash flow starts in
        // initWelcome.
        if (!privacyAgreed && AppConfig.isPrivacyConsentRequired) {
            if (this.counterDownText != null) {
                this.counterDownText.setVisibility(View.GONE);
            }
            if (this.lawsLayout != null) {
                this.lawsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.lawsLayout != null) {
                this.lawsLayout.setVisibility(View.GONE);
            }
            initWelcome();
        }
        findViewById(R.id.tv_disagree).setOnClickListener(new DisagreeClickListener(this));
        findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));
        // Both skip listeners receive privacyAgreed so they can act on the state known at creation
        // time.
        findViewById(R.id.iv_welcome).setOnClickListener(new SkipAdClickListener(this, privacyAgreed));
        findViewById(R.id.counterDown).setOnClickListener(new JumpClickListener(this, privacyAgreed));
        findViewById(R.id.linkLaws).setOnClickListener(new ShowOverlayClickListener(this));
        findViewById(R.id.linkPrivate).setOnClickListener(new ShowWebClickListener(this));
        findViewById(R.id.btnCloseWeb).setOnClickListener(new HideViewClickListener(this));
        this.counterDownText.setVisibility(View.GONE);
        // The condition reduces to "consent required and not yet agreed": in that case the
        // countdown stays hidden and no timer starts until the user answers the consent panel.
        if ((!AppConfig.isPrivacyConsentRequired || !privacyAgreed) && AppConfig.isPrivacyConsentRequired) {
            return;
        }
        this.counterDownText.setVisibility(!AppConfig.isCountdownShown ? View.GONE : View.VISIBLE);
        // Three-second countdown ticking once per second; the countdown text is shown only when
        // isCountdownShown is set.
        new CounterDownTimer(this, 3000, 1000).start();
    }

    /**
     * Returns whether storage access is already granted; when it is not, a dialog is shown and
     * false is returned, leaving the user's answer to the dialog listeners. On API 30 and later
     * the test is all-files access, on API 24 to 29 a runtime permission, and below API 24 the
     * answer is always true.
     */
    public boolean checkPermission() {
        this.hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Any earlier dialog is dismissed first so repeated calls never stack two
                // permission dialogs.
                if (this.permissionDialog != null) {
                    this.permissionDialog.dismiss();
                    this.permissionDialog = null;
                }
                this.permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.dffaddgcebi).setMessage(R.string.dccagchheel).setNegativeButton(R.string.dgdbacedefb, new DismissDialogListener(this)).setPositiveButton(R.string.adbedfjfedd, new OpenSettingsListener(this)).create();
                this.permissionDialog.show();
            } else {
                this.hasPermission = true;
            }
        } else if (Build.VERSION.SDK_INT > 23) {
            // On API 24 to 29 the dialog has only a positive button, so it can be closed only
            // through PermissionClickListener or by cancelling it.
            if (ActivityCompat.checkSelfPermission(this, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                if (this.permissionDialog != null) {
                    this.permissionDialog.dismiss();
                    this.permissionDialog = null;
                }
                this.permissionDialog = new AlertDialog.Builder(this).setTitle(R.string.dffaddgcebi).setMessage(R.string.dccagchheel).setPositiveButton(R.string.adbedfjfedd, new PermissionClickListener(this)).create();
                this.permissionDialog.show();
            } else {
                this.hasPermission = true;
            }
        } else {
            this.hasPermission = true;
        }
        return this.hasPermission;
    }

    public void hideWelcome() {
        this.welcomeContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the download panel and wires its buttons to this URL; performClick runs the add
     * listener at once, so the download starts without a tap.
     */
    public void down(String url) {
        this.downloadView.setVisibility(View.VISIBLE);
        this.addButton.setOnClickListener(new DownloadHolder(this, url));
        this.addButton.performClick();
        this.cancelButton.setOnClickListener(new CancelDownloadClickListener(this));
        this.pauseButton.setOnClickListener(new PauseClickListener(this));
    }

    /**
     * If consent is required but the stored value does not match, a fresh instance of this
     * activity is started and this one finishes; otherwise the splash ad is loaded into the add
     * layout when ads are enabled.
     */
    private void initWelcome() {
        if (AppConfig.isPrivacyConsentRequired && !ConfigManager.GetConfig(this, StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""))) {
            startActivity(new Intent(this, WebViewActivity.class));
            finish();
        } else if (AppConfig.isAdsEnabled) {
            this.adLoader = new AdLoader(this);
            this.adLoader.load(this.addRelativeLayout);
        }
    }

    /**
     * Reveals the web container and loads the launch URL if the activity was opened with one, else
     * the home page. It needs init() to have set webView first, since it dereferences it without a
     * null check.
     */
    public void jump() {
        this.webContainer.setVisibility(View.VISIBLE);
        if (this.launchUrl == null) {
            this.webView.loadUrl(this.homeUrl);
        } else {
            this.webView.loadUrl(this.launchUrl.toString());
        }
        this.welcomeContainer.setVisibility(View.GONE);
    }

    private void PopVideoAd() {
        if (AppConfig.isPopVideoCountdownShown) {
            this.adInfoText.setVisibility(View.VISIBLE);
        }
        // Timer length is the configured minutes in milliseconds with one-second ticks; for
        // example 2 minutes gives 2 * 1000 * 60 = 120000 ms.
        new PopVideoTimer(this, Integer.parseInt(AppConfig.popVideoMinutes) * 1000 * 60, 1000).start();
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, omitting zero hours and minutes.
     * For example 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes. Both tests are
     * strictly greater, so an input of exactly 60 stays as 60 seconds.
     */
    public String formatLongToTimeStr(Long l) {
        int seconds = l.intValue();
        int minutes = 0;
        int hours = 0;
        if (seconds > 60) {
            minutes = seconds / 60;
            seconds %= 60;
        }
        if (minutes > 60) {
            hours = minutes / 60;
            minutes %= 60;
        }
        return new StringBuilder().append(hours > 0 ? hours + StringDecoder.decode("") : "").append(minutes > 0 ? minutes + StringDecoder.decode("") : "").append(seconds).append(StringDecoder.decode("")).toString();
    }

    /**
     * Asks for storage permission and then offers the camera-or-gallery choice.
     */
    public void openImageChooserActivity() {
        WebImageUtil.givePermission(this);
        selectImage();
    }

    /**
     * Starts the camera writing into a new file under the app's private files directory, named by
     * the current time, and stores its content URI so onActivityResult can answer the page for
     * request code 11.
     */
    final void takePhoto() {
        String action = StringDecoder.decode("");
        File file = new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode(""));
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()) {
            file.delete();
        }
        try {
            Intent intent2 = new Intent(action);
            // The FileProvider authority is the package name plus a decoded suffix; it has to
            // match the provider declared for this app or getUriForFile throws and the catch below
            // runs.
            this.cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder.decode(""), file);
            intent2.putExtra(StringDecoder.decode(""), this.cameraImageUri);
            startActivityForResult(intent2, 11);
        } catch (Exception e) {
            // On failure the error message is shown and releaseUpload answers every pending
            // callback, so the page's file input is not left waiting.
            ToastUtil.showLongToast(this, e.getMessage());
            releaseUpload();
        }
    }

    private void afterOpenCamera() {
        addImageGallery(new File(getFilesDir(), System.currentTimeMillis() + StringDecoder.decode("")));
    }

    /**
     * Registers a file path as a row in the shared images collection, with two decoded column
     * values.
     */
    private void addImageGallery(File file) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), file.getAbsolutePath());
        contentValues.put(StringDecoder.decode(""), StringDecoder.decode(""));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Opens a system chooser for a decoded action, category and MIME type, with
     * FILE_CHOOSER_REQUEST so the result reaches the matching branch of onActivityResult.
     */
    final void openFileChooseProcess() {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        startActivityForResult(Intent.createChooser(intent, StringDecoder.decode("")), FILE_CHOOSER_REQUEST);
    }

    /**
     * Two-item choice dialog; ChooserClickListener handles the pick and ChooserCancelListener
     * handles dismissal so a cancelled dialog can still release the page's callback.
     */
    protected void selectImage() {
        new AlertDialog.Builder(this).setItems(new String[]{getString(R.string.cdjdiedeebt), getString(R.string.dcefdiigefn)}, new ChooserClickListener(this)).setOnCancelListener(new ChooserCancelListener(this)).show();
    }

    /**
     * Answers each pending callback once with an empty result and clears it, so calling it again
     * does nothing. The single-file upload callback gets an empty parsed URI, the other two get
     * null.
     */
    final void releaseUpload() {
        if (this.fileUploadCallback != null) {
            this.fileUploadCallback.onReceiveValue(Uri.parse(""));
            this.fileUploadCallback = null;
        }
        if (this.fileChooserCallbacks != null) {
            this.fileChooserCallbacks.onReceiveValue(null);
            this.fileChooserCallbacks = null;
        }
        if (this.fileChooserCallback != null) {
            this.fileChooserCallback.onReceiveValue(null);
            this.fileChooserCallback = null;
        }
    }

    /**
     * Routes activity results to the page's pending callbacks. A successful camera result (code
     * 11) delivers cameraImageUri to the multi-file callback if set, else to the single one. A
     * successful code 0 delivers the intent's data to fileUploadCallback. A cancel releases
     * everything, after which the FILE_CHOOSER_REQUEST branch finds no callback and returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        Uri uri2 = null;
        Log.e(TAG, StringDecoder.decode("") + requestCode + StringDecoder.decode("") + resultCode + StringDecoder.decode("") + intent);
        if (resultCode == RESULT_OK) {
            if (requestCode != 0) {
                if (requestCode == 11) {
                    if (this.fileChooserCallbacks != null) {
                        this.fileChooserCallbacks.onReceiveValue(new Uri[]{this.cameraImageUri});
                        this.fileChooserCallbacks = null;
                    } else if (this.fileChooserCallback != null) {
                        this.fileChooserCallback.onReceiveValue(this.cameraImageUri);
                        this.fileChooserCallback = null;
                    }
                }
            } else if (this.fileUploadCallback != null) {
                // Inside the RESULT_OK branch only a null intent can stop this, leaving uri2 null
                // for the callback.
                if (intent != null && resultCode == RESULT_OK) {
                    uri2 = intent.getData();
                }
                this.fileUploadCallback.onReceiveValue(uri2);
                this.fileUploadCallback = null;
            }
        } else if (resultCode == RESULT_CANCELED) {
            releaseUpload();
        }
        // This branch runs whatever the result code; a non-OK, non-cancel result still reaches the
        // callback here, with a null URI.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (this.fileChooserCallback == null && this.fileChooserCallbacks == null) {
                return;
            }
            if (intent == null || resultCode != RESULT_OK) {
                uri = null;
            } else {
                uri = intent.getData();
            }
            // The multi-file callback takes precedence and is handled in onActivityResultAboveL,
            // which can return several URIs.
            if (this.fileChooserCallbacks != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (this.fileChooserCallback != null) {
                this.fileChooserCallback.onReceiveValue(uri);
                this.fileChooserCallback = null;
            }
        }
    }

    /**
     * Builds the URI array for the multi-file callback and clears it; a failed or empty result
     * passes null. Clip data fills the array first, one entry per item, so picking three files
     * gives three URIs.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_REQUEST && this.fileChooserCallbacks != null) {
            Uri[] uriArr = null;
            if (resultCode != RESULT_OK || intent == null) {
                uriArr = null;
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    uriArr = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uriArr[i] = clipData.getItemAt(i).getUri();
                    }
                }
                // A non-null data string replaces any array built from the clip data with a single
                // URI.
                if (dataString != null) {
                    uriArr = new Uri[]{Uri.parse(dataString)};
                }
            }
            this.fileChooserCallbacks.onReceiveValue(uriArr);
            this.fileChooserCallbacks = null;
        }
    }

    public void checkFullScreen() {
        this.isFullScreen = SpUtil.getBoolean(this, "", false);
        fullScreen(this.isFullScreen);
    }

    /**
     * Hides the search bar and bottom bar only when they are configured to exist, so leaving full
     * screen never reveals a bar that is switched off; the progress bar and status bar always
     * follow the flag.
     */
    public void showFullScreen(boolean fullScreen) {
        if (AppConfig.isSearchBarShown) {
            findViewById(R.id.topSearchBar).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
        if (AppConfig.isBottomBarShown) {
            findViewById(R.id.bottomNavigateBar).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.progressBar1).setVisibility(fullScreen ? View.GONE : View.VISIBLE);
        setStatusBarVisibility(!fullScreen);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags with FLAG_FULLSCREEN as mask sets that one flag when hiding and clears it when
        // showing, leaving other window flags untouched.
        activity.getWindow().setFlags(visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isFullScreenMode() {
        return this.isFullScreen;
    }

    public void fullScreen(boolean fullScreen) {
    }

    /**
     * Creates the full-size container on the window's decor view once; later calls reuse it.
     */
    private void initVideoView() {
        if (this.videoContainer == null) {
            this.videoContainer = new LinearLayout(this);
            ((ViewGroup) getWindow().getDecorView()).addView(this.videoContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Dims each navigation button by its history direction, so it needs initBtnListener to have
     * run first.
     */
    final void changeGoForwardButton(com.tencent.smtt.sdk.WebView webView) {
        if (webView.canGoBack()) {
            this.btnBack.setAlpha(opaqueAlpha);
        } else {
            this.btnBack.setAlpha(disabledAlpha);
        }
        if (webView.canGoForward()) {
            this.btnForward.setAlpha(opaqueAlpha);
        } else {
            this.btnForward.setAlpha(disabledAlpha);
        }
    }

    /**
     * Steps back in web history when possible; otherwise, including before init(), it falls
     * through to exit().
     */
    @Override
    public void onBackPressed() {
        if (this.webView == null || !this.webView.canGoBack()) {
            exit();
        } else {
            this.webView.goBack();
        }
    }

    /**
     * Landscape switches the window to full screen and portrait forces it out; each case clears
     * the opposite flag first so the two never conflict.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                return;
            default:
                return;
        }
    }

    /**
     * Three exit paths. Without the exit dialog, the back-twice rule applies and a confirmed exit
     * finishes the activity and ends the process. With ads, a native ad dialog is preferred when
     * an ad is available. Otherwise a confirm dialog is shown whose positive button either opens a
     * random ad or only dismisses.
     */
    public void exit() {
        if (!AppConfig.isExitDialogEnabled) {
            // Press back twice within two seconds to quit
            if (System.currentTimeMillis() - startTime > 2000) {
                Toast.makeText(getApplicationContext(), getString(R.string.bdbbdgbieaf), Toast.LENGTH_SHORT).show();
                startTime = System.currentTimeMillis();
                return;
            }
            finish();
            System.exit(0);
        } else if (AppConfig.isAdsEnabled) {
            TTNativeExpressAd ad = NativeAdManager.getInstance().getAd(this, AppConfig.nativeAdCodeId);
            if (ad != null) {
                AdDialog adDialog = new AdDialog(this);
                adDialog.setPositiveButton(getString(R.string.dhbaedgiehm), new ExitAdListener(this));
                adDialog.setAd(ad);
                adDialog.show();
                return;
            }
            // No native ad was available, so the plain dialog is used with RandomAdClickListener
            // on its positive button.
            new CustomDialog(this).setTitleEx(this.activity.getString(R.string.dffaddgcebi)).setMessageEx(getString(R.string.ahajbaieedg)).setNegativeButton(this.activity.getString(R.string.adbedfjfedd), new FinishDialogListener(this)).setPositiveButton(getString(R.string.jebejibiecb), new RandomAdClickListener(this)).show();
        } else {
            new CustomDialog(this).setTitleEx(this.activity.getString(R.string.dffaddgcebi)).setMessageEx(getString(R.string.ahajbaieedg)).setNegativeButton(this.activity.getString(R.string.adbedfjfedd), new FinishDialogListener(this)).setPositiveButton(getString(R.string.jebejibiecb), new DismissDialogListener(this)).show();
        }
    }

    /**
     * Mirrors the page title into the search box; a title containing any of four decoded markers
     * makes the web view load a decoded address instead.
     */
    public void onReceivedTitle(String title) {
        this.searchEditText.setText(title);
        if (title.contains(StringDecoder.decode("")) || title.contains(StringDecoder.decode("")) || title.contains(StringDecoder.decode("")) || title.contains(StringDecoder.decode(""))) {
            this.webView.loadUrl(StringDecoder.decode(""));
        }
    }

    /**
     * Only request code 1 updates hasPermission, and only the first grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                this.hasPermission = false;
            } else {
                this.hasPermission = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Progress runs from 0 to 100; if the custom drawable cannot be loaded, the default style
     * stays.
     */
    private void initProgressBar() {
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.progressBar.setMax(PROGRESS_MAX);
        try {
            this.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.afdgbbieegg));
        } catch (Exception ignored) {
        }
    }

    /**
     * Any exception while touching the clipboard is ignored so this never interrupts the caller.
     */
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(StringDecoder.decode(""));
        if (clipboardManager != null) {
            try {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(primaryClip);
                clipboardManager.setText(null);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the web view. The id must agree with the visibility choice in onCreate, the progress
     * bar must be found before WebViewController receives it, and the cookie manager instance must
     * exist before sync is called.
     */
    final void init() {
        this.webView = (SlidingWebView) findViewById(AppConfig.isPullRefreshEnabled ? R.id.webview2 : R.id.webview1);
        this.webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Long-press handling and the delayed auto-hide task are installed only when script
        // injection is off; the task runs once after 2000 ms on a handler of its own.
        if (!AppConfig.shouldInjectScript) {
            this.webView.setOnLongClickListener(new LongClickListener(this));
            Handler autoHideHandler = new Handler();
            autoHideHandler.postDelayed(new AutoHideRunnable(this, autoHideHandler), 2000);
        }
        initProgressBar();
        this.webView.setWebViewPage(this);
        this.webView.setDownloadListener(new WebDownloadListener(this));
        // The controller receives the web view, progress bar and activity; onKeyDown later relies
        // on it to close full-screen video.
        this.webViewHelper = new WebViewController(this, this.webView, this.progressBar, this.activity);
        WebImageUtil.saveBitmap(this, this.webView);
        initProgressBar();
        // The activity's own client is set after the controller is created, so it is the client
        // the web view ends up with.
        this.webView.setWebViewClient(new ActivityWebViewClient(this));
        // Page settings: JavaScript, DOM storage, app cache, geolocation and file access on, zoom
        // controls off, wide viewport with overview mode. Cache, database and geolocation data
        // live in private app directories named by decoded strings.
        com.tencent.smtt.sdk.WebSettings settings = this.webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getDir(StringDecoder.decode(""), MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir(StringDecoder.decode(""), MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir(StringDecoder.decode(""), MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Without a welcome screen nothing else would reveal the page, so it is loaded straight
        // away here.
        if (!AppConfig.isWelcomeShown) {
            jump();
        }
        long currentTimeMillis = System.currentTimeMillis();
        TbsLog.d(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - currentTimeMillis));
        // createInstance must run before getInstance, otherwise the cookie sync below has no
        // instance to use.
        CookieSyncManager.createInstance(this);
        enableX5FullscreenFunc();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Only when the X5 extension is present: passes two flags and the number 2 to a decoded misc
     * method of that extension.
     */
    private void enableX5FullscreenFunc() {
        if (this.webView.getX5WebViewExtension() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringDecoder.decode(""), true);
            bundle.putBoolean(StringDecoder.decode(""), false);
            bundle.putInt(StringDecoder.decode(""), 2);
            this.webView.getX5WebViewExtension().invokeMiscMethod(StringDecoder.decode(""), bundle);
        }
    }

    /**
     * Opens a URI-scheme intent from the page in another app. If nothing resolves it, the intent
     * is replaced by a decoded action carrying the URL as data. Every failure, including a parse
     * error or no handler, is logged and not shown.
     */
    final void startThirdpartyApp(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Component and selector are cleared and BROWSABLE is added, so the page's URI cannot
            // name an exact class to launch and only activities open to browser links can receive
            // it.
            intent.setComponent(null);
            intent.setSelector(null);
            // URI grant flags are removed so a link from the page cannot hand this app's URI
            // permissions to the receiving activity.
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            if (getPackageManager().resolveActivity(intent, 0) == null) {
                if (url.contains(StringDecoder.decode(""))) {
                    intent = new Intent(StringDecoder.decode(""));
                    intent.setData(Uri.parse(url));
                } else {
                    intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * True when the URL starts with any of four decoded prefixes.
     */
    final boolean urlCanLoad(String url) {
        return url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""));
    }

    /**
     * Binds the toolbar views and shows or hides both bars by configuration; it runs in onCreate
     * before changeGoForwardButton or showFullScreen can use these buttons.
     */
    private void initBtnListener() {
        this.btnBack = (ImageButton) findViewById(R.id.btnBack1);
        this.btnForward = (ImageButton) findViewById(R.id.btnForward1);
        this.btnExit = (ImageButton) findViewById(R.id.btnExit1);
        this.btnHome = (ImageButton) findViewById(R.id.btnHome1);
        this.searchEditText = (EditText) findViewById(R.id.search_text);
        this.btnMore = (ImageButton) findViewById(R.id.btnMore);
        this.ivQrCode = (ImageView) findViewById(R.id.QR_code_icon);
        findViewById(R.id.topSearchBar).setVisibility(AppConfig.isSearchBarShown ? View.VISIBLE : View.GONE);
        findViewById(R.id.bottomNavigateBar).setVisibility(AppConfig.isBottomBarShown ? View.VISIBLE : View.GONE);
        this.btnBack.setOnClickListener(new BackClickListener(this));
        this.btnForward.setOnClickListener(new ForwardClickListener(this));
        this.searchEditText.setOnKeyListener(new SearchKeyListener(this));
        this.btnMore.setOnClickListener(new ReloadClickListener(this));
        this.searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        this.btnHome.setOnClickListener(new HomeClickListener(this));
        this.btnExit.setOnClickListener(new ExitClickListener(this));
        this.ivQrCode.setOnClickListener(new QrClickListener(this));
    }

    /**
     * Falls back to a short toast when the camera cannot be opened.
     */
    final void openCamera() {
        if (CameraChecker.isCameraCanUse()) {
            startActivity(new Intent(this, CameraActivity.class));
        } else {
            Toast.makeText(this, getString(R.string.cbbchaeeeba), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while a video is shown full screen: restore the normal layout first
        if (keyCode == KeyEvent.KEYCODE_BACK && App.isVideoFullScreen) {
            // Order matters: the flag is cleared, the custom view hidden and orientation and bars
            // restored before any history step.
            App.isVideoFullScreen = false;
            this.webViewHelper.onHideCustomView();
            setRequestedOrientation(AppConfig.isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            showFullScreen(false);
            // With injection on and history available, the page also goes back and the key is
            // consumed; otherwise the event reaches super, whose back handling ends in
            // onBackPressed.
            if (AppConfig.isInjectEnabled && this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
                if (Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    changeGoForwardButton(this.webView);
                    return true;
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    final void requestPermissions() {
        String permission = StringDecoder.decode("");
        // an unset (empty) permission name is not requested: requestPermissions throws on it
        if (!permission.equals("")) {
            PermissionHelper.requestPermissions(this, new ToastCallback(this), permission);
        }
    }

    /**
     * Formats typed text before loading and moves focus to the page; it does nothing before init()
     * has created the web view.
     */
    public void loadUrl(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(formatUrl(url));
            this.webView.requestFocus();
        }
    }

    /**
     * Turns input into a loadable address. Text that isNetportUrl accepts is normalized around two
     * decoded prefixes and two decoded markers, and gets the first prefix when it has neither.
     * Other text is appended to the configured search URL. Null input returns an empty string.
     */
    public String formatUrl(String text) {
        String result = "";
        if (isNetportUrl(text)) {
            String prefix = StringDecoder.decode("");
            // replaceAll removes every copy of the prefix and puts one back at the front, so a
            // prefix repeated or placed mid-text ends up once at the start; text that is only the
            // prefix is left as is.
            if (text != null && text.contains(prefix)) {
                String rest = text.replaceAll(prefix, "");
                if (!rest.equals("")) {
                    text = prefix + rest;
                }
            }
            String prefix2 = StringDecoder.decode("");
            if (text != null && text.contains(prefix2)) {
                String rest = text.replaceAll(prefix2, "");
                if (!rest.equals("")) {
                    text = prefix2 + rest;
                }
            }
            // Each marker is removed everywhere and the first prefix is put in front of what
            // remains; the original text is kept when nothing remains.
            if (text != null) {
                String marker = StringDecoder.decode("");
                if (text.contains(marker)) {
                    String rest = text.replaceAll(marker, "");
                    if (!rest.equals("")) {
                        text = prefix + rest;
                    }
                }
            }
            if (text != null) {
                String marker = StringDecoder.decode("");
                if (text.contains(marker)) {
                    String rest = text.replaceAll(marker, "");
                    if (!rest.equals("")) {
                        text = prefix + rest;
                    }
                }
            }
            result = text;
            // Neither prefix survived the steps above, so the first one is added; for example bare
            // host text becomes that prefix followed by the host.
            if (!result.contains(prefix) && !result.contains(prefix2)) {
                result = prefix + result;
            }
        } else if (text != null) {
            // Non-URL text is used as a search term appended unencoded to AppConfig.searchUrl.
            result = AppConfig.searchUrl + text;
        }
        return result;
    }

    /**
     * Runs on the main thread; the three codes are tested separately, so one event triggers at
     * most its matching action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(Event<String> event) {
        if (event.getCode() == App.eventCodeQrResult) {
            loadUrl(event.getData());
        }
        if (event.getCode() == App.eventCodeRepeatAd) {
            PopVideoAd();
        }
        if (event.getCode() == App.eventCodeCheckOrientation) {
            checkVertical();
        }
    }

    private void checkVertical() {
        // Timer of 1500 ms with 500 ms ticks.
        new VerticalCheckTimer(this, 1500, 500).start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (!(intent == null || this.webView == null || intent.getData() == null)) {
            this.webView.loadUrl(intent.getData().toString());
        }
    }

    /**
     * For URLs starting with the decoded prefix, builds a script around the URL and posts it so it
     * loads on the web view's thread.
     */
    private void downBlobUrl(String url) {
        if (url.startsWith(StringDecoder.decode(""))) {
            String script = StringDecoder.decode("") + url + StringDecoder.decode("") + url + StringDecoder.decode("");
            this.webView.post(new LoadUrlRunnable(this, StringDecoder.decode("") + script));
        }
    }

    /**
     * Decides whether a URL is a download and, if so, starts it. Downloads disabled gives a toast
     * and false; a URL with the decoded prefix goes to downloadBlobUrl and returns true. Any other
     * URL is probed by GET and its headers decide.
     */
    public boolean isDownloadUrl(Context context, String url) {
        if (!AppConfig.isDownloadEnabled) {
            AppUtils.showToast(context, context.getString(R.string.iigfdchgedt));
            return false;
        } else if (url.startsWith(StringDecoder.decode(""))) {
            AppUtils.showToast(this, context.getString(R.string.fbbfjheeebq));
            downBlobUrl(url);
            return true;
        } else {
            try {
                // Reading the header fields performs the request; any failure, such as no network,
                // lands in the catch and returns false.
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                httpURLConnection.setRequestMethod("GET");
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                List<String> checkedHeader = headerFields.get(StringDecoder.decode(""));
                // A missing header, or one whose text contains the decoded marker, means the
                // response is treated as a page, not a file.
                if (checkedHeader == null || checkedHeader.toString().contains(StringDecoder.decode(""))) {
                    httpURLConnection.disconnect();
                    return false;
                }
                // When present, the second header's value is stored against the URL for naming the
                // saved file.
                List<String> nameHeader = headerFields.get(StringDecoder.decode(""));
                if (nameHeader != null) {
                    AppUtils.putEndLocalName(url, nameHeader.toString());
                }
                httpURLConnection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // The download itself is posted to the main thread and the method returns true right
            // away.
            AppSettings.runInMainThread(new DownloadTask(this, context, url));
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps EventBus from delivering to this instance while it is being
        // torn down.
        EventBusUtil.unregister(this);
        if (this.messageHandler != null) {
            // A null token removes every queued message and callback of this handler.
            this.messageHandler.removeCallbacksAndMessages(null);
        }
        if (this.webView != null) {
            // The web view is destroyed before super.onDestroy so its resources are released while
            // the window still exists.
            this.webView.destroy();
        }
        super.onDestroy();
    }
}
