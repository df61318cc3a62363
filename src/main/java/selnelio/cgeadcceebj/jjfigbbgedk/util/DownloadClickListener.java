package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.WebViewActivity;

import android.content.DialogInterface;

class DownloadClickListener implements DialogInterface.OnClickListener {
    final ExitDialog exitDialog;
    final String url;

    DownloadClickListener(ExitDialog exitDialog, String url) {
        this.exitDialog = exitDialog;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((WebViewActivity) exitDialog.activity).isDownloadUrl(exitDialog.activity, url);
    }
}
