/*
 * Runnable that hands a finished result to the callback's onResponse, so delivery happens on
 * whichever thread runs it.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

class ResponseDispatcher implements Runnable {

    final ResponseCallback responseCallback;
    final Object result;

    ResponseDispatcher(ResponseCallback responseCallback, Object result) {
        this.responseCallback = responseCallback;
        this.result = result;
    }

    @Override
    public void run() {
        responseCallback.onResponse(result);
    }
}
