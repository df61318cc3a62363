/*
 * Drives the visible countdown shown in counterDownText once per tick.
 */
package webapp.shell.main;

import android.os.CountDownTimer;

class CounterDownTimer extends CountDownTimer {
    final WebViewActivity webViewActivity;

    CounterDownTimer(WebViewActivity webViewActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: 4001 ms left gives (4001+999)/1000 = 5, so "5 s", while 4000
        // ms gives 4, so the label never reads 0 while time remains.
        this.webViewActivity.counterDownText.setText((millisUntilFinished + 999) / 1000 + " s");
    }

    // The end of the countdown goes on as a tap on it does (JumpClickListener)
    @Override
    public void onFinish() {
        // Skipped when the activity is already finishing, so no click fires on a closing screen.
        if (!this.webViewActivity.isFinishing()) {
            this.webViewActivity.counterDownText.performClick();
        }
    }
}
