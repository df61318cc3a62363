/*
 * Runnable that asks requestHost to build the full URL from url and params, fetches it with the
 * headers through HttpRequest.getData, and hands the HttpResponse to the callback.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.util.Map;

class FetchTask implements Runnable {

    final RequestHost requestHost;
    final String url;
    final Map params;
    final Map headers;
    final ResponseCallback callback;

    FetchTask(RequestHost requestHost, String url, Map params,
              Map headers, ResponseCallback callback) {

        this.requestHost = requestHost;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResponse response = new HttpRequest().getData(requestHost.getUrl(url, params), headers);
        // Only status 200 counts as success; any other code, including 204 or a redirect, goes to
        // onError with the same response object.
        if (response.statusCode == 200) {
            callback.onSeccess(response);
        } else {
            callback.onError(response);
        }
    }
}
