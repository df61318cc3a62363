/*
 * Gates app use behind a stored expiry date and a registration prompt. show first requests a
 * runtime permission, then reads a date string from shared preferences. Once that date is reached,
 * it shows a non-cancelable notice whose only button goes to ContinueClickListener. Otherwise it
 * opens the registration dialog unless a stored value matches an expected one. The registration
 * dialog shows a six-character device code from getUniqueId and an input field that is handed to
 * RegisterClickListener. hexEncode, hexDecode and getFinalDate turn a hex code into a day count
 * added to a base date, and getFingerPrint hashes two strings into a six-character code.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.R;
import webapp.shell.main.AppConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

import strings.StringDecoder;

public class ConsentDialog {
    public static void show(Activity activity){
        // Delegates with the share text and page title taken from AppConfig.
        show(activity,AppConfig.shareText,AppConfig.pageTitle);
    }

    public static void show(Activity activity,String shareText,String pageTitle)
    {
        //动态申请权限
        if (Build.VERSION.SDK_INT > 21) {
            String permission = StringDecoder.decode("");
            // an unset (empty) permission name is not requested: requestPermissions throws on it
            if (!permission.equals("") && ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Two names are requested together, the checked one and a second decoded name;
                // request code 1 is the same code PermissionHelper.requestPermissions passes.
                ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode(""), permission},
                        1);
            }
        }
        // Mode 0 is MODE_PRIVATE; setConfig opens its file through the same decode call, so values
        // it writes are read here.
        final SharedPreferences preferences = activity.getSharedPreferences(StringDecoder.decode(""), 0);
        //读key
        String dateString = preferences.getString(StringDecoder.decode(""),"");
        //有日期信息
        if (!dateString.equals("")) {
            // The deprecated Date(String) parser throws IllegalArgumentException on text it cannot
            // parse, and nothing here catches it.
            Date date = new Date(dateString);
            //存的日期已到或已过
            if (date.compareTo(new Date()) <= 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setMessage(StringDecoder.decode(""));
                alertDialog.setTitle(activity.getString(R.string.notice_title));
                //禁用返回
                alertDialog.setCancelable(false);
                //自定义按钮
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.confirm),
                        new ContinueClickListener(activity,shareText,pageTitle));
                alertDialog.show();
                // Returning here keeps the registration dialog from also opening on top of the
                // notice.
                return;
            }
        }
        // A missing key reads as an empty string, so the registration dialog opens unless the
        // stored value equals the expected one.
        if (!preferences.getString(StringDecoder.decode(""), "").equals(StringDecoder.decode(""))) {
            showRegister(activity,shareText,pageTitle);
        }
    }

    static void showRegister(final Activity activity,String shareText,final String pageTitle) {
        LinearLayout linearLayout = new LinearLayout(activity);
        // When the page title contains the decoded marker, the greeting and the device-code field
        // are left out, and the same flag is passed to RegisterClickListener.
        final boolean showAutoComplete = pageTitle.contains(StringDecoder.decode(""));

        TextView tv1 = new TextView(activity);
        tv1.setText(shareText+ System.lineSeparator());
        linearLayout.addView(tv1);

        TextView hello = new TextView(activity);
        hello.setText(StringDecoder.decode(""));
        if (!showAutoComplete){
            linearLayout.addView(hello);
        }
        final EditText editText = new EditText(activity);
        // Prefilled with the device code; taps on it go to IdFieldClickListener, which also gets
        // this field.
        editText.setText(getUniqueId(activity));
        // -1 is MATCH_PARENT for both width and height.
        editText.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        //不能编辑这个里面的内容
        editText.setInputType(InputType.TYPE_NULL);
        editText.setOnClickListener(new IdFieldClickListener(activity,editText));
        if (!showAutoComplete){
            linearLayout.addView(editText);
        }

        TextView emailTips = new TextView(activity);
        emailTips.setText(StringDecoder.decode(""));
        linearLayout.addView(emailTips);

        final EditText emailField = new EditText(activity);
        emailField.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        linearLayout.addView(emailField);
        // Orientation 1 is LinearLayout.VERTICAL, so the views stack in the order they were added.
        linearLayout.setOrientation(1);
        linearLayout.setPadding(10, 10, 10, 10);

        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(StringDecoder.decode(""));
        alertDialog.setView(linearLayout);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.confirm),
                new RegisterClickListener(emailField,showAutoComplete,activity,pageTitle,editText));

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel),
                new CancelClickListener(activity));
        //禁用返回
        alertDialog.setCancelable(false);
        // Key events for the dialog go to BackKeyListener, in addition to setCancelable(false).
        alertDialog.setOnKeyListener(new BackKeyListener());
        alertDialog.show();
    }
    //这个是自己定义key的
    //sp存储所有配置数据
    static void setConfig(Context context, String key, String value) {
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, and its boolean result is ignored.
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decode(""), 0).edit();
        editor.putString(key, value);
        editor.commit();
    }
    //乘以23后转成十六进制字符串
    public static String hexEncode(int paramInt){
        // Example: 30 becomes 690, returned as "2b2". Int multiplication wraps for inputs above
        // Integer.MAX_VALUE / 23, and toHexString prints negatives in two's complement.
        paramInt *=23;
        return Integer.toHexString(paramInt);
    }
    //按十六进制解析，是23的倍数则返回商，否则返回-1
    public static int hexDecode(String paramString) {
        int i = -1;
        try {
            // Example: "2b2" parses to 690, which is 23 × 30, so 30 is returned; "2b3" gives 691,
            // not a multiple of 23, so -1. Empty, non-hex or out-of-int-range text throws
            // NumberFormatException and also yields -1.
            int j = Integer.parseInt(paramString, 16);
            if (j % 23 == 0)
                i = j / 23;
        } catch (NumberFormatException localNumberFormatException){}
      return i;
    }

    public static Date getFinalDate(String paramString){
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(new Date(StringDecoder.decode("")));
        // Adds the decoded day count to the base date; an invalid code decodes to -1, giving one
        // day before the base date.
        localCalendar.add(Calendar.DAY_OF_YEAR, hexDecode(paramString));
        return localCalendar.getTime();
    }

    public static String getFingerPrint(String paramString1, String paramString2){
        try {
            // The two strings are joined with no separator, and the first six hex characters of
            // their MD5 are kept; null is returned only when MD5 is unavailable.
            String str = getMD5Hex(paramString1 + paramString2).substring(0, 6);
            return str;
        }catch (NoSuchAlgorithmException localException){
            localException.printStackTrace();
        }
        return null;
    }

    public static String getMD5Hex(String paramString)
            throws NoSuchAlgorithmException
    {
        MessageDigest localMD5Digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the digest depends on it for non-ASCII
        // input.
        localMD5Digest.update(paramString.getBytes());
        return convertByteToHex(localMD5Digest.digest());
    }

    private static String convertByteToHex(byte[] paramArrayOfByte){
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < paramArrayOfByte.length; i++)
            localStringBuilder.append(Integer.toString(0x100 + (0xFF & paramArrayOfByte[i]), 16).substring(1));
        return localStringBuilder.toString();
    }

    public static String getUniqueId(Context context){
        // If the secure setting is null, string concatenation puts the text "null" in front of
        // Build.SERIAL.
        String str = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("")) + Build.SERIAL;
        try {
            // If MD5 is unavailable, the unhashed joined string is returned instead of a
            // six-character code.
            str = toMD5(str).substring(0, 6);
        }catch (NoSuchAlgorithmException localNoSuchAlgorithmException){
            localNoSuchAlgorithmException.printStackTrace();
        }
        return str;
    }

    private static String toMD5(String paramString)
            throws NoSuchAlgorithmException{
        byte[] digest = MessageDigest.getInstance("MD5").digest(paramString.getBytes());
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < digest.length; i++)
        {
            String s1 = Integer.toHexString(digest[i] & 0xff);
            // Single-digit values get a leading zero, so the output matches convertByteToHex.
            if (s1.length() < 2) {
                stringbuilder.append(0);
            }
            stringbuilder.append(s1);
        }
        return stringbuilder.toString();
    }


}
