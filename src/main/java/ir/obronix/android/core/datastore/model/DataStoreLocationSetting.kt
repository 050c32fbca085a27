package ir.obronix.android.core.datastore.model

import app.content.CityInfo
import app.content.QuranAudioType
import kotlinx.serialization.Serializable

/**
 * Serialized with defaults for every field. A null districtId is allowed, while a new record
 * starts at 299. Coordinates default to 35.70, 51.42 until a location is set.
 */
@Serializable
data class DataStoreLocationSetting(
	val autoFindLocation: Boolean = false,
	val latitude: Double = 35.70,    // مقدار پیش‌فرض (مثلاً تهران)
	val longitude: Double = 51.42,   // مقدار پیش‌فرض (مثلاً تهران)
	val districtId: Int? = 299,      // مقدار پیش‌فرض
	val city: CityInfo? = null,
	val zone: QuranAudioType? = null
) {
	/** The copy that the settings updates (app.adhan3) make, keeping the city and zone. */
	fun copy(autoFindLocation: Boolean, latitude: Double, longitude: Double, districtId: Int?) =
		copy(autoFindLocation = autoFindLocation, latitude = latitude, longitude = longitude, districtId = districtId, city = city)
}
