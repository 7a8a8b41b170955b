/*
 * Mutable result of binding WeChat, holding a success flag, a numeric code, a message and an
 * untyped data payload; it only stores values and checks none.
 */
package com.obraren.sceneadsdk.base.wx;

/**
 * 绑定微信的结果, 也是回给前端的数据
 */
public class WxBindResult {

    private boolean success;
    private int code;
    private String msg;
    /**
     * Typed as Object, so readers must cast or serialize it themselves; it stays null until
     * setData is called.
     */
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
