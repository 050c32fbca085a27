/*
 * Reads the device's location through the platform LocationManager. getCurrentLocation suspends
 * until one fix arrives from the first enabled provider, lastLocation wraps that result as a
 * Success or Failure, and checkLocationSettings reports whether location is switched on. Nothing
 * is cached, so each call asks the system again.
 */
package app.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import app.result.Chapter
import app.result.Failure
import app.result.Success
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The device's location through the system LocationManager: one current fix from the first
 * enabled provider, or null when no provider is enabled or none gives a fix.
 */
class LocationProvider(private val context: Context) {

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Providers are tried in the order GPS, network, passive, and only whether each is enabled
        // is checked. With none enabled the method returns at once without suspending.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return null
        return suspendCancellableCoroutine { continuation ->
            val signal = CancellationSignal()
            // Cancelling the coroutine cancels the signal, which stops the pending request.
            continuation.invokeOnCancellation { signal.cancel() }
            // The callback runs on the main thread's executor. A null fix falls back to the
            // provider's last known location, which can itself be null.
            LocationManagerCompat.getCurrentLocation(manager, provider, signal, androidx.core.content.ContextCompat.getMainExecutor(context)) { location ->
                continuation.resume(location ?: manager.getLastKnownLocation(provider))
            }
        }
    }

    /**
     * Whether the device's location is on: Success, or a Failure whose ApiException asks the user
     * to resolve the settings (RESOLUTION_REQUIRED), as the location settings check does.
     */
    fun checkLocationSettings(): Chapter {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (LocationManagerCompat.isLocationEnabled(manager)) Success(Unit)
        else Failure(ApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location is off")))
    }

    /** The device's location (a Success of a Location), or a Failure when there is no fix. */
    suspend fun lastLocation(): Chapter =
        getCurrentLocation()?.let { Success(it) } ?: Failure(IllegalStateException("no location fix"))
}
