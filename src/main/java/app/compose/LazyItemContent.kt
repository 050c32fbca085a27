/*
 * Draws one cell of a lazy list or grid: invoke receives the cell scope, the index, the composer
 * and a changed bitmask, and the kind field picks a branch that casts items, current and extra to
 * that branch's own types. Each branch first builds a dirty mask from the caller's bits and the
 * composer's change checks. It then either draws the item inside a replace group or skips to the
 * end of the group. Click handlers live in the composer's remembered slots and are rebuilt only
 * when the callback or the item changes, selection styling compares the drawn item with current,
 * and kind 7 is handed to renderOptionItem.
 */
package app.compose

import android.content.Context
import colorui.ColorSelectAction
import composeutil.ComposeUtils
import core.UnitValue
import core.ValuePair
import dividers.Dividers
import draw.Clipping
import entries.Entry
import entryui.EntryAction
import entryui.EntryViews
import font.WeightValue
import foundation.Borders
import foundation.Drawing
import functions.Lambda0
import functions.Lambda1
import functions.Lambda4
import graphics.Colors
import graphics.GraphicsDefaults
import grid.GridCell
import ir.obronix.android.R
import itemui.ItemRows
import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.Paddings
import layout.Rows
import lazylist.ListCell
import lists.ListEntry
import lists.ListState
import lists.ListViews
import material.IconView
import material.Texts
import material.TypeScale
import model.ColorPickerState
import model.IdItem
import model.PlayerMode
import model.QuranTextMode
import model.RepeatCount
import model.TimeEntry
import node.NodeSetters
import options.OptionItem
import options.OptionKind
import optionui.OptionViews
import runtime.ComposeWriter
import runtime.Remember
import runtime.Tracing
import runtime.Updater
import selection.SelectionState
import shape.Shapes
import text.TextStyleSpec
import textstyle.AlignValue
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import app.fonts.AppFonts
import ir.obronix.android.core.designsystem.theme.ObronixTheme as ThemeAccess
import timeformat.TimeLabels
import transform.Transforms
import presentation.Alignments
import presentation.BaseModifier
import presentation.ModifierChain
import util.ListUtils
import java.util.Locale
import app.fonts.bodyMedium
import app.fonts.bodySmall

