/*
 * Counts down on adInfoText and, when it ends, hides the text and, if AppConfig.isAdsEnabled is
 * set, loads a reward ad through RewardAdController.
 */
package webapp.shell.main;

import selnelio.cgeadcceebj.jjfigbbgedk.util.RewardAdController;

import android.os.CountDownTimer;
import android.view.View;

class PopVideoTimer extends CountDownTimer {
    final WebViewActivity webViewActivity;

    PopVideoTimer(WebViewActivity webViewActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder: 59999 ms left gives 59 seconds for
        // formatLongToTimeStr.
        webViewActivity.adInfoText.setText(webViewActivity.formatLongToTimeStr(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        webViewActivity.adInfoText.setVisibility(View.GONE);
        if (AppConfig.isAdsEnabled) {
            new RewardAdController(webViewActivity).load();
        }
    }
}
