/*
 * Holds seven shades of a primary colour, from 700 down to 100, as Long values.
 */
package app.content

data class PrimaryColor(
    val primary700:Long,
    val primary600: Long,
    val primary500: Long,
    val primary400: Long,
    val primary300: Long,
    val primary200: Long,
    val primary100: Long,
)
