/*
 * Declares one suspend call with no arguments; implementations gather what they send.
 */
package app.adhan

/** Registers this device (its messaging token, permissions and adhan settings) with the server. */
interface DeviceInfoRepository {
    suspend fun sendDeviceInfo()
}
