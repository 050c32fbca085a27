/*
 * Exposes the connection state as a StateFlow. Its first value is read synchronously from the
 * active network. Later changes depend on the NetworkStateCallback, which receives this object and
 * is registered in init.
 */
package app.book

import android.content.Context
import android.net.ConnectivityManager
import app.adhan.ConnectionState
import app.adhan.NetworkStateCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's network monitor: [state] starts from the device's active network and follows the
 * default network's callback (NetworkStateCallback) until [release].
 */
class ParsedLog(context: Context) {
    /**
     * !! makes construction throw if the ConnectivityManager service is unavailable.
     */
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    val connectionState = MutableStateFlow(
        if (connectivity.activeNetwork != null) ConnectionState.Connected else ConnectionState.NotConnected
    )

    val state: StateFlow<ConnectionState> = connectionState

    /**
     * callback is declared before init, so it is already set when init registers it. Moving it
     * below init would pass null to registerDefaultNetworkCallback.
     */
    private val callback = NetworkStateCallback(this)

    init {
        connectivity.registerDefaultNetworkCallback(callback)
    }

    /** Stops following the network. */
    fun release() {
        connectivity.unregisterNetworkCallback(callback)
    }
}
