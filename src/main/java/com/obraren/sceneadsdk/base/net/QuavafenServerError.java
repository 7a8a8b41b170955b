/*
 * Volley error holding a server result code and message, filled in through the setters.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误（错误码与提示）
 */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Returns the field set by setMessage, which is null until it is set.
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
