package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.ToastUtil;
import selnelio.cgeadcceebj.jjfigbbgedk.util.Callback;

import crypto.EncryptUtil;

class ToastCallback implements Callback {
    final WebViewActivity webViewActivity;

    ToastCallback(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    public void CallBack(Object ret) {
        if (!((Boolean) ret).booleanValue()) {
            ToastUtil.showToast(this.webViewActivity, EncryptUtil.getS(""));
        }
    }
}
