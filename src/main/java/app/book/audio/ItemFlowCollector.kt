/*
 * Turns each emitted translator list into one PlaybackEventContext and emits it downstream. The
 * context holds the prefix, the label of the recite audio type, the reciter name and the chosen
 * translator's name.
 */
package app.book.audio

import app.content.BookTranslator
import app.content.PlaybackEventContext
import app.content.Reciter
import app.content.ReciteSettings
import app.content.label
import kotlinx.coroutines.flow.FlowCollector

internal class ItemFlowCollector(
    private val downstream: FlowCollector<PlaybackEventContext>,
    private val targetId: Int?,
    private val prefix: String,
    private val detail: ReciteSettings,
    private val meta: Reciter
) : FlowCollector<List<BookTranslator>> {
    override suspend fun emit(value: List<BookTranslator>) {
        // targetId takes precedence over the list; otherwise the first translator is used. An
        // empty list gives an empty name.
        val selected = targetId
            ?: value.firstOrNull()?.id
        val translator = selected?.let { id -> value.find { it.id == id } }
        // A targetId absent from the list also yields an empty name.
        val item = translator?.name ?: ""
        downstream.emit(
            PlaybackEventContext(
                prefix,
                detail.typeQuranAudio.label(),
                meta.reciterName,
                item
            )
        )
    }
}
