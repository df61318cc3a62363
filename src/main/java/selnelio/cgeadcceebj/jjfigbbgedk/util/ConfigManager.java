package selnelio.cgeadcceebj.jjfigbbgedk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Hashtable;
import java.util.Map;

import strings.StringDecoder;

public class ConfigManager {
    public static Hashtable<String, Object> configCache = new Hashtable<>();

    public static void GetAllConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decodeBase64Field(""), 0);
        Map<String, ?> datas = sp.getAll();
        for (Map.Entry<String, ?> entry : datas.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            configCache.put(key, value);
        }
    }

    public static void SetConfig(Context context, String key, String value) {
        configCache.put(key, value);
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decodeBase64Field(""), 0).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String GetConfig(Context context, String key) {
        return GetConfig(context, key, "");
    }

    public static String GetConfig(Context context, String key, String defaultValue) {
        if (key == null || !configCache.containsKey(key)) {
            return defaultValue;
        }
        return (String) configCache.get(key);
    }

    public static void SetConfig(Context context, String key, long value) {
        configCache.put(key, Long.valueOf(value));
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decodeBase64Field(""), 0).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long GetConfig(Context context, String key, long defaultValue) {
        if (key == null || !configCache.containsKey(key)) {
            return defaultValue;
        }
        return ((Long) configCache.get(key)).longValue();
    }

    public static void ClearConfig(Context context, String key) {
        configCache.remove(key);
        SharedPreferences.Editor editor = context.getSharedPreferences(StringDecoder.decodeBase64Field(""), 0).edit();
        editor.remove(key);
        editor.commit();
    }
}
