/*
 * Declares a single-method contract that turns one X509 certificate into another.
 */
package app.cert;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate mapCertificate(X509Certificate x509Certificate);
}
