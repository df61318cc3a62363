/*
 * Touch listener that holds an AdView and never consumes touches; returning false lets the view
 * handle every event as usual.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.view.MotionEvent;
import android.view.View;

//不消费触摸事件，交给View继续处理
class DisableTouchListener implements View.OnTouchListener {
    final AdView adView;

    DisableTouchListener(AdView adView) {
        this.adView = adView;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
