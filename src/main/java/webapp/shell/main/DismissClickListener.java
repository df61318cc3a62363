/*
 * Dismisses the AdDialog it was built with, whichever view was clicked.
 */
package webapp.shell.main;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AdDialog adDialog;

    DismissClickListener(AdDialog adDialog) {
        this.adDialog = adDialog;
    }

    public void onClick(View v) {
        this.adDialog.dismiss();
    }
}
