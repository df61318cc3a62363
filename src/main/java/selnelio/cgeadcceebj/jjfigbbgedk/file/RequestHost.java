/*
 * The entry point for requests. getUrl appends URL-encoded query pairs, and get and upload wrap
 * their arguments in a FetchTask or UploadTask and pass it to TaskManager.post, returning the
 * Integer it gives back.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class RequestHost {

    public String getUrl(String url, Map params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        try {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object value = entry.getValue();
                sb.append(separator)
                        .append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on the platform, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public Integer get(String url, Map params, Map headers, ResponseCallback callback) {
        return TaskManager.post(new FetchTask(this, url, params, headers, callback));
    }

    public Integer upload(String url, File file, List fileList, Map headers, String fileName,
                          String contentType, Map params, Map extraParams, ResponseCallback callback) {
        return TaskManager.post(new UploadTask(this, url, file, fileList, headers, fileName,
                contentType, params, extraParams, callback));
    }
}
