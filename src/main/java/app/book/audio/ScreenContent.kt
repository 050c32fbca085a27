/*
 * Provides composable bodies chosen by kind: kinds 0 and 1 show an animated chapter list inside a
 * lazy list item, and any other kind draws the whole adhan settings page inside padded screen
 * content. The caller supplies a visibility flag, a state object, one event callback and an extra
 * value, and invoke casts state and extra to the types each kind expects. The settings page emits
 * three levels of column layout nodes directly on the Composer: a scrolling page column, a spaced
 * list column inside it, and one bordered column per adhan type. Every start must be closed by a
 * matching end in the same order. All user actions from the header, toggle, items and help text go
 * to the same onClick callback.
 */
package app.book.audio

import adhan.AdhanItem
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import u.d0_2.e as AnimatedVisibility
import u.d0_2.column as ColumnAnimatedVisibility
import runtime.ComposeUtils.clickableText as ClickableText
import app.adhan4.NavigationAction as AdhanAction
import callbacks.TextClickAction
import common.EventAction
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.border
import runtime.ComposeUtils.rememberScrollState
import androidx.compose.foundation.verticalScroll
import insets.bottomInsetHeight
import adhan.settings.ui.ToggleRow
import ir.obronix.android.R
import items.ItemContent
import n1.f_2.d as rememberComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import d0.k.d as Spacer
import d0.a0_2.a as columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import y0.i7_2.b as Text
import app.content.AdhanType
import node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.currentCompositeKeyHash
import runtime.Tracing.isTraceInProgress
import runtime.Tracing.traceEventEnd
import runtime.Tracing.traceEventStart
import runtime.updateNode
import adhan.settings.ui.AdhanScreenContent
import adhan.settings.ui.AdhanSettingUiState
import app.adhan2.ScreenContentLambda as SectionContent
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString.Builder as StyledTextBuilder
import ir.obronix.android.core.designsystem.theme.ObronixTheme.colors
import ir.obronix.android.core.designsystem.theme.ObronixTheme.shapes
import ir.obronix.android.core.designsystem.theme.ObronixTheme.typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.ComposeUtils.materialize as materializeModifier
import runtime.ComposeUtils.stringResource
import app.designsystem.component.AppDivider
import f1.*
import androidx.compose.ui.unit.dp

/**
 * State and extra are untyped because their meaning depends on kind: a Pair<Int, Int> and an (Int)
 * -> Unit for kinds 0 and 1, or an AdhanSettingUiState and a Set of AdhanType otherwise. Passing
 * the wrong pair for a kind fails with ClassCastException.
 */
