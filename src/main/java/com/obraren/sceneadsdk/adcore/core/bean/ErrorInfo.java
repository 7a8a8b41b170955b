/*
 * Immutable pair of error code and message; IAdListener2 uses it to report why an ad could not be
 * shown.
 */
package com.obraren.sceneadsdk.adcore.core.bean;

public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
