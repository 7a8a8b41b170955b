/*
 * Sends one network request to a URL built by ApiRequestFactory. The device id and channel code go
 * as two parameters, and the outcome goes to the given response callback.
 */
package unnamed;

import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

public class RequestSender {
    public void sendRequest(String deviceId, String channelCode, IResponse response) {
        NetworkClient.request(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), deviceId)
                .addParam(StringCipher.decode(""), channelCode)
                .execute(response);
    }
}
