package webapp.shell.main;

import strings.StringDecoder;

public class AppConfig {

    public static boolean isJsEnabled = true;
    public static boolean isBackEnabled;
    public static boolean isVideoEnabled = true;
    public static boolean isHistoryEnabled;
    public static boolean isAutoRefresh;
    public static boolean isTouchEnabled = false;
    public static boolean isExternalBrowserOnly = true;
    public static boolean isFullScreen = false;
    public static boolean isRedirectEnabled = false;
    public static boolean isInjectEnabled;
    public static boolean isExitDialogShown = false;
    public static boolean isNavigationEnabled;

    public static boolean isFirstPage;

    public static boolean isPaused = false;
    public static boolean isDownloading = false;

    public static boolean isAdEnabled = true;
    public static boolean isTitleShown = true;
    public static boolean isBrowserEnabled = true;
    public static boolean isDebug = false;
    public static boolean isOfflineMode = false;
    public static boolean isAdShown = false;
    public static boolean isInterstitialShown = false;

    public static boolean isLoadingFinished = false;
    public static boolean isLoaded = false;
    public static boolean isHomeLoaded = false;
    public static boolean shouldInjectScript = true;

    public static String timeoutSeconds = "";
    public static String pageTitle = "";
    public static String orientation = "";
    public static String currentUrl = "";
    public static String homeUrl = "";
    public static String errorPageUrl = "";
    public static String DownloadPath = "";
    public static String titleText = "";
    public static String versionName = "";
    public static String iconUrl = "";
    public static String shareText = "";


    public static String lastUrl = "";
    public static String refreshInterval = "";
    public static String adShowType = "";
    public static String splashType = "";
    public static String displayMode = "";
    public static String userAgent = "";
    public static String umengKey = "";
    public static String injectScript = "";
    public static String shareUrl = "";
    public static String cookie = "";
    public static String adUrl = "";
    public static String loadCount = "";
    public static String allowedUrlKeywords = "";
    public static String fontSize = "";
    public static String channel = "";

    public static void init() {
        shouldInjectScript = true;
        isFirstPage = true;
        isLoaded = false;
        versionName = StringDecoder.decode("");
        allowedUrlKeywords = "";
        currentUrl = StringDecoder.decode("");
        isDownloading = false;
        isBrowserEnabled = true;
        displayMode = "0";
        splashType = "0";
        fontSize = "0";
        adShowType = "0";
        loadCount = "0";
        isLoadingFinished = false;
        isFullScreen = false;
        isJsEnabled = true;
        isExitDialogShown = false;
        isExternalBrowserOnly = false;
        umengKey = "";
        isPaused = false;
        shareText = "";
        pageTitle = StringDecoder.decode("");
        isRedirectEnabled = false;
        errorPageUrl = StringDecoder.decode("");
        isOfflineMode = false;
        injectScript = "";
        isHomeLoaded = false;

        adUrl = StringDecoder.decode("");

        timeoutSeconds = "15";

        refreshInterval = "3";
        channel = "";
        titleText = "";
        lastUrl = "";
        DownloadPath = "";
        iconUrl = "";

        isAdShown = false;
        isInterstitialShown = false;
        cookie = StringDecoder.decode("");
        orientation = "0";
        homeUrl = StringDecoder.decode("");

        isNavigationEnabled = true;
        isAutoRefresh = true;
        isAdEnabled = true;
        isVideoEnabled = true;
        isInjectEnabled = true;
        isHistoryEnabled = true;
        isTitleShown = true;
        isTouchEnabled = false;


        userAgent = "";
        shareUrl = "";
        isDebug = false;
        isBackEnabled = true;


    }

}
