/*
 * Packs many unrelated one-argument lambda bodies into a single Function1 class. The selector
 * chosen at construction picks one branch of invoke, and captured holds the one value that branch
 * closes over. Each branch casts captured and the argument p to the types it expects, so a
 * dispatcher must only be invoked with the argument type that matches its selector. Branches share
 * no state with each other, but a branch may change its captured object (a scroll position, a view
 * model, a border cache) or return a value for Compose, navigation or serialization code. Any
 * selector without its own branch falls through to a key-equality predicate.
 */
package app.compose.lambdas

import android.graphics.drawable.Drawable

import androidx.compose.foundation.BorderCache
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shrink
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

import app.book2.BookReaderViewModel
import app.compose.contextmenu.ContextMenuComponentsNode
import app.compose.contextmenu.ContextMenuDataNode
import app.compose.edit.InputValue
import app.compose.effects.MachineImpl
import app.compose.input.InputHandler
import app.compose.material.EntryKey
import app.compose.material.KeyedEntry
import app.compose.menu.ContextMenuBuilderScope
import app.compose.modifiers.DisposeTarget
import app.compose.node.NodeDrawDelegate
import app.concurrent.CancellableJob
import app.player.AudioPlayerState
import app.sdk.android.AndroidSdkConfig
import app.sdk.logs.LogLevel
import app.sdk.logs.LogRecord
import app.search.SearchFilter
import app.search.SearchViewModel
import app.ui.common.ListIndexLambdas
import app.ui.items.ListItemLambdas
import app.ui.lists.ListComposableSingletons
import app.ui.placeholder.PlaceholderItemLambdas

import coil.compose.AsyncImagePainter
import coil.compose.AsyncImagePainter.State.Error as AsyncImageError
import coil.compose.AsyncImagePainter.State.Loading as AsyncImageLoading

import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import ir.obronix.android.feature.adhan.alarm.components.AdhanAlarmService

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

/**
 * Holds an integer selector and one captured value. Side-effect branches return Unit; the others
 * return a computed value such as a Float, Boolean, String, state, back stack entry or LogRecord.
 */
