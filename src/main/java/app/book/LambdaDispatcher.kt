/*
 * Implements one two-argument function object whose behaviour is chosen by the integer kind fixed
 * at construction, acting on a single captured object. invoke switches on kind, casts the captured
 * value and both arguments to the types that branch expects, and either runs a side effect or
 * computes a result. The branches cover composable bodies that draw tabs, list items, player
 * buttons and a compass-accuracy row, along with bottom-sheet anchor calculation, file-event
 * forwarding, delimiter search, rectangle matching, lifecycle-driven playback, map flattening for
 * saving, log-record JSON output, share intents and push-token forwarding. No state is shared
 * between calls, because each call reads only kind, captured and its own arguments.
 */
package app.book

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import actions.IndexedAction
import ir.obronix.android.core.designsystem.theme.ObronixTheme as AssetSupport
import chapters.ChapterTask
import chapters.ChaptersViewModel
import chapters.TabSelectAction
import channels.EventProducer
import channels.EventScope
import color.ColorConstants
import coordinates.LayoutCoordinates
import core.CoreConfig
import dimension.Constraints
import dimension.IntSize
import downloads.AudioPlayerState
import draggable.MapAnchors
import files.FileEvent
import files.FileEventType
import font.FontWeights
import foundation.Backgrounds
import geometry.Offset
import ir.obronix.android.R
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.Arrangements
import layout.Padding
import layout.RowPolicies
import logging.LogsConfig
import material.IconViews
import material.ProgressIndicators
import material.Tabs
import material.Texts
import material.TypeScale
import matching.RectPredicate
import mostused.MostUsedActions
import node.NodeOps
import player.PlaybackController
import push.PushClient
import qibla.CompassReading
import qibla.QiblaUiModel
import quran.QuranTabContent
import reader.ReaderPlayer
import records.LogRecord
import resources.ResourceSupport
import runtime.ComposeHelpers
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.CompositionTracing
import runtime.IntState
import runtime.State
import saveable.SaverScope
import saving.MapSaveFunction
import screens.ScreenContent
import selection.SelectionModel
import serialization.MapTypeToken
import shape.Shapes
import sheet.SheetContent
import sheet.SheetState
import sheet.SheetValue
import text.TextContent
import text.TextLayouts
import text.TextTapHandler
import app.fonts.ColorScheme as AppColors
import app.fonts.ColorSchemeLocal
import app.fonts.AppFonts
import presentation.Alignments
import presentation.ModifierRoot
import widgets.ListItems
import widgets.RectConversions

