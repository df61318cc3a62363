/*
 * Dialog button handler that starts an activity for the stored URL, using an intent action taken
 * from StringDecoder, then dismisses the dialog.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import strings.StringDecoder;

class UrlClickListener implements DialogInterface.OnClickListener {
    final String url;
    final Context context;

    UrlClickListener(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        // If no activity handles the intent, startActivity throws and the dialog is not dismissed.
        context.startActivity(intent);
        dialogInterface.dismiss();
    }
}
