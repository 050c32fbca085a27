/*
 * Each constant carries the string resource id of its title. Declaration order is ordinal order,
 * with Location first and Home last.
 */
package app.adhan4

import ir.obronix.android.R

/** The wizard's pages in order, each with the title its indicator shows. */
enum class WizardStep(val titleRes: Int) {
    Location(R.string.find_location),
    Adhan(R.string.label_adhan_setting),
    Notification(R.string.label_permission_notification),
    Home(R.string.home)
}
