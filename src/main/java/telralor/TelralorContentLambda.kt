/*
 * Renders one of two composable bodies, picked by kind. Kind 0 lays out five prayer reminder rows
 * from a TelralorUiState in a column, and kind 1 shows either the translation audio player sheet
 * or a delete-download confirmation for the book contents screen. The two public constructors fix
 * kind and pack their arguments into twelve untyped slots, and invoke casts those slots back, so
 * each slot's meaning holds only for its own kind. In kind 1, every callback handed to a child is
 * cached and rebuilt only when an input it captures reports a change. Only kind 1 reads the
 * changed flags.
 */
package telralor

import actions.SheetActionLambda
import android.content.Context
import book.BookContentComposables
import app.book.audio.CopyTextAction
import app.book.audio.ShareAction
import callbacks.SelectionCallbackLambda
import d0.e2_2
import d0.g2_2
import d0.n1_2
import app.designsystem.component.AppButton
import f1.o1_2
import f1.y2_2
import ir.obronix.android.R
import presentation.EventCallbackLambda
import v2.e1_2
import v2.j1_2
import y0.c3_2
import y0.i7_2
import f1.*

/**
 * Composable content shared by two screens: kind 0 draws the prayer reminder settings of the
 * telralor screen, kind 1 draws the bottom sheet content of the book contents screen.
 */
