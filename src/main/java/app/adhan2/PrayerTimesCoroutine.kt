/*
 * Recomputes prayer times for a date, location and calculation method, then publishes them with a
 * city name in the view model's uiState. The date is rebuilt as Gregorian with the same instant
 * and zone before becoming a java.util.Calendar. Asr and Isha entries are dropped before the list
 * is stored.
 */
package app.adhan2

import calendarsystem.CalendarType
import calendar.CalendarDate
import app.content.AdhanType
import app.content.CalculationMethod
import app.content.LocationSetting
import app.result.Success
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.flow.update

public class PrayerTimesCoroutine(
    private val owner: HomeViewModel
) : suspend (CalendarDate, LocationSetting, CalculationMethod) -> Unit {

  public override suspend fun invoke(
      p1: CalendarDate,
      p2: LocationSetting,
      p3: CalculationMethod
  ) {
    val date = CalendarDate(p1.timeMillis, p1.timeZone, CalendarType.GREGORIAN)
    val cal = Calendar.getInstance().apply { timeInMillis = date.timeMillis }
    val raw = owner.calculator
        .calculateTimes(p2.toLatLng(), cal, p3)
        .filterNot { it.type == AdhanType.Asr || it.type == AdhanType.Isha }
    val adhanTimes = ArrayList(raw)
    // setPrayerTimes and uiState receive the same list instance.
    owner.setPrayerTimes(adhanTimes)
    val cityId = p2.districtId
    // A null district id, or a district the repository does not return, falls back to the same
    // fixed label.
    val cityName = if (cityId == null) "فعلی شما"
    else {
      owner.cityRepository
          .getDistrict(cityId)
          ?.name ?: "فعلی شما"
    }
    owner.uiState.update { it.copy(cityName = Success(cityName), prayers = Success(adhanTimes)) }
  }
}
