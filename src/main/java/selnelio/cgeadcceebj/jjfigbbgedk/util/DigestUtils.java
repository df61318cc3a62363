/*
 * Each digest byte is split into its high and low nibble. Masking with 0xf after the shift keeps
 * negative bytes correct, so 0xA5 gives "a5", and the 16-byte MD5 always becomes 32 characters.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    // Lowercase hex MD5 of the bytes
    public static String getMessageDigest(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns the checked exception into
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
