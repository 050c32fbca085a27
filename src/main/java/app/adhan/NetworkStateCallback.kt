/*
 * Mirrors the platform's network callbacks into the monitor's shared connection state: an
 * available network sets it to Connected and a lost one to NotConnected, each written only when
 * the value differs.
 */
package app.adhan

import android.net.ConnectivityManager
import android.net.Network
import app.book.ParsedLog

class NetworkStateCallback(private val monitor: ParsedLog) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        if (monitor.connectionState.value != ConnectionState.Connected)
            monitor.connectionState.value = ConnectionState.Connected
    }

    override fun onLost(network: Network) {
        if (monitor.connectionState.value != ConnectionState.NotConnected)
            monitor.connectionState.value = ConnectionState.NotConnected
    }

}
