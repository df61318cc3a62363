/*
 * Holds process-wide static state and helpers for the app shell: screen metrics, storage paths, a
 * cache mapping URLs to local file names, toasts, manifest meta-data lookup and activity
 * launching. initApp stores the application context and measures the screen. It then loads config
 * and starts the X5 web engine, and, when ads are enabled, starts the ad controller and ad SDK.
 * permissionSuccessByExternalStorage first resolves externalCardPath, then copies it into
 * decorPath. getLocalName turns a URL into a short file name, preferring a name stored earlier by
 * putEndLocalName.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import webapp.shell.main.AppConfig;
import webapp.shell.main.R;
import webapp.shell.main.WebViewActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public class AppUtils {
	/**
	 * Filled by initScreen; statusBarHeight is only set on KitKat and later, so on older systems
	 * it stays 0.
	 */
	public static int statusBarHeight;
	public static int screenWidth = 0;
	public static int screenHeight;
	public static String decorPath = "";
	/**
	 * The value "/" means "not resolved yet": UpdateExternCard only replaces it while it still
	 * equals "/".
	 */
	public static String externalCardPath = "/";
	public static boolean enabled = true;
	/**
	 * Created lazily by putEndLocalName; getLocalName checks for null, so lookups before the first
	 * put simply fall through to name derivation.
	 */
	private static Map<String, String> localNameCache;
	/**
	 * Searched in array order against the lowercased URL, and the first match wins; urlExtensions
	 * is only searched when neither fileFlag nor any marker matched.
	 */
	public static String[] urlMarkers = { StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field("") };
	public static String[] urlExtensions = { StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field(""), StringDecoder.decodeBase64Field(""),
			StringDecoder.decodeBase64Field("") };
	private static Context sAppContext;

	public static String getLocalName(String url) {
		String sTemp;
		String fileFlag = StringDecoder.decodeBase64Field("");
		try {
			if (localNameCache != null && localNameCache.containsKey(url)) {
				// 已经创建
				return localNameCache.get(url);
			} else {
				// Default when nothing matches: the last segment, leading slash included, in its
				// original case. A URL without "/" makes lastIndexOf return -1, substring throws,
				// and the catch returns the URL unchanged.
				sTemp = url.substring(url.lastIndexOf("/"));
				String md5 = DigestUtils.getMessageDigest(url.getBytes());
				boolean blnFlag = false;

				if (url.toLowerCase().contains(fileFlag)) {
					String sPosition = url.toLowerCase();
					int position = sPosition.indexOf(fileFlag);
					sPosition = sPosition.substring(0, position) + fileFlag;
					sTemp = sPosition.substring(sPosition.lastIndexOf("/"));
					// An "=" or "&" in the segment means query text leaked into it, so a
					// hash-based name is used instead.
					if (sTemp.contains("=") || sTemp.contains("&")) {
						sTemp = md5 + fileFlag;
					}
					blnFlag = true;
				}

				if (!blnFlag) {
					for (int i = 0; i < urlMarkers.length; i++) {
						if (url.toLowerCase().contains(urlMarkers[i])) {
							String sPosition = url.toLowerCase();
							int position = sPosition.indexOf(urlMarkers[i]);
							sPosition = sPosition.substring(0, position) + urlMarkers[i];
							sTemp = sPosition.substring(sPosition.lastIndexOf("/"));
							if (sTemp.contains("=") || sTemp.contains("&"))
								sTemp = md5 + urlMarkers[i];

							blnFlag = true;
							break;
						}
					}
				}

				if (!blnFlag) {
					for (int i = 0; i < urlExtensions.length; i++) {
						if (url.toLowerCase().contains(urlExtensions[i])) {
							String sPosition = url.toLowerCase();
							int position = sPosition.indexOf(urlExtensions[i]);
							sPosition = sPosition.substring(0, position) + urlExtensions[i];
							sTemp = sPosition.substring(sPosition.lastIndexOf("/"));
							if (sTemp.contains("=") || sTemp.contains("&"))
								sTemp = md5 + urlExtensions[i];
							break;
						}
					}
				}

				// Keeps only the last 30 characters: a 40-character name gives offset 10 and keeps
				// characters 10 to 39, so any matched suffix survives the trim.
				if (sTemp.length() > 30) {
					int offset = sTemp.length() - 30;
					sTemp = sTemp.substring(offset, sTemp.length());
				}

				// Drops the slash taken along by lastIndexOf("/"); this runs after trimming, so a
				// trimmed name can end up shorter than 30.
				sTemp = sTemp.replace("/", "");
			}
		} catch (Exception e) {
			sTemp = url;
		}
		return sTemp;
	}

	/**
	 * The first name stored for a URL wins, and later calls are ignored. A value such as
	 * filename="a.bin" keeps the text after the first "=", with quotes and "]" removed, giving
	 * a.bin. "name=" splits into one part and stores nothing. A null localName takes the else
	 * branch and is stored as null, which getLocalName then returns.
	 */
	public static void putEndLocalName(String url, String localName) {
		if (localNameCache == null) {
			localNameCache = new HashMap<String, String>();
		}
		if (localNameCache.containsKey(url)) {
			return;
		}
		if (localName != null && localName.contains("=")) {
			String tempLocalName = "";
			String[] tempLocalNames = localName.split("=");
			if (tempLocalNames != null && tempLocalNames.length >= 2) {
				tempLocalName = tempLocalNames[1];
				tempLocalName = tempLocalName.replace("\"", "");
				tempLocalName = tempLocalName.replace("]", "");
				localNameCache.put(url, tempLocalName);
			}
		} else {
			localNameCache.put(url, localName);
		}
	}

	public static void openUrl(Context context, String url) {

	}

	/**
	 * The context must be a WebViewActivity; any other context throws ClassCastException.
	 */
	public static void startDownload(String url, Context context) {
		((WebViewActivity) context).down(url);
	}

	/**
	 * i is the width and j the height; nothing happens if the view is null or has no layout params
	 * yet.
	 */
	public static void setLayoutParams(View mapView, int i, int j) {
		if (mapView != null) {
			ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
			if (layoutParams == null) {
				return;
			}
			layoutParams.height = j;
			layoutParams.width = i;
			mapView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Builds "<external storage root>/.<package name>/" once, and only while external storage
	 * reports available; otherwise externalCardPath stays "/".
	 */
	protected static void UpdateExternCard(Context context) {
		if (externalCardPath.equals("/")) {
			if (StorageUtils.externalMemoryAvailable()) {
				String appName = context.getPackageName();
				externalCardPath = GetFilePath(Environment.getExternalStorageDirectory()) + "." + appName + "/";
			}
		}
	}

	/**
	 * Guarantees a trailing slash so the directory name can be appended directly.
	 */
	private static String GetFilePath(File filepath) {
		String filename = filepath.getPath();
		if (!filename.endsWith("/")) {
			filename = filename + "/";
		}
		return filename;
	}

	/**
	 * decorPath mirrors externalCardPath with a trailing slash, so calling this before
	 * UpdateExternCard has resolved a path leaves decorPath as "/".
	 */
	public static void setDecorPath(Context context, boolean IsDel) {
		if (Environment.getExternalStorageDirectory() == null || context == null)
			return;

		decorPath = externalCardPath;

		if (decorPath == null)
			return;

		if (!decorPath.endsWith("/")) {
			decorPath += "/";
		}
	}

	/**
	 * Order matters: the path must be resolved before it is copied into decorPath.
	 */
	public static void permissionSuccessByExternalStorage(Context context) {
		UpdateExternCard(context);
		setDecorPath(context, true);
	}

	@SuppressWarnings("deprecation")
	private static void initScreen(Context context) {
		// The looked-up service is cast to WindowManager to read the default display size; if the
		// service is null, the previous sizes are kept.
		if (context.getSystemService(StringDecoder.decodeBase64Field("")) != null) {
			screenWidth = ((WindowManager) context.getSystemService(StringDecoder.decodeBase64Field("")))
					.getDefaultDisplay().getWidth();
			screenHeight = ((WindowManager) context.getSystemService(StringDecoder.decodeBase64Field("")))
					.getDefaultDisplay().getHeight();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			statusBarHeight = ScreenUtils.getStatusHeight(context);
		}
	}

	/**
	 * From an Activity, the toast is posted to the UI thread through ToastRunnable, so callers may
	 * be on any thread. With other contexts it is shown on the calling thread, which then needs a
	 * Looper.
	 */
	public static void showToast(Context context, String msg) {
		if (context instanceof Activity) {
			((Activity) context).runOnUiThread(new ToastRunnable(context, msg));
		} else {
			Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns the context stored by initApp, or null if initApp has not run.
	 */
	public static Context getInstance() {
		return sAppContext;
	}

	/**
	 * Must run before getInstance, screen sizes or config values are relied on. The ad SDK is only
	 * started when AppConfig.isAdsEnabled is true.
	 */
	public static void initApp(Context context) {
		sAppContext = context;
		initScreen(context);
		ConfigManager.GetAllConfig(context);
		QbSdk.initX5Environment(context, new X5InitCallback());
		if (AppConfig.isAdsEnabled) {
			AdController.init(context);
			TTAdSdk.init(context, new TTAdConfig.Builder().appId(AppConfig.adAppId)
					.useTextureView(false)
					.appName(context.getString(R.string.ceiefeccedp)).titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true)
					.directDownloadNetworkType(new int[]{4}).supportMultiProcess(true)
					.build(), null);
		}
	}

	/**
	 * Returns "" when the key is absent, when the app has no meta-data bundle (the resulting
	 * exception is caught), or when the lookup fails.
	 */
	public static String getMetaData(Context context, String name) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name,
					"");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Produces 32 uppercase hex digits. Each byte is masked with 0xff so negative bytes map to 0
	 * to 255, and single digits are padded: byte -1 gives "ff", byte 10 gives "0a". Empty or null
	 * input returns "", and the string is encoded with the platform default charset.
	 */
	public static String md5(String string) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			byte[] bytes = md5.digest(string.getBytes());
			String result = "";
			for (byte b : bytes) {
				String temp = Integer.toHexString(b & 0xff);
				if (temp.length() == 1) {
					temp = "0" + temp;
				}
				result += temp;
			}
			return result.toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Only a BitmapDrawable background is recycled; the view must not draw that background
	 * afterwards.
	 */
	public static void releaseImageViewResouce(View imageView) {
		if (imageView == null) {
			return;
		}
		Drawable drawable = imageView.getBackground();
		if (drawable != null && drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Always starts the target as a new task and clears the existing task's activities.
	 */
	public static void goActivity(Activity activity, Class<?> cls) {
		goActivity(activity, cls, true);
	}

	/**
	 * A null context is ignored, and start failures are printed rather than thrown.
	 */
	public static void goActivity(Context context, Class<?> cls, boolean newTask) {
		if (context == null) {
			return;
		}
		try {
			Intent intent = new Intent(context, cls);
			if (newTask) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
