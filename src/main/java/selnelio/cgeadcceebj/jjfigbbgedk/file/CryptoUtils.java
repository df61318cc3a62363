/*
 * Builds request signatures and does symmetric encryption. getEncryptSign sorts a map's entries by
 * key with EntryKeyComparator, joins only the values, and hashes that text with md5Encrypt.
 * aesEncrypt and aesDecrypt get a Cipher from a decoded transformation name, use the key string's
 * bytes directly as the key, and exchange text as Base64 without line breaks. On any exception
 * they print the stack trace and return null.
 */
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

    public static String aesEncrypt(String text, String key) {
        String charset = StringDecoder.decodeBase64Field("");
        if (text == null ||  key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeBase64Field(""));
            // The raw key bytes must be 16, 24 or 32 long for AES, or init throws and the method
            // returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"));
            return new String(Base64.encode(cipher.doFinal(text.getBytes(charset)), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String aesDecrypt(String text, String key) {
        String charset = StringDecoder.decodeBase64Field("");
        if (text == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeBase64Field(""));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(charset), "AES"));
            // Base64 is decoded before decryption, and the plaintext bytes are read back with the
            // same charset used to encrypt.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), charset);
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
        // Keys only set the order and are not part of the text: {b:"2", a:"1"} gives "12", the
        // same as {a:"12"}. A null key throws, and a null value becomes "null".
        Collections.sort(arrayList, new EntryKeyComparator());
        for (Map.Entry entry : arrayList) {
            str = str + ((String)entry.getValue());
        }
        return str;
    }

    public static String md5Encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // A null text throws here, and the catch turns that into null.
            md5.update(text.getBytes("UTF-8"));
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : md5.digest()) {
                // The b & 255 mask turns signed bytes into 0–255, so byte -1 is formatted as 255.
                stringBuffer.append(String.format(StringDecoder.decodeBase64Field(""), Integer.valueOf(b & 255)));
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
