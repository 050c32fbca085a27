/*
 * Gathers static helpers that Java callers reach through @JvmStatic. Some are thin forwards to
 * Canvas, Bundle, Typeface and library calls. Others handle key-event and flag packing, Persian
 * text normalization, subtitle item emission, FTS table inspection and Sentry support. Four
 * Compose UI functions (scrollbar layout, circle badge, animated arrow, message dialog) share one
 * shape: they fold a per-parameter bitmask into `dirty`, let it choose between building the body
 * and calling composer.R(), and finally give the non-null scope from composer.r() a restart object
 * holding their arguments. emitItemsInRange delegates every whole item to emitSingleItem, and
 * packFloatWithFlag and packFloatAndFlags both route through packFloatFlags.
 */
package app.util

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.Typeface
import android.graphics.text.MeasuredText
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.KeyEvent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import app.lifecycle.BadgeDrawLambda
import app.lifecycle.CircleBadgeContent
import app.adhan2.MessageDialogContent
import app.adhan2.MessageDialogDismiss
import app.adhan2.MessageDialogRestart
import app.audio.ActionSuspendLambda
import scrollbar.ScrollbarLayoutSettings
import scrollbar.ScrollbarSide
import ui.scrollbar.ScrollbarDerivedState
import ui.scrollbar.ScrollbarLayoutState
import ui.scrollbar.ScrollbarMeasurePolicy
import ui.scrollbar.VerticalScrollbarLayoutRestart
import model.HomeMessage
import com.google.android.gms.internal.measurement.k3_2
import f1.*
import q8.*
import ir.obronix.android.R
import h7.a
import h7.b
import h7.d
import h7.g
import h7.h
import qe.B
import java.io.IOException
import java.lang.reflect.InvocationTargetException

@Suppress("TooManyFunctions", "LargeClass", "LongParameterList", "LargeClass")
object StringUtils {

    @JvmStatic
    fun currentThreadId(): Long = Thread.currentThread().id

    @JvmStatic
    fun disableCanvasZ(canvas: Canvas) = canvas.disableZ()

    @JvmStatic
    fun drawColorWithMode(
        canvas: android.graphics.Canvas,
        color: Int,
        mode: android.graphics.BlendMode,
    ) = canvas.drawColor(color, mode)

    @JvmStatic
    fun drawColorLong(
        canvas: android.graphics.Canvas,
        color: Long,
    ) = canvas.drawColor(color)

    @JvmStatic
    fun drawColorLongWithMode(
        canvas: android.graphics.Canvas,
        color: Long,
        mode: android.graphics.BlendMode,
    ) = canvas.drawColor(color, mode)

