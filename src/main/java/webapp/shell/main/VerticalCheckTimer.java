/*
 * Only onFinish does anything; ticks are ignored, and the orientation depends on
 * AppConfig.isPortrait, portrait when true and landscape otherwise.
 */
package webapp.shell.main;

import android.content.pm.ActivityInfo;
import android.os.CountDownTimer;

// After a short wait, puts the activity back into its configured orientation
class VerticalCheckTimer extends CountDownTimer {
    final WebViewActivity webViewActivity;

    VerticalCheckTimer(WebViewActivity webViewActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Fixed SCREEN_ORIENTATION values lock the screen in one orientation instead of following
        // the sensor.
        this.webViewActivity.setRequestedOrientation(AppConfig.isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
