/*
 * Holds five behaviours selected by caseIndex, each combining the captured values first and second
 * with three call arguments. Indexes 0 and 1 show the calendar and library screens with the
 * captured callbacks. Index 2 computes a new content translation for a paged sheet from the drag
 * amount and page position, and returns it as a Float. Index 3 resolves a typeface from a font
 * query and sets it as a span on the captured Spannable. The default shows a bottom sheet whose
 * content is mainContent for the given back-stack entry. Every branch except index 2 returns
 * z_2.a.
 */
package app.route

import android.graphics.Typeface
import android.text.Spannable

import app.actions.LibraryNavigationCallback

import bottomsheet.BottomSheetSingletons

import c1.r0_2
import c1.z1_2

import callbacks.CalendarCallback
import callbacks.LibraryCallback

import app.download.status.e_2

import content.SheetContentLambda

import f1.r_2
import f1.t_2

import fk.z_2

import i0.b0_2
import i0.f0_2

import j3.c0_2
import j3.j_2
import j3.s_2

import kotlin.math.abs
import kotlin.math.min

import app.mediacontrol.LibraryScreenKt

import r3.m_2

import s2.u0_2

import app.content.CalendarScreenKt

import sheetactions.SheetDismissAction

import app.fonts.ColorSchemeLocal
import app.fonts.ColorScheme as ValasrColors

import x7.i_2
import x7.y_2

import z.z0_2
import f1.*

class NavigationLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : uk.f_2<Any?, Any?, Any?, Any?> {
    // Argument types differ by index. thirdArg is an Int flag in indexes 0 and 1 and the default,
    // a Float in index 2, and an Int end offset in index 3. Callers must match the types to
    // caseIndex, or the casts throw ClassCastException.
    override fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val onNavigateToHistory = first as uk.a_2<*>
                val onNavigateToCalendarSettings = second as CalendarCallback
                val it = firstArg as i_2
                val composer = secondArg as r_2
                // The start label goes to t_2.e when u0_2.H, given thirdArg, the entry and the
                // text "it", returns true. The closing t_2.d is guarded by t_2.c instead.
                if (u0_2.H(thirdArg as Int, it, "it")) {
                    t_2.e("ir.obronix.android.feature.calendar.navigation.calendarGraph.<anonymous> (CalendarNavigation.kt:35)")
                }
                CalendarScreenKt.CalendarScreen(
                    onNavigateToHistory,
                    onNavigateToCalendarSettings,
                    null,
                    composer,
                    0,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }

