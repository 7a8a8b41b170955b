/*
 * Turns a map from chars to replacement strings into an array indexed by char value, which
 * getReplacementArray hands out directly without copying.
 */
package unnamed;

import java.util.Map;

public final class EscaperReplacementMap {

    private final char[][] replacementArray;

    private EscaperReplacementMap(char[][] replacementArray) {
        this.replacementArray = replacementArray;
    }

    // Table indexed by char: the replacement chars, or null where a char has none.
    public static EscaperReplacementMap create(Map<Character, String> replacements) {
        int max = -1;
        for (Character c : replacements.keySet()) {
            max = Math.max(max, c);
        }
        // Length is the highest key plus one; an empty map leaves max at -1 and gives length 0.
        // For example keys '&' (38) and '<' (60) give length 61.
        char[][] array = new char[max + 1][];
        for (Map.Entry<Character, String> entry : replacements.entrySet()) {
            array[entry.getKey()] = entry.getValue().toCharArray();
        }
        return new EscaperReplacementMap(array);
    }

    char[][] getReplacementArray() {
        return replacementArray;
    }
}
