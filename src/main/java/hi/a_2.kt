/*
 * Supplies the library route as a TitledItem whose subtitle is the route name, with one shared
 * instance in a.
 */
package hi

import app.config.TitledItem
import app.platform.buildShareUrl

/** The library tab's route ("library", the bottom bar's), as the graph registers it. */
class a_2 : TitledItem {
    override fun getTitle(): String = buildShareUrl()

    override fun getSubtitle(): String = "library"

    companion object {
        @JvmField
        val a = a_2()
    }
}
