/*
 * Both checks ignore the context and return public static flags that default to true and can be
 * changed by any caller.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;

public class NetworkUtils {
	
	public static boolean wifiAvailable = true;
	public static boolean networkAvailable = true;
	
	public static boolean isWifiAvailable(Context context) {
		return wifiAvailable;
	}

	public static boolean isNetworkAvailable(Context context) {
		return networkAvailable;
	}

}
