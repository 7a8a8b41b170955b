// Stand-in for the iQiyi ad SDK (sspsdk): entry point handing out the ad client.
package com.mcto.sspsdk;

public final class QySdk {

    private static final QyClient CLIENT = new QyClient();

    private QySdk() {
    }

    public static QyClient getAdClient() {
        return CLIENT;
    }
}
