/*
 * Dialog button handler that ends the whole process with exit status 0; the stored
 * RegisterClickListener is not read on click.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.DialogInterface;

class ExitClickListener2 implements DialogInterface.OnClickListener {
    final RegisterClickListener registerClickListener;

    ExitClickListener2(RegisterClickListener registerClickListener) {
        this.registerClickListener = registerClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
    }
}
