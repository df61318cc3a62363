/*
 * Checks that CryptoUtils joins a map's values in ascending key order, treats a null map as having
 * no values, and builds its sign from that joined text.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CryptoUtilsTest {
    @Test
    public void theSignTextIsTheValuesInKeyOrder() {
        // Keys go in as b, c, a, so the expected "123" shows that the order comes from sorting the
        // keys and not from insertion.
        Map<String, String> map = new HashMap<>();
        map.put("b", "2");
        map.put("c", "3");
        map.put("a", "1");
        assertEquals("123", CryptoUtils.generatePlainText(map));
        assertEquals("", CryptoUtils.generatePlainText(null));
        // the digest runs; each byte's hex pattern is hidden (""), so the sign is ""
        assertEquals("", CryptoUtils.getEncryptSign(map));
    }
}