class LambdaDispatcher(
    val selector: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Accepts and discards a third argument, so call sites that pass an extra value build the same
     * dispatcher as the two-argument form.
     */
    constructor(selector: Int, captured: Any?, ignored: Any?) : this(selector, captured)

    /**
     * Runs exactly one branch per call. Because when is an expression, each branch's last
     * expression is the return value, which is why side-effect branches end with an explicit Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (selector) {
        // Selector 0 writes cursor handle semantics: the SelectionHandleInfo takes the position
        // the captured OffsetProvider supplies at the moment semantics are built, anchored at the
        // middle and marked visible.
        0 -> (captured as OffsetProvider).let { offsetProvider: OffsetProvider ->
            (p as SemanticsPropertyReceiver)[SelectionHandleInfoKey] = SelectionHandleInfo(
                Handle.Cursor,
                offsetProvider.provide(),
                SelectionHandleAnchor.Middle,
                true
            )
            Unit
        }
        // Selector 1 applies a scroll delta and returns the part actually consumed. Example:
        // offset 90, maximum 100 and delta 25 give scroll 115, so 10 is consumed and offset
        // becomes 100; offset 5 and delta -20 give scroll -15, so -5 is consumed and offset
        // becomes 0.
        1 -> (captured as TextFieldScrollerPosition).let { position: TextFieldScrollerPosition ->
            (p as Float).let { delta: Float ->
                val scroll: Float = position.offset + delta
                // keep the offset within [0, maximum]
                (when {
                    scroll > position.maximum -> position.maximum - position.offset
                    scroll < 0f -> -position.offset
                    else -> delta
                }).also { position.offset = position.offset + it }
            }
        }
        // Selector 2 configures a PlayerView: it binds the captured player and hides the view's
        // built-in playback controls.
        2 -> (captured as ExoPlayer).let { player: ExoPlayer ->
            (p as PlayerView).let { view: PlayerView ->
                view.player = player
                view.useController = false
                view.resizeMode = 4 // AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                Unit
            }
        }
        // Selector 3 forwards a mute toggle to the activity's alarm service; while no service is
        // set (null), the toggle is dropped.
        3 -> (captured as AdhanAlarmActivity).let { this_: AdhanAlarmActivity ->
            val muted: Boolean = p as Boolean
            val service: AdhanAlarmService? = this_.alarmService
            service?.setMuted(muted)
            Unit
        }
        // Selector 4 adapts an (Int) -> Unit callback so it can be passed where a Function1 over
        // Any? is expected.
        4 -> (captured as (Int) -> Unit).let { callback: (Int) -> Unit ->
            callback(p as Int)
            Unit
        }
        // Selector 5 adds one lazy list item per entry of the captured list. No keys are given, so
        // items are identified by position; the content type and the item content both receive the
        // same list.
        5 -> (captured as List<*>).let { entries: List<*> ->
            (p as LazyListScope).items(
                count = entries.size,
                key = null,
                contentType = ListIndexLambdas(13, entries),
                itemContent = composableLambdaInstance(2039820996, true, ListItemLambdas(entries, entries, 2))
                        as @Composable LazyItemScope.(Int) -> Unit,
            )
            Unit
        }
        // Selector 6 builds a placeholder list: one fixed leading item followed by exactly three
        // placeholder rows that all share the captured modifier.
        6 -> (captured as Modifier).let { modifier: Modifier ->
            (p as LazyListScope).let {
                it.item(content = ListComposableSingletons.firstItem)
                it.items(
                    count = 3,
                    itemContent = composableLambdaInstance(-338688171, true, PlaceholderItemLambdas(1, modifier))
                            as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
        }
        // Selector 7 turns a flat list of alternating keys and values into an insertion-ordered
        // map, hands it to the callback and returns the callback's result. Example: ["a", 1, "b",
        // 2] becomes {a=1, b=2}; a repeated key keeps its later value.
        7 -> (captured as (Map<String, Any?>) -> Any?).let { callback: (Map<String, Any?>) -> Any? ->
            val values: List<*> = p as List<*>
            // the list holds alternating keys and values
            val map = LinkedHashMap<String, Any?>()
            // An odd-length list throws before the callback runs, so the callback never sees a key
            // without its value.
            if (values.size % 2 != 0) {
                throw IllegalStateException("non-zero remainder")
            }
            for (i in 0 until values.size step 2) {
                // Keys must be Strings; any other key type throws ClassCastException.
                map[values[i] as String] = values[i + 1]
            }
            callback(map)
        }
        // Selector 8 draws a platform Drawable into a Compose draw scope, setting its bounds on
        // every draw so it fills the current area. Fractional sizes are truncated, so 10.7 by 20.2
        // gives bounds of 10 by 20.
        8 -> (captured as Drawable).let { drawable: Drawable ->
            (p as DrawScope).let { drawScope: DrawScope ->
                val canvas = drawScope.drawContext.canvas
                drawable.setBounds(
                    0,
                    0,
                    drawScope.size.width.toInt(),
                    drawScope.size.height.toInt(),
                )

                // Draws through the native canvas because a Drawable only draws on the platform
                // canvas.
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
        }
        // Selector 9 calls a two-argument callback with the given Int and null as the second
        // argument.
        9 -> (captured as (Int, Any?) -> Unit).let { callback: (Int, Any?) -> Unit ->
            callback(p as Int, null)
            Unit
        }
        // Selector 10 runs the node's menu builder on the scope, passing the Context currently
        // provided to the node through LocalContext.
        10 -> (captured as ContextMenuComponentsNode).let { node: ContextMenuComponentsNode ->
            (p as ContextMenuBuilderScope).let { scope: ContextMenuBuilderScope ->
                node.builder(
                    scope,
                    node.currentValueOf(LocalContext)
                )
                Unit
            }
        }
        // Selector 11 reverses the roles: the captured scope is applied to the builder function
        // that arrives as the argument.
        11 -> (captured as ContextMenuBuilderScope).let { scope: ContextMenuBuilderScope ->
            (p as (ContextMenuBuilderScope) -> Unit)(scope)
            Unit
        }
        // Selector 12 is a traversal visitor. Every node it visits must be a ContextMenuDataNode,
        // otherwise it throws; it returns true, which traversal callbacks read as continue.
        12 -> (captured as LambdaDispatcher).let { dispatcher: LambdaDispatcher ->
            val node = p as TraversableNode
            if (node !is ContextMenuDataNode) {
                error(
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.",
                )
            }

            // Passes the builder itself, not its result, so the captured dispatcher decides how
            // the builder is applied.
            dispatcher(node.builder)
            true
        }
        // Selector 13 is a completion handler. Whatever throwable, or null, arrives, the captured
        // job is cancelled without a cause.
        13 -> (captured as CancellableJob).let { job: CancellableJob ->
            p as Throwable?
            job.cancel(null)
            Unit
        }
        // Selector 14 returns the disposable effect result for the captured target; the scope
        // argument is only type-checked.
        14 -> (captured as DisposeTarget).let { target: DisposeTarget ->
            p as DisposableEffectScope
            MachineImpl(6, target)
        }
        // Selector 15 transforms an image painter state. While loading, the captured placeholder
        // painter replaces the loading state's painter when one is given; every other state is
        // returned unchanged.
        15 -> (captured as Painter?).let { placeholder: Painter? ->
            when (val state = p as AsyncImagePainter.State) {
                is AsyncImageLoading -> {
                    if (placeholder != null) AsyncImageLoading(placeholder)
                    else state
                }
                is AsyncImageError -> state
                else -> state
            }
        }
        // Selector 16 stores the chosen filter in the view model's searchFilter holder, replacing
        // the previous filter.
        16 -> (captured as SearchViewModel).let { this_: SearchViewModel ->
            this_.searchFilter.value = p as SearchFilter
            Unit
        }
        // Selector 17 describes a polymorphic value as two elements: a type name string, followed
        // by a contextual value descriptor named after the base class. Example: base class Shape
        // gives a name ending Polymorphic<Shape>.
        17 -> (captured as PolymorphicSerializer<*>).let { serializer: PolymorphicSerializer<*> ->
            (p as ClassSerialDescriptorBuilder).let {
                it.element("type", String.serializer().descriptor)
                it.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                // Leaves the built descriptor with no annotations.
                it.annotations = emptyList()
                Unit
            }
        }
        // Selector 18 forwards an input value to the captured handler.
        18 -> {
            (captured as InputHandler).handle(p as InputValue)
            Unit
        }
        // Selector 19 formats one element for descriptor text. Index 0 named id with an Int
        // descriptor yields "id: kotlin.Int"; an index outside the element range throws from the
        // array access.
        19 -> (captured as SerialDescriptorImpl).let { this_: SerialDescriptorImpl ->
            (p as Int).let { index ->
                this_.elementNames[index] + ": " + this_.elementDescriptors[index].serialName
            }
        }
        // Selector 20 builds the cached draw logic for a border. It picks the stroke width, then
        // for each kind of outline it records an onDrawWithContent block that draws the content
        // first and the border on top.
        20 -> (captured as BorderModifierNode).let { node: BorderModifierNode ->
            val cacheScope = p as CacheDrawScope
            // a negative width or an empty area draws the content alone
            if (cacheScope.density * node.width.value >= 0f && cacheScope.size.minDimension > 0f) {
                // Stroke width in pixels: Hairline is exactly 1 px, other widths round up, and the
                // result is capped at half the smaller side, rounded up. Example: 3 dp at density
                // 2.5 is 7.5, rounded to 8; on a 10 by 40 area the cap is 5, so the stroke is 5
                // px.
                val strokeWidthPx: Float = min(
                    if (node.width == Dp.Hairline) 1f else ceil(cacheScope.density * node.width.value),
                    ceil(cacheScope.size.minDimension / 2f),
                )
                val halfStroke: Float = strokeWidthPx / 2f

                // Offset and size are inset by half the stroke so a centered stroke stays inside
                // the bounds; an 8 px stroke on 100 by 50 starts at (4, 4) and spans 92 by 42.
                val topLeft = Offset(halfStroke, halfStroke)
                val borderSize = Size(
                    cacheScope.size.width - strokeWidthPx,
                    cacheScope.size.height - strokeWidthPx,
                )

                // strokes are centered, so a stroke wider than half the area fills it
                val fillArea: Boolean = strokeWidthPx * 2f > cacheScope.size.minDimension

                // fillArea is true only when the cap rounds up, as with an odd or fractional
                // smaller side: a smaller side of 9 caps the stroke at 5, and 10 > 9 selects
                // filling. The outline is created at the full area size.
                when (val outline = node.shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)) {
                    is Outline.Generic -> {
                        val brush = node.brush
                        val outlinePath: Path = outline.path
                        // A generic outline that the stroke would cover completely is simply
                        // filled with the brush, with no bitmap.
                        if (fillArea) {
                            cacheScope.onDrawWithContent {
                                drawContent()
                                drawPath(outlinePath, brush = brush)
                            }
                        } else {
                            // a solid color only needs an alpha mask that is tinted when drawn
                            val colorFilter: ColorFilter?
                            val config: ImageBitmapConfig
                            // A solid color renders the border into an 8-bit alpha bitmap and
                            // reapplies the color as a tint at draw time, with the tint's alpha
                            // forced to 1. Other brushes need a full ARGB bitmap and no filter.
                            if (brush is SolidColor) {
                                colorFilter = ColorFilter.tint(brush.value.copy(alpha = 1f))
                                config = ImageBitmapConfig.Alpha8
                            } else {
                                config = ImageBitmapConfig.Argb8888
                                colorFilter = null
                            }

                            val pathBounds = outlinePath.getBounds()
                            // The border cache is created lazily on the node and reused, so its
                            // path, bitmap, canvas and draw scope persist between calls.
                            val cache: BorderCache = node.borderCache ?: BorderCache().also { node.borderCache = it }

                            // mask: the bounds rectangle with the outline cut out of it
                            val maskPath: Path = cache.borderPath ?: Path().also { cache.borderPath = it }
                            // Resets the cached path before use, since it may still hold the
                            // previous mask; the difference leaves only the part of the bounds
                            // outside the outline.
                            maskPath.reset()
                            maskPath.addRect(pathBounds)
                            maskPath.op(maskPath, outlinePath, PathOperation.Difference)

                            // The bitmap size rounds the bounds up to whole pixels, so 100.3 by
                            // 40.0 becomes 101 by 40.
                            val pathBoundsSize = IntSize(
                                ceil(pathBounds.width).toInt(),
                                ceil(pathBounds.height).toInt(),
                            )

                            var targetImageBitmap: ImageBitmap? = cache.imageBitmap
                            var targetCanvas: Canvas? = cache.canvas
                            val compatibleConfig: Boolean =
                                targetImageBitmap?.config == ImageBitmapConfig.Argb8888 ||
                                    config == targetImageBitmap?.config
                            // A new bitmap and canvas are allocated when none is cached, when the
                            // area is larger than the cached bitmap, or when the cached config
                            // does not fit; otherwise the cached ones are reused.
                            if (targetImageBitmap == null ||
                                targetCanvas == null ||
                                cacheScope.size.width > targetImageBitmap.width ||
                                cacheScope.size.height > targetImageBitmap.height ||
                                !compatibleConfig
                            ) {
                                targetImageBitmap = ImageBitmap(
                                    pathBoundsSize.width,
                                    pathBoundsSize.height,
                                    config = config,
                                ).also { cache.imageBitmap = it }
                                targetCanvas = Canvas(targetImageBitmap).also { cache.canvas = it }
                            }

                            val canvasDrawScope: CanvasDrawScope =
                                cache.canvasDrawScope ?: CanvasDrawScope().also { cache.canvasDrawScope = it }
                            val drawSize = pathBoundsSize.toSize()
                            // Renders offscreen into the cached bitmap, using the cache scope's
                            // density and layout direction.
                            canvasDrawScope.draw(cacheScope, cacheScope.layoutDirection, targetCanvas, drawSize) {
                                // clear what an earlier draw left in a reused bitmap
                                drawRect(color = Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                // Shifts drawing so the top-left of the bounds lands on the bitmap
                                // origin.
                                translate(-pathBounds.left, -pathBounds.top) {
                                    // The stroke is drawn at twice the width because half of a
                                    // centered stroke falls outside the outline; that outer half
                                    // is then erased by the mask.
                                    drawPath(path = outlinePath, brush = brush, style = Stroke(strokeWidthPx * 2f))

                                    // scale pivots on the draw area's center, so the mask grows by
                                    // half a pixel on each side; a width of 100 gives a factor of
                                    // 1.01.
                                    val widthScale: Float = (size.width + 1f) / size.width
                                    val heightScale: Float = (size.height + 1f) / size.height
                                    scale(widthScale, heightScale) {
                                        drawPath(path = maskPath, brush = brush, blendMode = BlendMode.Clear)
                                    }
                                }
                            }
                            // Asks the platform to prepare the bitmap before it is first drawn.
                            targetImageBitmap.prepareToDraw()

                            // Captures the bitmap in a val, so the draw lambda keeps this bitmap
                            // even if cache.imageBitmap is replaced later.
                            val cacheImageBitmap: ImageBitmap = targetImageBitmap
                            cacheScope.onDrawWithContent {
                                drawContent()
                                // Moves back to the outline bounds and draws only the
                                // pathBoundsSize region, which may be smaller than a reused cached
                                // bitmap.
                                translate(pathBounds.left, pathBounds.top) {
                                    drawImage(cacheImageBitmap, srcSize = pathBoundsSize, colorFilter = colorFilter)
                                }
                            }
                        }
                    }

                    is Outline.Rounded -> {
                        val brush = node.brush
                        val roundRect: RoundRect = outline.roundRect
                        // A simple round rect has one radius for every corner, so it is drawn
                        // directly without a path.
                        if (roundRect.isSimple) {
                            val cornerRadius = roundRect.topLeftCornerRadius
                            val borderStroke = Stroke(strokeWidthPx)
                            cacheScope.onDrawWithContent {
                                drawContent()
                                if (fillArea) {
                                    drawRoundRect(brush, cornerRadius = cornerRadius)
                                } else {
                                    // The corner radius shrinks by half the stroke so the stroke's
                                    // center line follows the inset rectangle.
                                    drawRoundRect(
                                        brush,
                                        topLeft,
                                        borderSize,
                                        cornerRadius.shrink(halfStroke),
                                        style = borderStroke,
                                    )
                                }
                            }
                        } else {
                            // When corners differ, the border is a path: the full rounded
                            // rectangle, minus an inner one inset by the stroke width unless the
                            // area is filled.
                            val cache: BorderCache = node.borderCache ?: BorderCache().also { node.borderCache = it }
                            val roundedRectPath: Path = cache.borderPath ?: Path().also { cache.borderPath = it }
                            roundedRectPath.reset()
                            roundedRectPath.addRoundRect(roundRect)
                            if (!fillArea) {
                                // cut out the inner rounded rectangle inset by the stroke width
                                val insetPath = Path()
                                insetPath.addRoundRect(
                                    RoundRect(
                                        strokeWidthPx,
                                        strokeWidthPx,
                                        roundRect.width - strokeWidthPx,
                                        roundRect.height - strokeWidthPx,
                                        roundRect.topLeftCornerRadius.shrink(strokeWidthPx),
                                        roundRect.topRightCornerRadius.shrink(strokeWidthPx),
                                        roundRect.bottomRightCornerRadius.shrink(strokeWidthPx),
                                        roundRect.bottomLeftCornerRadius.shrink(strokeWidthPx),
                                    )
                                )
                                roundedRectPath.op(roundedRectPath, insetPath, PathOperation.Difference)
                            }
                            cacheScope.onDrawWithContent {
                                drawContent()
                                drawPath(roundedRectPath, brush = brush)
                            }
                        }
                    }

                    is Outline.Rectangle -> {
                        val brush = node.brush
                        // A rectangle either fills the whole area or strokes the rectangle inset
                        // by half the stroke.
                        val rectTopLeft: Offset = if (fillArea) Offset.Zero else topLeft
                        val rectSize: Size = if (fillArea) cacheScope.size else borderSize
                        val style = if (fillArea) Fill else Stroke(strokeWidthPx)
                        cacheScope.onDrawWithContent {
                            drawContent()
                            drawRect(brush = brush, topLeft = rectTopLeft, size = rectSize, style = style)
                        }
                    }
                }
            } else {
                cacheScope.onDrawWithContent { drawContent() }
            }
        }

        // Selector 21 is a traversal visitor that records whether any visited scrollable container
        // is enabled. Once one is, the flag stays true and the returned false stops the traversal;
        // every visited node must be a ScrollableContainerNode.
        21 -> (captured as Ref.BooleanRef).let { result: Ref.BooleanRef ->
            val node = p as TraversableNode
            result.element = result.element || (node as ScrollableContainerNode).enabled
            !result.element
        }
        // Selector 22 ignores the draw scope and asks the captured delegate to draw.
        22 -> (captured as NodeDrawDelegate).let { delegate: NodeDrawDelegate ->
            p as DrawScope
            delegate.draw()
            Unit
        }
        // Selector 23 maps a back stack entry through the navigator. An entry with no destination,
        // or whose navigator.c result is null, is dropped as null; the same destination keeps the
        // entry as is; a different destination gets a new entry with its default arguments merged
        // into the old ones.
        23 -> (captured as Navigator<*>).let { navigator: Navigator<*> ->
            val entry = p as NavBackStackEntry
            val destination: NavDestination? = entry.destination
            if (destination == null) {
                null
            } else {
                entry.arguments
                val navigated: NavDestination? = navigator.c(destination)

                when (navigated) {
                    null -> null
                    destination -> entry
                    else -> navigator.state.createBackStackEntry(
                        navigated,
                        navigated.addInDefaultArgs(entry.arguments)
                    )
                }
            }
        }
        // Selector 24 reads the stream as UTF-8 through an 8192-character buffer and deserializes
        // it into a string-keyed map with the config's serializer. A null map, or a missing or
        // non-string body, yields null instead of a record.
        24 -> (captured as AndroidSdkConfig).let l@{ config: AndroidSdkConfig ->
            val statement: InputStream = p as InputStream
            val serializer = config.serializer
            val reader = BufferedReader(InputStreamReader(statement, Charsets.UTF_8), 8192)
            val map: Map<String, Any?> = serializer.deserialize<Map<String, Any?>?>(reader)
                ?: return@l null

            val lastTimestamp: AtomicLong = LogRecord.lastTimestamp

            val body: String = map["body"] as? String
                ?: return@l null
            val log: String = map["level"] as? String ?: "info"

            // The level is matched against each LogLevel label after trimming and lowercasing; an
            // absent, non-string or unmatched level becomes INFO.
            val state: String = log.trim().lowercase()
            val level: LogLevel = LogLevel.entries.firstOrNull { it.label == state } ?: LogLevel.INFO
            val attributes: Map<String, Any?> =
                map["attributes"] as? Map<String, Any?> ?: emptyMap()

            // without a timestamp, take the current time, kept strictly increasing
            val timeUnixNano: String = map["timeUnixNano"] as? String
                ?: run {
                    // Converts milliseconds to nanoseconds. The compare-and-set loop keeps the
                    // shared lastTimestamp strictly increasing: if last is 2_000_000 and now is
                    // also 2_000_000, next becomes 2_000_001.
                    val now: Long = System.currentTimeMillis() * 1_000_000L
                    var last: Long
                    var next: Long
                    do {
                        last = lastTimestamp.get()
                        next = if (now > last) now else last + 1L
                    } while (!lastTimestamp.compareAndSet(last, next))
                    next.toString()
                }

            // A missing observed time falls back to the record's own timestamp, so the two match.
            val observedTimeUnixNano: String = map["observedTimeUnixNano"] as? String ?: timeUnixNano
            val featureFlagKeys: List<String> = map["featureFlagKeys"] as? List<String> ?: emptyList()
            // Any numeric type is accepted and truncated to Int, so 1.0 becomes 1.
            val traceFlags: Int? = (map["traceFlags"] as? Number)?.toInt()
            val traceId: String? = map["traceId"] as? String
            val spanId: String? = map["spanId"] as? String
            val distinctId: String? = map["distinctId"] as? String
            val sessionId: String? = map["sessionId"] as? String
            val screenName: String? = map["screenName"] as? String
            val appState: String? = map["appState"] as? String

            LogRecord(
                body,
                level,
                attributes,
                traceId,
                spanId,
                traceFlags,
                distinctId,
                sessionId,
                screenName,
                featureFlagKeys,
                appState,
                timeUnixNano,
                observedTimeUnixNano,
            )
        }

        // Selector 25 opens a chapter link for the view model's current book, passing an address
        // built from its bookId.
        25 -> (captured as BookReaderViewModel).let { this_: BookReaderViewModel ->
            val chapterId: String = p as String
            val bookId: Int = this_.bookId
            val imageUrl: String = "app://reader.example/" + ("book/reader/" + bookId + "?content-index=-1")

            this_.linkOpener.open(chapterId, bookId, imageUrl)
            Unit
        }

        // Selector 26 seeks to a fraction of the duration: 0.25 of a duration of 200000 seeks to
        // 50000. The seek is skipped until the player is prepared.
        26 -> (captured as AudioPlayerState).let { this_: AudioPlayerState ->
            val pos: Float = p as Float
            val position: Long = (this_.duration * pos).toLong()
            if (this_.isPrepared()) {
                this_.controller.seekTo(position)
            }
            Unit
        }
        // Selector 27 formats one element as "name: serialName", like selector 19, but reads names
        // and descriptors from the plugin-generated descriptor.
        27 -> (captured as PluginGeneratedSerialDescriptor).let { this_: PluginGeneratedSerialDescriptor ->
            (p as Int).let { index ->
                this_.names[index] + ": " + this_.getElementDescriptor(index).serialName
            }
        }
        // Selector 28 describes a Triple as three elements named first, second and third, in that
        // order, each using its component serializer's descriptor; the order fixes their element
        // indices at 0, 1 and 2.
        28 -> (captured as TripleSerializer<*, *, *>).let { serializer: TripleSerializer<*, *, *> ->
            (p as ClassSerialDescriptorBuilder).let {
                it.element("first", serializer.aSerializer.descriptor)
                it.element("second", serializer.bSerializer.descriptor)
                it.element("third", serializer.cSerializer.descriptor)
                Unit
            }
        }

        else -> (captured as EntryKey).let { key: EntryKey ->
            (p as KeyedEntry).key == key
        }
    }
}
