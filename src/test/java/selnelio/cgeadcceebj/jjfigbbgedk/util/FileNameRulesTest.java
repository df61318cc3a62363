/*
 * Checks AppUtils' per-URL local file name rule and the size formatting in FileUtils and
 * StorageUtils.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileNameRulesTest {
    @Test
    public void aNameFromTheServerWinsOverTheUrl() {
        String url = "http://example.org/names/app?id=1";
        // with the hidden markers "", the name rule gives the URL itself
        assertEquals(url, AppUtils.getLocalName(url));
        // A disposition text stored for the URL sets its name; the second store with other.apk
        // leaves the first one in place.
        AppUtils.putEndLocalName(url, "[attachment; filename=\"app.apk\"]");
        AppUtils.putEndLocalName(url, "[attachment; filename=\"other.apk\"]");
        assertEquals("app.apk", AppUtils.getLocalName(url));
        // A stored value without a filename= part is used as the name just as it is.
        AppUtils.putEndLocalName(url + "2", "plain.bin");
        assertEquals("plain.bin", AppUtils.getLocalName(url + "2"));
    }

    @Test
    public void sizesAreScaledToTheirUnit() {
        // the unit texts are empty and the number pattern is hidden (""): the number alone
        assertEquals("", FileUtils.formatFileSize(0));
        // 1023 stays below one unit step of 1024 and is printed with a group separator.
        assertEquals("1,023", FileUtils.formatFileSize(1023));
        assertEquals("1.5", FileUtils.formatFileSize(1536));
        // 3 << 19 = 1572864 = 1.5 × 1024², and 3 << 29 = 1.5 × 1024³, so each prints as 1.5 of its
        // own unit.
        assertEquals("1.5", FileUtils.formatFileSize(3L << 19));
        assertEquals("1.5", FileUtils.formatFileSize(3L << 29));
        // Unlike FileUtils, StorageUtils leaves an exact 1024 in the lower unit: 1024 prints as
        // plain bytes, and 1 << 20 prints as 1,024 of the next unit up.
        assertEquals("1024", StorageUtils.formatSize(1024));
        assertEquals("1.5", StorageUtils.formatSize(1536));
        assertEquals("1,024", StorageUtils.formatSize(1L << 20));
        assertEquals("1.5", StorageUtils.formatSize(3L << 19));
        assertEquals("1.5", StorageUtils.formatSize(3L << 29));
    }
}
