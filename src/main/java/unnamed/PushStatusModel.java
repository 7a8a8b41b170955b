/*
 * Lazily created singleton that posts a push type to a server endpoint and hands the string result
 * to the caller's IResponse.
 */
package unnamed;

import android.content.Context;

import com.zensaza.app.StringCipher;
import com.obraren.tool.network.ApiRequestFactory;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;

/**
 * 向服务端查询某种厂商推送是否可以使用
 */
public class PushStatusModel {

    private static volatile PushStatusModel instance;

    private final Context context;

    private PushStatusModel(Context context) {
        this.context = context;
    }

    public static PushStatusModel getInstance(Context context) {
        if (instance == null) {
            synchronized (PushStatusModel.class) {
                if (instance == null) {
                    // Keeps the application context; the context passed on later calls is ignored.
                    instance = new PushStatusModel(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void requestPushStatus(int pushType, IResponse<String> response) {
        // A POST carrying pushType as its one parameter; the caller's IResponse handles both
        // success and failure.
        NetworkClient.post(ApiRequestFactory.buildUrl(StringCipher.decode("")))
                .addParam(StringCipher.decode(""), pushType)
                .execute(response);
    }
}
