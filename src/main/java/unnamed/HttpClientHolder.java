/*
 * Returns whatever OkhttpNetRequest.newOkHttpClient gives on each call; nothing is cached here.
 */
package unnamed;

import com.obraren.sceneadsdk.base.net.okhttp.OkhttpNetRequest;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient
 */
public class HttpClientHolder {

    public static OkHttpClient getClient() {
        return OkhttpNetRequest.newOkHttpClient();
    }
}
