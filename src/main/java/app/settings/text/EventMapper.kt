/*
 * Turns untyped UI values into events for one shared callback, with kind choosing the conversion.
 * Each branch casts the input to the type that kind expects and either wraps it in an event, maps
 * it, or passes it through. The callback's result is ignored, and Unit is always returned.
 */
package app.settings.text

import app.browse.CountSelected
import app.browse.EntryClicked
import app.browse.IndexSelected
import app.browse.PageSelected
import app.category.CategorySelected
import app.content.Category
import app.content.ContentEntry
import app.content.ContentItem
import app.content.DisplayMode
import app.fonts.FontOption
import app.settings.display.SliderMoved
import app.settings.display.ToggleClicked
import app.settings.playback.RateChanged
import app.settings.size.SizeChanged

class EventMapper(
    @JvmField val callback: (Any?) -> Any?,
    // Selects which of the merged handlers runs.
    @JvmField val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> callback(value as FontOption)
            // The Int is used as an ordinal into DisplayMode.values(). For example, 1 picks the
            // second constant, and an index out of range throws.
            1 -> callback(DisplayMode.values()[value as Int])
            2 -> {
                // The cast only checks the type. The Boolean itself is dropped, so ToggleClicked
                // carries no value.
                value as Boolean
                callback(ToggleClicked)
            }
            3 -> callback(SliderMoved(value as Float))
            4 -> callback(DisplayMode.values()[value as Int])
            5 -> callback(SizeChanged(value as Float))
            6 -> callback(RateChanged(value as Float))
            7 -> callback(EntryClicked(value as ContentEntry))
            8 -> callback(IndexSelected(value as Int))
            9 -> callback(PageSelected(value as Int))
            10 -> callback(CountSelected(value as Int))
            11 -> callback(CategorySelected(value as Category))
            // Kinds 12 to 14 forward the Int unchanged.
            12 -> callback(value as Int)
            13 -> callback(value as Int)
            14 -> callback(value as Int)
            else -> callback((value as ContentItem).id)
        }
        return Unit
    }
}