// Dispatches two-argument lambdas; kind selects which body runs on the captured value.
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same two values in a different order and drops the middle int, so callers that
     * pass the captured object first still get the same dispatcher.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(kind, captured)

    /**
     * Every branch casts without checking, so an argument of the wrong type throws
     * ClassCastException. Most branches return Unit. Kind 2 returns a Pair of anchors and target
     * value, kind 4 returns a Pair or null, kind 5 returns a Boolean and kind 13 returns a List.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val branch = kind
        // This sentinel is what rememberedValue returns when nothing has been stored yet, and the
        // composable branches compare against it to decide whether to build a click action.
        val empty = ComposerConstants.Empty
        val baseModifier = ModifierRoot.instance
        val pauseLabel = R.string.pause
        val playIcon = R.drawable.ic_play
        // This stays null unless kind 4 finds a delimiter, so a search that finds nothing returns
        // null.
        var indexMatch: Pair<Int, Int>? = null
        val done = Unit
        val target = captured
        when (branch) {
            0 -> {
                val hint = target as ViewportHint
                val prependFlow = first as HintFlow
                val appendFlow = second as HintFlow
                // Each flow is tested and updated independently, so one hint can replace the value
                // in both the prepend and the append flow in the same call.
                if (Hints.shouldPrioritizeOver(hint, prependFlow.value, LoadType.PREPEND)) {
                    // The value is stored before the emit, so anything that reads value after
                    // seeing the emission observes the new hint.
                    prependFlow.value = hint
                    prependFlow.flow.tryEmit(hint)
                }
                if (Hints.shouldPrioritizeOver(hint, appendFlow.value, LoadType.APPEND)) {
                    appendFlow.value = hint
                    appendFlow.flow.tryEmit(hint)
                }
                return done
            }
            1 -> {
                val content = target as SheetContent
                val composer = first as ComposerImpl
                // The int argument is cast for its type only. The content is re-invoked with the
                // flags that updateChangedFlags(1) produces.
                second as Int
                content.compose(ComposeHelpers.updateChangedFlags(1), composer)
                return done
            }
            2 -> {
                val sheetState = target as SheetState
                val size = first as IntSize
                // Takes the largest allowed height from the packed constraints, and this value
                // serves as the Hidden anchor, the off-screen position.
                val maxHeight = Constraints.maxHeight((second as Constraints).packedValue).toFloat()
                val anchors: MutableMap<SheetValue, Float> = LinkedHashMap()
                var targetValue = SheetValue.Hidden
                anchors[targetValue] = maxHeight
                // The sheet height is the low 32 bits of the packed size. With maxHeight 1000 and
                // height 800, 800 > 500, so PartiallyExpanded is anchored at 500 unless
                // skipPartiallyExpanded is set.
                if ((size.packedValue and 0xFFFFFFFFL).toInt() > maxHeight / 2 && !sheetState.skipPartiallyExpanded) {
                    anchors[SheetValue.PartiallyExpanded] = maxHeight / 2.0f
                }
                val height = (size.packedValue and 0xFFFFFFFFL).toInt()
                // A sheet with zero measured height gets no Expanded anchor. Otherwise the anchor
                // is maxHeight minus height, clamped at 0: height 800 gives 200, and height 1200
                // gives 0.
                if (height != 0) {
                    anchors[SheetValue.Expanded] = Math.max(0.0f, maxHeight - height.toFloat())
                }
                val draggableAnchors = MapAnchors(anchors)
                // Keep the current value when it has an anchor, otherwise fall back towards Hidden.
                when ((sheetState.draggableState.currentValue.value as SheetValue).ordinal) {
                    // Ordinal 0 leaves targetValue as Hidden, which is always anchored.
                    0 -> {}
                    // Ordinal 1 stays Expanded only when that anchor exists; otherwise the target
                    // remains Hidden.
                    1 -> {
                        if (anchors.containsKey(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded
                        }
                    }
                    // Ordinal 2 prefers PartiallyExpanded, then Expanded, then Hidden. For
                    // example, with skipPartiallyExpanded set and a nonzero height, it resolves to
                    // Expanded.
                    2 -> {
                        if (anchors.containsKey(SheetValue.PartiallyExpanded)) {
                            targetValue = SheetValue.PartiallyExpanded
                        } else if (anchors.containsKey(SheetValue.Expanded)) {
                            targetValue = SheetValue.Expanded
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Returns the anchors together with the value the sheet should settle on, so the
                // caller can update both at once.
                return Pair(draggableAnchors, targetValue)
            }
            3 -> {
                val scope = target as EventScope
                val eventMask = first as Int
                val path = second as String?
                // 256 and 512 are FileObserver's CREATE and DELETE masks.
                if (eventMask == 256) {
                    // A null path sends nothing. trySend does not suspend, so this can be called
                    // from a callback thread outside a coroutine.
                    if (path != null) {
                        val event = FileEvent(path, FileEventType.CREATED)
                        (scope as EventProducer).trySend(event)
                    }
                } else if (eventMask == 512) {
                    if (path != null) {
                        val event = FileEvent(path, FileEventType.DELETED)
                        (scope as EventProducer).trySend(event)
                    }
                }
                return done
            }
            4 -> {
                val delimiters = target as CharArray
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Searches case-sensitively from startIndex for any one of the delimiter
                // characters. For delimiters ",;" and "a;b" from 0, the index is 1.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                if (index >= 0) {
                    // The length is always 1 because every delimiter is a single character. The
                    // result for "a;b" is therefore Pair(1, 1).
                    indexMatch = Pair(index, 1)
                }
                return indexMatch
            }
            5 -> {
                val predicate = target as RectPredicate
                val firstRect = first as RectF
                val secondRect = second as RectF
                val firstBounds = RectConversions.toComposeRect(firstRect)
                val secondBounds = RectConversions.toComposeRect(secondRect)
                // Mode 18 tests whether the two rectangles overlap at all. Any other mode requires
                // the second rectangle to contain the first one's centre. For example, (0,0,10,10)
                // against (8,8,20,20) matches under mode 18, but not otherwise, because the centre
                // (5,5) lies outside the second rectangle.
                val matches: Boolean = when (predicate.mode) {
                    18 -> firstBounds.overlaps(secondBounds)
                    else -> secondBounds.contains(firstBounds.center())
                }
                return matches
            }
            6 -> {
                val viewModel = target as ChaptersViewModel
                val id = first as Long
                val index = second as Int
                // Launching in viewModelScope ties the chapter task to the view model's lifetime,
                // and the call returns without waiting for the task to finish.
                viewModel.viewModelScope.launch(
                    block = ChapterTask(index, id, viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                return done
            }
            7 -> {
                val actions = target as MostUsedActions
                val composer = first as ComposerImpl
                val changed = second as Int
                // The second argument is false only when the low two bits of changed equal 2, so
                // changed = 2 can skip while changed = 3 must run. When the body is skipped,
                // skipToGroupEnd keeps the slot table aligned.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.feature.list.MostUsedListScreen.<anonymous>.<anonymous> (MostUsedListScreen.kt:78)")
                    }
                    val title = ResourceSupport.stringResource(R.string.category, composer)
                    val icon = rb.a_2.U(R.drawable.ic_support, 0, composer)
                    val invalid = composer.changed(actions)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only on first composition or when actions
                    // changes; otherwise the stored instance is reused so the list item sees a
                    // stable lambda.
                    if (invalid || onClick === empty) {
                        onClick = IndexedAction(17, actions)
                        composer.updateRememberedValue(onClick)
                    }
                    ListItems.categoryItem(title, 0, null, icon, null, 0.0f, onClick as () -> Unit, null, composer, 0, 182)
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            8 -> {
                val selection = target as SelectionModel
                val composer = first as ComposerImpl
                second as Int
                // Renders the selection through TextLayouts. The int argument is cast but its
                // value is not passed on.
                TextLayouts.render(selection, composer, ComposeHelpers.updateChangedFlags(1))
                return done
            }
            9 -> {
                val tapHandler = target as TextTapHandler
                first as LayoutCoordinates
                // Only the tap position is used. The layout coordinates argument is cast and then
                // ignored.
                tapHandler.handleOffset((second as Offset).packedValue)
                return done
            }
            10 -> {
                val textContent = target as TextContent
                val composer = first as ComposerImpl
                second as Int
                textContent.compose(ComposeHelpers.updateChangedFlags(1), composer)
                return done
            }
            11 -> {
                val player = target as ExoPlayer
                first as LifecycleOwner
                val event = second as Lifecycle.Event
                val code = AdhanAlarmActivity.CODE
                // Only ON_PAUSE and ON_RESUME have an effect, so playback follows the owner's
                // foreground state and every other lifecycle event leaves the player as it is.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    player.pause()
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    player.play()
                }
                return done
            }
            12 -> {
                val model = target as QiblaUiModel
                val composer = first as ComposerImpl
                second as Int
                ScreenContent.render(model, composer, ComposeHelpers.updateChangedFlags(1))
                return done
            }
            13 -> {
                val saveFunction = target as MapSaveFunction
                val scope = first as SaverScope
                val list = ArrayList<Any?>()
                // Flattens the saved map into alternating keys and values in iteration order, so
                // {a=1, b=2} becomes [a, 1, b, 2]. An empty map yields an empty list.
                for (entry in (saveFunction.invoke(scope, second) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }
            14 -> {
                val client = target as PushClient
                val token = first as String
                val appId = second as String
                val handler = client.tokenHandler
                // When no token handler is set, the token and app id are dropped silently.
                if (handler != null) {
                    handler.registerPushToken(token, appId)
                }
                return done
            }
            15 -> {
                val selectedTab = target as IntState
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.feature.book.chapters.quran.QuranScreen.<anonymous>.<anonymous>.<anonymous> (QuranScreen.kt:302)")
                    }
                    // Tab 0 is selected only when the state holds 0. Tab 1 below checks for 1, so
                    // any other value leaves both tabs unselected.
                    val firstSelected = selectedTab.intValue() == 0
                    val firstUnselectedColor = AssetSupport.colors(composer).onSurface()
                    val firstSelectedColor = AssetSupport.colors(composer).primary()
                    val firstChanged = composer.changed(selectedTab)
                    // Each rememberedValue call reads the next remembered slot, so the two tabs
                    // keep separate click actions even though both depend on the same state.
                    var firstClick = composer.rememberedValue()
                    if (firstChanged || firstClick === empty) {
                        // The action captures the IntState itself, so a click updates the shared
                        // state and both tabs recompose with the new selection.
                        firstClick = TabSelectAction(4, selectedTab)
                        composer.updateRememberedValue(firstClick)
                    }
                    Tabs.tab(firstSelected, firstClick as () -> Unit, null, false, QuranTabContent.first, firstSelectedColor, firstUnselectedColor, composer, 24576)
                    val secondSelected = selectedTab.intValue() == 1
                    val secondUnselectedColor = AssetSupport.colors(composer).onSurface()
                    val secondSelectedColor = AssetSupport.colors(composer).primary()
                    val secondChanged = composer.changed(selectedTab)
                    var secondClick = composer.rememberedValue()
                    if (secondChanged || secondClick === empty) {
                        secondClick = TabSelectAction(5, selectedTab)
                        composer.updateRememberedValue(secondClick)
                    }
                    Tabs.tab(secondSelected, secondClick as () -> Unit, null, false, QuranTabContent.second, secondSelectedColor, secondUnselectedColor, composer, 24576)
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            16 -> {
                val playerState = target as AudioPlayerState
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.feature.settings.downloadmanager.AudioPlayer.<anonymous>.<anonymous>.<anonymous> (DownloadManagerScreen.kt:304)")
                    }
                    // Icon and label follow isPlaying: playing shows the pause icon and pause
                    // label, and stopped shows the play icon and play label.
                    val icon = rb.a_2.U(if (playerState.isPlaying) R.drawable.ic_pause else playIcon, 0, composer)
                    val label = ResourceSupport.stringResource(if (!playerState.isPlaying) R.string.play else pauseLabel, composer)
                    val tint = AssetSupport.colors(composer).onPrimary()
                    IconViews.icon(icon, label, Padding.padding(Backgrounds.background(baseModifier, AssetSupport.colors(composer).primary(), Shapes.circle), 8f), tint, composer, 0, 0)
                    // Both paths open a replace group with a different key and close it with
                    // end(false). The spinner therefore occupies its own group and can appear or
                    // disappear without shifting the slots after it.
                    if (playerState.isLoading) {
                        composer.startReplaceGroup(-1808786554)
                        val loadingModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.k(baseModifier, 48f), "audio_loading")
                        ProgressIndicators.circularProgressIndicator(0.0f, 0, 6, 28, AssetSupport.colors(composer).onPrimary(), 0L, composer, loadingModifier)
                    } else {
                        composer.startReplaceGroup(-1821948410)
                    }
                    composer.end(false)
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            17 -> {
                val reading = target as State
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.qibla_finder.SytaRoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SytaRoScreen.kt:184)")
                    }
                    val horizontalPadding = 12f
                    val verticalPadding = 6f
                    val root = ModifierRoot.instance
                    val rowModifier = Padding.paddingSymmetric(root, horizontalPadding, verticalPadding)
                    val verticalAlignment = Alignments.centerVertically
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                    val keyHash = ComposeHelpers.currentCompositeKeyHash(composer)
                    // Folds the 64-bit key hash into an Int by XOR-ing the high half into the low
                    // half before truncating.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ResourceSupport.materializeModifier(composer, rowModifier)
                    val factory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    // Creates a new layout node on first composition and reuses the existing node
                    // on recomposition.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, NodeOps.setCompositionLocals)
                    val setHash = NodeOps.setCompositeKeyHash
                    // The hash is written only on insertion or when the remembered value differs,
                    // so an unchanged row skips that update.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        kotlin.jvm.internal.k.z(hash, composer, hash, setHash)
                    }
                    ComposeHelpers.set(composer, materialized, NodeOps.setModifier)
                    val icon = rb.a_2.U(R.drawable.ic_chart, 0, composer)
                    val accuracy = (reading.value as CompassReading).accuracy
                    val tint: Long
                    // Accuracy 2 uses the warning colour and 3 uses the success colour, while 1
                    // and any other value use the default colour. Every path opens and closes its
                    // own replace group so the group structure stays consistent.
                    if (accuracy != 1) {
                        if (accuracy != 2) {
                            if (accuracy != 3) {
                                composer.startReplaceGroup(1498830346)
                                composer.end(false)
                                tint = ColorConstants.DEFAULT
                            } else {
                                composer.startReplaceGroup(1498821289)
                                if (CompositionTracing.isTraceInProgress()) {
                                    CompositionTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                                }
                                val colors = composer.consume(ColorSchemeLocal.LocalColorScheme) as AppColors
                                if (CompositionTracing.isTraceInProgress()) {
                                    CompositionTracing.traceEventEnd()
                                }
                                tint = colors.success()
                                composer.end(false)
                            }
                        } else {
                            composer.startReplaceGroup(1498825032)
                            if (CompositionTracing.isTraceInProgress()) {
                                CompositionTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                            }
                            val colors = composer.consume(ColorSchemeLocal.LocalColorScheme) as AppColors
                            if (CompositionTracing.isTraceInProgress()) {
                                CompositionTracing.traceEventEnd()
                            }
                            tint = colors.warning()
                            composer.end(false)
                        }
                    } else {
                        composer.startReplaceGroup(1498828234)
                        composer.end(false)
                        tint = ColorConstants.DEFAULT
                    }
                    IconViews.icon(icon, null, Padding.paddingWithDefaults(root, 0.0f, 0.0f, horizontalPadding, 0.0f, 11), tint, composer, 432, 0)
                    val accuracyLevel = (reading.value as CompassReading).accuracy
                    var labelRes = R.string.weak
                    val groupKey: Int
                    // The label follows the same levels: 2 is medium, 3 is good, and 1 or any
                    // other value keeps the weak default. Each case has a distinct group key.
                    if (accuracyLevel != 1) {
                        if (accuracyLevel != 2) {
                            if (accuracyLevel != 3) {
                                groupKey = 1498851996
                            } else {
                                groupKey = 1498842044
                                labelRes = R.string.good
                            }
                        } else {
                            groupKey = 1498845790
                            labelRes = R.string.medium
                        }
                    } else {
                        groupKey = 1498849500
                    }
                    val label = android.support.v4.media.d_2.w(composer, groupKey, labelRes, composer, false)
                    val weight = FontWeights.strong
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typeScale = composer.consume(AppFonts.fontConfig) as TypeScale
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                    Texts.text(label, null, 0L, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, typeScale.labelStyle, composer, 196608, 0, 65502)
                    // Closes the node opened by startReusableNode, after the icon and text have
                    // been emitted as its children.
                    composer.end(true)
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            18 -> {
                // Only the serializer from the config is used here. Its Gson instance writes the
                // map.
                val config: CoreConfig = target as LogsConfig
                val record = first as LogRecord
                val stream = second as OutputStream
                val serializer = config.serializer()
                // A LinkedHashMap keeps the keys in insertion order, so the JSON always begins
                // with body, level, the two timestamps and featureFlagKeys, which are written even
                // when null.
                val map: MutableMap<String, Any?> = LinkedHashMap()
                map["body"] = record.body
                map["level"] = record.level.label
                map["timeUnixNano"] = record.timeUnixNano
                map["observedTimeUnixNano"] = record.observedTimeUnixNano
                map["featureFlagKeys"] = record.featureFlagKeys
                val attributes: Map<*, *> = record.attributes
                // Empty attributes and null optional fields are omitted rather than written as
                // empty values. For example, a record without a traceId has no traceId key.
                if (!attributes.isEmpty()) {
                    map["attributes"] = attributes
                }
                val traceId: String? = record.traceId
                if (traceId != null) {
                    map["traceId"] = traceId
                }
                val spanId: String? = record.spanId
                if (spanId != null) {
                    map["spanId"] = spanId
                }
                val traceFlags: Number? = record.traceFlags
                if (traceFlags != null) {
                    // The trace flags are narrowed to an Int, so a Long or Double value is written
                    // as an integer.
                    map["traceFlags"] = traceFlags.toInt()
                }
                val distinctId: String? = record.distinctId
                if (distinctId != null) {
                    map["distinctId"] = distinctId
                }
                val sessionId: String? = record.sessionId
                if (sessionId != null) {
                    map["sessionId"] = sessionId
                }
                val screenName: String? = record.screenName
                if (screenName != null) {
                    map["screenName"] = screenName
                }
                val appState: String? = record.appState
                if (appState != null) {
                    map["appState"] = appState
                }
                val charset: Charset = Charsets.UTF_8
                val writer = OutputStreamWriter(stream, charset)
                // Writes UTF-8 through an 8192-character buffer.
                val bufferedWriter: Writer = BufferedWriter(writer, 8192)
                serializer.gson.toJson(map, MapTypeToken().type, bufferedWriter)
                // The flush is required because the writer is never closed, so the caller's stream
                // stays open and without the flush buffered output could be lost.
                bufferedWriter.flush()
                return done
            }
            19 -> {
                val context = target as Context
                (first as Int).toInt()
                val link: String = second as String
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                // The link is formatted into the invitation header string, so the shared text
                // always includes that header.
                intent.putExtra("android.intent.extra.TEXT", context.getString(R.string.message_invitation_message_header, link))
                intent.setType("text/plain")
                // Wrapping the intent in a chooser with a null title shows the system share picker
                // instead of a default app. The call requires a context that can start activities.
                context.startActivity(Intent.createChooser(intent, null), null)
                return done
            }
            20 -> {
                val readerPlayer = target as ReaderPlayer
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart("ir.obronix.android.feature.book.reader.PlayerControlSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookReaderScreen.kt:1212)")
                    }
                    // Same play/pause switching as kind 16, but driven by the reader player's
                    // isPlaying() and with 16 padding instead of 8.
                    val icon = rb.a_2.U(if (readerPlayer.isPlaying()) R.drawable.ic_pause else playIcon, 0, composer)
                    val label = ResourceSupport.stringResource(if (!readerPlayer.isPlaying()) R.string.play else pauseLabel, composer)
                    val tint = AssetSupport.colors(composer).onPrimary()
                    IconViews.icon(icon, label, Padding.padding(Backgrounds.background(baseModifier, AssetSupport.colors(composer).primary(), Shapes.circle), 16f), tint, composer, 0, 0)
                    // The loading flag is read from a state value cast to Boolean. The spinner
                    // uses the secondary colour and a 56 size, where kind 16 uses 48.
                    if (readerPlayer.loading.value as Boolean) {
                        composer.startReplaceGroup(31389770)
                        val loadingModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.k(baseModifier, 56f), "audio_loading")
                        ProgressIndicators.circularProgressIndicator(0.0f, 0, 6, 28, AssetSupport.colors(composer).secondary(), 0L, composer, loadingModifier)
                    } else {
                        composer.startReplaceGroup(-19953639)
                    }
                    composer.end(false)
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return done
            }
            else -> {
                (target as PlaybackController).update(first as Int, second as Int)
                return done
            }
        }
    }
}
