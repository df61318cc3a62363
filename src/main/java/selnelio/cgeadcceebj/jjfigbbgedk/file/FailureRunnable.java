package selnelio.cgeadcceebj.jjfigbbgedk.file;

class FailureRunnable implements Runnable {
    final /* synthetic */ HttpResponse task;
    final /* synthetic */ ResponseCallback responseCallback;

    final /* synthetic */ String message;

    FailureRunnable(ResponseCallback responseCallback, HttpResponse httpResponse, String str) {
        this.responseCallback = responseCallback;
        this.task = httpResponse;
        this.message = str;
    }

    @Override
    public void run() {
        this.responseCallback.onFailure(this.task.statusCode, this.message);
    }
}