// Item renderer shared by several lazy lists and grids; kind selects which list item is drawn.
class LazyItemContent(
    @JvmField val items: Any?,
    @JvmField val current: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Lambda4 {

    /**
     * Takes the callback before the compared value and swaps them when delegating, so items holds
     * the list, current the compared value and extra the callback. For example,
     * LazyItemContent(list, onSelect, mode, 0) stores mode in current and onSelect in extra. kind
     * is passed through unchanged and later selects the branch in invoke.
     */
    constructor(list: List<*>?, onSelect: Lambda1?, current: Any?, kind: Int) : this(list, current, onSelect, kind)

    /**
     * Draws one OptionItem from the items list as an option row for kind 7. current must be an
     * OptionKind and extra a Lambda1. Both are cast without checks, so a mismatched construction
     * throws ClassCastException the first time a cell is drawn. The click handler is read from the
     * composer's remembered slot and rebuilt only when extra or the option changes, so an
     * unchanged row keeps the same lambda instance across recompositions.
     */
    private fun renderOptionItem(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val cell = scope as ListCell
        val index = (indexArg as Number).toInt()
        val composer = composerArg as ComposeWriter
        val changed = (changedArg as Number).toInt()
        val onSelect = this.extra as Lambda1
        var dirty: Int
        // Bits under mask 6 describe the cell. When the caller leaves them at zero, the composer
        // is asked, and 4 is recorded for a changed cell or 2 for an unchanged one. Otherwise the
        // caller's bits are kept as they are.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(cell)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Same scheme for the index under mask 0x30: 32 when the index changed, 16 when it did
        // not, and the caller's bits are kept when already set.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Starts as true and turns false only when the option's kind differs from current.
        var isSelected = true
        // Masked with 0x93, dirty equals 146 only when the cell is unchanged (2), the index is
        // unchanged (16), bit 128 came in from the caller and bit 1 is clear. For example, changed
        // 0 with both unchanged gives dirty 18, and 18 and 0x93 is 18, so the second argument is
        // true. When shouldExecute returns false, the else branch calls skipToGroupEnd and draws
        // nothing new.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val option = (this.items as List<*>)[index] as OptionItem
            composer.startReplaceGroup(-1057988209)
            val label = option.label
            // The comparison is by identity (!==), so the row is selected only when the option
            // holds the very same OptionKind instance as current.
            if ((current as OptionKind) !== option.kind) {
                isSelected = false
            }
            // Kotlin's or on Booleans does not short-circuit, so both changed checks run on every
            // pass, and the composer sees the same sequence of checks each time.
            val invalid = composer.changed(onSelect) or composer.changed(option)
            var onClick = composer.rememberedValue()
            // Remember.empty marks a slot with nothing stored yet, so the first composition always
            // builds the handler, and later passes rebuild it only when invalid is true.
            if (invalid || onClick === Remember.empty) {
                // The handler wraps extra and the option, so clicking the row hands this
                // OptionItem to the callback.
                onClick = SelectItemAction(6, onSelect, option)
                composer.updateRememberedValue(onClick)
            }
            OptionViews.optionRow(label, isSelected, onClick as Lambda0, composer, 0)
            // Closes the replace group opened before reading the label. Every path that starts
            // that group reaches this call before tracing ends.
            composer.endGroup(false)
            if (Tracing.isTraceInProgress()) {
                Tracing.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return UnitValue.instance
    }

    /**
     * Called for each visible cell with four untyped arguments that every branch casts for itself.
     * kind values 0 to 7 have dedicated branches. Any other value falls to the last branch, which
     * treats items as a list of ListEntry rows. Every branch returns the shared unit instance,
     * whether it drew or skipped.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val kind = this.kind
        val baseModifier = BaseModifier.instance
        val emptyMarker = Remember.empty
        val unit = UnitValue.instance
        val current = this.current
        val items = this.items
        // selectedBit and unselectedBit are the 32 and 16 index-change flags used in the dirty
        // masks; they do not record whether an item is selected.
        val selectedBit = 32
        val unselectedBit = 16
        val extra = this.extra
        when (kind) {
            // Kind 0 draws a PlayerMode choice. items is an array of modes, current is the
            // selected mode and extra is the callback that receives the clicked mode.
            0 -> {
                val changedBit = 4
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                val selectedMode = current as PlayerMode
                var dirty: Int
                // Same cell and index change bits as in renderOptionItem, written with the
                // operands of or in the other order.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (!composer.changed(cell)) 2 else changedBit)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:250)")
                    }
                    // For kinds 0 to 2, items is read as an Array, not a List, so passing a List
                    // here throws ClassCastException.
                    val mode = (items as Array<*>)[index] as PlayerMode
                    composer.startReplaceGroup(233957508)
                    // Only ordinals 0 and 1 have labels. A PlayerMode with ordinal 2 or higher
                    // throws NoWhenBranchMatchedException while the cell is drawn.
                    val labelRes = when (mode.ordinal) {
                        0 -> R.string.floating_player_label
                        1 -> R.string.static_player_label
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = ComposeUtils.stringResource(labelRes, composer)
                    val textStyle: TextStyleSpec
                    // The selected mode uses the bodyMedium style and every other mode uses
                    // bodySmall. Both arms read the same typography local, each inside its own
                    // replace group, and differ only in the style they take.
                    if (mode === selectedMode) {
                        composer.startReplaceGroup(-1377922382)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodyMedium
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1377920493)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodySmall
                        composer.endGroup(false)
                    }
                    // Kinds 0 and 1 always use normal weight; only kind 2 switches to bold for the
                    // selected entry.
                    val weight = WeightValue.normal
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colorsLocal = ColorSchemeLocal.LocalColorScheme
                    // The colour scheme is read once here for the text colour and read again
                    // inside the selected-background group further down.
                    val colors = composer.consume(colorsLocal) as AppColors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    val textColor = colors.textColor()
                    // The round clip is applied to the base modifier first. The result is then
                    // passed, together with the remembered onClick, to the next modifier step.
                    val clipped = Clipping.clip(baseModifier, Shapes.round)
                    // Keying on the ordinal is enough because each enum constant has a distinct
                    // ordinal. A new onSelect or a different mode at this index rebuilds the
                    // handler.
                    val invalid = composer.changed(onSelect) or composer.changedInt(mode.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = SelectItemAction(0, onSelect, mode)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as Lambda0, 15)
                    val background: Long
                    // The selected mode gets the scheme's selected background and the others get a
                    // transparent one. The unselected arm still opens and closes an empty group,
                    // so each arm leaves exactly one group behind.
                    if (mode === selectedMode) {
                        composer.startReplaceGroup(-1377906026)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val selectedColors = composer.consume(colorsLocal) as AppColors
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        background = selectedColors.selectedBackground()
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1377905321)
                        composer.endGroup(false)
                        background = Colors.transparent
                    }
                    // The background colour is added on top of the click chain, and padding is
                    // added after it. The label takes the style chosen above and the text colour
                    // from the scheme.
                    Texts.text(label, Paddings.padding(Drawing.background(clickable, background, GraphicsDefaults.rectangle), 8f, 6), textColor, 0L, weight, null, 0L, null, AlignValue(3),
                            0L, 0, false, 1, 0, null, textStyle, composer, 196608, 3072, 56792)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 1 draws a RepeatCount choice. items is an array of counts, current is the
            // selected count and extra is the callback.
            1 -> {
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                val selectedCount = current as RepeatCount
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(cell)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:250)")
                    }
                    // The count at this index is compared by identity with current to choose the
                    // style and background.
                    val count = (items as Array<*>)[index] as RepeatCount
                    composer.startReplaceGroup(-774618409)
                    // Six ordinals, 0 to 5, are mapped to labels. For example, ordinal 2 shows the
                    // twice label and ordinal 5 the infinite one, and any higher ordinal throws
                    // NoWhenBranchMatchedException.
                    val labelRes = when (count.ordinal) {
                        0 -> R.string.label_none
                        1 -> R.string.label_once
                        2 -> R.string.label_twice
                        3 -> R.string.label_three_time
                        4 -> R.string.label_four_time
                        5 -> R.string.label_infinities
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = ComposeUtils.stringResource(labelRes, composer)
                    val textStyle: TextStyleSpec
                    if (count === selectedCount) {
                        composer.startReplaceGroup(-1410457293)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodyMedium
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1410455532)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodySmall
                        composer.endGroup(false)
                    }
                    val weight = WeightValue.normal
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colorsLocal = ColorSchemeLocal.LocalColorScheme
                    val colors = composer.consume(colorsLocal) as AppColors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    val textColor = colors.textColor()
                    val clipped = Clipping.clip(baseModifier, Shapes.round)
                    // Same handler caching as kind 0, keyed on onSelect and the count's ordinal.
                    val invalid = composer.changed(onSelect) or composer.changedInt(count.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = SelectItemAction(1, onSelect, count)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as Lambda0, 15)
                    val background: Long
                    // Selected counts get the scheme's selected background. Others are transparent
                    // inside an empty group, matching kind 0.
                    if (count === selectedCount) {
                        composer.startReplaceGroup(-1410442089)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val selectedColors = composer.consume(colorsLocal) as AppColors
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        background = selectedColors.selectedBackground()
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1410441384)
                        composer.endGroup(false)
                        background = Colors.transparent
                    }
                    Texts.text(label, Paddings.padding(Drawing.background(clickable, background, GraphicsDefaults.rectangle), 8f, 6), textColor, 0L, weight, null, 0L, null, AlignValue(3),
                            0L, 0, false, 1, 0, null, textStyle, composer, 196608, 3072, 56792)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 2 draws a QuranTextMode choice. items is an array of text modes, current is the
            // selected mode and extra is the callback.
            2 -> {
                val rectangle = GraphicsDefaults.rectangle
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                val selectedTextMode = current as QuranTextMode
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(cell)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:250)")
                    }
                    val textMode = (items as Array<*>)[index] as QuranTextMode
                    composer.startReplaceGroup(1127189036)
                    // Three ordinals are mapped: text only, translation only, and text with
                    // translation. Ordinal 3 or higher throws NoWhenBranchMatchedException.
                    val labelRes = when (textMode.ordinal) {
                        0 -> R.string.label_text_ghoran
                        1 -> R.string.label_translate_ghoran
                        2 -> R.string.label_text_translate_ghoran
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val label = ComposeUtils.stringResource(labelRes, composer)
                    val textStyle: TextStyleSpec
                    if (textMode === selectedTextMode) {
                        composer.startReplaceGroup(-1626203492)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodyMedium
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1626201731)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                        }
                        val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        textStyle = typeScale.bodySmall
                        composer.endGroup(false)
                    }
                    // Unlike kinds 0 and 1, the selected text mode is also drawn in bold, on top
                    // of the larger bodyMedium style.
                    val weight = if (textMode === selectedTextMode) WeightValue.bold else WeightValue.normal
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colorsLocal = ColorSchemeLocal.LocalColorScheme
                    val colors = composer.consume(colorsLocal) as AppColors
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                    val textColor = colors.textColor()
                    val clipped = Clipping.clip(baseModifier, Shapes.round)
                    val invalid = composer.changed(onSelect) or composer.changedInt(textMode.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = SelectItemAction(2, onSelect, textMode)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as Lambda0, 15)
                    // Here the background is built from a fresh base modifier rather than on top
                    // of the click chain.
                    val backgroundModifier: ModifierChain
                    if (textMode === selectedTextMode) {
                        composer.startReplaceGroup(-1626186433)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val selectedColors = composer.consume(colorsLocal) as AppColors
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        // The selected mode fills its background with the scheme's selected colour
                        // using the rectangle shape.
                        backgroundModifier = Drawing.background(baseModifier, selectedColors.selectedBackground(), rectangle)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1626183757)
                        composer.endGroup(false)
                        // Unselected modes get a transparent background in the same rectangle
                        // shape, so both arms produce a modifier of the same form.
                        backgroundModifier = Drawing.background(baseModifier, Colors.transparent, rectangle)
                    }
                    // The click chain comes first and the background modifier is appended with
                    // then, followed by padding. The final composer argument differs from kinds 0
                    // and 1.
                    Texts.text(label, Paddings.padding(clickable.then(backgroundModifier), 8f, 6), textColor, 0L, weight, null, 0L, null, AlignValue(3), 0L, 0, false, 1,
                            0, null, textStyle, composer, 0, 3072, 56792)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 3 draws an IdItem row. items is a List, current is a SelectionState whose
            // selectedId marks the chosen row, and extra is the callback.
            3 -> {
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(cell)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    val item = (items as List<*>)[index] as IdItem
                    composer.startReplaceGroup(1933962865)
                    val id = item.getId()
                    // selectedId is read on every pass, so a new SelectionState in current changes
                    // which row reports selected without rebuilding the handler.
                    val selectedId = (current as SelectionState).selectedId
                    // A null selectedId means no row is selected. Otherwise it is converted to Int
                    // and compared with the item id; for example, selectedId 12 and id 12 select
                    // the row, while id 13 does not.
                    val isSelected = selectedId != null && id == selectedId.toInt()
                    // changedInstance checks the item object, so replacing the item at this index
                    // with another object rebuilds the handler.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = SelectItemAction(3, onSelect, item)
                        composer.updateRememberedValue(onClick)
                    }
                    // itemRow receives the item, its selection flag and the cached handler; the
                    // row's own look is decided there.
                    ItemRows.itemRow(item, isSelected, onClick as Lambda0, composer, 0)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 4 draws a colour swatch. items is an ArrayList of ValuePair, where first is a
            // colour id and second a colour value; current is a ColorPickerState and extra is the
            // callback.
            4 -> {
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(cell)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else unselectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    // The cast is to ArrayList specifically, so another List type passed as items
                    // throws ClassCastException.
                    val pair = (items as ArrayList<*>)[index] as ValuePair
                    composer.startReplaceGroup(1819081980)
                    val colorId = (pair.first as Number).toInt()
                    // The colour value goes through Long and then Int, which keeps its low 32
                    // bits. For example, 0xFF2196F3L becomes -14575885 before it reaches colorOf.
                    val color = GraphicsDefaults.colorOf((pair.second as Number).toLong().toInt())
                    val selectedColor = (current as ColorPickerState).selectedColor
                    // The double negation is true only when selectedColor is non-null and its Int
                    // equals colorId. For example, a null selectedColor gives false, and 5 with
                    // colorId 5 gives true.
                    val isSelected = !(selectedColor == null || selectedColor.toInt() != colorId)
                    val centerAlignment = Alignments.center
                    val roundShape = Shapes.round
                    val clipped = Clipping.clip(baseModifier, roundShape)
                    // The handler is keyed on colorId rather than the pair, so two pairs with the
                    // same id and different colours would share a cached handler.
                    val invalid = composer.changed(onSelect) or composer.changedInt(colorId)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        // ColorSelectAction receives the callback and the colour id, so a click
                        // reports the id, not the colour value.
                        onClick = ColorSelectAction(onSelect, colorId)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.b(clipped, false, null, null, onClick as Lambda0, 15)
                    // Emits the box node: measure policy, composition locals, key hash and modifier
                    val boxPolicy = Boxes.boxPolicy(centerAlignment, false)
                    // The 64-bit composite key hash is folded into an Int by xoring its high and
                    // low halves. For example, 0x0000000100000002 gives 1 xor 2, which is 3.
                    val keyHashLong = Updater.currentCompositeKeyHash(composer)
                    val keyHash = (keyHashLong xor (keyHashLong ushr 32)).toInt()
                    val locals = composer.currentLocalMap()
                    val materialized = ComposeUtils.materialize(composer, clickable)
                    val factory = NodeSetters.factory
                    // When the composer is inserting, a new node comes from the factory; otherwise
                    // the node already at this position is reused. Either way the setters below
                    // update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are applied to the node in that order.
                    Updater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash setter runs only when inserting or when the remembered value
                    // differs from keyHash, so an unchanged hash triggers no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        kotlin.jvm.internal.k.z(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.setModifier)
                    // The inner box is clipped to the same round shape as the outer clickable and
                    // filled with the pair's colour, using the rectangle shape inside that clip.
                    Boxes.box(Drawing.background(Clipping.clip(androidx.compose.foundation.layout.b_2.k(baseModifier, 36f), roundShape), color, GraphicsDefaults.rectangle),
                            composer, 0)
                    // A white check icon is drawn only over the selected swatch. Each arm opens
                    // its own group, and both are closed by the single endGroup below.
                    if (isSelected) {
                        composer.startReplaceGroup(1001700221)
                        IconView.icon(rb.a_2.U(R.drawable.ic_check, 0, composer), null, null, Colors.white, composer, 3120, 4)
                    } else {
                        composer.startReplaceGroup(987709580)
                    }
                    composer.endGroup(false)
                    if (kotlin.jvm.internal.k.D(composer, true, false)) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 5 draws a grid entry. The scope is a GridCell, items is a List of Entry, extra
            // is the primary action and current is the secondary action; both are Lambda1.
            5 -> {
                val cell = scope as GridCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val secondaryAction = current as Lambda1
                val primaryAction = extra as Lambda1
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(cell)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)")
                    }
                    val entry = (items as List<*>)[index] as Entry
                    composer.startReplaceGroup(-772095452)
                    // Alternating rows get a flag from the index parity. For example, index 0 and
                    // 2 are even, while index 3 is not.
                    val isEven = index % 2 == 0
                    val primaryInvalid = composer.changed(primaryAction) or composer.changedInstance(entry)
                    // The primary handler is read from the first remembered slot of this group and
                    // the secondary from the next. Keep this order so each read gets its own slot
                    // on every pass.
                    var primaryClick = composer.rememberedValue()
                    if (primaryInvalid || primaryClick === emptyMarker) {
                        // Both handlers wrap the same entry. The trailing 0 and 1 are the only
                        // difference between the primary and secondary EntryAction.
                        primaryClick = EntryAction(primaryAction, entry, 0)
                        composer.updateRememberedValue(primaryClick)
                    }
                    val onPrimary = primaryClick as Lambda0
                    val secondaryInvalid = composer.changed(secondaryAction) or composer.changedInstance(entry)
                    var secondaryClick = composer.rememberedValue()
                    if (secondaryInvalid || secondaryClick === emptyMarker) {
                        secondaryClick = EntryAction(secondaryAction, entry, 1)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    // entryRow takes both handlers, the parity flag and the entry; which control
                    // calls which handler is decided there.
                    EntryViews.entryRow(entry, isEven, onPrimary, secondaryClick as Lambda0, composer, 0)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 6 draws a time card. items is a List of TimeEntry, current is the active
            // TimeEntry and extra is a Context used to format the label, not a callback.
            6 -> {
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(cell)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else unselectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    val entry = (items as List<*>)[index] as TimeEntry
                    composer.startReplaceGroup(-552447385)
                    // The entries are compared with ==, which calls equals, unlike the identity
                    // checks of kinds 0 to 2. An equal copy of the active entry therefore also
                    // counts as current.
                    val isCurrent = (current as TimeEntry) == entry
                    // The active card is fully opaque and the others are drawn at 0.4. Separately,
                    // the border and fill tint use 0.5 for the active card and 0.3 for the others.
                    val alpha = if (isCurrent) 1.0f else 0.4f
                    val colorAlpha: Float
                    if (isCurrent) {
                        colorAlpha = 0.5f
                    } else {
                        colorAlpha = 0.3f
                    }
                    // The fixed size and horizontal padding are applied before the alpha step, so
                    // the whole card, border and content included, fades for inactive entries.
                    val faded = Clipping.alpha(Paddings.paddingXY(androidx.compose.foundation.layout.b_2.l(baseModifier, 170f, 64f), 4f, 0.0f, 2),
                            alpha)
                    val borderWidth = 1f
                    val borderColor: Long
                    if (!isCurrent) {
                        composer.startReplaceGroup(-571996404)
                        composer.endGroup(false)
                        // Inactive cards tint the border white at alpha 0.3. The active card uses
                        // the theme accent at 0.5, read from the colour scheme local.
                        borderColor = Colors.withAlpha(colorAlpha, Colors.white)
                    } else {
                        composer.startReplaceGroup(-571993588)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.consume(ColorSchemeLocal.LocalColorScheme) as AppColors
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        borderColor = Colors.withAlpha(colorAlpha, colors.accent())
                        composer.endGroup(false)
                    }
                    // The border uses the theme's card shape, and the fill below uses the same
                    // shape, so both outlines match.
                    val bordered = Borders.border(faded, borderWidth, borderColor, ThemeAccess.shapes(composer).cardShape)
                    val fillColor: Long
                    if (!isCurrent) {
                        composer.startReplaceGroup(-571986708)
                        composer.endGroup(false)
                        // The fill follows the border's rule. For example, an inactive card has
                        // both border and fill in white at 0.3, and the whole card is then drawn
                        // at 0.4.
                        fillColor = Colors.withAlpha(colorAlpha, Colors.white)
                    } else {
                        composer.startReplaceGroup(-571983892)
                        // The active fill reads the accent through ThemeAccess.colors rather than
                        // consuming the scheme local directly as the border did.
                        fillColor = Colors.withAlpha(colorAlpha, ThemeAccess.colors(composer).accent())
                        composer.endGroup(false)
                    }
                    val filled = Drawing.background(bordered, fillColor, ThemeAccess.shapes(composer).cardShape)
                    val verticalAlignment = Alignments.centerVertically
                    // Row node holding the two arrows around the time column
                    val rowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, verticalAlignment, composer, 54)
                    val rowHashLong = Updater.currentCompositeKeyHash(composer)
                    // Same 32-bit fold of the composite key hash as in kind 4, used for this row
                    // node.
                    val rowHash = (rowHashLong xor (rowHashLong ushr 32)).toInt()
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ComposeUtils.materialize(composer, filled)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are held in locals because the column node below reuses the same
                    // four setters and the same factory.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    Updater.set(composer, rowLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        kotlin.jvm.internal.k.z(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updater.set(composer, rowModifier, setModifier)
                    // The first arrow image is drawn rotated by 180 degrees. The second arrow,
                    // drawn after the column, is not rotated, and the row's space-between
                    // arrangement places them on opposite sides.
                    val rotated = Transforms.rotate(baseModifier, 180.0f)
                    Drawing.image(rb.a_2.U(R.drawable.ic_arrows, 0, composer), null, rotated, null, null, 0.0f, null, composer, 432, 120)
                    // Column node with the time label and the formatted time
                    val columnPolicy = Columns.columnPolicy(Arrangements.center, Alignments.centerHorizontally, composer, 54)
                    val columnHashLong = Updater.currentCompositeKeyHash(composer)
                    val columnHash = (columnHashLong xor (columnHashLong ushr 32)).toInt()
                    val columnLocals = composer.currentLocalMap()
                    // The column has no modifier of its own beyond the base modifier, so its size
                    // comes from its two texts within the row.
                    val columnModifier = ComposeUtils.materialize(composer, baseModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    Updater.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        kotlin.jvm.internal.k.z(columnHash, composer, columnHash, setKeyHash)
                    }
                    Updater.set(composer, columnModifier, setModifier)
                    // The label comes from TimeLabels using the entry's time and the Context taken
                    // from extra.
                    val label = TimeLabels.format(entry.time, extra as Context)
                    val labelStyle = ThemeAccess.typography(composer).bodyMedium
                    val weight = WeightValue.medium
                    Texts.text(label, null, ThemeAccess.colors(composer).contentColor(), 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                            composer, 196608, 0, 65498)
                    // Hours and minutes are formatted with a minimum two-digit minute. For
                    // example, hours 7 and minutes 5 give 7:05, written with the digits of the Fa
                    // locale.
                    val timeText = String.format(Locale("Fa"), "%d:%02d", entry.hours.toInt(), entry.minutes())
                    val timeStyle = ThemeAccess.typography(composer).titleSmall
                    Texts.text(timeText, null, ThemeAccess.colors(composer).contentColor(), 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle,
                            composer, 196608, 0, 65498)
                    // Closing here ends the column, so the second arrow image is added to the row
                    // after the column instead of inside it.
                    composer.endGroup(true)
                    Drawing.image(rb.a_2.U(R.drawable.ic_arrows, 0, composer), null, null, null, null, 0.0f, null, composer, 48, 124)
                    if (kotlin.jvm.internal.k.D(composer, true, false)) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            // Kind 7 is handled in renderOptionItem, which reads items as a list of OptionItem and
            // current as an OptionKind.
            7 -> return renderOptionItem(scope, indexArg, composerArg, changedArg)
            else -> {
                // Any kind other than 0 to 7 draws a ListEntry row. items is a List, extra is the
                // callback and current is a ListState.
                val cell = scope as ListCell
                val index = (indexArg as Number).toInt()
                val composer = composerArg as ComposeWriter
                val changed = (changedArg as Number).toInt()
                val onSelect = extra as Lambda1
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(cell)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.changedInt(index)) 16 else selectedBit)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventStart("androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
                    }
                    val listEntry = (items as List<*>)[index] as ListEntry
                    composer.startReplaceGroup(-2020124740)
                    // The handler is rebuilt when the callback changes or when a different
                    // ListEntry object sits at this index.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(listEntry)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === emptyMarker) {
                        onClick = SelectItemAction(10, onSelect, listEntry)
                        composer.updateRememberedValue(onClick)
                    }
                    // entryRow receives the entry and the cached handler; the row's content is
                    // drawn there.
                    ListViews.entryRow(listEntry, onClick as Lambda0, composer, 0)
                    // Divider after every entry except the last one
                    if (index < ListUtils.lastIndex((current as ListState).entries)) {
                        composer.startReplaceGroup(-2019956566)
                        // The divider is padded 16 on each horizontal side of the base modifier
                        // before the 0.5 step, and it uses the scheme's outline colour.
                        val dividerModifier = androidx.compose.foundation.layout.b_2.d(Paddings.paddingXY(baseModifier, 16f, 0.0f, 2), 0.5f)
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.consume(ColorSchemeLocal.LocalColorScheme) as AppColors
                        if (Tracing.isTraceInProgress()) {
                            Tracing.traceEventEnd()
                        }
                        Dividers.divider(dividerModifier, colors.outline(), 0.0f, 0.0f, composer, 6, 12)
                    } else {
                        // The last row opens an empty group so that both arms leave one group to
                        // close.
                        composer.startReplaceGroup(-2030091303)
                    }
                    // The first endGroup closes the divider or empty group, and the second closes
                    // the replace group opened after reading the entry.
                    composer.endGroup(false)
                    composer.endGroup(false)
                    if (Tracing.isTraceInProgress()) {
                        Tracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
