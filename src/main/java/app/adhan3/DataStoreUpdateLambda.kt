/*
 * Holds a key string and a state number. When invoked on a stored value, it returns that value
 * with the key written into one place chosen by state. The input's runtime type must match the
 * state, since each branch casts without checking.
 */
package app.adhan3

import ir.obronix.android.core.datastore.model.DataStoreDownload
import ir.obronix.android.core.datastore.model.DataStoreImamHosseinEvent
import ir.obronix.android.core.datastore.model.DataStoreQueueItem.DataStoreSurahDownload
import ir.obronix.android.core.datastore.model.DataStoreRemoteConfig
import ir.obronix.android.core.datastore.model.SettingPreferences

class DataStoreUpdateLambda(
    val key: String,
    val state: Int
) : suspend (Any?) -> Any {

    override suspend fun invoke(value: Any?): Any {
        when (this.state) {
            0 -> {
                // Drops the queued surah downloads that match the key
                val download = value as DataStoreDownload
                // Example: with key "a", a queue holding surah downloads with reciter paths "a"
                // and "b" plus a non-surah item keeps the "b" download and the non-surah item.
                val section = download.queueSection
                return download.copy(
                    section.copy(
                        section.queue.filterNot { item ->
                            item is DataStoreSurahDownload && item.reciterPath == key
                        }
                    )
                )
            }

            // States 1 and 2 both set an event url to key: state 1 on the event wrapper, state 2
            // on the event inside the remote config.
            1 -> {
                val event = value as DataStoreImamHosseinEvent
                return DataStoreImamHosseinEvent(
                    event.event.copy(
                        url = key
                    )
                )
            }

            2 -> {
                val remoteConfig = value as DataStoreRemoteConfig
                return remoteConfig.copy(
                    remoteConfig.event.copy(
                        url = key
                    )
                )
            }

            else -> {
                // Any state other than 0, 1 or 2 writes key into the settings theme mode.
                val settings = value as SettingPreferences
                return settings.copy(
                    themeMode = key
                )
            }
        }
    }

}
