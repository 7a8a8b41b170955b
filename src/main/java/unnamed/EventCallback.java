/*
 * Callback for ad slot events; each method gets the slot id it concerns.
 */
package unnamed;

public interface EventCallback {

    public void onLoaded(String slotID);

    public void onFailed(String slotID);

    public void onClick(String slotID);

    public void onClose(String slotID);

}