            1 -> {
                val navigateToSettings = first as LibraryCallback
                val navigateToReadingSettings = second as LibraryNavigationCallback
                val it = firstArg as i_2
                val composer = secondArg as r_2
                if (u0_2.H(thirdArg as Int, it, "it")) {
                    t_2.e("ir.obronix.android.feature.library.navigation.libraryGraph.<anonymous> (LibraryNavigation.kt:31)")
                }
                LibraryScreenKt.LibraryScreen(
                    navigateToSettings,
                    navigateToReadingSettings,
                    null,
                    composer,
                    0,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }

            2 -> {
                val sheetState = first as b0_2
                val layoutDirection = second as m_2
                val sheetDragAmount: Float = firstArg as Float
                var contentTranslation: Float = secondArg as Float
                val screenHeight: Float = thirdArg as Float
                // toTop comes from e_2.A and is inverted only when the sheet's l().e is not
                // Vertical and the layout direction is not Ltr. A Vertical sheet keeps it in any
                // direction.
                var toTop: Boolean = e_2.A(sheetState, sheetDragAmount)
                if (sheetState.l().e != z0_2.Vertical && layoutDirection != m_2.Ltr) {
                    toTop = !toTop
                }
                val numOfPage: Int = sheetState.l().b
                // A page count of zero yields 0.0f instead of dividing; otherwise
                // e_2.o(sheetState) is divided by the count.
                val directionalPercentage: Float =
                    if (numOfPage == 0) {
                        0.0f
                    } else {
                        e_2.o(sheetState) / numOfPage
                    }
                // partialPage is the fractional part truncated toward zero, so it keeps the sign:
                // 2.7 gives 0.7, and -1.3 gives about -0.3.
                val partialPage: Float = directionalPercentage - directionalPercentage.toInt()
                val velocityCheck: Int = io.sentry.config.a_2.l(sheetDragAmount, sheetState.q)
                // Chooses between the lower and the upper snap bound.
                if (b9.a_2.G(velocityCheck, 0)) {
                    // When velocityCheck matches 0, a fraction above 0.5 in magnitude follows
                    // toTop, so 2.7 uses toTop. A value such as 0.3 falls through to the threshold
                    // min(q.P(f0_2.a), n() / 2) / n(), and reaching it inverts toTop. Below that
                    // threshold the upper bound is taken only when |contentTranslation| is at
                    // least |screenHeight|, so 0 against 800 keeps 0.
                    val useUpperBound: Boolean =
                        if (abs(partialPage) > 0.5f) {
                            toTop
                        } else if (abs(directionalPercentage) >= abs(
                                min(sheetState.q.P(f0_2.a), sheetState.n() / 2.0f) / sheetState.n()
                            )
                        ) {
                            !toTop
                        } else {
                            !(abs(contentTranslation) < abs(screenHeight))
                        }
                    if (useUpperBound) {
                        contentTranslation = screenHeight
                    }
                } else if (!b9.a_2.G(velocityCheck, 1)) {
                    if (!b9.a_2.G(velocityCheck, 2)) {
                        contentTranslation = 0.0f
                    }
                } else {
                    contentTranslation = screenHeight
                }
                return contentTranslation
            }

            3 -> {
                val spannable = first as Spannable
                val style = second as bk.e_2
                val fontQuery = firstArg as f3.f0_2
                val start = secondArg as Int
                val end = thirdArg as Int
                val fontFamily = fontQuery.f
                // Missing weight, style and synthesis fall back to s_2.Normal, 0 and 65535 so that the
                // resolver always gets complete keys.
                val fontWeightValue = fontQuery.c ?: s_2.Normal
                val fontStyle = fontQuery.d
                val fontStyleValue = fontStyle?.a ?: 0
                val fontSynthesis = fontQuery.e
                val fontSynthesisValue = fontSynthesis?.a ?: 65535
                val familyResolver = style.b as n3.c_2
                val nonCachedTypeface: c0_2 = (familyResolver.e as j_2).b(
                    fontFamily,
                    fontWeightValue,
                    fontStyleValue,
                    fontSynthesisValue,
                )
                // Typefaces that are not yet resolved are tracked on the resolver.
                val nativeTypeface: Typeface =
                    if (nonCachedTypeface !is j3.b0_2) {
                        val resolveVariationSettings = familyResolver.j
                        android.support.v4.media.session.r_2(nonCachedTypeface, resolveVariationSettings)
                            .also { familyResolver.j = it }
                            .R()
                    } else {
                        nonCachedTypeface.a as Typeface
                    }
                val fontSpan = i3.m_2(nativeTypeface)
                // The span covers start to end on the captured Spannable with flag 33. The
                // Spannable is changed in place, and only z_2.a is returned.
                spannable.setSpan(
                    fontSpan,
                    start,
                    end,
                    33,
                )
                return z_2.a
            }

            else -> {
                val navigator = first as y_2
                val mainContent = second as n1.e_2
                val backStackEntry = firstArg as i_2
                val composer = secondArg as r_2
                if (u0_2.H(thirdArg as Int, backStackEntry, "backStackEntry")) {
                    t_2.e("ir.obronix.android.core.navigation.obronixBottomSheet.<anonymous> (Extensions.kt:80)")
                }
                // The scope slot is filled only while it holds the f1.m_2.a sentinel, with no
                // change check, so later invocations reuse the first value from f1.z_2.o.
                var rememberedScope = composer.L()
                val empty = f1.m_2.a
                if (rememberedScope === empty) {
                    rememberedScope = f1.z_2.o(composer)
                    composer.i0(rememberedScope)
                }
                val singleExpandCoroutineScope = rememberedScope as il.z_2
                val singleExpandSheetState: z1_2 = r0_2.f(6, 2, composer)
                if (t_2.c()) {
                    t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ValasrColors
                if (t_2.c()) {
                    t_2.d()
                }
                val backgroundColor = colors.sheetBackground()
                // The Boolean or evaluates both composer.h calls every time. The dismiss action is
                // rebuilt when either the scope or the navigator is reported changed, or when the
                // slot is empty.
                val changed = composer.h(singleExpandCoroutineScope) or composer.h(navigator)
                var onDismissRequest = composer.L()
                if (changed || onDismissRequest === empty) {
                    onDismissRequest = SheetDismissAction(17, singleExpandCoroutineScope, navigator)
                    composer.i0(onDismissRequest)
                }
                // The sheet content is a SheetContentLambda with index 22 capturing mainContent
                // and the back-stack entry. It is wrapped by n1.f_2.d and handed to r0_2.a along
                // with BottomSheetSingletons.dragHandle and the sheetBackground color.
                val content = n1.f_2.d(
                    -526878633,
                    SheetContentLambda(22, mainContent, backStackEntry),
                    composer,
                )
                r0_2.a(
                    onDismissRequest as uk.a_2<*>,
                    null,
                    singleExpandSheetState,
                    0.0f,
                    false,
                    null,
                    backgroundColor,
                    0L,
                    0.0f,
                    0L,
                    BottomSheetSingletons.dragHandle,
                    null,
                    null,
                    content,
                    composer,
                    0,
                )
                if (t_2.c()) {
                    t_2.d()
                }
                return z_2.a
            }
        }
    }
}
