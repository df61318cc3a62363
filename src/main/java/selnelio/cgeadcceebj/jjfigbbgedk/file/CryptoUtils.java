package selnelio.cgeadcceebj.jjfigbbgedk.file;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

public class CryptoUtils {
    private static final String TAB = "|";
    private static final String AES_KEY = "REPLACE_WITH_KEY";

    public static String getEncryptSign(Map<String, String> map) {
        return md5Encrypt(generatePlainText(map));
    }

    public static String aesEncrypt(String str, String str2) {
        String decodeBase64Field = StringDecoder.decodeBase64Field("");
        if (str == null ||  str2 == null) {
            return null;
        }
        try {
            Cipher instance = Cipher.getInstance(StringDecoder.decodeBase64Field(""));
            instance.init(1, new SecretKeySpec(str2.getBytes(decodeBase64Field), "AES"));
            return new String(Base64.encode(instance.doFinal(str.getBytes(decodeBase64Field)), 2));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String aesDecrypt(String str, String str2) {
        String decodeBase64Field = StringDecoder.decodeBase64Field("");
        if (str == null || str2 == null) {
            return null;
        }
        try {
            Cipher instance = Cipher.getInstance(StringDecoder.decodeBase64Field(""));
            instance.init(2, new SecretKeySpec(str2.getBytes(decodeBase64Field), "AES"));
            return new String(instance.doFinal(Base64.decode(str, 2)), decodeBase64Field);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String generatePlainText(Map<String, String> map) {
        String str = "";
        if (map == null || map.size() <= 0) {
            return str;
        }
        List<Map.Entry<String, String>> arrayList = new ArrayList<>(map.entrySet());
        Collections.sort(arrayList, new EntryKeyComparator());
        for (Map.Entry entry : arrayList) {
            str = str + ((String)entry.getValue());
        }
        return str;
    }

    public static String md5Encrypt(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes("UTF-8"));
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b2 : instance.digest()) {
                stringBuffer.append(String.format(StringDecoder.decodeBase64Field(""), Integer.valueOf(b2 & 255)));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
