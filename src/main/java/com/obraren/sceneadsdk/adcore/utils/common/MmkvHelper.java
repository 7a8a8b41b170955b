/*
 * Thin wrapper that gets an MMKV instance by id through MMKVUtils.mmkvWithID.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

import com.obraren.sceneadsdk.base.utils.MMKVUtils;
import com.tencent.mmkv.MMKV;

/**
 * 按名字取 MMKV（带进程后缀）
 */
public class MmkvHelper {

    public static MMKV get(String id) {
        return MMKVUtils.mmkvWithID(id);
    }
}
