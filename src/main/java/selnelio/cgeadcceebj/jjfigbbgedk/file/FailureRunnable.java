/*
 * Packages a failure report so ResponseCallback.onFailure can run later with a message and the
 * response's status code, which is read when run executes.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

class FailureRunnable implements Runnable {
    final HttpResponse response;
    final ResponseCallback responseCallback;

    final String message;

    FailureRunnable(ResponseCallback responseCallback, HttpResponse response, String message) {
        this.responseCallback = responseCallback;
        this.response = response;
        this.message = message;
    }

    @Override
    public void run() {
        this.responseCallback.onFailure(this.response.statusCode, this.message);
    }
}