class TelralorContentLambda private constructor(
    val kind: Int,
    val state: Any?,
    val callback: uk.c_2<*, *>,
    val extra1: Any?,
    val extra2: Any?,
    val extra3: Any?,
    val extra4: Any?,
    val extra5: Any?,
    val extra6: Any?,
    val extra7: Any?,
    val extra8: Any?,
    val extra9: Any?
) : uk.f_2<Any?, Any?, Any?, Any?> {

    // Kind 1 layout: sheetTarget goes into state and onEvent into callback. Then context,
    // coroutineScope, sheetState, selectionState, activeState, secondaryState, tertiaryState,
    // extraState and deleteDialogState fill extra1 to extra9 in that order, and invoke reads them
    // back from the same slots.
    constructor(
        sheetTarget: f1.a1_2<*>,
        callback: uk.c_2<*, *>,
        context: Context,
        coroutineScope: il.z_2,
        sheetState: c3_2,
        selectionState: y2_2<*>,
        activeState: y2_2<*>,
        secondaryState: y2_2<*>,
        tertiaryState: y2_2<*>,
        extraState: y2_2<*>,
        deleteDialogState: y2_2<*>
    ) : this(
        1,
        sheetTarget,
        callback,
        context,
        coroutineScope,
        sheetState,
        selectionState,
        activeState,
        secondaryState,
        tertiaryState,
        extraState,
        deleteDialogState
    )

    // Kind 0 layout: the parameters alternate change and click per prayer, but the slots group
    // them. onFajrChange goes into callback, the Dhuhr, Asr, Maghrib and Isha change callbacks
    // into extra1 to extra4, and the five click callbacks from Fajr to Isha into extra5 to extra9.
    // Reordering either list must keep invoke's reads in step.
    constructor(
        uiState: TelralorUiState,
        onFajrChange: uk.c_2<*, *>,
        onFajrClick: uk.a_2<*>,
        onDhuhrChange: uk.c_2<*, *>,
        onDhuhrClick: uk.a_2<*>,
        onAsrChange: uk.c_2<*, *>,
        onAsrClick: uk.a_2<*>,
        onMaghribChange: uk.c_2<*, *>,
        onMaghribClick: uk.a_2<*>,
        onIshaChange: uk.c_2<*, *>,
        onIshaClick: uk.a_2<*>
    ) : this(
        0,
        uiState,
        onFajrChange,
        onDhuhrChange,
        onAsrChange,
        onMaghribChange,
        onIshaChange,
        onFajrClick,
        onDhuhrClick,
        onAsrClick,
        onMaghribClick,
        onIshaClick
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        // Only kind 0 is tested. Every other value, including the 1 set by the sheet constructor,
        // takes the else branch.
        when (kind) {
            0 -> {
                val uiState = state as TelralorUiState
                // Fajr's change callback took the callback slot, so the four remaining change
                // callbacks fill extra1 to extra4 and the click callbacks start at extra5.
                val onFajrClick = extra5 as uk.a_2<*>
                val onDhuhrChange = extra1 as uk.c_2<*, *>
                val onDhuhrClick = extra6 as uk.a_2<*>
                val onAsrChange = extra2 as uk.c_2<*, *>
                val onAsrClick = extra7 as uk.a_2<*>
                val onMaghribChange = extra3 as uk.c_2<*, *>
                val onMaghribClick = extra8 as uk.a_2<*>
                val onIshaChange = extra4 as uk.c_2<*, *>
                val onIshaClick = extra9 as uk.a_2<*>
                val composer = composerArg as f1.r_2
                if (f1.t_2.c()) {
                    f1.t_2.e("ir.obronix.android.feature.telralor.TelralorScreen.<anonymous>.<anonymous>.<anonymous> (TelralorScreen.kt:836)")
                }
                val horizontalPadding = 12f
                val columnModifier = d0.k.u(u1.n_2.a, horizontalPadding, 0.0f, 2)
                val columnPolicy = d0.a0_2.a(d0.i_2.g(8f), u1.d_2.m, composer, 6)
                val keyHash = f1.z_2.t(composer)
                // Same 64-bit to Int fold. For keyHash -1L, ushr 32 gives 0xFFFFFFFF, the xor
                // leaves only the high 32 bits set, and toInt yields 0.
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap: o1_2 = composer.l()
                val materialized = wk.a_2.A(composer, columnModifier)
                val nodeFactory = u2.l_2.b
                composer.b0()
                // On the composer.S path a node is made from nodeFactory; otherwise composer.l0()
                // is called. In both cases the setters below apply the policy, locals, key and
                // modifier.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                f1.z_2.D(composer, columnPolicy, u2.l_2.f)
                f1.z_2.D(composer, localMap, u2.l_2.e)
                val setCompositeKey = u2.l_2.g
                if (composer.S || composer.L() != compositeKey) {
                    kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
                }
                f1.z_2.D(composer, materialized, u2.l_2.d)
                // Each of the five rows gets its title string, its short label, the matching
                // enabled flag and minutes from uiState, then its change and click callbacks.
                // Fajr's change callback is read straight from the callback field rather than from
                // a local.
                ReminderDialog(
                    wk.a_2.J(R.string.label_reminder_at_fajr, composer),
                    wk.a_2.J(R.string.label_fajr, composer),
                    uiState.isFajrReminderEnabled,
                    uiState.fajrReminderMinutes,
                    callback,
                    onFajrClick,
                    composer,
                    0
                )
                ReminderDialog(
                    wk.a_2.J(R.string.label_reminder_at_dhuhr, composer),
                    wk.a_2.J(R.string.label_dhuhr, composer),
                    uiState.isDhuhrReminderEnabled,
                    uiState.dhuhrReminderMinutes,
                    onDhuhrChange,
                    onDhuhrClick,
                    composer,
                    0
                )
                ReminderDialog(
                    wk.a_2.J(R.string.label_reminder_at_asr, composer),
                    wk.a_2.J(R.string.label_asr, composer),
                    uiState.isAsrReminderEnabled,
                    uiState.asrReminderMinutes,
                    onAsrChange,
                    onAsrClick,
                    composer,
                    0
                )
                ReminderDialog(
                    wk.a_2.J(R.string.label_reminder_at_maghrib, composer),
                    wk.a_2.J(R.string.label_maghrib, composer),
                    uiState.isMaghribReminderEnabled,
                    uiState.maghribReminderMinutes,
                    onMaghribChange,
                    onMaghribClick,
                    composer,
                    0
                )
                ReminderDialog(
                    wk.a_2.J(R.string.label_reminder_at_isha, composer),
                    wk.a_2.J(R.string.label_isha, composer),
                    uiState.isIshaReminderEnabled,
                    uiState.ishaReminderMinutes,
                    onIshaChange,
                    onIshaClick,
                    composer,
                    0
                )
                // Pairs with the composer.b0() that opened the column, so it must follow the last
                // ReminderDialog.
                composer.p(true)
                if (f1.t_2.c()) {
                    f1.t_2.d()
                }
                return fk.z_2.a
            }
            else -> {
                // Unpacks the kind 1 slots in the order the sheet constructor filled them. A slot
                // holding another type fails here with ClassCastException before anything is
                // drawn.
                val sheetTarget = state as f1.a1_2<*>
                val context = extra1 as Context
                val coroutineScope = extra2 as il.z_2
                val sheetState = extra3 as c3_2
                val selectionState = extra4 as y2_2<*>
                val activeState = extra5 as y2_2<*>
                val secondaryState = extra6 as y2_2<*>
                val tertiaryState = extra7 as y2_2<*>
                val extraState = extra8 as y2_2<*>
                val deleteDialogState = extra9 as y2_2<*>
                val composer = composerArg as f1.r_2
                val changedFlags = changed as Int
                // The changed bits decide whether this body may be skipped. For changed = 16, the
                // and with 0x11 gives 16, so the second argument is false and the first is 0. For
                // changed = 17, the and gives 17 and the second argument is true. When composer.O
                // returns false, only skipToGroupEnd runs.
                if (composer.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    if (f1.t_2.c()) {
                        f1.t_2.e("ir.obronix.android.feature.book.content.BookContents.<anonymous> (BookContentScreen.kt:913)")
                    }
                    // A non-null pair selects the audio player sheet. A null one falls through to
                    // the delete dialog check.
                    val selection = selectionState.value as fk.j_2<*, *>?
                    val onEvent = callback
                    val empty = f1.m_2.a
                    if (selection != null) {
                        // Each of the three branches opens with composer.X and its own key. Each
                        // open is matched by one composer.p(false): here at the end of this
                        // branch, and in the else branch after the inner if.
                        composer.X(-1820525915)
                        val clipboard = composer.j(j1_2.e) as e1_2
                        val active = activeState.value as Boolean
                        val current = selectionState.value as fk.j_2<*, *>?
                        val selectedFlag = current!!.second as Boolean
                        // The copy action depends on sheetTarget, clipboard, onEvent and context.
                        // Boolean or evaluates all four checks on every call, so no composer check
                        // is skipped after the first change.
                        val copyChanged = composer.f(sheetTarget) or composer.h(clipboard) or
                            composer.f(onEvent) or composer.h(context)
                        var copyAction = composer.L()
                        if (copyChanged || copyAction === empty) {
                            // The generic casts to CopyTextAction's parameter types are unchecked
                            // under the UNCHECKED_CAST suppression. A state holding another
                            // element type therefore passes here and would fail only where a value
                            // is read.
                            val created = CopyTextAction(
                                sheetTarget as f1.a1_2<app.book.audio.BookContentUiState>,
                                clipboard,
                                onEvent as uk.c_2<app.book.audio.CopyEvent, Unit>,
                                context,
                                selectionState as y2_2<fk.j_2<app.content.ContentRef, Boolean>?>,
                                secondaryState as y2_2<Boolean>,
                                tertiaryState as y2_2<app.content.TextSettings?>,
                                extraState as y2_2<app.content.ReciteSettings?>
                            )
                            composer.i0(created)
                            copyAction = created
                        }
                        val onCopy = copyAction as uk.a_2<*>
                        // ShareAction is rebuilt on a change to sheetTarget, context or onEvent;
                        // clipboard plays no part in it.
                        val shareChanged = composer.f(sheetTarget) or composer.h(context) or composer.f(onEvent)
                        var shareAction = composer.L()
                        if (shareChanged || shareAction === empty) {
                            val created = ShareAction(
                                0,
                                sheetTarget as f1.a1_2<app.book.audio.BookContentUiState>,
                                context,
                                onEvent,
                                selectionState as y2_2<fk.j_2<app.content.ContentRef, Boolean>?>,
                                secondaryState,
                                tertiaryState as y2_2<app.content.TextSettings?>,
                                extraState as y2_2<app.content.ReciteSettings?>
                            )
                            composer.i0(created)
                            shareAction = created
                        }
                        val onShare = shareAction as uk.a_2<*>
                        // The dismiss callback is keyed on onEvent alone. selectionState is
                        // captured when the lambda is built and is not part of the check.
                        val dismissChanged = composer.f(onEvent)
                        var dismissAction = composer.L()
                        if (dismissChanged || dismissAction === empty) {
                            dismissAction = SelectionCallbackLambda(8, onEvent, selectionState)
                            composer.i0(dismissAction)
                        }
                        val onDismiss = dismissAction as uk.a_2<*>
                        // The sheet action captures coroutineScope, onEvent and sheetState, and is
                        // rebuilt when any of them changes.
                        val sheetChanged = composer.h(coroutineScope) or composer.f(onEvent) or composer.h(sheetState)
                        var sheetAction = composer.L()
                        if (sheetChanged || sheetAction === empty) {
                            val created = SheetActionLambda(coroutineScope, onEvent, sheetState, selectionState, 12)
                            composer.i0(created)
                            sheetAction = created
                        }
                        // Receives active and the selected flag as values, then the copy, share,
                        // dismiss and sheet actions in that order.
                        BookContentComposables.TranslationAudioPlayerSheet(
                            active,
                            selectedFlag,
                            onCopy,
                            onShare,
                            onDismiss,
                            sheetAction as uk.a_2<*>,
                            composer,
                            0
                        )
                        composer.p(false)
                    } else {
                        // Reached only when there is no selection. The confirmation is drawn when
                        // deleteDialogState holds true; otherwise the else branch below draws
                        // nothing.
                        if (deleteDialogState.value as Boolean) {
                            // Confirmation for deleting a download: title, message and two buttons
                            composer.X(-1817322530)
                            val modifierCompanion = u1.n_2.a
                            val fullWeight = 1.0f
                            val columnModifier = d0.k.s(
                                androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f),
                                16f
                            )
                            // The column spaces the title, message and button row by 20f. The row
                            // inside uses 12f between the two buttons.
                            val columnPolicy = d0.a0_2.a(d0.i_2.g(20f), u1.d_2.m, composer, 6)
                            val keyHash = f1.z_2.t(composer)
                            val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                            val localMap: o1_2 = composer.l()
                            val materialized = wk.a_2.A(composer, columnModifier)
                            val nodeFactory = u2.l_2.b
                            composer.b0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.l0()
                            }
                            val setMeasurePolicy = u2.l_2.f
                            f1.z_2.D(composer, columnPolicy, setMeasurePolicy)
                            val setLocalMap = u2.l_2.e
                            f1.z_2.D(composer, localMap, setLocalMap)
                            val setCompositeKey = u2.l_2.g
                            if (composer.S || composer.L() != compositeKey) {
                                kotlin.jvm.internal.k.z(compositeKey, composer, compositeKey, setCompositeKey)
                            }
                            val setModifier = u2.l_2.d
                            f1.z_2.D(composer, materialized, setModifier)
                            val title = wk.a_2.J(R.string.label_delete_download, composer)
                            val titleStyle = rb.a_2.I(composer).c
                            // Title and message differ only in weight, Bold against Medium, and in
                            // the style field read from rb.a_2.I(composer).
                            i7_2.b(
                                title, null, 0L, 0L, j3.s_2.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 196608, 0, 65502
                            )
                            val message = wk.a_2.J(R.string.message_delete_download, composer)
                            val messageStyle = rb.a_2.I(composer).i
                            i7_2.b(
                                message, null, 0L, 0L, j3.s_2.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                messageStyle, composer, 196608, 0, 65502
                            )
                            val rowModifier = androidx.compose.foundation.layout.b_2.c(modifierCompanion, 1.0f)
                            val rowPolicy: g2_2 = e2_2.a(d0.i_2.g(12f), u1.d_2.j, composer, 6)
                            val rowKeyHash = f1.z_2.t(composer)
                            val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                            val rowLocalMap: o1_2 = composer.l()
                            val rowMaterialized = wk.a_2.A(composer, rowModifier)
                            composer.b0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.l0()
                            }
                            f1.z_2.D(composer, rowPolicy, setMeasurePolicy)
                            f1.z_2.D(composer, rowLocalMap, setLocalMap)
                            if (composer.S || composer.L() != rowCompositeKey) {
                                kotlin.jvm.internal.k.z(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
                            }
                            f1.z_2.D(composer, rowMaterialized, setModifier)
                            if (!(1.0f > 0.0)) {
                                e0.a_2.a("invalid weight; must be greater than zero")
                            }
                            // The weight is capped at Float.MAX_VALUE before being wrapped in n1_2
                            // with true. With 1.0f the cap does not apply, so confirm and cancel,
                            // the latter through fullWeight, get the same weight of 1.0.
                            val confirmWeight = n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                            val buttonContentColor = rb.a_2.v(composer).i()
                            val buttonColor = rb.a_2.v(composer).e()
                            // Confirm and cancel both wrap onEvent in EventCallbackLambda, with 2
                            // for confirm and 3 for cancel. Each is rebuilt only when onEvent
                            // changes.
                            val confirmChanged = composer.f(onEvent)
                            var onConfirm = composer.L()
                            if (confirmChanged || onConfirm === empty) {
                                onConfirm = EventCallbackLambda(onEvent, 2)
                                composer.i0(onConfirm)
                            }
                            // Only the confirm button gets colors from rb.a_2.v(composer); the
                            // cancel button below passes 0L for both.
                            AppButton(
                                onConfirm as uk.a_2<*>, confirmWeight, false, null, null, buttonColor, buttonContentColor,
                                null, BookContentComposables.confirmDeleteContent, composer, 100663296, 156
                            )
                            if (!(1.0f > 0.0)) {
                                e0.a_2.a("invalid weight; must be greater than zero")
                            }
                            val cancelWeight = n1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else fullWeight, true)
                            val cancelChanged = composer.f(onEvent)
                            var onCancel = composer.L()
                            if (cancelChanged || onCancel === empty) {
                                onCancel = EventCallbackLambda(onEvent, 3)
                                composer.i0(onCancel)
                            }
                            AppButton(
                                onCancel as uk.a_2<*>, cancelWeight, false, null, null, 0L, 0L, null,
                                BookContentComposables.cancelDeleteContent, composer, 100663296, 252
                            )
                            // These two closes pair with the row's and then the column's
                            // composer.b0(), in reverse order of opening.
                            composer.p(true)
                            composer.p(true)
                        } else {
                            // With neither a selection nor an open delete dialog, the group is
                            // opened and then closed at the next composer.p(false) with nothing
                            // inside.
                            composer.X(-1859449825)
                        }
                        composer.p(false)
                    }
                    if (f1.t_2.c()) {
                        f1.t_2.d()
                    }
                } else {
                    // Kind 1 skips its whole body here, and no trace calls run.
                    composer.skipToGroupEnd()
                }
                // Both kinds return the same fk.z_2.a value, whichever branch ran.
                return fk.z_2.a
            }
        }
    }
}
