/*
 * Blocking HTTP helpers built on HttpURLConnection, so they must not run on the main thread.
 * Neither method throws: any failure is stored in HttpResponse.exception. getData sends a GET.
 * uploadFile builds a multipart/form-data POST whose exact size is computed first. It then streams
 * the text fields, followed by each file under its own part header, and posts progress to the
 * callback on the main looper. readResponse fills in the status, the length and one of the two
 * streams, which the caller must read and close.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpRequest {

    /**
     * Multipart bodies need CRLF line ends. Its two-byte length is also counted into the body
     * total once for each file.
     */
    private static final String LINE_END = "\r\n";

    public HttpResponse getData(String url, Map headers) {
        HttpResponse response = new HttpResponse();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            addHeaders(conn, headers);
            readResponse(conn, response);
        } catch (Exception e) {
            response.exception = e;
        }
        return response;
    }

    public HttpResponse uploadFile(String url, File file, List fileList, Map headers, String fileName,
                                   String contentType, Map params, Map extraParams, ResponseCallback callback) {
        HttpResponse response = new HttpResponse();
        // The timestamp gives each request a new boundary that is unlikely to appear inside the
        // file content.
        String boundary = "----FormBoundary" + System.currentTimeMillis();
        List<File> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        if (fileList != null) {
            for (Object f : fileList) {
                // This is a raw list, so an element that is not a File throws ClassCastException
                // here. This happens before the try block, so the exception leaves the method
                // instead of going into the response.
                files.add((File) f);
            }
        }
        try {
            // The whole body is measured first so that it streams with a fixed length.
            ByteArrayOutputStream fields = new ByteArrayOutputStream();
            // Both maps are written as text parts, in the order their iterators give; a null map
            // adds nothing.
            writeFields(fields, boundary, params);
            writeFields(fields, boundary, extraParams);
            byte[] fieldBytes = fields.toByteArray();
            byte[][] fileHeads = new byte[files.size()][];
            long total = fieldBytes.length;
            for (int i = 0; i < files.size(); i++) {
                fileHeads[i] = ("--" + boundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + fileName + "\"; filename=\"" + files.get(i).getName() + "\"" + LINE_END
                        + "Content-Type: " + (contentType != null ? contentType : "application/octet-stream") + LINE_END
                        + LINE_END).getBytes("UTF-8");
                // Each file part counts its header bytes, the file size from File.length() and the
                // CRLF after the content. For example, 100 bytes of fields, plus one file with a
                // 150-byte header and 1000 bytes of content, plus a 40-byte closing line, gives
                // 100 + 150 + 1000 + 2 + 40 = 1292.
                total += fileHeads[i].length + files.get(i).length() + LINE_END.length();
            }
            byte[] end = ("--" + boundary + "--" + LINE_END).getBytes("UTF-8");
            // The closing line is always counted, so total is never zero and the percentage
            // division below is safe.
            total += end.length;

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length mode streams the body without buffering it all, but the bytes written
            // must match total exactly. If a file changes size between being measured and being
            // read, the connection raises an IOException, which ends up in response.exception.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // Custom headers are set after Content-Type, so a header with the same name replaces
            // it.
            addHeaders(conn, headers);

            // The handler is bound to the main looper, so the progress runnables run on the main
            // thread whichever thread calls uploadFile.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            OutputStream out = conn.getOutputStream();
            out.write(fieldBytes);
            long done = fieldBytes.length;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            for (int i = 0; i < files.size(); i++) {
                out.write(fileHeads[i]);
                done += fileHeads[i].length;
                InputStream in = new FileInputStream(files.get(i));
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // This is the percentage of the whole body written so far, so 646 of 1292
                        // gives 50. A runnable is posted only when the whole-number percentage
                        // changes, which means at most 101 progress posts per upload.
                        int percent = (int) (done * 100 / total);
                        if (callback != null && percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(new ProgressRunnable(this, callback, done, total));
                        }
                    }
                } finally {
                    in.close();
                }
                // This CRLF ends the file part, before the next part's boundary or the closing
                // line.
                out.write(LINE_END.getBytes("UTF-8"));
                done += LINE_END.length();
            }
            out.write(end);
            out.flush();
            out.close();
            if (callback != null) {
                // One more post with done equal to total is sent after the body has been flushed
                // and closed.
                mainHandler.post(new ProgressRunnable(this, callback, total, total));
            }
            // getResponseCode waits for the server's reply, so this blocks until the upload has
            // been answered.
            readResponse(conn, response);
        } catch (Exception e) {
            response.exception = e;
        }
        return response;
    }

    private static void writeFields(ByteArrayOutputStream out, String boundary, Map params) throws IOException {
        if (params == null) {
            return;
        }
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Keys and values are joined by string concatenation, so a null value is sent as the
            // text "null".
            out.write(("--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                    + LINE_END
                    + entry.getValue() + LINE_END).getBytes("UTF-8"));
        }
    }

    private static void addHeaders(HttpURLConnection conn, Map headers) {
        if (headers == null) {
            return;
        }
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // String.valueOf likewise turns a null key or value into the text "null".
            conn.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }

    private static void readResponse(HttpURLConnection conn, HttpResponse response) throws IOException {
        response.statusCode = conn.getResponseCode();
        response.contentLength = conn.getContentLength();
        // Only 200 counts as success. Any other status, 201 and 204 included, leaves content null
        // and sets errorContent from getErrorStream, which itself can be null.
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            response.content = conn.getInputStream();
        } else {
            response.errorContent = conn.getErrorStream();
        }
    }
}
