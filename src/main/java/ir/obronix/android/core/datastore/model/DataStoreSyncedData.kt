/*
 * Holds synced state as a kotlinx.serialization data class: three last-update times in
 * milliseconds, a quick-access list and an app version code, each defaulted when its key is
 * absent.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamps default to -1L, below any real epoch time, and the version code defaults to an
 * empty string.
 */
@Serializable
data class DataStoreSyncedData(
    @SerialName("bookRecitersLastUpdateInMillis")
    val bookRecitersLastUpdateInMillis: Long = -1L,

    @SerialName("adhanAudiosLastUpdateInMillis")
    val adhanAudiosLastUpdateInMillis: Long = -1L,

    @SerialName("quickAccessLastUpdateInMillis")
    val quickAccessLastUpdateInMillis: Long = -1L,

    @SerialName("quickAccess")
    val quickAccess: List<DataStoreQuickAccess> = emptyList(),

    @SerialName("appVersionCode")
    val appVersionCode: String = "",
)
