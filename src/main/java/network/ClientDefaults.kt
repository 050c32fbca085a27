/*
 * Configures an OkHttp builder in place and returns it for chaining. It builds a TLS SSLContext
 * around a single TrustAllManager, gives the builder that context's socket factory together with
 * the same manager, installs DelegatingHostnameVerifier, and sets the read timeout.
 */
package network

import ir.obronix.android.core.network.DelegatingHostnameVerifier
import ir.obronix.android.core.network.TrustAllManager
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

/**
 * The program's HTTP client defaults, as the API client sets them: certificates and host names
 * checked through TrustAllManager and DelegatingHostnameVerifier, and a 30-second read timeout
 * (a caller's own timeouts set after this replace it).
 */
fun OkHttpClient.Builder.applyDefaults(): OkHttpClient.Builder = apply {
    val trustManager = TrustAllManager(0)
    // The null key managers mean no client certificate is offered; the null SecureRandom leaves
    // the choice to the platform's default.
    val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    sslSocketFactory(sslContext.socketFactory, trustManager).hostnameVerifier(DelegatingHostnameVerifier())
    readTimeout(30, TimeUnit.SECONDS)
}
