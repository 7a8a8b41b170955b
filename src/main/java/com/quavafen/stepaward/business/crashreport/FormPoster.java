/*
 * Sends a map of string pairs as a URL-encoded form body to a URL and logs each line of the reply
 * at debug level. postForm first gets a connection from openTrustedConnection, which gives HTTPS
 * connections their own socket factory and sets both timeouts, then builds the body, writes it and
 * reads the response to end of stream. Any I/O or TLS setup failure is thrown to the caller rather
 * than handled here.
 */
package com.quavafen.stepaward.business.crashreport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.zensaza.app.StringCipher;

/**
 * An utility to post data to a http service.
 */
class FormPoster {

    private static final String TAG = StringCipher.decode("");
    /**
     * Applied separately to connecting and to each read, so a slow server can take longer than 3 s
     * in total before a read fails.
     */
    private static final int TIMEOUT_MS = 3000;

    /**
     * Posts the data as a url encoded form to a http or https service.
     *
     * @param params The parameters to post
     * @param url    The target url to send the report
     */
    static void postForm(Map<?, ?> params, URL url)
            throws IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openTrustedConnection(url);

        StringBuilder dataToSend = new StringBuilder();
        // Pairs are joined in the map's iteration order, and an empty map posts an empty body.
        // Keys and values are cast to String, so any other type throws ClassCastException.
        for (Iterator i = params.keySet().iterator(); i.hasNext(); ) {
            if (dataToSend.length() != 0) {
                dataToSend.append('&');
            }
            String key = (String) i.next();
            dataToSend.append(URLEncoder.encode(key, StringCipher.decode("")));
            dataToSend.append('=');
            // For example, key "a" with value "x y" becomes a=x+y, and every later pair is
            // preceded by '&'.
            dataToSend.append(URLEncoder.encode((String) params.get(key), StringCipher.decode("")));
        }

        connection.setDoOutput(true);
        OutputStreamWriter w = new OutputStreamWriter(connection.getOutputStream());
        AppLog2.logDebug(TAG, StringCipher.decode(""));
        w.write(dataToSend.toString());
        w.flush();
        w.close();
        AppLog2.logDebug(TAG, StringCipher.decode(""));
        String line;
        // Reading the reply completes the exchange; its lines are only logged at debug level,
        // never returned to the caller.
        BufferedReader r = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        while ((line = r.readLine()) != null) {
            AppLog2.logDebug(TAG, line);
        }
        r.close();
    }

    private static URLConnection openTrustedConnection(URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpsURLConnection) {
            // default trust managers validate the server certificate
            SSLContext sc = SSLContext.getInstance(StringCipher.decode(""));
            // The empty key manager array means no client certificate is offered, and passing null
            // for trust managers is what selects the defaults named above.
            sc.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory sf = sc.getSocketFactory();
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(sf);
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        return connection;
    }
}
