/*
 * An equality test for AdhanSetting values, where true means unchanged and the emission is
 * dropped; any kind but 28 compares adhanAudioId. Both values are cast to AdhanSetting, so
 * anything else throws.
 */
package app.compose

import app.content.AdhanSetting

/**
 * Tells two emissions of the adhan settings apart by one part only, so that a collector behind
 * distinctUntilChanged runs when that part changes: [kind] 28 compares the per-adhan configs, 29
 * the general adhan audio.
 */
class SettingsComparator(private val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean {
        old as AdhanSetting
        new as AdhanSetting
        return when (kind) {
            28 -> old.perAdhanConfigs == new.perAdhanConfigs
            else -> old.adhanAudioId == new.adhanAudioId
        }
    }
}
