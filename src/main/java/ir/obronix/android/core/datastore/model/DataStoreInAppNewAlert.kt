/*
 * Serializable alert state whose one flag defaults to true when absent.
 */
package ir.obronix.android.core.datastore.model

import kotlinx.serialization.Serializable

@Serializable
data class DataStoreInAppNewAlert(
    val isNewThemeReceivedAlertShown: Boolean = true
)
