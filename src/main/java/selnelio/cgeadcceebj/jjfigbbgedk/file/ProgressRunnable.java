package selnelio.cgeadcceebj.jjfigbbgedk.file;

class ProgressRunnable implements Runnable {
    final /* synthetic */ HttpRequest httpRequest;
    final /* synthetic */ ResponseCallback callback;
    final /* synthetic */ long bytesDone;
    final /* synthetic */ long bytesTotal;

    ProgressRunnable(HttpRequest httpRequest, ResponseCallback responseCallback, long j2, long j3) {
        this.httpRequest = httpRequest;
        this.callback = responseCallback;
        this.bytesDone = j2;
        this.bytesTotal = j3;
    }

    @Override
    public void run() {
        ResponseCallback responseCallback = this.callback;
        float f2 = ((float) this.bytesDone) * 100.0f;
        long j2 = this.bytesTotal;
        responseCallback.onProgress(f2 / ((float) j2), j2);
    }
}
