package app.selection

import app.book.model.QuranContentDetailEntity
import app.content.QuranContentDetail

/** Maps the Quran segment query rows to the models that the app's links and screens read. */
object SelectionHandles {
    /** A juz and the place in it, as a route to the juz that starts reading at that place. */
    fun toTranslationValue(entity: QuranContentDetailEntity): QuranContentDetail =
        QuranContentDetail(page = entity.juzNo, ayahIndex = entity.orderInJuz)
}
