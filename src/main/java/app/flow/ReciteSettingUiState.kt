/*
 * Holds the selected BookType speed as a single immutable UI state.
 */
package app.flow

import app.content.BookType

data class ReciteSettingUiState(val currentSpeed:BookType)
