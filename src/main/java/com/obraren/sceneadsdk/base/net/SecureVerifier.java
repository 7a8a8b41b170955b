/*
 * Adds two authentication fields to a request header: the AK from IModuleSceneAdService,
 * AES-encrypted and cached, and a keyed MAC computed with the SK over a string built from header
 * fields. If either value is empty, the header is left unchanged. The MAC bytes are returned as an
 * upper-case hex string.
 */
package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.zensaza.app.StringCipher;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全验证
 * <p>
 * 将AES加密后的AK和以SK做HmacSHA1得到的签名加入phead中
 */
public class SecureVerifier {

    private static final String KEY_AK = StringCipher.decode("");
    private static final String KEY_SK = StringCipher.decode("");

    private static final String MAC_NAME = StringCipher.decode("");
    private static final String ENCODING = StringCipher.decode("");

    private static String HmacSHA1Encrypt(String key, String text) throws Exception {

        // The same charset, ENCODING, converts both the key and the signed text to bytes.
        byte[] keyBytes = key.getBytes(ENCODING);

        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, MAC_NAME);

        //生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);

        //用给定密钥初始化 Mac 对象
        mac.init(signingKey);

        //完成 Mac 操作
        byte[] rawHmac = mac.doFinal(text.getBytes(ENCODING));

        StringBuilder builder = new StringBuilder();
        for (byte b : rawHmac){
            // Setting bit 0x100 makes every byte give three hex digits, and dropping the first
            // keeps two with any leading zero. For example, 0x0A becomes 0x10A, "10a" and then
            // "0a", and -1 becomes 0x1FF, "1ff" and then "ff".
            builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1 ,
                    3));
        }

        return builder.toString().toUpperCase();
    }


    /**
     * 将安全验证参数加入phead中
     *
     * @param pheadJson 请求头
     */
    public static void SecureVerifyAdHead(JSONObject pheadJson) {
        String aesAk = getAesAk();
        String data = getEncryptData(pheadJson);

        // Both values must be non-empty, otherwise the header gets neither field.
        if (TextUtils.isEmpty(aesAk) || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            pheadJson.put(KEY_AK, aesAk);
            pheadJson.put(KEY_SK, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value means either not yet computed or last attempt gave nothing. An empty AK or a
     * failed encryption leaves it null, so the next call tries again.
     */
    private static volatile String aesAk;
    private static String getAesAk() {

        if (aesAk == null) {
            synchronized (SecureVerifier.class) {
                String ak = getAk();
                try {
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return aesAk;
    }

    private static String getAk() {

        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }

    private static String getEncryptData(JSONObject pheadJson) {

        String sk = getSk();

        // With no SK configured, null is returned, and SecureVerifyAdHead then adds nothing.
        if (TextUtils.isEmpty(sk)) {
            return null;
        }

        String signData = getSignData(pheadJson);

        String encryptData = null;

        try {
            // Any failure in the MAC step is printed and leads to null, which also skips both
            // header fields.
            encryptData = HmacSHA1Encrypt(sk, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encryptData;
    }



    /**
     * 拼接用于签名的源数据
     */
    private static String getSignData(JSONObject pheadJson) {

        String srcData = pheadJson.optString(StringCipher.decode(""));
        // The fallback runs only when the first field is empty and the second key is present.
        // Otherwise an empty or missing source is signed as an empty string.
        if (TextUtils.isEmpty(srcData) && pheadJson.has(StringCipher.decode(""))){
            //源数据为空时取加密字段并解密
            srcData = pheadJson.optString(StringCipher.decode(""));
            try {
                // If decryption fails, srcData keeps the still-encrypted text read just above, and
                // that text is signed instead.
                srcData = AESUtils.decrypt(srcData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Missing fields do not throw: optString gives an empty string and optLong gives 0, so the
        // signed text always has the same three-part shape.
        return StringCipher.decode("") + pheadJson.optString(StringCipher.decode("")) +
                StringCipher.decode("") + srcData +
                StringCipher.decode("") + pheadJson.optLong(StringCipher.decode(""));
    }

    private static String getSk() {

        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }
}
