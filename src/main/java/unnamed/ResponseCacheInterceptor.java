/*
 * Runs a value through AdTncManager.filterUrl under a fixed key before the chain continues, then
 * reports the outcome to AdTncManager. ஊ first calls applyCachedBody and passes the result to
 * chain.ஊ. It then calls storeResponse when webResponse.ע() is true, recordFailure with a new
 * IOException when it is false, and recordFailure followed by a rethrow when continuing the chain
 * throws. The reporting helpers swallow every Throwable, so reporting never changes what the chain
 * returns or throws.
 */
package unnamed;

import com.bytedance.sdk.dp.proguard.bn.t;
import com.bytedance.sdk.dp.proguard.bn.u15f5;
import com.bytedance.sdk.dp.proguard.bn.u1883;
import com.bytedance.sdk.dp.proguard.bn.u372f;
import com.bytedance.sdk.dp.proguard.bn.u372f.ub8a;
import com.bytedance.sdk.dp.proguard.bn.u375c;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Lets AdTncManager rewrite the request URL and reports the response or failure to it.
public class ResponseCacheInterceptor implements u372f {

    private String key;

    private ResponseCacheInterceptor(String key) {
        this.key = key;
    }

    /**
     * Any Throwable while reading or rewriting makes it call chain.a() again and pass that result
     * on unchanged.
     */
    private u1883 applyCachedBody(ub8a chain) {
        try {
            u1883 response = chain.a();
            t source = response.ஊ();
            String jsonCache = source.จ().toString();
            String jsonAfter = AdTncManager.getInstance().filterUrl(this.key, jsonCache);
            // A rebuilt object is made only when filterUrl changed the string; otherwise the
            // original object goes on.
            if (!jsonCache.equals(jsonAfter)) {
                t t = source.ބ(jsonAfter).Ꮷ();
                u1883 newResponse = response.จ()
                        .㴙(t)
                        .㷉();
                return newResponse;
            }
            return response;
        } catch (Throwable e) {
            return chain.a();
        }
    }

    /**
     * The only way to construct an instance, so every interceptor uses this same key.
     */
    public static ResponseCacheInterceptor create() {
        return new ResponseCacheInterceptor("214182");
    }

    private void recordFailure(u1883 response, Throwable e) {
        try {
            NetRequest storage = new NetRequest(response.ஊ().toString());
            AdTncManager.getInstance().onError(this.key, storage, e);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies pairs from index 0 to ஊ()-1; a null or empty input gives an empty map, and a repeated
     * name keeps its last value because put overwrites.
     */
    private Map<String, String> toHeaderMap(u15f5 headers) {
        Map<String, String> map = new HashMap<>();
        if (headers != null && headers.ஊ() > 0) {
            for (int i = 0; i < headers.ஊ(); i++) {
                map.put(headers.Ꮅ(i), headers.ע(i));
            }
        }
        return map;
    }

    private void storeResponse(u1883 response, u375c webResponse) {
        try {
            NetRequest storage = new NetRequest(response.ஊ().toString());
            NetResponse netResponse = new NetResponse(webResponse.㚕(), toHeaderMap(webResponse.ᖲ()));
            AdTncManager.getInstance().onResponse(this.key, storage, netResponse);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public u375c ஊ(ub8a chain) throws IOException {
        u1883 response = applyCachedBody(chain);
        try {
            u375c webResponse = chain.ஊ(response);
            if (webResponse.ע()) {
                storeResponse(response, webResponse);
            } else {
                // A message-less IOException is created so the failure report has a throwable even
                // though nothing was thrown.
                recordFailure(response, new IOException());
            }
            return webResponse;
        } catch (Throwable t) {
            // The catch takes any Throwable, but precise rethrow lets only IOException or
            // unchecked throwables reach here, so throwing it again matches the declared
            // IOException.
            recordFailure(response, t);
            throw t;
        }
    }
}
