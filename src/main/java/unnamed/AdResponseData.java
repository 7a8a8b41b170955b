/*
 * Plain holder for an ad response: a count, a label, a timestamp and a list of advertiser items,
 * all filled through setters.
 */
package unnamed;

import java.util.List;

public class AdResponseData {

    private int count;
    private String label;
    private long timestamp;
    /**
     * Stored and returned as the same list object, with no copy; it stays null until setItems is
     * called.
     */
    private List<AdvertiserItem> items;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public List<AdvertiserItem> getItems() {
        return items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<AdvertiserItem> items) {
        this.items = items;
    }

    /**
     * The timestamp can be set, but this class offers no getter for it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Each item holds a name, a description and a url, but only url can be read back;
     * setDescription writes the desc field.
     */
    public static class AdvertiserItem {

        private String name;
        private String desc;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.desc = description;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