class ScreenContent(
    val enabled: Boolean,
    val state: Any?,
    val onClick: (Any?) -> Unit,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Called as a composable slot: p1 is the receiver scope, p2 the Composer and p3 the
     * changed-flags Int; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any kind other than 0 or 1, including negative values, falls through to the adhan
        // settings page.
        when (kind) {
            0 -> {
                (p1 as LazyItemScope)
                (p2 as ComposerImpl)
                val p3 = p3 as Int
                // The masked bits of p3 let shouldExecute decide whether the body must run; when
                // it declines, skipToGroupEnd keeps the content emitted on the previous pass
                // instead of rebuilding it.
                if (p2.shouldExecute(p3 and 1, p3 and 17 != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "ir.obronix.android.feature.book.content.BookContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookContentScreen.kt:1563)",
                        )
                    }
                    // The chapter list content is rebuilt from the current state, callback and
                    // extra on each run and handed to rememberComposableLambda under a fixed key,
                    // so AnimatedVisibility receives it through the same slot each time.
                    val content = rememberComposableLambda(
                        910246725,
                        AnimatedChapterListContent(state as Pair<Int, Int>, onClick, extra as (Int) -> Unit, 0),
                        p2,
                    )
                    AnimatedVisibility(enabled, null, null, null, null, content, p2, 196608, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            // Same as kind 0 except for the lambda key and the kind value 1 passed to
            // AnimatedChapterListContent.
            1 -> {
                (p1 as LazyItemScope)
                (p2 as ComposerImpl)
                val p3 = p3 as Int
                if (p2.shouldExecute(p3 and 1, p3 and 17 != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "ir.obronix.android.feature.book.reader.BookContentList.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookReaderScreen.kt:1026)",
                        )
                    }
                    val content = rememberComposableLambda(
                        -804119000,
                        AnimatedChapterListContent(state as Pair<Int, Int>, onClick, extra as (Int) -> Unit, 1),
                        p2,
                    )
                    AnimatedVisibility(enabled, null, null, null, null, content, p2, 196608, 30)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val uiState = state as AdhanSettingUiState
                // The set's iteration order decides the order in which adhan items are drawn.
                val adhans = extra as Set<*>
                (p1 as PaddingValues)
                (p2 as ComposerImpl)
                val p3 = p3 as Int
                val start = Alignment.Start
                if (p2.shouldExecute(p3 and 1, p3 and 17 != 16)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "ir.obronix.android.feature.settings.adhan.adhans.AdhansScreen.<anonymous> (AdhanSettingScreen.kt:217)",
                        )
                    }
                    // Every child modifier starts from this plain Modifier, so paddings and
                    // borders added for one element do not carry over to another.
                    val modifier = Modifier
                    // The page column fills the available space and scrolls vertically, so long
                    // adhan lists stay reachable.
                    val scrollModifier = modifier.fillMaxSize(1.0f).verticalScroll(rememberScrollState(p2))

                    // screen column node
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, start, p2, 0)
                    val keyHash = currentCompositeKeyHash(p2)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = p2.currentCompositionLocalMap
                    val columnModifier = materializeModifier(p2, scrollModifier)
                    val constructor = ComposeUiNode.Constructor
                    // A layout node is created only while the composer is inserting; on later
                    // passes the existing node is reused, and only its measure policy, composition
                    // locals, key hash and modifier are updated. This node stays open until the
                    // end(true) after the help text.
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(p2, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(p2, localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node on first insertion or when it differs
                    // from the remembered value, so an unchanged hash causes no node update.
                    if (p2.inserting || p2.rememberedValue() != hash) {
                        p2.updateRememberedValue(hash)
                        p2.apply(hash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(p2, columnModifier, setModifier)

                    val onEvent = onClick
                    val headerContent = rememberComposableLambda(-956321706, AdhanScreenContent(onEvent, 0), p2)
                    // The header is animated in only while enabled is true.
                    ColumnAnimatedVisibility(enabled, null, null, null, null, headerContent, p2, 1572870, 30)
                    // Both flags read isPersonalizeEnabled: the section below shows when
                    // personalization is off, while the toggle state and each item's extra content
                    // follow it being on.
                    val stateEnabled = uiState.isPersonalizeEnabled
                    val itemsEnabled = uiState.isPersonalizeEnabled
                    val selected = uiState.adhanItems
                    ColumnAnimatedVisibility(
                        !stateEnabled, null, null, null, null,
                        rememberComposableLambda(-1666427649, SectionContent(17, uiState, onEvent), p2),
                        p2, 1572870, 30,
                    )
                    val onEventChanged = p2.changed(onEvent)
                    var toggleAction = p2.rememberedValue()
                    val empty = Composer.Empty
                    // The toggle action is rebuilt only when onEvent changes or the slot is still
                    // empty on first composition, so ToggleRow gets the same instance across
                    // passes.
                    if (onEventChanged || toggleAction === empty) {
                        toggleAction = EventAction(onEvent, 18)
                        p2.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as () -> Unit
                    val spacing = 8.dp
                    // The toggle row has 8dp of vertical padding and reflects the current
                    // personalization flag.
                    ToggleRow(384, p2, modifier.padding(vertical = spacing), onToggle, itemsEnabled)

                    // list column node
                    val listPolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing), start, p2, 6)
                    // This list node spaces its children 8dp apart and is closed by the end(true)
                    // that follows the loop's end(false).
                    val listKeyHash = currentCompositeKeyHash(p2)
                    val listHash = (listKeyHash xor (listKeyHash ushr 32)).toInt()
                    val listLocalMap = p2.currentCompositionLocalMap
                    val listModifier = materializeModifier(p2, modifier)
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    updateNode(p2, listPolicy, setMeasurePolicy)
                    updateNode(p2, listLocalMap, setLocals)
                    if (p2.inserting || p2.rememberedValue() != listHash) {
                        p2.updateRememberedValue(listHash)
                        p2.apply(listHash, setKeyHash)
                    }
                    updateNode(p2, listModifier, setModifier)
                    val dividerModifier = modifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 16.dp
                    AppDivider(
                        dividerModifier.padding(horizontal = horizontalPadding),
                        colors(p2).divider.value.toLong(),
                        0.7f,
                        0.0f,
                        p2,
                        390,
                        8,
                    )
                    val messageModifier = modifier.padding(horizontal = horizontalPadding, vertical = spacing)
                    // The message is padded 16dp sideways and 8dp vertically and styled with body1
                    // in the theme's onSurface color.
                    val message = stringResource(R.string.choose_adhan_message, p2)
                    val messageStyle = typography(p2).body1
                    Text(
                        message, messageModifier, colors(p2).onSurface, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, messageStyle, p2, 48, 0, 65528,
                    )
                    // This replace group holds all per-adhan nodes and is closed by the end(false)
                    // right after the loop.
                    p2.startReplaceGroup(652370860)
                    for (adhan in adhans as Set<AdhanType>) {
                        // Each item gets a 0.5dp border in onSurface with the theme's small shape,
                        // and the clip after it keeps the item's content inside the rounded
                        // outline.
                        val itemModifier = modifier.padding(horizontal = horizontalPadding)
                            .border(0.5.dp, colors(p2).onSurface, shapes(p2).small)
                            .clip(shapes(p2).small)

                        // item column node
                        val itemPolicy = columnMeasurePolicy(Arrangement.Top, start, p2, 0)
                        val itemKeyHash = currentCompositeKeyHash(p2)
                        val itemHash = (itemKeyHash xor (itemKeyHash ushr 32)).toInt()
                        val itemLocalMap = p2.currentCompositionLocalMap
                        val itemNodeModifier = materializeModifier(p2, itemModifier)
                        val itemConstructor = ComposeUiNode.Constructor
                        p2.startReusableNode()
                        if (p2.inserting) {
                            p2.createNode(itemConstructor)
                        } else {
                            p2.useNode()
                        }
                        updateNode(p2, itemPolicy, ComposeUiNode.SetMeasurePolicy)
                        updateNode(p2, itemLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val itemSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (p2.inserting || p2.rememberedValue() != itemHash) {
                            p2.updateRememberedValue(itemHash)
                            p2.apply(itemHash, itemSetKeyHash)
                        }
                        updateNode(p2, itemNodeModifier, ComposeUiNode.SetModifier)
                        // contains drives the selected look of AdhanItem; the extra content below
                        // needs both selection and personalization.
                        val contains = selected.contains(adhan)
                        // The non-short-circuiting or makes both changed calls run on every pass,
                        // so the composer reads the same number of slots whether or not onEvent
                        // changed. The click action is rebuilt when the callback or the adhan's
                        // ordinal differs.
                        val itemChanged = p2.changed(onEvent) or p2.changed(adhan.ordinal)
                        var itemClick = p2.rememberedValue()
                        if (itemChanged || itemClick === empty) {
                            itemClick = AdhanAction(onEvent, adhan, 2)
                            p2.updateRememberedValue(itemClick)
                        }
                        AdhanItem(adhan, contains, itemClick as () -> Unit, null, p2, 0)
                        ColumnAnimatedVisibility(
                            itemsEnabled && selected.contains(adhan), null, null, null, null,
                            rememberComposableLambda(-1217804299, ItemContent(uiState, adhan, onEvent, 15), p2),
                            p2, 1572870, 30,
                        )
                        // Closes this adhan's column node; each loop pass must start and end
                        // exactly one node.
                        p2.end(true)
                    }
                    // end(false) closes the loop's replace group, and end(true) then closes the
                    // list column node.
                    p2.end(false)
                    p2.end(true)
                    // A spacer sized by bottomInsetHeight separates the list from the help text.
                    Spacer(p2, modifier.bottomInsetHeight())

                    // help text with two styled parts
                    p2.startReplaceGroup(835460352)
                    // The help text is assembled as two bold spans: the first in onSurface
                    // followed by a tab, the second in the accent color.
                    val builder = StyledTextBuilder()
                    p2.startReplaceGroup(835461057)
                    val bold = FontWeight.Bold
                    val firstStyle = builder.pushStyle(SpanStyle(color = colors(p2).onSurface, fontWeight = bold))
                    // The finally block pops the pushed style even if stringResource or append
                    // throws, so the builder's style stack stays balanced.
                    try {
                        builder.append(stringResource(R.string.label_description_help_three, p2))
                        builder.append("\t")
                    } finally {
                        builder.pop(firstStyle)
                    }
                    p2.end(false)
                    p2.startReplaceGroup(835477118)
                    val secondStyle = builder.pushStyle(SpanStyle(color = colors(p2).accent, fontWeight = bold))
                    try {
                        builder.append(stringResource(R.string.label_description_help_two, p2))
                    } finally {
                        builder.pop(secondStyle)
                    }
                    p2.end(false)
                    // The builder yields a new AnnotatedString on every run; changed below
                    // compares it by equality, so identical text keeps the stored click handler.
                    val helpText = builder.toAnnotatedString()
                    // Closes the outer group opened before the builder was created.
                    p2.end(false)
                    val helpStyle = typography(p2).caption
                    val helpModifier = modifier.padding(horizontal = horizontalPadding, vertical = 20.dp)
                    val helpChanged = p2.changed(helpText) or p2.changed(onEvent)
                    var textClick = p2.rememberedValue()
                    if (helpChanged || textClick === empty) {
                        textClick = TextClickAction(helpText, onEvent, 1)
                        p2.updateRememberedValue(textClick)
                    }
                    // Taps on the help text go to the remembered TextClickAction, which holds both
                    // the text and onEvent.
                    ClickableText(helpText, helpModifier, helpStyle, false, 0, 0, null, textClick as (Int) -> Unit, p2, 0)
                    // Closes the page column node opened at the start of the settings body.
                    p2.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
