/*
 * Orders map entries by the natural String order of their keys, which fixes the value order in
 * generatePlainText.
 */
package selnelio.cgeadcceebj.jjfigbbgedk.file;

import java.util.Comparator;
import java.util.Map;

class EntryKeyComparator implements Comparator<Map.Entry<String, String>> {
    EntryKeyComparator() {
    }

    @Override
    public int compare(Map.Entry<String, String> entry, Map.Entry<String, String> entry1) {
        return entry.getKey().compareTo(entry1.getKey());
    }
}
