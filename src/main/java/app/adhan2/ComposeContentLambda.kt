/*
 * Runs one of several bodies behind a single three-argument function object, chosen by caseIndex,
 * with captured holding the one value that body needs. Cases 0, 1 and 3 take p2 as the composer
 * and p3 as an Int of changed bits, and emit UI through the composer. Case 2 takes p1 to p3 as
 * layout inputs and returns a measured layout. Case 4 and any other index cast captured, call into
 * it and ignore p1 to p3. Each branch casts its inputs, so callers must pair caseIndex with the
 * matching captured value and argument types, or a cast throws ClassCastException.
 */
package app.adhan2

import app.fonts.AppFonts
import app.quran.queries.BottomNavigationState
import app.ui.components.LayoutActionLambda
import ir.obronix.android.R
import f1.*

class ComposeContentLambda(
    val caseIndex: Int,
    val captured: Any?,
) : uk.f_2<Any?, Any?, Any?, Any?> {
    // Picks case 4, so invoke runs the cancellation branch with the mutex as captured.
    constructor(mutex: sl.c_2, owner: sl.b_2) : this(4, mutex)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (this.caseIndex) {
            0 -> {
                val cityName = this.captured as String
                val PreviewContainer = p1 as d0.h2_2
                val composer = p2 as f1.r_2
                val changed = p3 as Int
                // Skips the body when the changed bits show nothing changed and the composer can
                // skip; the else branch then skips to the end of the group.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The label goes to e only when c() returns true, and each matching d() call
                    // below has the same guard, so every opened label is closed.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.AdhanTimeTable.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1262)")
                    }
                    // Formats the adhan_city_format string resource with cityName as its only
                    // argument, read through the composer.
                    val text = wk.a_2.K(
                        R.string.adhan_city_format,
                        arrayOf<Any?>(cityName),
                        composer
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // Reads the typography held under AppFonts.fontConfig from the composer; only
                    // its caption style and the text are passed to y0.i7_2.b, and the other
                    // arguments stay at the values shown.
                    val typography = composer.j(AppFonts.fontConfig) as y0.j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    y0.i7_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, typography.caption, composer, 0, 0, 65534
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            1 -> {
                val BottomNavigationState = this.captured as BottomNavigationState
                val padding = p1 as d0.w1_2
                val composer = p2 as f1.r_2
                var changed = p3 as Int
                // When neither bit of 6 is set in changed, asks composer.f(padding) and adds 4 if
                // it returns true, or else 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Passes true as the second argument unless the bits under 0x13 equal 18. Example:
                // changed 0 with f true becomes 4, and 4 and 0x13 is 0, so true is passed; changed
                // 18 gives 18, so false is passed. O's result then chooses between the body and
                // composer.R().
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.ui.ObronixApp.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:214)")
                    }
                    // Wraps a case-4 ScreenContentLambda3 holding the state and padding through
                    // n1.f_2.d, then hands it to wk.a_2.g together with
                    // BottomNavigationState.state.
                    val composableLambda = n1.f_2.d(
                        -351487083,
                        ScreenContentLambda3(4, BottomNavigationState, padding),
                        composer
                    )
                    wk.a_2.g(BottomNavigationState.state, composableLambda, composer, 56)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
            }

            2 -> {
                val CurvedBottomArcBackground = this.captured as a2.c_2
                val PillShape = p1 as s2.x0_2
                val VerticalPageFlipper = p2 as s2.t0_2
                val ActionCard = p3 as r3.a_2
                // Measures VerticalPageFlipper with constraints that r3.a_2.a derives from
                // ActionCard.a; the placeable it returns supplies placeable.a and placeable.b
                // below.
                val placeable =
                    VerticalPageFlipper.y(r3.a_2.a(ActionCard.a, 0, 0, 0, 0, 14))
                val MessagePreviewText = PillShape.Z(2)
                // Centers the child under the anchor's x position, kept inside the side margins.
                val RotationAxisY = Float.intBitsToFloat((CurvedBottomArcBackground.b() shr 32).toInt())
                val m = RotationAxisY.toInt() - (placeable.a / 2)
                // Example: h(ActionCard.a) = 360, placeable.a = 100 and MessagePreviewText = 16
                // give maxX = 244.
                val maxX =
                    r3.a_2.h(ActionCard.a) - placeable.a -
                            MessagePreviewText
                // Keeps the upper bound at least MessagePreviewText, because coerceIn throws
                // IllegalArgumentException when its minimum exceeds its maximum. For example, h =
                // 100 with placeable.a = 100 gives maxX = -16, so size becomes 16.
                val size = if (maxX >= MessagePreviewText)
                    maxX
                else
                    MessagePreviewText
                // With the numbers above, an anchor of 200 gives m = 150, which stays inside
                // 16..244; an anchor of 20 gives m = -30, which is raised to 16.
                val min = m.coerceIn(MessagePreviewText, size)
                val layoutWidth =
                    r3.a_2.h(ActionCard.a)
                // Passes min, 0 and placeable to LayoutActionLambda as PillShape.C's last
                // argument; the layout is reported as h(ActionCard.a) by placeable.b with an empty
                // map.
                val rectangleShape = LayoutActionLambda(min, 0, placeable)
                return PillShape.C(
                    layoutWidth,
                    placeable.b, emptyMap(), rectangleShape
                )
            }

            3 -> {
                val content = this.captured as n1.e_2
                val visibilityScope = p1 as u.e0_2
                val composer = p2 as f1.r_2
                // The opening label is written when k.E returns true, given the changed Int, the
                // scope and its receiver name.
                if (kotlin.jvm.internal.k.E(p3 as Int, visibilityScope, "\$this\$AnimatedVisibility")) {
                    f1.t_2.e("ir.obronix.android.core.ui.component.AnimatedScaleInTransition.<anonymous> (AnimatedDialog.kt:102)")
                }
                // Runs the captured content with the composer and 0 as its changed bits;
                // visibilityScope is used only in the check above.
                content.invoke(composer, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            }

            4 -> {
                // Clears the owner and unlocks when the waiter is cancelled.
                val cont = this.captured as sl.c_2
                // Clears field h of cont before f(null), so that field already holds null when f
                // runs.
                sl.c_2.h.set(cont, null)
                cont.f(null)
            }

            else -> {
                // Reached by every caseIndex outside 0 to 4.
                val job = this.captured as sl.h_2
                job.d()
            }
        }

        // Every branch but case 2 falls through to here and returns Unit; case 2 returns
        // PillShape.C's result directly.
        return Unit
    }
}
