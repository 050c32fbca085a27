/*
 * Supplies several composable bodies and one layout callback through a single two-argument
 * function. index chooses which body runs, and state is the one MutableState that each body reads
 * or writes. Indexes 0 to 4, except 5, and any other value treat p1 as the Composer and p2 as the
 * changed flags, skip when the composer allows it, and otherwise emit a switch, a focused search
 * field, clear buttons or a pair of favorite tabs. Index 5 instead takes two r3.k rectangles and
 * stores a pivot derived from their overlap into state. Index 1 nests an index-2 copy as the text
 * field's trailing content, so both read the same text state.
 */
package app.adhan2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.state.ToggleableState
import common.StateSetterLambda
import components.ToggleSwitch
import favorite.FavoriteTab
import favorite.FavoriteTabLabels
import telralor.TelralorComposableLambdas
import telralor.RequestFocusEffect
import telralor.StateActionLambda
import location.LocationSearchComposableLambdas
import search.SearchComposableLambdas
import settings.StateResetLambda
import y0.f6_2
import y0.q6_2
import y0.y6_2
import f1.*

class ScreenContentLambda2(val state: MutableState<Any?>, val index: Int) :
    Function2<Any?, Any?, Unit> {
    // p1 and p2 are untyped, so each branch casts them to the types it expects; pairing an index
    // with the wrong arguments fails with ClassCastException.
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Unit {
        when(index)
        {
            0->{
                val composer = p1 as Composer
                val changed = p2 as Int

                // shouldExecute gets true unless the low two bits of changed equal 2, and gets the
                // low bit as its second argument. When it returns false, the whole group is
                // skipped with skipToGroupEnd.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // In every composable branch, f1.t_2.e, with a source-location string, and
                    // f1.t_2.d are called as a pair around the body, each under the same
                    // f1.t_2.c() check.
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.home.MessageDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MessageDialog.kt:126)")
                    }
                    // state must hold a Boolean here; true maps to On and false to Off, and no
                    // indeterminate state is produced.
                    var toggleState = if ((state.value as Boolean)) ToggleableState.On else ToggleableState.Off
                    // rememberedValue reads the next slot in order, and Composer.Empty means
                    // nothing is stored yet, so the toggle lambda is built once. This branch has
                    // no composer.changed(state) check, so the stored lambda keeps the state
                    // object it was first built with.
                    var onToggle = composer.rememberedValue()
                    if (onToggle === Composer.Empty) {
                        onToggle = StateUpdateLambda(state,3)
                        composer.updateRememberedValue(onToggle)
                    }
                    ToggleSwitch(
                        toggleState,
                        onToggle as Function0<Unit>,
                        composer,
                        48
                    )
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

            }
            1->{
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:384)")
                    }
                    // Two slots are read in a fixed order: the focus requester, then the effect
                    // built from it. Swapping these reads would hand each one the other's stored
                    // value.
                    var f = composer.rememberedValue()
                    val empty = Composer.Empty

                    if (f === empty) {
                        f = z1.v_2()
                        composer.updateRememberedValue(f)
                    }
                    val focusRequester = f as z1.v_2
                    var focusEffect = composer.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = RequestFocusEffect(focusRequester, null, 0)
                        composer.updateRememberedValue(focusEffect)
                    }
                    f1.z_2.f(composer, focusRequester, focusEffect as Function2<*, *, *>)

                    val spacing = 16f
                    // Column node that holds the search text field
                    val measurePolicy = d0.a0_2.a(
                        d0.i_2.g(
                            spacing
                        ), u1.d_2.m, composer, 6
                    )
                    // Folds the 64-bit key into an Int by xoring its high half into its low half.
                    // For example, 0x0000000100000002 xor 0x1 gives 0x0000000100000003, whose low
                    // 32 bits are 3.
                    val keyHash = f1.z_2.t(composer)
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val currentCompositionLocal = composer.currentCompositionLocalMap
                    val baseModifier = u1.n_2.a
                    var composed = wk.a_2.A(composer, baseModifier)
                    val function0 = u2.l_2.b
                    // Opens the node that the endNode after the text field closes. A new node is
                    // made from u2.l_2.b only while inserting; otherwise the existing node is
                    // reused. Everything emitted in between belongs to this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(function0)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition-local map and, further down, the
                    // composed modifier are each written to the node through their own u2.l_2
                    // member.
                    f1.z_2.D(composer, measurePolicy, u2.l_2.f)
                    f1.z_2.D(composer, currentCompositionLocal, u2.l_2.e)
                    val function2 = u2.l_2.g
                    // k.z receives the hash only on insertion or when the remembered slot no
                    // longer equals it, so an unchanged hash causes no call.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        kotlin.jvm.internal.k.z(
                            hash,
                            composer,
                            hash,
                            function2
                        )
                    }
                    f1.z_2.D(composer, composed, u2.l_2.d)
                    // Reuses the 16f spacing, through l0.f_2.b, alongside width 1f and a theme
                    // color, so changing spacing alters both the column gap and this modifier.
                    var borderModifier = x.p_2.e(
                        androidx.compose.foundation.layout.b_2.c(
                            baseModifier,
                            1.0f
                        ), 1f, rb.a_2.v(composer).e(), l0.f_2.b(
                            spacing
                        )
                    )
                    val textFieldModifier = z1.d_2.k(borderModifier, focusRequester)


                    // state must hold a String in this branch, and the trailing content created
                    // below reads the same state.
                    var value = state.value as String


                    var textStyle = f3.n0_2.a(
                        rb.a_2.I(composer).i,
                        0L,
                        0L,
                        j3.s_2.Normal,
                        null,
                        0L, 0L, null, null, 16777211
                    )
                    val defaults = q6_2.a
                    var transparent = androidx.compose.ui.graphics.Color.Transparent
                    var colors = q6_2.b(
                        rb.a_2.v(composer).i(),
                        transparent, transparent, transparent, composer, 2097050
                    )
                    // The setter is rebuilt on first use or whenever the state object differs from
                    // the one seen in the last composition, so it writes to the current state.
                    var stateChanged = composer.changed(state)
                    var onValueChange = composer.rememberedValue()

                    if (stateChanged || onValueChange === empty) {
                        onValueChange = StateSetterLambda(state,7)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // The trailing content wraps a new ScreenContentLambda2 with index 2 and this
                    // state, so its clear button depends on this same text being non-empty.
                    y6_2.a(
                        value,
                        onValueChange as kotlin.jvm.functions.Function1<String, Unit>,
                        textFieldModifier,
                        false,
                        textStyle,
                        TelralorComposableLambdas.placeholder,
                        n1.f_2.d(
                            651478513,
                            ScreenContentLambda2(
                                state,
                                2
                            ),
                            composer
                        ),
                        null,
                        null,
                        null,
                        true,
                        0,
                        0,
                        null,
                        colors,
                        composer,
                        817889280
                    )
                    composer.endNode()


                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        2->{
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:411)")
                }
                // Each side opens a replace group with its own key, and the single endReplaceGroup
                // closes whichever one was opened. The empty else group keeps the group structure
                // the same shape when the text changes between empty and non-empty.
                if(((state.value as String).length)>0) {
                    composer.startReplaceGroup(-760739722)
                    var stateChanged=composer.changed(state)
                    var onClear=composer.rememberedValue()
                    // StateUpdateLambda with 27 is rebuilt on first composition or when the state
                    // object changes, and is passed as the first argument of y0.b2_2.a.
                    if(stateChanged || onClear==(Composer.Empty)) {
                        onClear = StateUpdateLambda(state, 27)
                        composer.updateRememberedValue(onClear)
                    }
                    y0.b2_2.a(
                        onClear as Function0<Unit>,
                        null, false,
                        TelralorComposableLambdas.clearIcon,composer,24576,14)
                }
                else{
                    composer.startReplaceGroup(-781206511)
                }
                composer.endReplaceGroup()


                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

            3->{
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.list.search.FavoriteSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FavoriteSearchScreen.kt:120)")
                    }
                    // Same shape as index 2, with its own group keys, a StateActionLambda with 19
                    // and the search clear icon.
                    if (((state.value as String).length) > 0) {
                        composer.startReplaceGroup(1060739991)
                        val stateChanged = composer.changed(state)
                        var obj = composer.rememberedValue()
                        if (stateChanged || obj === Composer.Empty) {
                            obj = StateActionLambda(state,19)
                            composer.updateRememberedValue(obj)
                        }
                        y0.b2_2.a(
                            obj as Function0<Unit>,
                            null,
                            false,
                            SearchComposableLambdas.clearIcon,
                            composer,
                            24576,
                            14
                        );
                    } else {
                        composer.startReplaceGroup(1055889080)
                    }
                    composer.endReplaceGroup()


                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
