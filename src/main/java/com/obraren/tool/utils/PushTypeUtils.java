/*
 * Picks a push channel type once from the device manufacturer and stores it in preferences, so
 * later calls reuse the stored value.
 */
package com.obraren.tool.utils;

import android.os.Build;

import com.zensaza.app.StringCipher;

/**
 * 推送类型: 1 个推, 2 华为, 3 小米, 4 OPPO, 5 魅族, 6 vivo; 按机型定下后保存
 */
public class PushTypeUtils {

    public static int getPushType() {
        int type = SpUtils.getInt(StringCipher.decode(""), 0);
        // 0 means no type has been stored yet. typeOfManufacturer never returns 0, so once a type
        // is written this branch is skipped.
        if (type == 0) {
            type = typeOfManufacturer(Build.MANUFACTURER);
            SpUtils.putInt(StringCipher.decode(""), type);
        }
        return type;
    }

    private static int typeOfManufacturer(String manufacturer) {
        // The manufacturer name is lowercased and matched by substring, with the branches checked
        // in order. A null or unmatched manufacturer falls through to 1.
        String name = manufacturer == null ? "" : manufacturer.toLowerCase();
        if (name.contains("huawei") || name.contains("honor")) {
            return 2;
        } else if (name.contains("xiaomi") || name.contains("redmi")) {
            return 3;
        } else if (name.contains("oppo") || name.contains("realme") || name.contains("oneplus")) {
            return 4;
        } else if (name.contains("meizu")) {
            return 5;
        } else if (name.contains("vivo")) {
            return 6;
        }
        return 1;
    }
}
