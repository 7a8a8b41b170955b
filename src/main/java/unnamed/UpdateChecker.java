/*
 * Requests a code from ConfigApi. When UpdateState accepts that code, it runs handleReady, then
 * marks the state as handled and persists it. Request failures are ignored.
 */
package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

public class UpdateChecker {
    public static void fetchAndHandle(Context context) {
        ConfigApi.request(new IResponse<Integer>() {
            @Override
            public void onSuccess(Integer code) {
                if (UpdateState.getInstance().shouldHandle(code)) {
                    // handleReady runs before markHandled, so if it throws, the state is neither
                    // marked nor persisted.
                    handleReady(context);
                    UpdateState.getInstance().markHandled();
                    UpdateState.getInstance().persist();
                }
            }

            @Override
            public void onFailure(String s, String msg) {
            }
        });
    }
    public static void handleReady(Context context){

    }
}
