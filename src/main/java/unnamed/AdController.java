/*
 * Contract for an ad object: a caller registers an AdEventListener to receive its events and calls
 * release when finished with it.
 */
package unnamed;

public interface AdController {

    void setListener(AdEventListener listener);

    void release();
}
