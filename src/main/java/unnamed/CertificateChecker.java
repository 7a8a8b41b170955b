/*
 * Hostname verification for an X.509 certificate. check gathers the certificate's DNS subject
 * alternative names, falls back to the subject CN when there are none, and compares each name to
 * the host without regard to case. It returns on the first match and throws SSLException
 * otherwise. Wildcard names of the form "*.x" are handled in matches.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

/**
 * 检查证书里的域名（DNS 备用名称，没有时用 CN）是否与主机名相符
 */
public class CertificateChecker {

    /**
     * In the subjectAltName general-name types, tag 2 is dNSName.
     */
    private static final int SUBJECT_ALT_NAME_DNS = 2;

    /**
     * @param strict 为 true 时通配符只匹配一级子域名
     */
    public static void check(String host, X509Certificate certificate, boolean strict) throws SSLException {
        List<String> names = getDnsNames(certificate);
        // The CN is consulted only when no DNS alternative names were found, including when
        // parsing them failed.
        if (names.isEmpty()) {
            String cn = getCommonName(certificate);
            if (cn != null) {
                names.add(cn);
            }
        }
        // Locale.US keeps lowercasing independent of the device locale.
        String normalizedHost = host.toLowerCase(Locale.US);
        for (String name : names) {
            if (matches(normalizedHost, name.toLowerCase(Locale.US), strict)) {
                return;
            }
        }
        // An empty name list also ends here, and the message shows "[]".
        throw new SSLException("hostname " + host + " not verified by " + names);
    }

    private static boolean matches(String host, String name, boolean strict) {
        if (!name.startsWith("*.")) {
            return host.equals(name);
        }
        // For "*.example.com" the suffix is ".example.com", so "example.com" itself does not end
        // with it and does not match.
        String suffix = name.substring(1);
        // A host equal to the bare suffix would leave an empty label before it, so it is rejected.
        if (!host.endsWith(suffix) || host.length() == suffix.length()) {
            return false;
        }
        String prefix = host.substring(0, host.length() - suffix.length());
        // For host "a.b.example.com" the prefix is "a.b": strict mode rejects it because of the
        // dot, and non-strict mode accepts it.
        return !strict || prefix.indexOf('.') < 0;
    }

    private static List<String> getDnsNames(X509Certificate certificate) {
        List<String> names = new ArrayList<>();
        try {
            Collection<List<?>> altNames = certificate.getSubjectAlternativeNames();
            if (altNames != null) {
                for (List<?> entry : altNames) {
                    // Each entry is a list whose first element is the Integer type tag and whose
                    // second element is the name value.
                    if (entry.size() >= 2 && Integer.valueOf(SUBJECT_ALT_NAME_DNS).equals(entry.get(0))) {
                        names.add(String.valueOf(entry.get(1)));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            // A parse failure is logged and yields an empty list, which sends check to the CN
            // fallback.
            TaggedLog.e("CertificateChecker", "getSubjectAlternativeNames: " + e.getMessage());
        }
        return names;
    }

    private static String getCommonName(X509Certificate certificate) {
        String dn = certificate.getSubjectX500Principal().getName();
        for (String part : dn.split(",")) {
            String item = part.trim();
            // The "CN=" prefix is matched without regard to case, and the first CN attribute in
            // the distinguished-name string wins.
            if (item.regionMatches(true, 0, "CN=", 0, 3)) {
                return item.substring(3);
            }
        }
        return null;
    }
}