    @JvmStatic
    fun drawDoubleRoundRectWithRadii(
        canvas: android.graphics.Canvas,
        outer: android.graphics.RectF,
        outerRx: Float,
        outerRy: Float,
        inner: android.graphics.RectF,
        innerRx: Float,
        innerRy: Float,
        paint: android.graphics.Paint,
    ) = canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)

    /**
     * Each radii array holds an x and a y radius for every corner, eight floats in all, in the
     * form Canvas.drawDoubleRoundRect takes; the area drawn is the outer rounded rectangle minus
     * the inner one.
     */
    @JvmStatic
    fun drawDoubleRoundRectWithArrays(
        canvas: android.graphics.Canvas,
        outer: android.graphics.RectF,
        outerRadii: FloatArray,
        inner: android.graphics.RectF,
        innerRadii: FloatArray,
        paint: android.graphics.Paint,
    ) = canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)

    @JvmStatic
    fun drawRenderNode(
        canvas: android.graphics.Canvas,
        renderNode: android.graphics.RenderNode,
    ) = canvas.drawRenderNode(renderNode)

    /**
     * Only start until end is drawn, while contextStart until contextEnd is the wider span the
     * text is shaped against; isRtl sets the run direction, so the context must enclose the drawn
     * range.
     */
    @JvmStatic
    fun drawTextRun(
        canvas: android.graphics.Canvas,
        text: MeasuredText,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: android.graphics.Paint,
    ) =
        canvas.drawTextRun(
            text,
            start,
            end,
            contextStart,
            contextEnd,
            x,
            y,
            isRtl,
            paint,
        )

    @JvmStatic
    fun enableCanvasZ(canvas: Canvas) = canvas.enableZ()

    @JvmStatic
    fun toApiException(status: Status): ApiException =
        when {
            // Only a status with a resolution yields a ResolvableApiException.
            status.resolution != null -> ResolvableApiException(status)
            else -> ApiException(status)
        }

    /**
     * The null second argument is the fallback value handed to PostHog, so callers must handle a
     * null result as well as whatever type the flag carries.
     */
    @JvmStatic
    fun getFeatureFlagValue(key: String): Any? = com.posthog.PostHog.getFeatureFlag(key, null)

    // 2 for a key press, 1 for a key release, 0 otherwise
    @JvmStatic
    fun getKeyId(keyEvent: KeyEvent): Long = a.a_2.d(keyEvent.keyCode)

    @JvmStatic
    fun getKeyActionType(keyEvent: KeyEvent): Int =
        when (keyEvent.action) {
            android.view.KeyEvent.ACTION_DOWN -> 2
            android.view.KeyEvent.ACTION_UP -> 1
            else -> 0
        }

    @JvmStatic
    fun logNavigation(message: String) {
        Log.i("NavController", message)
    }

    @JvmStatic
    fun isCtrlPressed(keyEvent: KeyEvent) = keyEvent.isCtrlPressed

    /**
     * Builds the result in one pass: separator characters only raise a pending-space flag, dropped
     * marks vanish, and every other character is mapped and appended. For example the code points
     * U+0020, U+0643, U+200C, U+0661 give U+06A9, a space, then '1': the leading space is lost,
     * the joiner becomes one space, Kaf maps to Persian Kaf and the Arabic-Indic one becomes
     * ASCII.
     */
    @JvmStatic
    fun normalizeArabicToPersian(input: String): String {
        val sb = StringBuilder(input.length)
        var needSpace = false
        input.forEach { ch ->
            when (val code = ch.code) {
                // spaces, no-break space, zero-width non-joiner and joiner collapse to one space
                0x0020, 0x00A0, 0x200C, 0x200D -> needSpace = true

                // hamza, tatweel, superscript alef and harakat are dropped
                0x0621, 0x0640, 0x0670, in 0x064B until 0x0656 -> {}

                else -> {
                    // The pending space is written only before a kept character and only once
                    // something is already in the builder, so leading and trailing separators
                    // vanish and a run such as space, tatweel, space still yields one space.
                    if (needSpace && sb.isNotEmpty()) {
                        sb.append(' ')
                    }

                    // Digit mapping keeps the offset from the block's zero, e.g. U+06F5 gives
                    // 0x06F5 - 0x06F0 + 48 = 53, which is '5'; unlisted code points pass through
                    // unchanged.
                    val mapped =
                        when (code) {
                            // Arabic Yeh variants -> Persian Yeh
                            0x064A, 0x0649, 0x0626 -> 0x06CC

                            // Arabic Kaf -> Persian Kaf
                            0x0643 -> 0x06A9

                            // Alef variants -> plain Alef
                            0x0623, 0x0625, 0x0622, 0x0671 -> 0x0627

                            // Waw with hamza -> Waw
                            0x0624 -> 0x0648

                            // Teh marbuta and Heh with Yeh above -> Heh
                            0x0629, 0x06C0 -> 0x0647

                            // Persian digits -> ASCII
                            in 0x06F0 until 0x06FA -> code - 0x06F0 + '0'.code

                            // Arabic-Indic digits -> ASCII
                            in 0x0660 until 0x066A -> code - 0x0660 + '0'.code

                            0x0621, 0x0640, 0x0670, in 0x064B until 0x0656 -> 0

                            else -> code
                        }

                    sb.append(mapped.toChar())
                    // Cleared after every kept character so the next separator run starts a fresh
                    // single space.
                    needSpace = false
                }
            }
        }

        return sb.toString()
    }

    // The float's raw bits go in the upper 32 bits, the two flags in bits 0 and 1
    @JvmStatic
    fun packFloatFlags(
        value: Float,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ): Long =
        (
            (if (firstFlag) 1L else 0L)
                or (if (secondFlag) 2L else 0L)
        ) and 0xFFFFFFFFL or (value.toRawBits().toLong() shl 32)

    /**
     * Emits one h7.a_2 item for the given index, built from the value of subtitle.d at index, the
     * data subtitle.g returns for that value, and the gap to the next index's value; an empty data
     * result emits nothing.
     */
    @JvmStatic
    fun emitSingleItem(
        subtitle: h7.d_2,
        index: Int,
        output: p5.j_2,
    ) {
        val timeUs = subtitle.d(index)
        val data = subtitle.g(timeUs)
        if (!data.isEmpty()) {
            // A non-empty entry at the last index has no following index to measure against, so
            // the call throws IllegalStateException instead of emitting.
            if (index == subtitle.h() - 1) {
                throw IllegalStateException()
            }
            val duration = subtitle.d(index + 1) - subtitle.d(index)
            // Zero or negative gaps are skipped, e.g. values 5 and 5 at index and index + 1 give
            // duration 0 and no item.
            if (duration > 0L) {
                output.accept(h7.a_2(timeUs, duration, data))
            }
        }
    }

    /**
     * Forwards with the second flag off, so bit 1 is always clear. For example 1.0f with flag true
     * has raw bits 0x3F800000 and packs to 0x3F80000000000001; a negative float's sign-extended
     * high bits are shifted out, leaving only its 32 raw bits on top.
     */
    @JvmStatic
    fun packFloatWithFlag(
        value: Float,
        flag: Boolean,
    ): Long = packFloatFlags(value, flag, false)

    @JvmStatic
    fun putSizeToBundle(
        bundle: Bundle,
        key: String,
        value: Size,
    ) = bundle.putSize(key, value)

    @JvmStatic
    fun putSizeFToBundle(
        bundle: Bundle,
        key: String,
        value: SizeF,
    ) = bundle.putSizeF(key, value)

    /**
     * Returns the table name, the set of its column names and whatever m8.i_2.m derives from the
     * table's stored CREATE statement; both statements are closed by `use` even when reading
     * throws.
     */
    @JvmStatic
    fun readFtsTableInfo(
        connection: q8.a_2,
        tableName: String,
    ): m8.h_2 {
        val columns = mutableSetOf<String>()
        connection.R0("PRAGMA table_info(`$tableName`)").use { statement ->
            if (statement.L0()) {
                val nameIndex = m8.i_2.b(statement, "name")
                do {
                    // Columns are kept in a set, so a repeated name is stored once.
                    columns.add(statement.s0(nameIndex))
                } while (statement.L0())
            }
        }
        val columnSet = columns.toSet()
        // When sqlite_master has no row with that name the SQL text is the empty string, which is
        // what m8.i_2.m then receives.
        val sql =
            connection.R0("SELECT * FROM sqlite_master WHERE `name` = '$tableName'").use { statement ->
                if (statement.L0()) statement.s0(m8.i_2.b(statement, "sql")) else ""
            }
        val options = m8.i_2.m(sql)
        return m8.h_2(tableName, columnSet, options)
    }

    /**
     * Lays out a scrollbar thumb, optional thumb content and a draggable track. Animated values
     * (color, thickness, alpha, displacement) are driven by isScrolling, isDragging and settings.
     * Stored objects (derived states, the effect, the layout state and the measure policy) are
     * rebuilt only when composer.L() returns the f1.m_2.a marker or when the relevant dirty bits
     * show a change.
     */
    @JvmStatic
    fun VerticalScrollbarLayout(
        thumbHeightFraction: Float,
        thumbOffset: Float,
        isScrolling: Boolean,
        isDragging: Boolean,
        settings: ScrollbarLayoutSettings,
        dragModifier: u1.q_2,
        thumbContent: uk.e_2<f1.r_2, Int, Unit>?,
        modifier: u1.q_2,
        composer: f1.r_2,
        changed: Int,
    ) {
        val padding = settings.scrollbarPadding
        composer.Z(601125648)
        // Each parameter owns a 3-bit slot, the k-th starting at bit 3k + 1; when the caller's
        // slot is zero the slot becomes 4 << 3k if the composer call reports a change and 2 << 3k
        // otherwise, e.g. thumbOffset yields 32 or 16.
        var dirty =
            if ((changed and 6) == 0) {
                (if (composer.c(thumbHeightFraction)) 4 else 2) or changed
            } else {
                changed
            }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(thumbOffset)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(isScrolling)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(isDragging)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(settings)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(dragModifier)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.h(thumbContent)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 8388608 else 4194304)
        }
        // The mask 0x492493 keeps bit 0 and the lower bit of each of the eight slots; the
        // comparison with 0x492492 is false only when every one of those lower bits is set and bit
        // 0 is clear.
        if (composer.O(dirty and 1, (dirty and 0x492493) != 4793490)) {
            if (f1.t_2.c()) {
                f1.t_2.e(
                    "ir.obronix.android.core.designsystem.component.scrollbar.layout.VerticalScrollbarLayout (VerticalScrollbarLayout.kt:26)",
                )
            }
            // Shifting by 6 moves the isScrolling slot down to bits 1 and 2, so a changed
            // isScrolling (256) becomes 4 here and (stateChanged and 6) == 4 below forces a new
            // effect.
            val stateChanged = dirty shr 6 and 0x3fe
            if (f1.t_2.c()) {
                f1.t_2.e(
                    "ir.obronix.android.core.designsystem.component.scrollbar.layout.rememberScrollbarLayoutState (ScrollbarLayoutState.kt:27)",
                )
            }
            val settingsState = f1.z_2.C(settings, composer)
            val scrollingChanged = stateChanged and 0xe
            val isScrollingState = f1.z_2.C(isScrolling, composer)
            val cachedActive = composer.L()
            val empty = f1.m_2.a
            val activeState =
                (if (cachedActive === empty) kotlin.jvm.internal.k.n(isScrolling, composer) else cachedActive) as f1.a1_2<*>
            // A new ActionSuspendLambda is built when isScrolling is reported changed, when the
            // settings state object differs, or when nothing is stored yet; otherwise the stored
            // one is passed to f1.z_2.f again.
            val restartEffect =
                ((scrollingChanged xor 6) > 4 && composer.g(isScrolling) || (stateChanged and 6) == 4) or
                    composer.f(settingsState)
            var effect = composer.L()
            if (restartEffect || effect === empty) {
                effect = ActionSuspendLambda(2, activeState, settingsState, isScrolling)
                composer.i0(effect)
            }
            f1.z_2.f(composer, isScrolling, effect as uk.e_2<*, *, *>)
            // The derived state built with index 0 reads the active and settings states; it is
            // created once and then reused as isActive.
            var activeValue = composer.L()
            if (activeValue === empty) {
                activeValue = f1.z_2.r(ScrollbarDerivedState(activeState, settingsState, 0))
                composer.i0(activeValue)
            }
            val isActive = activeValue as f1.y2_2<Boolean>
            // The target color switches between the selected and unselected thumb colors on
            // isDragging, with 50 as the first argument to v.d_2.s; the thickness below does the
            // same with 200.
            val thumbColor =
                u.e1_2.a(
                    if (isDragging) {
                        (settingsState.value as ScrollbarLayoutSettings).thumbSelectedColor
                    } else {
                        (settingsState.value as ScrollbarLayoutSettings).thumbUnselectedColor
                    },
                    v.d_2.s(50, 0, null, 6),
                    "scrollbar thumb color value",
                    composer,
                    432,
                    8,
                )
            val thickness =
                v.e_2.a(
                    if (isDragging) settings.thumbSelectedThickness else settings.thumbThickness,
                    v.d_2.s(200, 0, null, 6),
                    "scrollbar thickness value",
                    composer,
                    432,
                    8,
                )
            // The derived state built with index 1 supplies the duration used for both the alpha
            // and the displacement animations.
            var durationValue = composer.L()
            if (durationValue === empty) {
                durationValue = f1.z_2.r(ScrollbarDerivedState(isScrollingState, settingsState, 1))
                composer.i0(durationValue)
            }
            val animationDuration = durationValue as f1.y2_2<*>
            // While scrolling the thumb aims at alpha 1 and displacement 0 with no delay; once
            // scrolling stops it aims at alpha 0.5 and the settings' hideDisplacement after a 400
            // delay, using hideEasingAnimation for both.
            val targetAlpha = if (isScrollingState.value as Boolean) 1f else 0.5f
            val alphaDuration = (animationDuration.value as Number).toInt()
            val alphaDelay = if (isScrollingState.value as Boolean) 0 else 400
            val alphaEasing: v.x_2 = (settingsState.value as ScrollbarLayoutSettings).hideEasingAnimation
            val alpha =
                v.e_2.b(
                    targetAlpha,
                    v.z1_2(alphaDuration, alphaDelay, alphaEasing),
                    "scrollbar alpha value",
                    composer,
                    3072,
                    20,
                )
            val targetDisplacement =
                if (isScrollingState.value as Boolean) 0f else (settingsState.value as ScrollbarLayoutSettings).hideDisplacement
            val displacementDuration = (animationDuration.value as Number).toInt()
            val displacementDelay = if (isScrollingState.value as Boolean) 0 else 400
            val displacementEasing: v.x_2 = (settingsState.value as ScrollbarLayoutSettings).hideEasingAnimation
            val displacement =
                v.e_2.a(
                    targetDisplacement,
                    v.z1_2(displacementDuration, displacementDelay, displacementEasing),
                    "scrollbar displacement value",
                    composer,
                    384,
                    8,
                )
            // The layout state is built only when nothing is stored, so it keeps the first
            // isActive, color, alpha, displacement and thickness objects passed in.
            var layoutStateValue = composer.L()
            if (layoutStateValue === empty) {
                layoutStateValue = ScrollbarLayoutState(isActive, thumbColor, alpha, displacement, thickness)
                composer.i0(layoutStateValue)
            }
            val layoutState = layoutStateValue as ScrollbarLayoutState
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
            // 0xe000 isolates the settings slot and 0x70 the thumbOffset slot; 16384 and 32 are
            // their changed values, so either change, or a different layoutState, rebuilds the
            // measure policy.
            val policyChanged =
                ((dirty and 0xe000) == 16384) or ((dirty and 0x70) == 32) or composer.f(layoutState)
            var policyValue = composer.L()
            if (policyChanged || policyValue === f1.m_2.a) {
                policyValue = ScrollbarMeasurePolicy(thumbOffset, settings, layoutState)
                composer.i0(policyValue)
            }
            val measurePolicy = policyValue as s2.v0_2
            // Shifting by 18 brings the thumbContent slot down to bits 1 and 2, e.g. a changed
            // slot of 1048576 becomes 4, and `and 0xe` forwards just that slot to thumbContent.
            val contentChanged = dirty shr 18
            val keyHash = f1.z_2.t(composer)
            // Folds the 64-bit key into 32 bits by xoring its halves, e.g. 0x0000000100000002
            // gives 3; it is written again only when composer.S is true or the stored value
            // differs.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = wk.a_2.A(composer, modifier)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = u2.l_2.f
            f1.z_2.D(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = u2.l_2.e
            f1.z_2.D(composer, localMap, setLocalMap)
            val setKeyHash = u2.l_2.g
            if (composer.S || composer.L() != compositeKeyHash) {
                kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = u2.l_2.d
            f1.z_2.D(composer, materialized, setModifier)
            val base = u1.n_2.a
            val thumbModifier = androidx.compose.foundation.layout.b_2.b(base, thumbHeightFraction)
            val side = settings.side
            // The thumb's padding is applied on the settings' side only: Start puts it first and
            // End third among the four values, with 0 elsewhere.
            d0.r_2.a(
                x.n_2.d(
                    androidx.compose.foundation.layout.b_2.o(
                        y1.g_2.b(
                            y1.g_2.a(
                                d0.k.w(
                                    thumbModifier,
                                    if (side == ScrollbarSide.Start) padding else 0f,
                                    0f,
                                    if (side == ScrollbarSide.End) padding else 0f,
                                    0f,
                                    10,
                                ),
                                (layoutState.hideAlpha.value as Number).toFloat(),
                            ),
                            settings.thumbShape,
                        ),
                        (layoutState.thumbThickness.value as r3.f_2).value,
                    ),
                    (layoutState.thumbColor.value as androidx.compose.ui.graphics.Color).value.toLong(),
                    b2.q_2.b,
                ),
                composer,
                0,
            )
            // With no thumbContent the bare base modifier is passed to d0.r_2.a; otherwise the
            // content is placed inside its own node whose modifier carries the current hide alpha.
            if (thumbContent == null) {
                composer.X(1662233748)
                d0.r_2.a(base, composer, 6)
                composer.p(false)
            } else {
                composer.X(1662235108)
                val contentModifier = y1.g_2.a(base, (layoutState.hideAlpha.value as Number).toFloat())
                val boxPolicy = d0.r_2.d(u1.d_2.a, false)
                val contentKey = f1.z_2.t(composer)
                val contentKeyHash = (contentKey xor (contentKey ushr 32)).toInt()
                val contentLocalMap = composer.l()
                val contentMaterialized = wk.a_2.A(composer, contentModifier)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, boxPolicy, setMeasurePolicy)
                f1.z_2.D(composer, contentLocalMap, setLocalMap)
                if (composer.S || composer.L() != contentKeyHash) {
                    kotlin.jvm.internal.k.z(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                f1.z_2.D(composer, contentMaterialized, setModifier)
                thumbContent.invoke(composer, contentChanged and 0xe)
                composer.p(true)
                composer.p(false)
            }
            // The track fills the height and is padding * 2 + thumbThickness + 10 wide, e.g.
            // padding 4 and thickness 6 give 24.
            val trackModifier =
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.b_2.b(base, 1f),
                    padding * 2 + settings.thumbThickness + 10,
                )
            // dragModifier is attached only while the layout state's activeDraggableModifier value
            // is true, so an inactive scrollbar does not take drags.
            d0.r_2.a(
                if (layoutState.activeDraggableModifier.value as Boolean) trackModifier.then(dragModifier) else trackModifier,
                composer,
                0,
            )
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        // The restart object keeps the original changed value, not dirty, together with every
        // argument.
        val scope = composer.r()
        if (scope != null) {
            scope.d =
                VerticalScrollbarLayoutRestart(
                    thumbHeightFraction,
                    thumbOffset,
                    isScrolling,
                    isDragging,
                    settings,
                    dragModifier,
                    thumbContent,
                    modifier,
                    changed,
                )
        }
    }

    /**
     * A null rate is never sampled; otherwise the event is sampled when the random draw does not
     * exceed the rate, e.g. rate 0.25 keeps draws up to 0.25, and a NaN rate also makes the
     * comparison false and counts as sampled.
     */
    @JvmStatic
    fun isSampled(
        random: io.sentry.util.Random,
        rate: Double?,
    ): Boolean = rate != null && !(rate < random.nextDouble())

    /**
     * Writes only the source field; name() must precede value(), and the logger is passed along
     * for reporting while the value is written.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun serializeSource(
        event: io.sentry.rrweb.RRWebIncrementalSnapshotEvent,
        writer: io.sentry.ObjectWriter,
        logger: io.sentry.ILogger,
    ) {
        writer.name("source")
        writer.value(logger, event.source)
    }

    /**
     * Equal when both references are the same, or when other is an AccessibilityAction with an
     * equal label and its action is null exactly when this one's is; the two action values
     * themselves are not compared.
     */
    @JvmStatic
    fun accessibilityActionEquals(
        action: androidx.compose.ui.semantics.AccessibilityAction<*>,
        other: Any?,
    ): Boolean {
        if (action !== other) {
            if (other is androidx.compose.ui.semantics.AccessibilityAction<*>) {
                val otherAction = other.action
                if (action.label == other.label) {
                    val ownAction = action.action
                    if ((ownAction != null || otherAction == null) && (ownAction == null || otherAction != null)) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Emits items for a subtitle starting at request.a; when request.b is set, it then wraps
     * around and emits the items before the start. The item containing the start time is split so
     * its tail comes first and its head last.
     */
    @JvmStatic
    fun emitItemsInRange(
        subtitle: h7.d_2,
        request: h7.j_2,
        output: p5.j_2,
    ) {
        // -9223372036854775807L marks an unset start time
        val startTimeUs = request.a
        var nextIndexToProcess: Int
        if (startTimeUs == -9223372036854775807L) {
            nextIndexToProcess = 0
        } else {
            // A result of -1 from subtitle.a means the search ran past the end, so the index
            // becomes subtitle.h() and the forward loop emits nothing.
            nextIndexToProcess = subtitle.a(startTimeUs)
            if (nextIndexToProcess == -1) {
                nextIndexToProcess = subtitle.h()
            }
            // When the previous index's value equals the start exactly, processing steps back to
            // include it.
            if (nextIndexToProcess > 0 && subtitle.d(nextIndexToProcess - 1) == startTimeUs) {
                nextIndexToProcess--
            }
        }

        var rangeFirstItemEmitted = false
        // A partial first item covers only the span from the request start to the next index's
        // value; e.g. with value 20 at the index and start 15, it is emitted as 15 with duration
        // 5.
        if (startTimeUs != -9223372036854775807L && nextIndexToProcess < subtitle.h()) {
            val data = subtitle.g(startTimeUs)
            val timeUs = subtitle.d(nextIndexToProcess)
            if (!data.isEmpty()) {
                val requestStartUs = request.a
                if (requestStartUs < timeUs) {
                    output.accept(h7.a_2(requestStartUs, timeUs - requestStartUs, data))
                    rangeFirstItemEmitted = true
                }
            }
        }

        // Every remaining index goes through emitSingleItem, which can throw on a non-empty last
        // entry.
        for (i in nextIndexToProcess until subtitle.h()) {
            emitSingleItem(subtitle, i, output)
        }

        // Stepping back when a partial item was emitted leaves the index of the item containing
        // the start out of the loop, so it can be emitted once as the head part below.
        if (request.b) {
            if (rangeFirstItemEmitted) {
                nextIndexToProcess--
            }
            for (i in 0 until nextIndexToProcess) {
                emitSingleItem(subtitle, i, output)
            }
            if (rangeFirstItemEmitted) {
                val data = subtitle.g(startTimeUs)
                val timeUs = subtitle.d(nextIndexToProcess)
                // The head runs from that item's own value to the start, e.g. value 10 and start
                // 15 give duration 5, completing the split item.
                val duration = startTimeUs - subtitle.d(nextIndexToProcess)
                output.accept(h7.a_2(timeUs, duration, data))
            }
        }
    }

    /**
     * Forwards all three arguments to packFloatFlags unchanged.
     */
    @JvmStatic
    fun packFloatAndFlags(
        value: Float,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ): Long = packFloatFlags(value, firstFlag, secondFlag)

    @JvmStatic
    fun createScopesStorage(loader: io.sentry.util.LoadClass): io.sentry.IScopesStorage {
        // The OpenTelemetry storage is used only off Android, when the loader finds the class, it
        // has a no-arg constructor, and it implements io.sentry.IScopesStorage. Every other case
        // returns io.sentry.DefaultScopesStorage().
        if (!io.sentry.util.Platform.isAndroid()) {
            // A no-op logger is passed so probing for the optional class leaves no log output
            // whether it is present or not.
            val logger = io.sentry.NoOpLogger.getInstance()
            if (loader.isClassAvailable("io.sentry.opentelemetry.OtelContextScopesStorage", logger)) {
                val clazz = loader.loadClass("io.sentry.opentelemetry.OtelContextScopesStorage", logger)
                if (clazz != null) {
                    // Falls back to the default storage when the class cannot be instantiated
                    try {
                        val scopesStorage = clazz.getDeclaredConstructor().newInstance()
                        // The `is` check keeps a loaded class of another type from being returned;
                        // such an instance is dropped and the default storage is created.
                        if (scopesStorage != null && scopesStorage is io.sentry.IScopesStorage) {
                            return scopesStorage
                        }
                    } catch (ignored: InstantiationException) {
                    } catch (ignored: IllegalAccessException) {
                    } catch (ignored: InvocationTargetException) {
                    } catch (ignored: NoSuchMethodException) {
                    }
                }
            }
        }
        return io.sentry.DefaultScopesStorage()
    }

    @JvmStatic
    fun createTypeface(
        typeface: android.graphics.Typeface?,
        weight: Int,
        italic: Boolean,
    ): Typeface = Typeface.create(typeface, weight, italic)

    @JvmStatic
    fun readBooleanPref(
        p: qe.p_2,
        key: String,
        defaultsMask: Int,
    ): Boolean = p.B(key, false)

    /**
     * Draws a 20-unit badge filled with backgroundColor and centers optional content inside it.
     * The content gets badgeContentColor through LocalContentColor.
     */
    @JvmStatic
    fun CircleBadge(
        modifier: u1.q_2,
        backgroundColor: Long,
        contentColor: Long,
        content: uk.f_2<*, *, *, *>?,
        composer: f1.r_2,
        changed: Int,
    ) {
        // The passed contentColor survives only on the composer.R() branch below; otherwise it is
        // replaced by a value computed from backgroundColor.
        var badgeContentColor = contentColor
        composer.Z(-586601465)
        // Only backgroundColor is checked here; 0x80 is always OR-ed in as the contentColor slot's
        // unchanged value, and the modifier slot comes straight from changed.
        val dirty = changed or (if (composer.e(backgroundColor)) 32 else 16) or 0x80
        // 0x493 keeps bit 0 and the lower bit of the first four slots; comparing with 1170 (0x492)
        // is false only when all four are set and bit 0 is clear.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            } else {
                badgeContentColor = y0.l0_2.a(backgroundColor, composer)
            }
            composer.q()
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.ui.util.CircleBadge (CircleBadge.kt:26)")
            }
            val badgeSize = 20f
            val badgeModifier =
                d0.k.u(
                    x.n_2.d(
                        y1.g_2.b(androidx.compose.foundation.layout.b_2.a(modifier, badgeSize, badgeSize), l0.f_2.a),
                        backgroundColor,
                        b2.q_2.b,
                    ),
                    4f,
                    0f,
                    2,
                )
            val alignment = u1.d_2.k
            val rowPolicy = d0.e2_2.a(d0.i_2.d, alignment, composer, 54)
            val keyHash = f1.z_2.t(composer)
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composer.l()
            val materialized = wk.a_2.A(composer, badgeModifier)
            val nodeFactory = u2.l_2.b
            composer.b0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.l0()
            }
            f1.z_2.D(composer, rowPolicy, u2.l_2.f)
            f1.z_2.D(composer, localMap, u2.l_2.e)
            val setKeyHash = u2.l_2.g
            if (composer.S || composer.L() != compositeKeyHash) {
                kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f1.z_2.D(composer, materialized, u2.l_2.d)
            // With null content nothing is placed inside the row; the separate composer.X keys
            // keep the two branches apart.
            if (content != null) {
                composer.X(1164269313)
                f1.z_2.a(
                    androidx.compose.material.LocalContentColor provides b2.u_2(badgeContentColor.toULong()),
                    n1.f_2.d(1849561064, CircleBadgeContent(content, 0), composer),
                    composer,
                    56,
                )
            } else {
                composer.X(1162840895)
            }
            composer.p(false)
            composer.p(true)
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart object receives the resolved badgeContentColor, not the original
            // contentColor argument.
            scope.d = BadgeDrawLambda(modifier, backgroundColor, badgeContentColor, content, changed)
        }
    }

    /**
     * Draws an arrow icon that animates to 180 degrees when expanded and to 270 degrees when
     * collapsed. Its content description switches between the show-less and show-more strings, and
     * the tint comes from the theme's iconTint.
     */
    @JvmStatic
    fun drawAnimatedArrow(
        isExpanded: Boolean,
        tint: Long,
        composer: f1.r_2,
        changed: Int,
    ) {
        var arrowTint = tint
        composer.Z(-777294173)
        // 0x400 is always OR-ed in as the tint slot's unchanged value, so only isExpanded is
        // checked, giving 4 if it changed and 2 otherwise.
        val dirty = (if (composer.g(isExpanded)) 4 else 2) or changed or 0x400
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
            // The passed tint is kept only on the composer.R() branch; otherwise it is replaced by
            // the color scheme's iconTint, so callers cannot override it there.
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            } else {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(app.fonts.ColorSchemeLocal.LocalColorScheme) as app.fonts.ColorScheme
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                arrowTint = colors.iconTint()
            }
            composer.q()
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.component.AnimatedArrow (AnimatedArrow.kt:21)")
            }
            val rotationDegrees =
                (
                    v.e_2.b(
                        if (isExpanded) 180f else 270f,
                        androidx.compose.animation.core.tween<Float>(),
                        null,
                        composer,
                        48,
                        28,
                    ).value as Number
                ).toFloat()
            val modifier = w2.a_2.f(u1.n_2.a, rotationDegrees)
            // The rotation is applied through the modifier, and the same arrow drawable is used in
            // both states.
            y0.d2_2.a(
                rb.a_2.U(R.drawable.ic_arrows_up, 0, composer),
                wk.a_2.J(
                    if (isExpanded) {
                        R.string.show_less
                    } else {
                        R.string.show_more
                    },
                    composer,
                ),
                modifier,
                arrowTint,
                composer,
                0,
                0,
            )
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart object receives arrowTint, which may already hold the theme value rather
            // than the argument.
            scope.d = app.designsystem.component.ToggleComposable(changed, arrowTint, isExpanded)
        }
    }

    /**
     * Shows a dialog for a HomeMessage under the tag "MESSAGE"; its content and dismiss request
     * share a showError boolean state that starts false.
     */
    @JvmStatic
    fun MessageDialog(
        message: HomeMessage,
        onButtonClick: uk.c_2<*, *>,
        onNavigateToMessageBox: uk.c_2<*, *>,
        onDismiss: uk.c_2<*, *>,
        composer: f1.r_2,
        changed: Int,
    ) {
        composer.Z(833003029)
        // Each of the four parameters sets 4 << 3k when reported changed and 2 << 3k otherwise,
        // e.g. onDismiss yields 2048 or 1024.
        val dirty =
            changed or (if (composer.h(message)) 4 else 2) or (if (composer.h(onButtonClick)) 32 else 16) or
                (if (composer.h(onNavigateToMessageBox)) 256 else 128) or (if (composer.h(onDismiss)) 2048 else 1024)
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.feature.home.MessageDialog (MessageDialog.kt:43)")
            }
            // The showError state is created only when composer.L() returns the marker, so later
            // calls reuse the same state and its current value.
            var showErrorValue = composer.L()
            val empty = f1.m_2.a
            if (showErrorValue === empty) {
                showErrorValue = f1.z_2.y(false)
                composer.i0(showErrorValue)
            }
            val showError = showErrorValue as f1.a1_2<*>
            // 0x1c00 isolates the onDismiss slot; only a value of 2048, or no stored object,
            // rebuilds the dismiss handler, so it never keeps an old onDismiss.
            val dismissChanged = (dirty and 0x1c00) == 2048
            var onDismissRequest = composer.L()
            if (dismissChanged || onDismissRequest === empty) {
                onDismissRequest = MessageDialogDismiss(onDismiss, showError, 0)
                composer.i0(onDismissRequest)
            }
            // The dialog receives the dismiss handler plus content built from the message, all
            // three callbacks and showError.
            k3_2.a(
                onDismissRequest as uk.a_2<*>,
                "MESSAGE",
                null,
                n1.f_2.d(
                    -873113744,
                    MessageDialogContent(message, onDismiss, onButtonClick, onNavigateToMessageBox, showError, 0),
                    composer,
                ),
                composer,
                3120,
                4,
            )
            if (f1.t_2.c()) {
                f1.t_2.d()
            }
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            // The restart object carries the original changed value, with 0 as its last argument,
            // matching the other MessageDialog objects built above.
            scope.d = MessageDialogRestart(message, onButtonClick, onNavigateToMessageBox, onDismiss, changed, 0)
        }
    }
}
