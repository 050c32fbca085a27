/*
 * Turns one input value into another by a fixed kind chosen at construction. A JSON builder or a
 * semantics receiver is changed in place and Unit is returned, one kind acts as a predicate, and
 * the rest rebuild style and query values from the list or primitive forms the savers produced.
 * Each call casts the input to the type its kind expects, so a value of the wrong shape throws
 * ClassCastException. Any kind without its own branch falls to the default, which reads an Int.
 */
package app.navigation

import android.content.res.Resources
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.data.query.ClipboardData
import app.data.query.ExcludedQueryItem
import app.data.query.FieldValue
import app.data.query.FieldValueGroup
import app.data.query.PackedIntPair
import app.data.query.Savers
import app.data.style.IndentStyle
import app.data.style.MaskStyle
import app.data.style.ModeStyle
import app.data.style.ShiftStyle
import app.data.style.TransformStyle
import app.tasks.ResultKt
import app.ui.font.FontWeightValue
import app.ui.layout.ContentColor
import app.ui.styleables.ColorFactory
import app.ui.styleables.ColorValue
import app.ui.styleables.Outline
import app.ui.units.UnitValue
import kotlinx.serialization.json.JsonBuilder

/**
 * The kinds cut out of [NavArgumentFactory] (which keeps the graph's argument builders, the saved
 * state view model, the cross-fade and the night check, and builds): the JSON configuration (13, on
 * kotlinx-serialization's JsonBuilder under short field names), a semantics flag (15, c3.t_2), a
 * query filter (19) and the restorers of compose-ui-text's savers (20 to 28 and the default). Out
 * of the build: see not-built.txt.
 */
class NavArgumentFactoryParts(val kind: Int) {
    /**
     * Holds no state between calls. The only input besides value is kind, so one instance can
     * serve any number of values of its kind.
     */
    fun invoke(value: Any?): Any? {
        return when (kind) {
            // 13: JSON configuration
            13 -> { val b = value as JsonBuilder; b.a = true; b.c = true; Unit }

            // 15: semantics flag
            15 -> { val receiver = value as SemanticsPropertyReceiver; receiver[c3.t_2.a] = true; Unit }

            // True for everything except an ExcludedQueryItem, null included, so this works as a
            // filter predicate.
            19 -> value !is ExcludedQueryItem

            // 20-28: restore saved values; false and null entries stand for absent values
            20 -> {
                val pair = value as List<*>
                // An entry of false marks an absent page, and null also gives null through ?.let.
                // The list needs at least four entries or indexing throws.
                val restore = Savers.fieldValueSaver.restore as (Any?) -> Any?
                val page1 = pair[0].takeIf { it != false }?.let { restore(it) as FieldValue? }
                val page2 = pair[1].takeIf { it != false }?.let { restore(it) as FieldValue? }
                val page3 = pair[2].takeIf { it != false }?.let { restore(it) as FieldValue? }
                val page4 = pair[3].takeIf { it != false }?.let { restore(it) as FieldValue? }
                // Pages keep their positions. For example, an absent second page gives a group
                // whose second slot is null while the other three are filled.
                FieldValueGroup(page1, page2, page3, page4)
            }

            // Entries after index 1 are ignored. An items entry of false or null gives a
            // ClipboardData with null items.
            21 -> {
                val args = value as List<*>
                // Index 1 holds the items and index 0 the title. A null title makes the !! below
                // throw.
                val itemsRaw = args[1].takeIf { it != false }?.let { (Savers.listSaver.restore as (Any?) -> Any?)(it) as List<*>? }
                val titleRaw = args[0] as String?
                ClipboardData(itemsRaw, titleRaw!!)
            }

            // MaskStyle, FontWeightValue and ShiftStyle are rebuilt straight from a single saved
            // primitive, with no list around it.
            22 -> MaskStyle(value as Int)

            // Either entry may be any Number; for example, a Double 1.5 becomes 1.5f.
            23 -> { val s = value as List<*>; TransformStyle((s[0] as Number).toFloat(), (s[1] as Number).toFloat()) }

            24 -> {
                val items = value as List<*>
                val restore = Savers.unitSaver.restore
                val firstRaw = items[0]
                // Both units are required; a null entry or a null restore result makes !! throw.
                val hashakelRaw = (if (firstRaw != null) restore(firstRaw) as UnitValue? else null)!!
                val secondRaw = items[1]
                val cargahRaw = (if (secondRaw != null) restore(secondRaw) as UnitValue? else null)!!
                // Only the packed value of each restored unit is kept; the UnitValue objects
                // themselves are not stored in the IndentStyle.
                IndentStyle(hashakelRaw.packedValue, cargahRaw.packedValue)
            }

            25 -> FontWeightValue(value as Int)

            // A non-Float value, even an Int, throws here, unlike kind 23, which accepts any
            // Number.
            26 -> ShiftStyle(value as Float)

            // Entry order is kept: items[0] goes first and items[1] second into packInts.
            27 -> { val items = value as List<*>; PackedIntPair(ResultKt.packInts(items[0] as Int, items[1] as Int)) }

            28 -> {
                val items = value as List<*>
                val colorRaw = items[0]
                val color = if (colorRaw != null) {
                    // Here false and null differ: false means the default color, while null means
                    // absent and makes the !! below throw.
                    if (colorRaw == false) ColorValue(ColorValue.DEFAULT_VALUE) else ColorValue(ColorFactory.fromInt(colorRaw as Int))
                } else null
                val offsetRaw = items[1]
                // The second entry is restored through the content-colour saver, and only its
                // packed form reaches the Outline.
                val offset = if (offsetRaw != null) Savers.contentColorSaver.restore(offsetRaw) as ContentColor? else null
                // All three entries must be present; a null in any of them throws at the Outline
                // call.
                val blur = items[2] as Float?
                Outline(color!!.value, offset!!.packed, blur!!)
            }

            else -> ModeStyle(value as Int)
        }
    }
}
