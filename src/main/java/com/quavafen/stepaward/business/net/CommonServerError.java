/*
 * VolleyError whose message is the raw response text. The code, error code and message are set
 * afterwards through setters and default to 0, 0 and null.
 */
package com.quavafen.stepaward.business.net;

import com.android.volley.VolleyError;

/**
 * 后台返回失败时的错误：code、子错误码与提示
 */
public class CommonServerError extends VolleyError {

    private int code;
    private int errorCode;
    private String msg;

    public CommonServerError(String response) {
        super(response);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
