/*
 * Records a list of SnapshotItem values, a position and an enabled flag, copying the list on
 * construction so later changes to the caller's list do not reach it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class ItemSnapshot {
    private final List<SnapshotItem> items;
    private final int position;
    private final boolean enabled;

    
    ItemSnapshot(List<SnapshotItem> items, int currentItem, boolean isEnabled) {
        this.items = new ArrayList<>(items);
        this.position = currentItem;
        this.enabled = isEnabled;
    }
    
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemSnapshot)) return false;

        ItemSnapshot entry = (ItemSnapshot) o;

        // position is left out of the comparison, so two snapshots with the same items and flag
        // but different positions are equal; hashCode follows the same rule.
        return items.equals(entry.getItems()) && enabled == entry.enabled;
    }

    
    @Override
    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(enabled).hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }

    List<SnapshotItem> getItems() {
        return items;
    }

    int getPosition() {
        return position;
    }

    
    boolean hasSameItems(List<SnapshotItem> other) {
        return items.equals(other);
    }

    
    boolean isEnabled() {
        return enabled;
    }
}
