/*
 * Single callback interface with one no-argument onShake() notification method.
 */
package unnamed;

public interface ShakeCallback {
    void onShake();
}
