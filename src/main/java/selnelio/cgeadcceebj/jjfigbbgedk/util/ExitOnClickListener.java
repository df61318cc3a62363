/*
 * Dialog button handler that ends the process with System.exit(0) only when the token given at
 * construction equals a decoded value. Any other token makes the click do nothing here.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;

import strings.StringDecoder;

class ExitOnClickListener implements DialogInterface.OnClickListener {

    final UpdateCheckTask updateCheckTask;

    final String exitToken;

    //构造方法
    ExitOnClickListener(UpdateCheckTask updateCheckTask, String exitToken) {
        this.exitToken = exitToken;
        this.updateCheckTask = updateCheckTask;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        //比较字符串
        if (exitToken.equals(StringDecoder.decode("")))
            System.exit(0);
    }
}
