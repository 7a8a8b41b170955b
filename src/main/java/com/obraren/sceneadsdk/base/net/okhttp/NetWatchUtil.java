/*
 * Keeps a static map from a request URL to a NetWatchBean and forwards lifecycle events for that
 * URL to the bean. createWatch has to run first for a URL: it splits the URL into tokens, takes
 * the first token that starts with a set prefix, parses the rest as a long and stores it in a new
 * bean. Each save method then looks the bean up by the exact same URL string and calls the bean
 * method of the same name. For a URL that was never registered, these calls do nothing. Nothing in
 * this class removes an entry.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import com.zensaza.app.StringCipher;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class NetWatchUtil {
    /**
     * Keyed by the full URL string. A second createWatch for the same URL replaces the earlier
     * bean, and any events it held are lost.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    public static void createWatch(String url) {
        NetWatchBean watchBean = new NetWatchBean();
        // With returnDelims set to false, the delimiter characters are dropped and never come back
        // as tokens.
        StringTokenizer firstParamsIterator = new StringTokenizer(url, StringCipher.decode("EhQ="), false);
        // Stays 0 when no token has the prefix or when parsing fails.
        long rd = 0;
        while (firstParamsIterator.hasMoreTokens()) {
            String requestId = firstParamsIterator.nextToken();
            // Only the first token with the prefix is looked at. The break below stops the loop
            // even when that token fails to parse.
            if (requestId != null && requestId.startsWith(StringCipher.decode("X1YM"))) {
                try {
                    // replace removes every occurrence of the prefix, not just the leading one. If
                    // the remainder is not a valid long, the exception is swallowed and rd keeps
                    // 0.
                    rd = Long.parseLong(requestId.replace(StringCipher.decode("X1YM"), ""));
                } catch (Exception e) {
                    // do nothing
                }
                break;
            }
        }

        watchBean.saveRequestRd(rd);
        // The bean is stored even when rd is 0, so later events for this URL are still tracked.
        sMap.put(url, watchBean);
    }

    public static NetWatchBean getWatchBean(String url) {
        // Returns null for a URL that createWatch never registered.
        return sMap.get(url);
    }

    /**
     * Every save method follows the same pattern. It does a lookup by the same URL string that was
     * passed to createWatch, then a silent no-op if no bean exists, so the order of events is not
     * enforced here.
     */
    public static void saveCallEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveCallEnd();
        }
    }

    public static void saveCallFail(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveCallFail();
        }
    }

    public static void saveCallStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveCallStart();
        }
    }

    public static void saveConnectEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveConnectEnd();
        }
    }

    public static void saveConnectStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveConnectStart();
        }
    }

    public static void saveDnsEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveDnsEnd();
        }
    }

    public static void saveDnsStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveDnsStart();
        }
    }

    public static void saveRequestBodyEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveRequestBodyEnd();
        }
    }

    public static void saveRequestBodyStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveRequestBodyStart();
        }
    }

    public static void saveRequestHeadersEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveRequestHeadersEnd();
        }
    }

    public static void saveRequestHeadersStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveRequestHeadersStart();
        }
    }

    public static void saveResponseBodyEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveResponseBodyEnd();
        }
    }

    public static void saveResponseBodyStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveResponseBodyStart();
        }
    }

    public static void saveResponseHeadersEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveResponseHeadersEnd();
        }
    }

    public static void saveResponseHeadersStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveResponseHeadersStart();
        }
    }

    public static void saveSecureConnectEnd(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveSecureConnectEnd();
        }
    }

    /**
     * Like the others, a miss on the URL does nothing rather than creating a bean.
     */
    public static void saveSecureConnectStart(String url) {
        NetWatchBean watchBean = sMap.get(url);
        if (watchBean != null) {
            watchBean.saveSecureConnectStart();
        }
    }
}
