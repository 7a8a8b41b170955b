/*
 * Per-request record of timestamps for each stage of an HTTP call: start, DNS, connect, TLS,
 * request and response headers and bodies, then end or failure. Each save method stamps one field
 * with System.currentTimeMillis() when it is called. Stage order and gaps therefore come from the
 * order of the calls, and fields never saved stay 0.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

/**
 * 一次请求各阶段的时间点
 */
public class NetWatchBean {

    /**
     * An identifier supplied by the caller rather than a time.
     */
    private long requestRd;
    private long callStart;
    private long callEnd;
    private long callFail;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long connectEnd;
    private long secureConnectStart;
    private long secureConnectEnd;
    private long requestHeadersStart;
    private long requestHeadersEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeadersStart;
    private long responseHeadersEnd;
    private long responseBodyStart;
    private long responseBodyEnd;

    public void saveRequestRd(long rd) {
        // Stores the value as given, unlike the other savers, which take the current time.
        requestRd = rd;
    }

    public void saveCallStart() {
        // Wall-clock time, so a device clock change during a call can make stage differences
        // negative.
        callStart = System.currentTimeMillis();
    }

    public void saveCallEnd() {
        callEnd = System.currentTimeMillis();
    }

    public void saveCallFail() {
        callFail = System.currentTimeMillis();
    }

    public void saveDnsStart() {
        dnsStart = System.currentTimeMillis();
    }

    public void saveDnsEnd() {
        dnsEnd = System.currentTimeMillis();
    }

    public void saveConnectStart() {
        connectStart = System.currentTimeMillis();
    }

    public void saveConnectEnd() {
        connectEnd = System.currentTimeMillis();
    }

    public void saveSecureConnectStart() {
        secureConnectStart = System.currentTimeMillis();
    }

    public void saveSecureConnectEnd() {
        secureConnectEnd = System.currentTimeMillis();
    }

    public void saveRequestHeadersStart() {
        requestHeadersStart = System.currentTimeMillis();
    }

    public void saveRequestHeadersEnd() {
        requestHeadersEnd = System.currentTimeMillis();
    }

    public void saveRequestBodyStart() {
        requestBodyStart = System.currentTimeMillis();
    }

    public void saveRequestBodyEnd() {
        requestBodyEnd = System.currentTimeMillis();
    }

    public void saveResponseHeadersStart() {
        responseHeadersStart = System.currentTimeMillis();
    }

    public void saveResponseHeadersEnd() {
        responseHeadersEnd = System.currentTimeMillis();
    }

    public void saveResponseBodyStart() {
        responseBodyStart = System.currentTimeMillis();
    }

    public void saveResponseBodyEnd() {
        responseBodyEnd = System.currentTimeMillis();
    }
}
