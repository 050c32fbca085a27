/*
 * Describes one serializable action: event, numeric type, city name with latitude and longitude,
 * launch flag and expected time, with snake_case serial names mapped by SerialName.
 */
package ir.obronix.android.core.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Action(
  val event: String,
  val type: Int,
  @SerialName("city_name") val cityName: String,
  val lat: Double,
  @SerialName("long") val long: Double,
  @SerialName("is_launched") val isLaunched: Boolean,
  @SerialName("expected_time") val expectedTime: String,
)
