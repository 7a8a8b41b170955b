/*
 * Builder for NetRequest that defaults the request body to an empty JSON object and requires a URL
 * before building.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.net.AbstractNetRequest;
import com.obraren.sceneadsdk.base.net.NetRequest;

import org.json.JSONObject;

/**
 * NetRequest 的建造者
 */
public class NetRequestBuilder extends AbstractNetRequest.AbstractNetRequestBuilder<NetRequest, JSONObject> {

    public NetRequestBuilder(Context context, RequestQueue requestQueue) {
        super(context, requestQueue);
    }

    @Override
    public NetRequest build() {
        // A missing body becomes an empty JSONObject rather than null.
        if (mRequestData == null) {
            mRequestData = new JSONObject();
        }
        if (mRequestUrl == null) {
            // Without a URL, building fails with IllegalArgumentException instead of producing a
            // request.
            throw new IllegalArgumentException(StringCipher.decode(""));
        }
        return new NetRequest(this);
    }
}
