/*
 * Delivers a download progress update to ResponseCallback.onProgress as a percentage plus the
 * total byte count.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

class ProgressRunnable implements Runnable {
    final HttpRequest httpRequest;
    final ResponseCallback callback;
    final long bytesDone;
    final long bytesTotal;

    ProgressRunnable(HttpRequest httpRequest, ResponseCallback callback, long bytesDone, long bytesTotal) {
        this.httpRequest = httpRequest;
        this.callback = callback;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public void run() {
        // Float division: 512 of 2048 bytes gives 25.0. A total of zero gives Infinity, or NaN
        // when done is also zero, instead of throwing.
        this.callback.onProgress(this.bytesDone * 100.0f / this.bytesTotal, this.bytesTotal);
    }
}
