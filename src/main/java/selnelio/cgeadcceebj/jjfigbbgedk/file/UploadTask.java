/*
 * Runnable that uploads one file or a list of files, with headers, content type, form params and
 * extra params, through HttpRequest.uploadFile, then reports by status: 200 goes to onSeccess and
 * anything else to onError.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.io.File;
import java.util.List;
import java.util.Map;

class UploadTask implements Runnable {

    final RequestHost requestHost;
    final String url;
    final File file;
    final List fileList;
    final String fileName;
    final Map headers;
    final String contentType;
    final Map params;
    final Map extraParams;
    final ResponseCallback callback;

    /**
     * Parameter order differs from field order: headers comes before fileName; swapping two Maps
     * or two Strings still compiles but sends the wrong data.
     */
    UploadTask(RequestHost requestHost, String url, File file,
               List fileList, Map headers, String fileName,
               String contentType, Map params, Map extraParams,
               ResponseCallback callback) {

        this.requestHost = requestHost;
        this.url = url;
        this.file = file;
        this.fileList = fileList;
        this.headers = headers;
        this.fileName = fileName;
        this.contentType = contentType;
        this.params = params;
        this.extraParams = extraParams;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike FetchTask, url is passed as given rather than through requestHost, and the
        // callback is handed to uploadFile too, besides the final success or error call.
        HttpResponse response = new HttpRequest().uploadFile(url, file, fileList,
                headers, fileName, contentType, params, extraParams, callback);
        if (response.statusCode == 200) {
            callback.onSeccess(response);
        } else {
            callback.onError(response);
        }
    }
}
