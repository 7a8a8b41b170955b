/*
 * Static accessors for the current user. The token comes from ApiRequestFactory, while id,
 * nickname, avatar and phone are read from the "user_info" SharedPreferences file, each defaulting
 * to an empty string when absent. Each getter pair (getNickName/getNickname and
 * getAvatarUrl/getAvatar) returns the same value. logout() removes every key in that file and
 * writes with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.ApiRequestFactory;

/**
 * 当前登录用户的信息
 */
public class UserManager {

    private static final String PREF_NAME = "user_info";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_PHONE = "phone";

    public static String getToken() {
        return ApiRequestFactory.getAccessToken();
    }

    public static String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public static String getNickName() {
        return prefs().getString(KEY_NICKNAME, "");
    }

    public static String getNickname() {
        return getNickName();
    }

    public static String getAvatarUrl() {
        return prefs().getString(KEY_AVATAR, "");
    }

    public static String getAvatar() {
        return getAvatarUrl();
    }

    public static String getPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    public static void logout() {
        prefs().edit().clear().apply();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
