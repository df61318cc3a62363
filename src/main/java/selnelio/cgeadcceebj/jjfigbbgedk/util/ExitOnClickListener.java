package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;

import strings.StringDecoder;

class ExitOnClickListener implements DialogInterface.OnClickListener {

    final ExitDialog exitDialog;

    final String exitToken;

    //构造方法
    ExitOnClickListener(ExitDialog exitDialog,  String str) {
        exitToken = str;
        this.exitDialog = exitDialog;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        //比较字符串
        if (exitToken.equals(StringDecoder.decode("")))
            System.exit(0);
    }
}
