package adhan.settings.ui

/**
 * One prayer's own adhan settings as the adhans screen shows them (loadAdhanConfigs): its volume,
 * its muezzin's audio id and that muezzin's name.
 */
data class ForecastEntry(val volume: Float, val audioId: Int, val name: String)
