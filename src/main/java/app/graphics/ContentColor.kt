/*
 * Exposes a packed transparent colour as a constant that Java can read.
 */
package app.graphics

/**
 * Packed colours of the book contents: [CONTAINER] the background of its scaffold
 * (BookContentsComposable), see-through, so that what the screen draws behind the contents shows
 * (its surface, or the mushaf layout's themed background).
 */
object ContentColor {
    /**
     * toLong keeps Color's packed bits unchanged as a signed Long.
     */
    @JvmField
    val CONTAINER: Long = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
}
