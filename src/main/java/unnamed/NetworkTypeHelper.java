/*
 * Turns the current network type from NetworkUtils into a label string with one fixed string per
 * known constant. The context argument is not used.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.zensaza.app.StringCipher;

public class NetworkTypeHelper {
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType netType = NetworkUtils.getNetworkType();
        // The initial value is what comes back for any enum constant that has no case below, since
        // the switch has no default.
        String type = StringCipher.noEncode("");
        // Cases only assign and break, so their order does not affect the result.
        switch (netType) {
            case NETWORK_3G:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_4G:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_UNKNOWN:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_WIFI:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_NO:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_2G:
                type = StringCipher.noEncode("");
                break;
            case NETWORK_ETHERNET:
                type = StringCipher.noEncode("");
                break;
        }
        return type;
    }
}
