/*
 * A Dialog base that keeps the Context it was built with in mContext for subclasses, and passes
 * the theme resource to Dialog.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }
}
