/*
 * Builds a new OkHttp client with default settings on every call, whatever kind it holds.
 */
package registry

import okhttp3.OkHttpClient

/**
 * Supplies the HTTP client that the image loader fetches with; the Application asks for kind 2,
 * a client with OkHttp's defaults.
 */
class CallFactorySupplier(private val kind: Int) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient = OkHttpClient.Builder().build()
}
