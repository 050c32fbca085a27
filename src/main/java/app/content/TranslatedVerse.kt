/*
 * Verse text with a translation that defaults to null, typed as a ContentRef.
 */
package app.content

data class TranslatedVerse(
    override  val id: Int,
    override val verseNo: Int,
    override val index:Int,
    override val text: String,
    override val translation:String?=null
) : ContentRef()
