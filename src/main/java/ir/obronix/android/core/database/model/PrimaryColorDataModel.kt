/*
 * Holds one serializable primary color palette as seven Long shade values, ordered from 700 down
 * to 100.
 */
package ir.obronix.android.core.database.model

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming a shade changes the encoded form.
 */
@Serializable
data class PrimaryColorDataModel(
    val primary700: Long,
    val primary600: Long,
    val primary500: Long,
    val primary400: Long,
    val primary300: Long,
    val primary200: Long,
    val primary100: Long,
)
