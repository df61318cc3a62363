/*
 * Receives download requests from the web view and submits each URL to the proxy thread pool as a
 * DownloadCheckRunnable; user agent, content disposition, MIME type and length are not passed on.
 */
package webapp.shell.main;

import com.tencent.smtt.sdk.DownloadListener;

import selnelio.cgeadcceebj.jjfigbbgedk.util.ThreadPools;

// A download started by the page is checked off the main thread
class WebDownloadListener implements DownloadListener {
    final WebViewActivity webViewActivity;

    WebDownloadListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        ThreadPools.getThreadProxyPool().execute(new DownloadCheckRunnable(this, url));
    }
}
