/*
 * Dialog button handler that confirms a pending JavaScript dialog's JsResult, so the page's
 * waiting script continues; it never calls dismiss itself.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
    final JsDialogClient owner;
    final JsResult result;

    JsConfirmClickListener(JsDialogClient jsDialogClient, JsResult jsResult) {
        this.owner = jsDialogClient;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.result.confirm();
    }
}
