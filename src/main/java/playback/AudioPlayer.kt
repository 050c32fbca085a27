package playback

import androidx.media3.datasource.DataSource

/**
 * A player's own data source, as AlarmServiceProvider's kinds 0 and 1 hand it out: nothing else of
 * this class stands in the tree, and nothing builds one yet.
 */
class AudioPlayer(@JvmField val ownerComponent: DataSource)
