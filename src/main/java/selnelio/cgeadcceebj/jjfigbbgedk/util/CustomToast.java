/*
 * Toast subclass whose static showToast overloads all hand the text or string resource to
 * ToastUtil.showLongToast, so duration and replace never change what is shown.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {

	public CustomToast(Context context) {
		super(context);
	}

	private static CustomToast sInstance;
	
	private static CustomToast sLastInstance;
		
	/**
	 * Shows the given text as a long toast; duration and replace are ignored.
	 */
	public static void showToast(Context context,String text, int duration, boolean replace) {
			ToastUtil.showLongToast(context, text);
	}

	/**
	 * Forwards with replace set to true; the four-argument form ignores it, so the result is the
	 * same either way.
	 */
	public static void showToast(Context context, String text, int duration) {
		showToast(context, text, duration, true);
	}
	
	public static void showToast(Context context, int resId, int duration, boolean replace) {
			ToastUtil.showLongToast(context, resId);
	}
	
	public static void showToast(Context context, int resId, int duration) {
		showToast(context, resId, duration, true);		
	}

	TextView textView;
	
	@Override
	public void setText(CharSequence text) {
		textView.setText(text);
	}

}
