/*
 * OkHttp EventListener that reports each stage of a call to NetWatchUtil, keyed by the request URL
 * string. OkHttp calls these hooks in call order. callStart comes first, then DNS, connect with
 * the TLS hooks inside it, request headers and body, and response headers and body. callEnd or
 * callFailed comes last, and each hook forwards its stage to the matching NetWatchUtil save
 * method.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * 把 OkHttp 各阶段事件记到 {@link NetWatchUtil}
 */
public class NetworkOkhttpListener extends EventListener {

    public static EventListener.Factory get() {
        // The factory makes a fresh listener per call. The instances keep no state of their own;
        // every stage goes to NetWatchUtil.
        return call -> new NetworkOkhttpListener();
    }

    private static String url(Call call) {
        // Rebuilt on every hook from the call's request, giving the same string for every event of
        // one call.
        return call.request().url().toString();
    }

    @Override
    public void callStart(Call call) {
        // createWatch runs before the first save, and every later hook passes the same URL string.
        NetWatchUtil.createWatch(url(call));
        NetWatchUtil.saveCallStart(url(call));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        NetWatchUtil.saveDnsStart(url(call));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        NetWatchUtil.saveDnsEnd(url(call));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        NetWatchUtil.saveConnectStart(url(call));
    }

    @Override
    public void secureConnectStart(Call call) {
        NetWatchUtil.saveSecureConnectStart(url(call));
    }

    @Override
    public void secureConnectEnd(Call call, okhttp3.Handshake handshake) {
        NetWatchUtil.saveSecureConnectEnd(url(call));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        NetWatchUtil.saveConnectEnd(url(call));
    }

    @Override
    public void requestHeadersStart(Call call) {
        NetWatchUtil.saveRequestHeadersStart(url(call));
    }

    @Override
    public void requestHeadersEnd(Call call, okhttp3.Request request) {
        NetWatchUtil.saveRequestHeadersEnd(url(call));
    }

    @Override
    public void requestBodyStart(Call call) {
        NetWatchUtil.saveRequestBodyStart(url(call));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveRequestBodyEnd(url(call));
    }

    @Override
    public void responseHeadersStart(Call call) {
        NetWatchUtil.saveResponseHeadersStart(url(call));
    }

    @Override
    public void responseHeadersEnd(Call call, okhttp3.Response response) {
        NetWatchUtil.saveResponseHeadersEnd(url(call));
    }

    @Override
    public void responseBodyStart(Call call) {
        NetWatchUtil.saveResponseBodyStart(url(call));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        NetWatchUtil.saveResponseBodyEnd(url(call));
    }

    @Override
    public void callEnd(Call call) {
        NetWatchUtil.saveCallEnd(url(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // The IOException itself is not passed on, only the failure stage.
        NetWatchUtil.saveCallFail(url(call));
    }
}
