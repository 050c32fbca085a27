/*
 * Maps each prayer type to its localised string resource, resolved through the given context.
 */
package app.adhan.alarm2

import android.content.Context
import app.content.AdhanType
import ir.obronix.android.R

object AdhanNames {
    /** The prayer's name as the app shows it. */
    fun getAdhanName(type: AdhanType, context: Context): String = context.getString(
        when (type) {
            // The when covers every AdhanType with no else branch, so a new constant will not
            // compile until it gets a string here.
            AdhanType.Fajr -> R.string.fajr
            AdhanType.Sunrise -> R.string.sunrise
            AdhanType.Dhuhr -> R.string.dhuhr
            AdhanType.Asr -> R.string.asr
            AdhanType.Sunset -> R.string.sunset
            AdhanType.Maghrib -> R.string.maghrib
            AdhanType.Isha -> R.string.isha
            AdhanType.Midnight -> R.string.midnight
        }
    )
}
