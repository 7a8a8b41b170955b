/*
 * Requests one page of content items as a form-encoded POST to the list URL and turns the JSON
 * reply into a ContentListResult. buildParams merges the paging values with the common parameters,
 * and parseResult fills the total, cursor, has-more and item list. The callback gets onSuccess
 * only when the result reports success. Otherwise it gets onError with the server code and
 * message, and the message falls back to ErrorMessages when empty.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.proguard.cd.u2dd3;
import com.bytedance.sdk.dp.proguard.cd.u3e07;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentListApi {

    /**
     * A null callback still sends the request, but the response is then ignored.
     */
    public static void requestList(int count, int offset, final ContentCallback<ContentListResult> callback) {
        Map<String, String> params = buildParams(count, offset);

        PostRequest request = (PostRequest) HttpClient.post()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Salt", u2dd3.ஊ())
                .url(NetworkInfo2.getListUrl());

        request.params(params).enqueue(new ResponseCallback<String>() {
            @Override
            public void onFailure(Call2 call, int code, String message, Throwable throwable) {
                if (callback != null) {
                    callback.onError(code, message, null);
                }
            }

            @Override
            public void onSuccess(Call2 call, Response2<String> response) {
                if (callback != null) {
                    try {
                        JSONObject root = u3e07.จ(response.body);
                        ContentListResult result = parseResult(root);
                        if (result.isSuccess()){
                            callback.onSuccess(result);
                        } else {
                            int code = result.getCode();
                            String message = result.getMessage();
                            // An empty server message is replaced by the text ErrorMessages maps
                            // to the code.
                            if (TextUtils.isEmpty(message)) {
                                message = ErrorMessages.getErrorMessage(code);
                            }
                            callback.onError(code, message, result);
                        }
                    } catch (Throwable e) {
                        // Any throw from parsing, or from the callback's own onSuccess or onError,
                        // ends here and is reported as code -2 with that code's standard message.
                        callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                    }
                }
            }
        });
    }

    private static Map<String, String> buildParams(int count, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        // The offset is sent under the key "cursor".
        params.put("cursor", String.valueOf(offset));
        // Common parameters are added last, so any key they share with count or cursor replaces
        // the paging value.
        params.putAll(ContentParser.buildCommonParams(DeviceInfoProvider.get()));
        return params;
    }

    private static ContentListResult parseResult(JSONObject root) {
        final ContentListResult result = new ContentListResult();
        result.parseCommonFields(root);
        result.setTotal(u3e07.Ꮅ(root, "total"));
        result.setCursor(u3e07.Ꮅ(root, "cursor"));
        result.setHasMore(u3e07.ބ(root, "has_more"));
        result.setList(parseList(u3e07.ᗵ(root, "data")));
        return result;
    }

    private static List<ContentItem> parseList(JSONArray array) {
        List<ContentItem> list = new ArrayList<>();
        // A missing data array yields an empty list, never null.
        if (array == null) {
            return list;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (item != null) {
                ContentItem contentItem = ContentParser.parseItem(item);
                list.add(contentItem);
            }
        }
        return list;
    }

}
