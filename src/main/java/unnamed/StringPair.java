/*
 * Mutable holder for a key string and a value string.
 */
package unnamed;

public class StringPair {
    private String key;
    private String value;

    public StringPair(String key, String value) {
        // These defaults are overwritten at once, so a null argument stays null.
        this.key = "";
        this.value = "";
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
