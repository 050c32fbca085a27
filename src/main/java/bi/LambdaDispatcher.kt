/*
 * Runs many small callbacks through one class. Each LambdaDispatcher holds an integer kind and one
 * captured object, and invoke picks a branch by kind, casts captured and its three arguments to
 * the types that branch needs, and runs it. Most branches take a scope, the composer f1.r_2 and an
 * int of flag bits, then draw a button label, icon, banner, breadcrumb row, tab indicator or
 * floating button from theme values read through composer.j. Other branches forward an error,
 * build a route, update a text selection, size a child from constraints or pass a pointer position
 * on. Because every cast uses as, pairing a kind with the wrong captured type or argument types
 * throws ClassCastException.
 */
package bi

import app.actions.QuranScreenAction
import androidx.compose.foundation.ScrollingLayoutElement
import app.actions.NavigateAction
import app.adhan2.ActionRunner
import app.quran.queries.BottomNavigationState
import d0.e2_2
import d0.h2_2
import app.audio.EventUiState
import f1.y2_2
import settings.theme.ThemeStatus
import settings.theme.ThemeUiModel
import ir.obronix.android.R
import ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity
import app.screens.BookChaptersUiState
import app.fonts.AppFonts
import app.fonts.ColorScheme
import app.fonts.ColorSchemeLocal
import ir.obronix.android.core.designsystem.theme.ObronixTheme
import app.quran.QuranScreenKt
import app.content.ObronixMessage
import navigation.BookContentRoute
import y0.d2_2
import y0.e4_2
import y0.g6_2
import y0.i7_2
import y0.j6_2
import y0.j7_2
import f1.*

class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : uk.f_2<Any?, Any?, Any?, Any?> {

    // Most kinds return Unit, but kind 6 returns whatever measureScope.C gives and kind 14 returns
    // a Boolean. Any kind outside 0 to 15 falls into the else branch, so an unexpected kind is not
    // rejected and runs as the pointer case.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Sentinel compared by identity (===) with what composer.L() returns, to tell whether a
        // value was stored before. Values built here are stored with composer.i0 so later runs can
        // read them back.
        val empty = f1.m_2.a
        val unit = Unit

