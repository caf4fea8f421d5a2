/*
 * Finds which CA in a fixed set signed a certificate: the constructor groups the CAs by subject
 * name, and lookup fetches the group matching the certificate's issuer, returning the first CA
 * whose key verifies its signature, or null.
 */
package tls.trust

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Trust roots indexed by the subject DN.
 */
internal class IssuerTrustRootFinder(vararg caCerts: X509Certificate) : TrustRootFinder {
    /**
     * Keyed by CA subject name; each set keeps input order, so earlier CAs are tried first.
     */
    private val certificatesByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val result = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (cert in caCerts) {
            val key = cert.subjectX500Principal
            // CAs sharing a subject but holding different keys land in one set; equal certificates
            // passed twice are stored once.
            val identicalKeyResult = result.getOrPut(key) {
                LinkedHashSet()
            }
            identicalKeyResult += cert
        }

        certificatesByIssuer = result
    }

    override fun findTrustRoot(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal

        // Only CA certificates whose subject is this issuer are candidates.
        val caCerts = certificatesByIssuer[issuer] ?: return null

        for (caCert in caCerts) {
            val publicKey = caCert.publicKey
            // Any verification failure is swallowed so the next candidate is tried.
            try {
                cert.verify(publicKey)
                return caCert // The certificate was signed with this CA's key.
            } catch (_: Exception) {
            }
        }

        return null
    }

    /**
     * Map and set equality ignore order, so finders built from the same CAs in any order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is IssuerTrustRootFinder &&
                other.certificatesByIssuer == certificatesByIssuer
    }

    override fun hashCode() = certificatesByIssuer.hashCode()
}
