/*
 * Finds the CA certificate that issued a given certificate. CA certificates are grouped by subject
 * principal when the object is built. A lookup then tries each certificate filed under the issuer
 * principal until one's public key verifies the signature.
 */
package app.cert

import java.security.cert.X509Certificate

import javax.security.auth.x500.X500Principal

class CertificateChain(vararg caCerts: X509Certificate) : CertificateMapper {

    private val issuersByPrincipal = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (cert in caCerts) {
            val subjectX500Principal = cert.subjectX500Principal
            // Several CA certificates may share one subject, so each principal keeps a set of
            // certificates.
            issuersByPrincipal.getOrPut(subjectX500Principal) { mutableSetOf() }.add(cert)
        }
    }

    override fun mapCertificate(cert: X509Certificate): X509Certificate? {
        val issuerX500Principal = cert.issuerX500Principal

        for (issuerCert in issuersByPrincipal[issuerX500Principal].orEmpty()) {
            try {
                // verify throws when the signature does not match this key. The catch moves on to
                // the next candidate, so null means no candidate verified.
                cert.verify(issuerCert.publicKey)
                return issuerCert
            } catch (_: Exception) {
            }
        }

        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || (other is CertificateChain && other.issuersByPrincipal == issuersByPrincipal)
    }

    override fun hashCode(): Int {
        return issuersByPrincipal.hashCode()
    }
}
