/*
 * Accepts a TLS session's host name only when CertificateChecker.check passes for the first peer
 * certificate, which is the server's own certificate, after logging its subject. Any SSLException,
 * including the one getPeerCertificates throws for an unverified peer, is logged and turned into
 * false.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * 根据对端证书校验域名
 */
public class CertificateHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostName, SSLSession sslSession) {

        try {
            X509Certificate certificate = (X509Certificate) sslSession.getPeerCertificates()[0];
            TaggedLog.quietLog("", "verify: certificate is : " + certificate.getSubjectDN().getName());

            CertificateChecker.check(hostName, certificate, true);
            return true;
        } catch (SSLException e) {
            TaggedLog.error("", "SSLException : " + e.getMessage());
            return false;
        }
    }

}
