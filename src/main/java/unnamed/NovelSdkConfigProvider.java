/*
 * Supplies a novel reading SDK with the collaborators that NovelSdkConfigBase asks for, each as an
 * anonymous subclass. Only the logger does real work, routing messages to android.util.Log at
 * debug, error and info levels. The app info holds mostly empty strings plus a 3.0.0 value. The
 * callback, event, stats and resource hooks either do nothing or return null or an empty string.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.bytedance.novel.proguard.bg;
import com.bytedance.novel.proguard.bk;
import com.bytedance.novel.proguard.bu;
import com.bytedance.novel.proguard.bw;
import com.bytedance.novel.proguard.by;
import com.bytedance.novel.proguard.ce;
import com.bytedance.novel.proguard.cf;
import com.bytedance.novel.proguard.ch;
import com.bytedance.novel.proguard.dg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelSdkConfigProvider extends NovelSdkConfigBase {
    @NotNull
    @Override
    protected bg createAppInfo() {
        // Positional arguments: most strings are empty, the int is 1, both booleans are false and
        // one string is 3.0.0; getInfo only delegates to the superclass.
        return new bg("", "", "", 1, "", "", false,
                false, "", "", "", "", "",
                "", "","3.0.0","") {
            @NotNull
            @Override
            public JSONObject getInfo() throws JSONException {
                return super.getInfo();
            }
        };
    }

    @NotNull
    @Override
    protected bk createCallbackRegistry() {
        // The callback passed in is never invoked, so a caller waiting on it receives nothing.
        return new bk() {
            @Override
            public void a(@NotNull DataCallback<? super String, kotlin.u1f53> callback) {

            }
        };
    }

    @NotNull
    @Override
    protected dg createEventReporter() {
        // Both event overloads ignore their arguments.
        return new dg() {
            @Override
            public void a(@NotNull String s, @NotNull JSONObject jsonObject, @NotNull JSONObject jsonObject1) {

            }

            @Override
            public void a(@NotNull Context context) {

            }
        };
    }

    @NotNull
    @Override
    protected by createResourceLoader() {
        // The two lookups that return objects give null, and the no-argument overload gives an
        // empty string.
        return new by() {
            @NotNull
            @Override
            public bu a(@NotNull String s) {
                return null;
            }

            @NotNull
            @Override
            public String a() {
                return "";
            }

            @NotNull
            @Override
            public ch a(@NotNull cf cf) {
                return null;
            }
        };
    }

    @Override
    @NotNull
    protected bw createLogger() {
        return new bw() {
            @Override
            public void a(@NotNull String TAG, @Nullable String msg) {
                // String.valueOf turns a null message into the text null, so Log always receives a
                // non-null string.
                Log.d(TAG, String.valueOf(msg));
            }

            @Override
            public void b(@NotNull String TAG, @Nullable String msg) {
                Log.e(TAG, String.valueOf(msg));
            }

            @Override
            public void c(@NotNull String TAG, @Nullable String msg) {
                Log.i(TAG, String.valueOf(msg));
            }
        };
    }

    @NotNull
    @Override
    protected ce createStatsReporter() {
        // Both stats overloads ignore their input.
        return new ce() {
            @Override
            public void a(@NotNull String s, @NotNull JSONObject jsonObject) {

            }

            @Override
            public void a(@NotNull String s, @NotNull String s1) {

            }
        };
    }
}
