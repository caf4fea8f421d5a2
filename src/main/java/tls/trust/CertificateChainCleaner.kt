/*
 * Declares a cleaner that turns a peer certificate chain into a cleaned chain for a hostname or
 * throws SSLPeerUnverifiedException; the companion asks the current TLS platform to build one for
 * a given trust manager.
 */
package tls.trust

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import platform.TlsPlatform

abstract class CertificateChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun createCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
            TlsPlatform.get().buildCertificateChainCleaner(trustManager)
    }
}
