/*
 * Checks and requests Android runtime permissions. hasPermission reports whether a single
 * permission is granted. requestPermissions asks for the whole set when any one is missing on
 * Android 6.0 and later, then answers through the callback at once. There, false means a request
 * was just issued, not that the user refused; the user's answer arrives later in the activity's
 * permission-result callback.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import strings.StringDecoder;

public class PermissionHelper
{
    private static String[] permissionStrings = {StringDecoder.decode(""),
                   StringDecoder.decode("")};

    private static int permissionRequestCode = 2;

    public static boolean hasPermission(Context context, String permissionString){
        if(ContextCompat.checkSelfPermission(context, permissionString)!= PackageManager.PERMISSION_GRANTED){
            return false;
        }
        return true;
    }

    public static void requestPermissions(Context context, PermissionResultCallback permissionResultCallback,String... permissions){
        // A null context returns without ever calling the callback.
        if (context==null){
            return ;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean needRequest = false;
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    needRequest = true;
                    break;
                }
            }
            if (needRequest) {
                // The cast requires the context to be an Activity; any other Context throws
                // ClassCastException here.
                ActivityCompat.requestPermissions(((Activity) context), permissions, 1);
                if(permissionResultCallback!=null) {
                    permissionResultCallback.CallBack(false);
                }
            } else {
                if(permissionResultCallback!=null) {
                    permissionResultCallback.CallBack(true);
                }
            }
        }else{
            // Below API 23, permissions are granted at install time, so success is reported
            // directly.
            if(permissionResultCallback!=null) {
                permissionResultCallback.CallBack(true);
            }
        }
    }

}
