package ir.obronix.android.core.datastore.model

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
	val districtId: Int? = 299      // مقدار پیش‌فرض
)
