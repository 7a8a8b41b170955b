/*
 * Holds a global tnc switch and builds per-domain config keys, e.g. domain a gives
 * adnet_tnc_config_a.
 */
package unnamed;

public class TncConfigKeys {
    public static volatile boolean tncEnabled = false;

    public static String tncConfigKey(String domain) {
        return "adnet_tnc_config_" + domain;
    }
}
