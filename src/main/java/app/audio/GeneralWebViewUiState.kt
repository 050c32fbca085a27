/*
 * Immutable screen state: reminder and registration flags plus nullable URLs for two events, and a
 * nullable uuid.
 */
package app.audio

data class GeneralWebViewUiState(
    val isImamRezaReminderEnabled: Boolean,
    val isImamRezaEventRegistered: Boolean,
    val uuid: String?,
    val urlImamReza: String?,
    val isImamHosseinReminderEnabled: Boolean,
    val isImamHosseinEventRegistered: Boolean,
    val urlImamHossein: String?
)
