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
import app.lifecycle.BadgeDrawLambda
import app.lifecycle.CircleBadgeContent
import app.adhan2.MessageDialogContent
import app.adhan2.MessageDialogDismiss
import app.adhan2.MessageDialogRestart
import model.HomeMessage
import com.google.android.gms.internal.measurement.k3_2
import f1.*
import q8.*
import ir.obronix.android.R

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

    // 2 for a key press, 1 for a key release, 0 otherwise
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
                    // Dropped marks leave needSpace untouched, so a space before a removed harakah
                    // still appears once before the next kept letter.
                    if (needSpace && sb.isNotEmpty()) {
                        sb.append(' ')
                    }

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

                    // Digits map by offset: U+06F3 - 0x06F0 + '0' is 0x33, the ASCII '3'. Every
                    // mapped value fits in a Char, so toChar keeps it intact.
                    sb.append(mapped.toChar())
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
     * Bit 1 is always clear. For example, 1.0f with flag true gives 0x3F80000000000001.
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

    @JvmStatic
    fun packFloatAndFlags(
        value: Float,
        firstFlag: Boolean,
        secondFlag: Boolean,
    ): Long = packFloatFlags(value, firstFlag, secondFlag)

    @JvmStatic
    fun createTypeface(
        typeface: android.graphics.Typeface?,
        weight: Int,
        italic: Boolean,
    ): Typeface = Typeface.create(typeface, weight, italic)

    @JvmStatic
    fun CircleBadge(
        modifier: u1.q_2,
        backgroundColor: Long,
        contentColor: Long,
        content: uk.f_2<*, *, *, *>?,
        composer: f1.r_2,
        changed: Int,
    ) {
        var badgeContentColor = contentColor
        composer.Z(-586601465)
        val dirty = changed or (if (composer.e(backgroundColor)) 32 else 16) or 0x80
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.R()
            } else {
                // Unless the call is skipped, contentColor is discarded and a color derived from
                // backgroundColor is used. The restart lambda receives the derived one.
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
            // Folds the Long key into an Int by xoring its halves: 0x0000000100000002 becomes 3.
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
            // A null content leaves the badge empty, with no color provided.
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
            scope.d = BadgeDrawLambda(modifier, backgroundColor, badgeContentColor, content, changed)
        }
    }

    @JvmStatic
    fun drawAnimatedArrow(
        isExpanded: Boolean,
        tint: Long,
        composer: f1.r_2,
        changed: Int,
    ) {
        var arrowTint = tint
        composer.Z(-777294173)
        val dirty = (if (composer.g(isExpanded)) 4 else 2) or changed or 0x400
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.T()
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
                // The passed tint is kept only when the call is skipped. Otherwise the theme's
                // iconTint replaces it, including in the restart lambda.
                arrowTint = colors.iconTint()
            }
            composer.q()
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.core.designsystem.component.AnimatedArrow (AnimatedArrow.kt:21)")
            }
            // The target is 180 degrees when expanded and 270 when collapsed.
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
            scope.d = app.designsystem.component.ToggleComposable(changed, arrowTint, isExpanded)
        }
    }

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
        val dirty =
            changed or (if (composer.h(message)) 4 else 2) or (if (composer.h(onButtonClick)) 32 else 16) or
                (if (composer.h(onNavigateToMessageBox)) 256 else 128) or (if (composer.h(onDismiss)) 2048 else 1024)
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            if (f1.t_2.c()) {
                f1.t_2.e("ir.obronix.android.feature.home.MessageDialog (MessageDialog.kt:43)")
            }
            // A cached slot equal to f1.m_2.a means nothing is stored yet. The error flag is
            // created once, starting false, and is reused on recomposition.
            var showErrorValue = composer.L()
            val empty = f1.m_2.a
            if (showErrorValue === empty) {
                showErrorValue = f1.z_2.y(false)
                composer.i0(showErrorValue)
            }
            val showError = showErrorValue as f1.a1_2<*>
            // 0x1c00 is onDismiss's slot in dirty, set to 2048 above only when
            // composer.h(onDismiss) was true. The dismiss lambda is rebuilt only then, or when
            // nothing is cached yet.
            val dismissChanged = (dirty and 0x1c00) == 2048
            var onDismissRequest = composer.L()
            if (dismissChanged || onDismissRequest === empty) {
                onDismissRequest = MessageDialogDismiss(onDismiss, showError, 0)
                composer.i0(onDismissRequest)
            }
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
            scope.d = MessageDialogRestart(message, onButtonClick, onNavigateToMessageBox, onDismiss, changed, 0)
        }
    }
}
