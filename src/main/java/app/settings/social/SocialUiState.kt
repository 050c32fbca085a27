/*
 * Holds the support and channel entries that the social screens draw.
 */
package app.settings.social

data class SocialUiState(
    val supports: List<SelectedItem> ,
    val channels: List<SelectedItem>,
)
