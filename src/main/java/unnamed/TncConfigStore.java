/*
 * Reads and writes one settings string per config suffix under the key "tnc_config_" plus that
 * suffix, scoped by app id, through the context's storage. Both methods are synchronized on the
 * class, and both swallow every exception.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class TncConfigStore {
    /**
     * Only type 1 reads storage; other types return an empty string. A null storage throws inside
     * the try and also gives an empty string.
     */
    public static synchronized String getStoredConfig(TncContext pConfig, int pType) {
        try {
            Object value = "";
            if (pType == 1) {
                value = pConfig.getStorage().getString(pConfig.getAppId(), "tnc_config_" + pConfig.getSuffix(), "");
            }

            // A non-String result from storage is replaced by an empty string instead of being
            // converted.
            if (value instanceof String) {
                return String.valueOf(value);
            } else {
                return "";
            }
        } catch (Exception exception) {
            return "";
        }
    }

    public static synchronized void storeConfig(TncContext pConfig, int pType, String pSettings) {
        try {
            // For a type other than 1 the map stays empty, so putAll is still called but writes
            // nothing.
            Map<String, String> values = new LinkedHashMap();
            if (pType == 1) {
                values.put("tnc_config_" + pConfig.getSuffix(), pSettings);
            }

            if (pConfig.getStorage() != null) {
                pConfig.getStorage().putAll(pConfig.getAppId(), values);
            }
        } catch (Exception exception) {
        }

    }


}
