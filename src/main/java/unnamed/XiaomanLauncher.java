/*
 * Opens a content entrance page by id and reports show or click statistics for an entrance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.obraren.content.ContentSdk;
import com.obraren.content.scene.xiaoman.XiaomanEntrance;
import com.obraren.content.scene.xiaoman.XiaomanEntranceListener;
import com.zensaza.app.StringCipher;

public class XiaomanLauncher {

    /**
     * 打开小满入口页
     * @param context 上下文
     * @param entranceId 入口id
     */
    public static void launch(Context context, String entranceId){
        // A null or empty id returns without launching anything.
        if (TextUtils.isEmpty(entranceId)) return;
        ContentSdk.api().launchXiaoman(entranceId).startActivity(context);
    }


    /**
     * 入口展示 || 入口点击, 带数据统计
     * @param context               上下文
     * @param action               用户行为（ 展示或者点击 ）
     * @param sptact_id           入口id
     * @param page              页面说明
     */
    public static void showEntranceWithStats(Context context, String action,String sptact_id,String page){
        // The entrance is fetched asynchronously. On success, the action is compared with two
        // decoded strings to choose statShow or statClick. The tracking event is sent whatever the
        // action is, while a failed fetch records nothing.
        ContentSdk.api().launchXiaoman(sptact_id).getEntrance(context, new XiaomanEntranceListener() {
            @Override
            public void onSuccess(@NonNull XiaomanEntrance entrance) {
                // action is dereferenced inside the callback, so a null action throws there and
                // not at the call.
                if (action.equals(StringCipher.decode(""))) {
                    entrance.statShow();
                } else if (action.equals(StringCipher.decode(""))) {
                    entrance.statClick();
                }
                SensorsEventTracker.trackTripleC(action,sptact_id,page);
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

}