4->{
    val composer = p1 as Composer
    val changed = p2 as Int
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (f1.t_2.c()) {
            f1.t_2.e("ir.obronix.android.feature.book.chapters.favorite.QuranFavoriteScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuranFavoriteScreen.kt:277)")
        }
        // Selection is a plain equality check against FavoriteTab.SURAH, so any other state value
        // leaves this tab unselected.
        val isSelected = state.value==FavoriteTab.SURAH
        // Colors are read from the theme on each composition: p() is passed as the unselected
        // color and m() as the selected one.
        val unselectedColor = rb.a_2.v(composer).p()
        val selectedColor = rb.a_2.v(composer).m()
        // Each tab has its own remembered click slot, read in this order, with 23 for the surah
        // tab and 24 for the content tab.
        val surahChanged = composer.changed(state)
        var onSurahClick = composer.rememberedValue()
        if (surahChanged || onSurahClick === Composer.Empty) {
            onSurahClick = StateActionLambda(state,23)
            composer.updateRememberedValue(onSurahClick)
        }
        f6_2.a(
            isSelected,
            onSurahClick as Function0<Unit>,
            null,
            false,
            FavoriteTabLabels.surah, selectedColor,
            unselectedColor, composer, 24576)

        // The second tab repeats the first, using FavoriteTab.CONTENT and
        // FavoriteTabLabels.content.
        val isSelected2 = state.value==FavoriteTab.CONTENT
        val unselectedColor2 = rb.a_2.v(composer).p()
        val selectedColor2 = rb.a_2.v(composer).m()
        val contentChanged = composer.changed(state)
        var onContentClick = composer.rememberedValue()
        if (contentChanged || onContentClick === Composer.Empty) {
            onContentClick = StateActionLambda(state,24)
            composer.updateRememberedValue(onContentClick)
        }
        f6_2.a(
            isSelected2,
            onContentClick as Function0<Unit>,
            null,
            false,
            FavoriteTabLabels.content, selectedColor2,
            unselectedColor2, composer, 24576)
        if (f1.t_2.c()) {
            f1.t_2.d()
        }
    } else {
        composer.skipToGroupEnd()
    }
}
            // This branch does not compose anything. p1 is the anchor and p2 is the popup, both
            // r3.k, and the branch's only effect is writing state.
            5->{
                // Transform origin of the popup, taken from where it overlaps its anchor
                val anchor = p1 as r3.k
                val popup = p2 as r3.k
                y0.l2_2.a
                val popupLeft = popup.a
                val popupBottom = popup.d
                val popupRight = popup.c
                val popupTop = popup.b
                val anchorRight = anchor.c
                val anchorTop = anchor.b
                val anchorBottom = anchor.d
                val anchorLeft = anchor.a
                // pivotX is 1 when the popup lies wholly left of the anchor. It is 0 when the
                // popup starts at or beyond the anchor's right edge, or when popup.c() is 0.
                // Otherwise it is the midpoint of the horizontal overlap as a fraction of
                // popup.c().
                val pivotX: Float
                if (popupLeft < anchorRight) {
                    if (popupRight <= anchorLeft) {
                        pivotX = 1.0f
                    } else if (popup.c() != 0) {
                        val max = Math.max(anchorLeft, popupLeft)
                        // With anchor left 100 and right 300, popup left 200 and right 400, and
                        // popup.c() equal to 200: max is 200, min is 300, (300 + 200) / 2 - 200 =
                        // 50, and 50 / 200 gives 0.25.
                        pivotX = ((Math.min(anchor.c, popupRight) + max) / 2 - popupLeft).toFloat() / popup.c()
                    } else {
                        pivotX = 0.0f
                    }
                } else {
                    pivotX = 0.0f
                }
                // pivotY starts at 1 and keeps that value when the popup lies wholly above the
                // anchor. It becomes 0 when the popup starts at or below the anchor's bottom, or
                // when popup.a() is 0; otherwise it is the overlap midpoint divided by popup.a().
                var pivotY = 1.0f
                if (popupTop < anchorBottom) {
                    if (popupBottom > anchorTop) {
                        if (popup.a() != 0) {
                            val max = Math.max(anchorTop, popupTop)
                            // For anchor top 0 and bottom 50 with popup top 40, bottom 140 and
                            // popup.a() of 100: max is 40, min is 50, (50 + 40) / 2 - 40 = 5,
                            // giving 0.05.
                            pivotY = ((Math.min(anchorBottom, popupBottom) + max) / 2 - popupTop).toFloat() / popup.a()
                        } else {
                            pivotY = 0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                // The two fractions are combined by b2.q_2.h and wrapped by b2.w0_2 before being
                // stored, so readers of state receive the wrapped value.
                val origin = b2.q_2.h(pivotX, pivotY)
                state.value = b2.w0_2(origin)
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.settings.location.search.LocationSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LocationSearchScreen.kt:130)")
                    }
                    // Same clear-button pattern as index 2, with its own group keys, a
                    // StateResetLambda with 15 and the location search clear icon; state must hold
                    // a String here.
                    if(((state.value as String).length)>0) {
                        composer.startReplaceGroup(-966710104)
                        var stateChanged=composer.changed(state)
                        var onClear=composer.rememberedValue()
                        if(stateChanged || onClear==(Composer.Empty)) {
                            onClear = StateResetLambda(state,15)
                            composer.updateRememberedValue(onClear)
                        }
                        y0.b2_2.a(
                            onClear as Function0<Unit>,
                            null,
                            false,
                            LocationSearchComposableLambdas.clearIcon,
                            composer,
                            24576,
                            14
                        );
                    }
                    else{
                        composer.startReplaceGroup(-972008407)
                    }
                    composer.endReplaceGroup()


                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
