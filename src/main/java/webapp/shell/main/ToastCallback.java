/*
 * Permission result callback that shows a toast on the activity when the result is false.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.ToastUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.PermissionResultCallback;

import strings.StringDecoder;

class ToastCallback implements PermissionResultCallback {
    final WebViewActivity webViewActivity;

    ToastCallback(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public void CallBack(Object ret) {
        // ret must be a non-null Boolean; any other value throws ClassCastException or
        // NullPointerException here.
        if (!((Boolean) ret).booleanValue()) {
            ToastUtil.showToast(this.webViewActivity, StringDecoder.decode(""));
        }
    }
}
