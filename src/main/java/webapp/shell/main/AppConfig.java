/*
 * Holds the app's settings as mutable static fields shared by the whole package; init assigns the
 * running values, overwriting the field initializers, and App.onCreate calls it before anything
 * reads them. Some initializers differ from what init sets, e.g. isPrivacyConsentRequired starts
 * true but init sets false, and isScreenCaptureAllowed starts false but init sets true. Numeric
 * settings such as timeoutSeconds "15" and refreshInterval "3" are stored as strings and must be
 * parsed by readers. An empty string switches a feature off: empty umengKey skips Umeng pre-init
 * and empty injectScript skips injection.
 */
package webapp.shell.main;

import strings.StringDecoder;

public class AppConfig {

    public static boolean isDownloadEnabled = true;
    /**
     * Fields with no initializer start false until init assigns them.
     */
    public static boolean isCountdownShown;
    public static boolean isVideoEnabled = true;
    public static boolean isHistoryEnabled;
    public static boolean isPullRefreshEnabled;
    public static boolean isPopupShown = false;
    public static boolean isPrivacyConsentRequired = true;
    public static boolean isSearchBarShown = false;
    public static boolean isUpdateCheckEnabled = false;
    public static boolean isInjectEnabled;
    public static boolean isBottomBarShown = false;
    public static boolean isPopVideoCountdownShown;

    /**
     * When false, ActivityWebViewClient evaluates an extra script after each finished page.
     */
    public static boolean isScreenCaptureAllowed;

    public static boolean isPaused = false;
    public static boolean isAdsEnabled = false;

    public static boolean isPortrait = true;
    public static boolean isStoragePermissionAsked = true;
    public static boolean isWelcomeShown = true;
    public static boolean isPopupCancelable = false;
    public static boolean isUpdateCheckEveryStart = false;
    public static boolean isAdShown = false;
    public static boolean isInterstitialShown = false;

    public static boolean isExitDialogEnabled = false;
    public static boolean isFullScreenWindow = false;
    public static boolean isHomeLoaded = false;
    public static boolean shouldInjectScript = true;

    public static String timeoutSeconds = "";
    public static String pageTitle = "";
    public static String popVideoMinutes = "";
    public static String searchUrl = "";
    public static String statusBarColor = "";
    public static String updateUrl = "";
    public static String DownloadPath = "";
    public static String titleText = "";
    public static String homePageUrl = "";
    public static String iconUrl = "";
    public static String shareText = "";


    public static String lastUrl = "";
    public static String refreshInterval = "";
    public static String nativeAdCodeId = "";
    public static String splashAdCodeId = "";
    public static String adAppId = "";
    public static String popupTitle = "";
    public static String umengKey = "";
    public static String injectScript = "";
    public static String shareUrl = "";
    public static String popupMessage = "";
    public static String adUrl = "";
    public static String rewardAdCodeId = "";
    /**
     * Comma-separated and matched case-insensitively as substrings of a URL; empty disables the
     * filter.
     */
    public static String allowedUrlKeywords = "";
    public static String interactionAdCodeId = "";
    public static String channel = "";

    /**
     * Calling it again resets per-run state such as isHomeLoaded and lastUrl as well as settings.
     */
    public static void init() {
        shouldInjectScript = true;
        isScreenCaptureAllowed = true;
        isFullScreenWindow = false;
        homePageUrl = StringDecoder.decode("");
        allowedUrlKeywords = "";
        searchUrl = StringDecoder.decode("");
        isAdsEnabled = false;
        isWelcomeShown = true;
        adAppId = "0";
        splashAdCodeId = "0";
        interactionAdCodeId = "0";
        nativeAdCodeId = "0";
        rewardAdCodeId = "0";
        isExitDialogEnabled = false;
        isSearchBarShown = false;
        isDownloadEnabled = true;
        isBottomBarShown = false;
        isPrivacyConsentRequired = false;
        umengKey = "";
        isPaused = false;
        shareText = "";
        pageTitle = StringDecoder.decode("");
        isUpdateCheckEnabled = false;
        updateUrl = StringDecoder.decode("");
        isUpdateCheckEveryStart = false;
        injectScript = "";
        isHomeLoaded = false;

        adUrl = StringDecoder.decode("");

        // Kept as a string, so readers must parse it.
        timeoutSeconds = "15";

        refreshInterval = "3";
        channel = "";
        titleText = "";
        lastUrl = "";
        DownloadPath = "";
        iconUrl = "";

        isAdShown = false;
        isInterstitialShown = false;
        popupMessage = StringDecoder.decode("");
        popVideoMinutes = "0";
        statusBarColor = StringDecoder.decode("");

        isPopVideoCountdownShown = true;
        isPullRefreshEnabled = true;
        isPortrait = true;
        isVideoEnabled = true;
        isInjectEnabled = true;
        isHistoryEnabled = true;
        isStoragePermissionAsked = true;
        isPopupShown = false;


        popupTitle = "";
        shareUrl = "";
        isPopupCancelable = false;
        isCountdownShown = true;


    }

}
