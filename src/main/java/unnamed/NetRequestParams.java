/*
 * Immutable pair of a request builder and a header map; the map reference is stored as given, not
 * copied.
 */
package unnamed;

import java.util.Map;

/**
 * OkHttp 请求的配置：建造者与附加到请求头的字段
 */
public class NetRequestParams {

    public final NetRequestBuilder requestBuilder;
    public final Map<String, String> headers;

    public NetRequestParams(NetRequestBuilder requestBuilder, Map<String, String> headers) {
        this.requestBuilder = requestBuilder;
        this.headers = headers;
    }
}
