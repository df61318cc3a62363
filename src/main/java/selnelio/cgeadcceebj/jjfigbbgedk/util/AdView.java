/*
 * A FrameLayout for ads whose touch events go to the DisableTouchListener set in the constructor.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
        setOnTouchListener(new DisableTouchListener(this));
    }
}
