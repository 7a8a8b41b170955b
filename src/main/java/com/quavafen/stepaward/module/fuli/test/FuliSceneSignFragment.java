/*
 * Extends the SDK sign-in fragment so that, after the parent's data setup, it reads a field by
 * name through reflection and logs the value when its own web view field is still null.
 */
package com.quavafen.stepaward.module.fuli.test;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.support.functions.sign_fuli.fragment.SceneSdkSignFragment;

import java.lang.reflect.Field;

public class FuliSceneSignFragment extends SceneSdkSignFragment {
    private SceneSdkWebView fuliWebView;

    /**
     * Searches only the runtime class's own declared fields, not inherited ones; a missing or
     * inaccessible field prints the trace and yields null.
     */
    private Object reflectGetParentField(String fieldName) {
        Object obj = null;
        try {
            Field field = this.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            obj = field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    protected void initData () {
        // The parent setup runs first, so its state exists before the field is read.
        super.initData();

        // The field is read and logged only while fuliWebView is null, and the log shows null when
        // the lookup failed.
        if (fuliWebView == null) {
            final String fieldName = StringCipher.decode("");
            Object fieldValue = reflectGetParentField(fieldName);
            LogUtils.logi(StringCipher.decode(""), StringCipher.decode("") + fieldValue);
        }
    }
}
