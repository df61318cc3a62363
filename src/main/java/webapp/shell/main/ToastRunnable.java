/*
 * Runnable that shows the download notice as a short toast on the activity, reached through the
 * check runnable's download listener.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.ToastUtil;

class ToastRunnable implements Runnable {
    final DownloadCheckRunnable checkRunnable;

    ToastRunnable(DownloadCheckRunnable checkRunnable) {
        this.checkRunnable = checkRunnable;
    }

    @Override
    public void run() {
        ToastUtil.showToast(this.checkRunnable.downloadListener.webViewActivity.activity, R.string.download_notice);
    }
}