        return when (kind) {
            0 -> {
                val message = captured as ObronixMessage
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                // Flag test shared by most drawing branches. The first argument is bit 0 of
                // intValue. The second is false only when bit 4 is set and bit 0 is clear: for 16,
                // 16 and 0x11 is 16, which gives false, while for 17 the result is 17, which gives
                // true. When composer.O returns false, nothing is drawn and composer.R is called
                // instead.
                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    // Trace calls come in pairs. Each f1.t_2.e with a source label runs only when
                    // f1.t_2.c() is true, and a later f1.t_2.d sits under the same check in the
                    // same branch. Adding or removing one side leaves the pairs unbalanced.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.MessageDialog.<anonymous>.<anonymous>.<anonymous> (MessageDialog.kt:104)")
                    }
                    val title = message.title
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    // Typography is read through composer.j from AppFonts.fontConfig and cast to
                    // j7_2, and only its button style is used.
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.button
                    // Draws the message title in bold with the button style. The color argument is
                    // 0L here, while kind 2 passes the theme button text color.
                    i7_2.b(title, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65502)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 1 draws the bottom navigation inside an AnimatedVisibility scope. It has no
            // composer.O check, so it always draws.
            1 -> {
                val navigation = captured as BottomNavigationState
                val scope = first as u.e0_2
                val composer = second as f1.r_2

                // kotlin.jvm.internal.k.E receives the flags, the scope and the receiver name, and
                // the start label is written only when it returns true. The closing f1.t_2.d below
                // is guarded by f1.t_2.c() on its own.
                if (kotlin.jvm.internal.k.E(third as Int, scope, "\$this\$AnimatedVisibility")) {
                    f1.t_2.e("ir.obronix.android.ui.ObronixApp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObronixApp.kt:206)")
                }
                val destinations = navigation.destinations
                val changed = composer.f(navigation)
                var callback = composer.L()
                // The navigate reference is rebuilt only when composer.f reports that navigation
                // changed or nothing was stored yet. Otherwise the stored NavigateAction is
                // reused, so wk.a_2.f gets the same callback object while navigation stays the
                // same.
                if (changed || callback === empty) {
                    // Bound reference to navigate on this BottomNavigationState. Its signature
                    // string names a destination parameter and a String parameter.
                    val reference = NavigateAction(1, 0, BottomNavigationState::class.java, navigation, "navigate",
                        "navigate(Lir/obronix/android/core/navigation/ObronixNavigationDestination;Ljava/lang/String;)V")
                    composer.i0(reference)
                    callback = reference
                }
                // currentDestination is read with the composer on every run, while destinations is
                // taken from the captured state as it is.
                wk.a_2.f(destinations, callback as uk.c_2<*, *>, navigation.currentDestination(composer), composer, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                unit
            }
            2 -> {
                // Kind 2 draws the event button label.
                val eventState = captured as EventUiState
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(1 and intValue, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.banners.event.EventScreen.<anonymous>.<anonymous>.<anonymous> (EventScreen.kt:380)")
                    }
                    // The label is chosen by eventState.isLive: true gives label_join_event and
                    // false gives label_register_event. Each path passes its own int key to
                    // android.support.v4.media.d_2.w.
                    val text = if (eventState.isLive) {
                        android.support.v4.media.d_2.w(composer, -1279235405, R.string.label_join_event, composer, false)
                    } else {
                        android.support.v4.media.d_2.w(composer, -1279233129, R.string.label_register_event, composer, false)
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.button
                    val fontWeight = j3.s_2.Bold
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    // The button text color comes from the ColorScheme read through composer.j.
                    // Kinds 3, 9, 11 and 15 reach the colors the same way.
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    i7_2.b(text, null, colors.buttonTextColor(), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            3 -> {
                // Kind 3 draws the theme detail button, whose text and color depend on the
                // purchase state of the captured model.
                val themeModel = captured as ThemeUiModel
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(1 and intValue, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.theme.detail.ThemeDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeDetailScreen.kt:137)")
                    }
                    // The model builds the button wording itself with the composer.
                    val text = themeModel.getButtonText(composer)
                    val color: Long
                    // Any status other than ThemeStatus.USED gets the normal button text color,
                    // and USED gets the disabled text color.
                    if (themeModel.themePurchaseState != ThemeStatus.USED) {
                        // Each branch opens with composer.X under its own key, and both share the
                        // single composer.p(false) after the if/else. A new branch must also open
                        // exactly one X.
                        composer.X(-1626939203)
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        color = colors.buttonTextColor()
                    } else {
                        composer.X(-1626938179)
                        if (f1.t_2.c()) {
                            f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                        }
                        val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                        if (f1.t_2.c()) {
                            f1.t_2.d()
                        }
                        color = colors.disabledTextColor()
                    }
                    composer.p(false)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.button
                    i7_2.b(text, null, color, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 4 does not draw. first must be a Throwable and is handed to the captured
            // m0.a_2, and second and third are ignored.
            4 -> {
                val callback = captured as m0.a_2
                val error = first as Throwable

                callback.invoke(error)
                unit
            }
            5 -> {
                // Kind 5 draws the wizard pager button label.
                val pagerState = captured as i0.b0_2
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.wizard.WizardScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WizardScreen.kt:583)")
                    }
                    // The label depends on pagerState.k(): exactly 2 gives label_finish, and any
                    // other value, such as 0 or 1, gives label_next.
                    val text = wk.a_2.J(if (pagerState.k() == 2) R.string.label_finish else R.string.label_next, composer)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-typography> (Theme.kt:136)")
                    }
                    val typography = composer.j(AppFonts.fontConfig) as j7_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val textStyle = typography.button
                    // Unlike the other labels, this call also passes q3.k(3) in place of a null
                    // argument.
                    i7_2.b(text, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, q3.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 64990)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 6 sizes a child. Width and height taken from state.f are worked into the
            // incoming constraints before measurable.y runs, and the branch returns the result of
            // measureScope.C instead of Unit.
            6 -> {
                val state = captured as m0.x1_2
                val measureScope = first as s2.x0_2
                val measurable = second as s2.t0_2
                val constraints = third as r3.a_2

                // Width and height are packed into one long: width in the high 32 bits, height in the low 32 bits
                val size = state.f
                val constraintsValue = constraints.a
                val minWidth = r3.a_2.j(constraintsValue)
                val currentConstraints = constraints.a
                // The width goes through wf.p0_2.h with minWidth and r3.a_2.h of the constraints,
                // and the height goes through it with r3.a_2.i and r3.a_2.g. Both results are
                // passed with the original constraints value into r3.a_2.a, and the child is
                // measured with the constraints built there.
                val placeable = measurable.y(r3.a_2.a(constraintsValue,
                    wf.p0_2.h((size shr 32).toInt(), minWidth, r3.a_2.h(currentConstraints)), 0,
                    wf.p0_2.h((size and 0xffffffffL).toInt(), r3.a_2.i(currentConstraints), r3.a_2.g(currentConstraints)), 0, 10))
                val width = placeable.a
                val height = placeable.b
                // The placeable is wrapped in d0.i1_2 with 2 and passed to measureScope.C along
                // with the placeable's own width and height. The size reported is therefore what
                // the child took.
                val placement = d0.i1_2(placeable, 2)
                measureScope.C(width, height, gk.t_2.a, placement)
            }
            7 -> {
                // Reads field y of the captured activity once. Its value is read as a Boolean at
                // each use below, so the icon and the label each follow it on every run.
                val muted = (captured as AdhanAlarmActivity).y
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(1 and intValue, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.adhan.alarm.AdhanAlarmActivity.AdhanAlarmScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdhanAlarmActivity.kt:272)")
                    }
                    // When muted.value is true, the sound-off icon is shown, and the label below
                    // becomes label_un_mute. Otherwise the sound-on icon and label_mute are shown.
                    // A d0.k.d call with a 16f modifier sits between icon and text.
                    d2_2.a(rb.a_2.U(if (muted.value as Boolean) R.drawable.ic_sound_off else R.drawable.ic_sound_on, 0, composer), null, null, rb.a_2.v(composer).buttonIconColor(), composer, 48, 4)
                    d0.k.d(composer, androidx.compose.foundation.layout.b_2.o(u1.n_2.a, 16f))
                    val text = if (muted.value as Boolean) {
                        android.support.v4.media.d_2.w(composer, 1272794410, R.string.label_un_mute, composer, false)
                    } else {
                        android.support.v4.media.d_2.w(composer, 1272795815, R.string.label_mute, composer, false)
                    }
                    // The text style and colors here come from rb.a_2.I and rb.a_2.v instead of
                    // composer.j lookups, so no trace labels are written for them.
                    val textStyle = rb.a_2.I(composer).k
                    val fontWeight = j3.s_2.Bold
                    i7_2.b(text, null, rb.a_2.v(composer).buttonTextColor(), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }

            // Kind 8 has no composer.O check. It always invokes the captured n1.e_2 with the
            // composer and 0.
            8 -> {
                val content = captured as n1.e_2
                val scope = first as u.e0_2
                val composer = second as f1.r_2

                if (kotlin.jvm.internal.k.E(third as Int, scope, "\$this\$AnimatedVisibility")) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.component.Expandable.<anonymous>.<anonymous> (Expandable.kt:55)")
                }
                content.invoke(composer, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                unit
            }
            9 -> {
                // Kind 9 draws the book banner as an item of a list, with first as the item scope.
                val chapters = captured as BookChaptersUiState
                val item = first as f0.d_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.chapters.BookChaptersScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BookChaptersScreen.kt:204)")
                    }
                    // The banner resource is chosen only when the stored slot holds the sentinel.
                    // It is then kept in f1.z_2.y and stored with composer.i0, and later runs
                    // reuse it without reading chapters again.
                    var bannerState = composer.L()
                    if (bannerState === empty) {
                        val bookId = chapters.bookId
                        // isBookTwo is checked before bookId, so isBookTwo true with bookId 5
                        // still gives image_quran_banner. Book ids 1, 4, 5, 9 and 10 map to their
                        // images, and any other id, such as 2, gives null.
                        val bannerRes: Int? = when {
                            chapters.isBookTwo -> R.drawable.image_quran_banner
                            bookId == 5 -> R.drawable.image_sahife_banner
                            bookId == 1 -> R.drawable.image_mafatih_novin_banner
                            bookId == 4 -> R.drawable.image_nahjbalaghe_banner
                            bookId == 9 -> R.drawable.image_mafatih_jenan_banner
                            bookId == 10 -> R.drawable.image_sahife_mahdiye
                            else -> null
                        }
                        bannerState = f1.z_2.y(bannerRes)
                        composer.i0(bannerState)
                    }
                    val banner: y2_2<*> = bannerState as f1.a1_2<*>
                    // Built from a full-width modifier with 20f passed to d0.k.w. x.n_2.d then
                    // adds bannerBackgroundColor and shape a of the theme shapes.
                    val modifier = d0.k.w(androidx.compose.foundation.layout.b_2.c(u1.n_2.a, 1.0f), 0.0f, 0.0f, 0.0f, 20f, 7)
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                    }
                    val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val backgroundColor = colors.bannerBackgroundColor()
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-shapes> (Theme.kt:141)")
                    }
                    val shapes = composer.j(ObronixTheme.LocalShapes) as e4_2
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                    val bannerModifier = x.n_2.d(modifier, backgroundColor, shapes.a)
                    // A null resource draws nothing at all. That covers both the image and the
                    // background modifier, because the background modifier is only passed to
                    // x.n_2.b.
                    val bannerRes = banner.value as Int?
                    if (bannerRes != null) {
                        x.n_2.b(rb.a_2.U(bannerRes, 0, composer), null, bannerModifier, null, s2.j_2.d, 0.0f, null, composer, 24632, 104)
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 10 draws a horizontally scrolling breadcrumb row from the captured List, and
            // every item must be a String.
            10 -> {
                val list = captured as List<*>
                val constraintsScope = first as d0.z_2
                val composer = second as f1.r_2
                var intValue = third as Int

                // When bits 1 and 2 of intValue are both clear, 4 is added if composer.f reports
                // that constraintsScope changed, and 2 is added otherwise. For a third argument of
                // 0 and no change, intValue becomes 2.
                if ((intValue and 6) == 0) intValue = intValue or (if (composer.f(constraintsScope)) 4 else 2)

                // The mask 0x13 adds bit 1 to the usual test. With intValue 2, 2 and 0x13 is 2,
                // not 18, so the row draws. With 18 the second argument is false and bit 0 is 0.
                if (composer.O(intValue and 1, (intValue and 0x13) != 18)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.chapters.ChapterNavigator.<anonymous> (BookChaptersScreen.kt:314)")
                    }
                    // The scroll state from x.n_2.f and the density read through v2.j1_2.h both
                    // feed the change check below.
                    val scrollState = x.n_2.f(composer)
                    val density = composer.j(v2.j1_2.h) as r3.c_2

                    // A value of 4 in bits 1 to 3 counts as a change of constraintsScope. The
                    // ActionRunner is therefore rebuilt when the scope, density or scroll state
                    // changed, or when nothing was stored.
                    val changed = ((intValue and 0xe) == 4) or (composer.f(density) or composer.f(scrollState))
                    var scrollEffect = composer.L()
                    if (changed || scrollEffect === empty) {
                        scrollEffect = ActionRunner(density, scrollState, constraintsScope, null, 28)
                        composer.i0(scrollEffect)
                    }
                    // f1.z_2.f receives the list of labels together with the runner.
                    f1.z_2.f(composer, list, scrollEffect as uk.e_2<*, *, *>)

                    val modifierCompanion = u1.n_2.a
                    // Full width, horizontal scrolling on scrollState, then a
                    // ScrollingLayoutElement on the same state, with 16f passed to d0.k.u. This is
                    // the same scrollState that went to the ActionRunner.
                    val rowModifier = d0.k.u(x.n_2.g(androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f), scrollState,
                        z.z0_2.Horizontal, true, null, scrollState.c, false, null, null)
                        .k(ScrollingLayoutElement(scrollState, false)), 0.0f, 16f, 1)

                    // Row node of the breadcrumb
                    val verticalAlignment = u1.d_2.k
                    // The row's measure policy is built from d0.i_2.a and the vertical alignment
                    // u1.d_2.k.
                    val measurePolicy = e2_2.a(d0.i_2.a, verticalAlignment, composer, 48)
                    val keyHash = f1.z_2.t(composer)
                    // Folds the 64-bit key hash into an Int by xoring its high half into its low
                    // half. For 0x0000000100000002 this gives 1 xor 2, which is 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composer.l()
                    val materializedModifier = wk.a_2.A(composer, rowModifier)
                    val nodeFactory = u2.l_2.b
                    composer.b0()
                    // composer.S chooses between composer.k with the node factory and composer.l0.
                    // The measure policy, local map, key hash and modifier are then set in that
                    // order through f1.z_2.D and k.z.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, localMap, u2.l_2.e)
                    val setCompositeKeyHash = u2.l_2.g
                    // The key hash is written when composer.S is true or when the stored value
                    // differs from it.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        kotlin.jvm.internal.k.z(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f1.z_2.D(composer, materializedModifier, u2.l_2.d)

                    composer.X(-1205120764)
                    list.forEachIndexed { index, item ->
                        val itemText = item as String
                        val isLast = index == list.lastIndex

                        // With three items, the start and end paddings are 22f and 6f, then 6f and
                        // 6f, then 6f and 22f. With one item both are 22f, because that item is
                        // both first and last.
                        val startPadding = if (index == 0) 22f else 6f
                        val endPadding = if (isLast) 22f else 6f
                        val itemModifier = d0.k.w(modifierCompanion, startPadding, 0.0f, endPadding, 0.0f, 10)
                        val textStyle = rb.a_2.I(composer).k
                        // Only the last item is bold and in accentColor. Earlier items are normal
                        // weight and in secondaryTextColor.
                        val fontWeight = if (isLast) j3.s_2.Bold else j3.s_2.Normal
                        val color: Long
                        if (isLast) {
                            // Each color branch opens and closes its own X and p pair under its
                            // own key before the text is drawn.
                            composer.X(-1086241548)
                            color = rb.a_2.v(composer).accentColor()
                            composer.p(false)
                        } else {
                            composer.X(-1086159305)
                            color = rb.a_2.v(composer).secondaryTextColor()
                            composer.p(false)
                        }
                        i7_2.b(itemText, itemModifier, color, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65496)

                        // Separator arrow after every item but the last
                        if (!isLast) {
                            // Both branches open one X and share the composer.p(false) below. An
                            // empty list draws no items, because forEachIndexed never runs its
                            // body.
                            composer.X(-1086005266)
                            val iconModifier = androidx.compose.foundation.layout.b_2.k(modifierCompanion, 20f)
                            // The left-arrow icon is 20f in size and tinted with
                            // secondaryTextColor.
                            d2_2.a(rb.a_2.U(R.drawable.ic_arrows_left, 0, composer), null, iconModifier, rb.a_2.v(composer).secondaryTextColor(), composer, 440, 0)
                        } else {
                            composer.X(-1100912639)
                        }
                        composer.p(false)
                    }
                    // Whether the trace closes depends on the result of kotlin.jvm.internal.k.D
                    // called with the composer, false and true.
                    if (kotlin.jvm.internal.k.D(composer, false, true)) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 11 draws the floating button for the captured QuranScreenAction inside an
            // AnimatedVisibility scope. It has no composer.O check, so it always draws.
            11 -> {
                val action = captured as QuranScreenAction
                val scope = first as u.e0_2
                val composer = second as f1.r_2

                if (kotlin.jvm.internal.k.E(third as Int, scope, "\$this\$AnimatedVisibility")) {
                    f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.QuranScreen.<anonymous>.<anonymous> (QuranScreen.kt:145)")
                }
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val containerColor = colors.floatingButtonColor()
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-shapes> (Theme.kt:141)")
                }
                val shapes = composer.j(ObronixTheme.LocalShapes) as e4_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                val largeShape = shapes.c
                // All four corners use the same l0.c_2(16f), so the button shape is uniform and
                // fixed here.
                val corner = l0.c_2(16f)
                val shape = l0.e_2(corner, corner, corner, corner)

                // Floating action button elevation with its default arguments resolved
                var pressedElevation = 0f
                val defaultElevation: Float
                if ((0xc and 1) != 0) {
                    defaultElevation = 6f
                } else {
                    defaultElevation = pressedElevation
                }
                if ((0xc and 2) != 0) {
                    pressedElevation = 12f
                }
                val focusedElevation = 8f
                val hoveredElevation = 8f
                if (f1.t_2.c()) {
                    f1.t_2.e("androidx.compose.material.FloatingActionButtonDefaults.elevation (FloatingActionButton.kt:238)")
                }
                // Rebuild check for the elevation, combining terms on the constant 0x36 with
                // composer.c checks of the elevation values. When it is false and a value was
                // stored, the stored y0.a1_2 is reused.
                val changed = ((((0x36 and 0xe) xor 6) > 4 && composer.c(defaultElevation)) || (0x36 and 6) == 4) or
                    (if (((((0x36 and 0x70) xor 0x30) <= 32) || !composer.c(pressedElevation)) && (0x36 and 0x30) != 32) false else true) or
                    composer.c(focusedElevation) or
                    composer.c(hoveredElevation)
                var elevation = composer.L()
                if (changed || elevation === empty) {
                    elevation = y0.a1_2(defaultElevation, pressedElevation, focusedElevation, hoveredElevation)
                    composer.i0(elevation)
                }
                val fabElevation = elevation as y0.a1_2
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // y0.z1_2.a receives the captured action, the fixed content
                // QuranScreenKt.fabContent, the uniform shape, floatingButtonColor and the
                // elevation.
                y0.z1_2.a(action, null, QuranScreenKt.fabContent, shape, containerColor, 0L, fabElevation, composer, 3078)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                unit
            }
            12 -> {
                val action = captured as QuranScreenAction
                val scope = first as h2_2
                val composer = second as f1.r_2
                val intValue = third as Int

                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.chapters.quran.TopAppBarWithNavigator.<anonymous>.<anonymous>.<anonymous> (QuranScreen.kt:364)")
                    }
                    // The callback p3.b_2(9, action) is rebuilt only when composer.f reports that
                    // action changed or nothing was stored. It then goes to y0.b2_2.a together
                    // with topBarNavigationIcon.
                    val changed = composer.f(action)
                    var callback = composer.L()
                    if (changed || callback === empty) {
                        callback = p3.b_2(9, action)
                        composer.i0(callback)
                    }
                    y0.b2_2.a(callback as uk.a_2<*>, null, false, QuranScreenKt.topBarNavigationIcon, composer, 24576, 14)
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.R()
                }
                unit
            }
            // Kind 13 does not draw. It turns a book id, a flag and an optional number into a
            // BookContentRoute and hands the destination and the route to the captured callback.
            13 -> {
                val callback = captured as uk.e_2<Any?, Any?, Any?>
                val intValue = first as Int
                val booleanValue = second as Boolean
                val integer = third as Int?

                val route = BookContentRoute.createRoute(intValue, false, booleanValue, false, integer ?: 0, 0L, null, 0, 0, 490)
                // For arguments 7, true and null, the route comes from createRoute(7, false, true,
                // false, 0, ...), because a null third argument becomes 0.
                callback.invoke(BookContentRoute.destination, route)
                unit
            }
            // Kind 14 decides whether a new selection from start to end is applied to state. It
            // returns true only when the selection is applied.
            14 -> {
                val state = captured as v0.f_2
                var start = first as Int
                var end = second as Int
                val booleanValue = third as Boolean
                var result = true
                // When booleanValue is false, both offsets go through state.u.a before any check.
                // When it is true, they are used as given.
                if (!booleanValue) {
                    start = state.u.a(start)
                }
                if (!booleanValue) {
                    end = state.u.a(end)
                }
                // When state.t is false, the branch returns false and changes nothing.
                if (state.t) {
                    // Current selection: start in the high 32 bits, end in the low 32 bits
                    val selection = state.r.b
                    // A request equal to the current selection changes nothing and returns false.
                    // For example, start 3 and end 5 when the selection holds 3 and 5.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie between 0 and the length of state.r.a.b inclusive.
                        // With length 10, start 3 and end 12 fail. Reversed offsets such as 5 and
                        // 3 pass, because min and max are used.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.r.a.b.length) {
                            // A non-empty range with booleanValue false calls state.v.h(true). An
                            // empty range, or booleanValue true, resets state.v with s(false) and
                            // p(None) instead.
                            if (!booleanValue && start != end) {
                                state.v.h(true)
                            } else {
                                val manager = state.v
                                manager.s(false)
                                manager.p(m0.n0_2.None)
                            }
                            // The new value is built from state.r.a and the range from
                            // rb.a_2.a(start, end) and passed to state.s.v, and result stays true.
                            state.s.v.invoke(k3.y_2(state.r.a, rb.a_2.a(start, end), null))
                        } else {
                            // Out-of-range offsets reset state.v in the same way as the empty
                            // range, and the branch returns false.
                            val manager = state.v
                            manager.s(false)
                            manager.p(m0.n0_2.None)
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                result
            }
            // Kind 15 draws the tab indicator. The index from selectedTab.j() picks an entry of
            // tabPositions, cast to g6_2, and j6_2.c turns it into the indicator modifier.
            15 -> {
                val selectedTab = captured as f1.g1_2
                val tabPositions = first as List<*>
                val composer = second as f1.r_2
                third as Int

                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.qibla_finder.SytaRoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SytaRoScreen.kt:267)")
                }
                val tabDefaults = j6_2.a
                val indicatorHeight = 3f
                // An index outside tabPositions throws IndexOutOfBoundsException from the list
                // lookup. With three tabs, only indexes 0, 1 and 2 work.
                val indicatorModifier = j6_2.c(tabPositions[selectedTab.j()] as g6_2)
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)")
                }
                val colors = composer.j(ColorSchemeLocal.LocalColorScheme) as ColorScheme
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                // The indicator is 3f high and uses accentColor from the theme.
                tabDefaults.b(indicatorModifier, indicatorHeight, colors.accentColor(), composer, 48, 0)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                unit
            }

            else -> {
                // Fallback for every kind not matched above. second must be an o2.t_2, and its
                // field c is passed to observer.b.a, while first and third are ignored.
                val observer = captured as m0.b1_2
                val change = second as o2.t_2
                val position = change.c
                observer.b.a(position)
                unit
            }
        }
    }
}
