/*
 * The base class for request callbacks. onSeccess parses the response with onParseResponse on the
 * thread that calls it, then posts the result to the main thread through ResponseDispatcher.
 * onError builds a message and posts it through FailureRunnable. Subclasses supply the parsing,
 * onResponse and onFailure; onProgress does nothing unless it is overridden.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseCallback<T> {

    /**
     * Bound to the main looper whichever thread builds the callback, so delivery never depends on
     * where the callback was created.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Runs on the worker thread: parse there, deliver the result on the main thread.
    public void onSeccess(HttpResponse response) {
        T result = onParseResponse(response);
        mainHandler.post(new ResponseDispatcher(this, result));
    }

    public void onError(HttpResponse response) {
        String message = null;
        // The message is the error body decoded as UTF-8 when there is one, otherwise the
        // exception's toString, otherwise null. If reading the body fails, the read error's text
        // is used instead.
        try {
            if (response.errorContent != null) {
                message = new String(input2byte(response.errorContent), "UTF-8");
            } else if (response.exception != null) {
                message = response.exception.toString();
            }
        } catch (IOException e) {
            message = e.toString();
        }
        mainHandler.post(new FailureRunnable(this, response, message));
    }

    public abstract void onFailure(int statusCode, String message);

    public void onProgress(float progress, long total) {
    }

    public abstract void onResponse(T result);

    public abstract T onParseResponse(HttpResponse response);

    /**
     * Reads to the end of the stream and closes it, even when a read throws, so each response
     * stream can be consumed only once.
     */
    public byte[] input2byte(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return out.toByteArray();
    }
}
